/*
 * Declares the Retrofit endpoints to list, create, read, update and delete a business's expense
 * categories under /api/business/{idbusiness}/expense-categories. Create and update send a
 * LocationRequest body, the same request type the location and brand endpoints use.
 */
package velbenia.preventa.restapi.rest.apivendis;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import velbenia.preventa.model.dominio.request.LocationRequest;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;

public interface ApiExpensesCategoryService {
    @GET("/api/business/{idbusiness}/expense-categories")
    Single<ResponseVelbenia> listExpenseCategory(@Path("idbusiness") String idbussines);

    @POST("/api/business/{idbusiness}/expense-categories")
    Single<ResponseVelbenia> createExpenseCategory(@Body LocationRequest location, @Path("idbusiness") String idbussines);

    @PUT("/api/business/{idbusiness}/expense-categories/{expenseCategoryId}")
    Single<ResponseVelbenia> updateExpenseCategory(@Body LocationRequest location, @Path("idbusiness") String idbussines, @Path("expenseCategoryId")  String idLocation);

    @GET("/api/business/{idbusiness}/expense-categories/{expenseCategoryId}")
    Single<ResponseVelbenia> getExpenseCategory(@Path("idbusiness") String idbussines,@Path("expenseCategoryId")  String idbrand);

    @DELETE("/api/business/{idbusiness}/expense-categories/{expenseCategoryId}")
    Single<ResponseVelbenia> deleteExpenseCategory(@Path("idbusiness") String idbussines, @Path("expenseCategoryId")  String idbrand);
}
