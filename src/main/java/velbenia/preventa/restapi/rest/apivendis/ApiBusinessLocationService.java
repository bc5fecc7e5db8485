/*
 * Declares the Retrofit endpoints for a business's locations, all rooted at
 * /api/business/{idbusiness}/locations. Create and update send a LocationRequest body. Every
 * method returns a Single except listLocationsCall, which builds the same GET as listLocations but
 * returns a Call.
 */
package velbenia.preventa.restapi.rest.apivendis;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import velbenia.preventa.model.dominio.request.LocationRequest;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;

public interface ApiBusinessLocationService {
    @GET("/api/business/{idbusiness}/locations")
    Single<ResponseVelbenia> listLocations(@Path("idbusiness") String idbussines);

    /**
     * A Call sends nothing until execute (blocking on the calling thread) or enqueue is invoked.
     * Each Call instance can run only once, so a repeat needs clone.
     */
    @GET("/api/business/{idbusiness}/locations")
    Call<ResponseVelbenia> listLocationsCall(@Path("idbusiness") String idbussines);

    @GET("/api/business/{idbusiness}/locations/{idlocation}")
    Single<ResponseVelbenia> getLocation(@Path("idbusiness") String idbussines, @Path("idlocation") String idLocation);

    @POST("/api/business/{idbusiness}/locations")
    Single<ResponseVelbenia> createLocation(@Body LocationRequest location, @Path("idbusiness") String idbussines);

    @PUT("/api/business/{idbusiness}/locations/{idlocation}")
    Single<ResponseVelbenia> updateLocation(@Body LocationRequest location, @Path("idbusiness") String idbussines, @Path("idlocation") String idLocation);

    @DELETE("/api/business/{idbusiness}/locations/{idlocation}")
    Single<ResponseVelbenia> deleteLocation(@Path("idbusiness") String idbussines, @Path("idlocation") String idLocation);
}
