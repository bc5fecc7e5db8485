/*
 * Declares one GET on /api/currencies, not scoped to any business, returning a Single.
 */
package velbenia.preventa.restapi.rest.apivendis;

import io.reactivex.Single;

import retrofit2.http.GET;

import velbenia.preventa.model.dominio.response.ResponseVelbenia;

public interface ApiHelpersService {
    @GET("/api/currencies")
    Single<ResponseVelbenia> listCurrencies();
}
