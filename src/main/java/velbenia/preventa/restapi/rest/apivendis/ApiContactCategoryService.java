/*
 * Declares the GET on /api/business/{businessId}/business-types for contact categories, once as a
 * Single for reactive callers and once as a Call for blocking or enqueued use.
 */
package velbenia.preventa.restapi.rest.apivendis;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import velbenia.preventa.model.dominio.response.ResponseVelbenia;

public interface ApiContactCategoryService {
    @GET("/api/business/{businessId}/business-types")
    Single<ResponseVelbenia> listContactCategory(@Path("businessId") String idbussines);

    @GET("/api/business/{businessId}/business-types")
    Call<ResponseVelbenia> listContactCategoryCall(@Path("businessId") String idbussines);
}
