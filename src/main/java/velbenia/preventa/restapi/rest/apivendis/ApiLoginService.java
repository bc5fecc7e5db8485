/*
 * Declares the Retrofit endpoints for registration, login and logout, each yielding a Single of
 * ResponseVelbenia.
 */
package velbenia.preventa.restapi.rest.apivendis;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

import velbenia.preventa.model.dominio.request.LoginRequest;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;

public interface ApiLoginService {

    @POST("/api/register")
    Single<ResponseVelbenia> register(@Body LoginRequest login);

    @POST("/api/login")
    Single<ResponseVelbenia> login(@Body LoginRequest login);

    /**
     * Logout sends a POST with no body at all.
     */
    @POST("/api/logout")
    Single<ResponseVelbenia> logout();

}
