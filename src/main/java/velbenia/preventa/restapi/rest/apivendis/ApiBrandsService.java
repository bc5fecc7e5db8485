/*
 * Declares the Retrofit endpoints to list, create, read, update and delete a business's brands
 * under /api/business/{idbusiness}/brands. Each returns an RxJava Single that emits the parsed
 * ResponseVelbenia once. The leading slash makes each path resolve from the host of the base URL
 * and drops any path the base URL carries.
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

public interface ApiBrandsService {
    @GET("/api/business/{idbusiness}/brands")
    Single<ResponseVelbenia> listBrands(@Path("idbusiness") String idbussines);

    @POST("/api/business/{idbusiness}/brands")
    Single<ResponseVelbenia> createBrands(@Body LocationRequest location, @Path("idbusiness") String idbussines);

    /**
     * The LocationRequest body is sent as the brand's new data. The argument named idLocation
     * fills {brandId}.
     */
    @PUT("/api/business/{idbusiness}/brands/{brandId}")
    Single<ResponseVelbenia> updateBrand(@Body LocationRequest location, @Path("idbusiness") String idbussines, @Path("brandId") String idLocation);

    @GET("/api/business/{idbusiness}/brands/{brandId}")
    Single<ResponseVelbenia> getBrand(@Path("idbusiness") String idbussines, @Path("brandId") String idbrand);

    @DELETE("/api/business/{idbusiness}/brands/{brandId}")
    Single<ResponseVelbenia> deleteBrand(@Path("idbusiness") String idbussines, @Path("brandId") String idbrand);
}
