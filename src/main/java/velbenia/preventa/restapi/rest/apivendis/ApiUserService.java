/*
 * Declares the Retrofit endpoints that list, fetch, update and delete the users of a business,
 * each as a Single of ResponseVelbenia.
 */
package velbenia.preventa.restapi.rest.apivendis;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import velbenia.preventa.model.dominio.request.UsuarioRequest;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;

public interface ApiUserService {

    @GET("/api/business/{idbusiness}/users")
    Single<ResponseVelbenia> listUsers(@Path("idbusiness") String idbusiness);

    /**
     * The user is addressed by the {userBusinessId} placeholder, filled from a String. Get, update
     * and delete all use that same URL and differ only in the HTTP method and in whether a body is
     * sent.
     */
    @GET("/api/business/{idbusiness}/users/{userBusinessId}")
    Single<ResponseVelbenia> getUser(@Path("idbusiness") String idbusiness, @Path("userBusinessId") String userId);

    @DELETE("/api/business/{idbusiness}/users/{userBusinessId}")
    Single<ResponseVelbenia> deleteUser(@Path("idbusiness") String idbusiness, @Path("userBusinessId") String idUser);

    @PUT("/api/business/{idbusiness}/users/{userBusinessId}")
    Single<ResponseVelbenia> updateUser(@Body UsuarioRequest usuario, @Path("idbusiness") String idbusiness, @Path("userBusinessId") String userId);
}
