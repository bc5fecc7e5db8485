/*
 * Declares the Retrofit endpoints for the modifiers of one business: create, list, update, delete,
 * and attaching products to a modifier. Every call returns a Single of ResponseVelbenia, and every
 * path begins with the business placeholder {idbusiness}.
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

public interface ApiModifiersService {
    /**
     * Create, update and add-products all send a LocationRequest body, serialized by the converter
     * the Retrofit instance is built with.
     */
    @POST("/api/business/{idbusiness}/modifiers")
    Single<ResponseVelbenia> createModifier(@Body LocationRequest locationRequest,
                                          @Path("idbusiness") String idbusiness);

    @GET("/api/business/{idbusiness}/modifiers")
    Single<ResponseVelbenia> listModifiers(@Path("idbusiness") String idbusiness);

    @PUT("/api/business/{idbusiness}/modifiers/{modifierId}")
    Single<ResponseVelbenia> updateModifier(@Body LocationRequest locationRequest,
                                          @Path("idbusiness") String idbusiness,
                                          @Path("modifierId") String iModifier);

    @DELETE("/api/business/{idbusiness}/modifiers/{modifierId}")
    Single<ResponseVelbenia> deleteModifier(@Path("idbusiness") String idbusiness,
                                          @Path("modifierId") String iModifier);
    /**
     * Adding products is a POST on the modifier's own add-products sub-path, so it needs both the
     * business id and the modifier id. A null in either path value makes Retrofit reject the call
     * before anything is sent.
     */
    @POST("/api/business/{idbusiness}/modifiers/{modifierId}/add-products")
    Single<ResponseVelbenia> addProductToModifier(@Body LocationRequest locationRequest,
                                                @Path("idbusiness") String idbusiness,
                                                @Path("modifierId") String iModifier);
}
