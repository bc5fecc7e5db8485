/*
 * Declares one Retrofit GET that lists packages; it takes no business id, path value or query.
 */
package velbenia.preventa.restapi.rest.apivendis;

import io.reactivex.Single;

import retrofit2.http.GET;

import velbenia.preventa.model.dominio.response.ResponseVelbenia;

public interface ApiPackageService {

    @GET("/api/packages")
    Single<ResponseVelbenia> listPackages();
}
