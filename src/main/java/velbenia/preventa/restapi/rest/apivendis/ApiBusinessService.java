/*
 * Declares the Retrofit endpoints for the business resource itself under /api/business. Each
 * operation is declared twice with the same verb and path. One version returns a Single for
 * reactive callers, and the other, suffixed Call, returns a Retrofit Call that runs blocking with
 * execute or asynchronously with enqueue. Both versions build identical requests, so a change to a
 * path or body has to be made on both.
 */
package velbenia.preventa.restapi.rest.apivendis;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import velbenia.preventa.model.dominio.request.BusinessRequest;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;

public interface ApiBusinessService {
    @POST("/api/business")
    Single<ResponseVelbenia> createBusiness(@Body BusinessRequest request);

    @POST("/api/business")
    Call<ResponseVelbenia> createBusinessCall(@Body BusinessRequest request);

    @GET("/api/business/{businessId}")
    Single<ResponseVelbenia> getBusiness(@Path("businessId") String idbussines);

    @GET("/api/business/{businessId}")
    Call<ResponseVelbenia> getBusinessCall(@Path("businessId") String idbussines);

    @DELETE("/api/business/{businessId}")
    Single<ResponseVelbenia> deleteBusiness(@Path("businessId") String idbussines);

    @DELETE("/api/business/{businessId}")
    Call<ResponseVelbenia> deleteBusinessCall(@Path("businessId") String idbussines);

    /**
     * Despite the get prefix, this is a PATCH that sends a BusinessRequest body to the /bucket
     * subpath. The result comes back inside ResponseVelbenia like every other call here.
     */
    @PATCH("/api/business/{businessId}/bucket")
    Single<ResponseVelbenia> getBusinessUrlS3(@Body BusinessRequest request, @Path("businessId") String idbussines);

    @PATCH("/api/business/{businessId}/bucket")
    Call<ResponseVelbenia> getBusinessUrlS3Call(@Body BusinessRequest request, @Path("businessId") String idbussines);

    @GET("/api/business/{businessId}/permissions")
    Single<ResponseVelbenia> listPermisionsBusiness(@Path("businessId") String idbussines);

    @GET("/api/business/{businessId}/permissions")
    Call<ResponseVelbenia> listPermisionsBusinessCall(@Path("businessId") String idbussines);

    /**
     * Uses PUT on the same path that getBusiness reads and deleteBusiness removes, and sends the
     * body as the business's new data.
     */
    @PUT("/api/business/{businessId}")
    Single<ResponseVelbenia> updateBusiness(@Body BusinessRequest request, @Path("businessId") String idbussines);

    @PUT("/api/business/{businessId}")
    Call<ResponseVelbenia> updateBusinessCall(@Body BusinessRequest request, @Path("businessId") String idbussines);
}
