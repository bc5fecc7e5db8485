/*
 * Declares one Retrofit DELETE that removes a variation nested under a business, a location and a
 * product. All four ids are passed as Strings, each filling its own path segment, and a null in
 * any of them makes Retrofit throw before sending.
 */
package velbenia.preventa.restapi.rest.apivendis;

import io.reactivex.Single;

import retrofit2.http.DELETE;
import retrofit2.http.Path;

import velbenia.preventa.model.dominio.response.ResponseVelbenia;

public interface ApiVariationsService {

    @DELETE("/api/business/{idbusiness}/locations/{idlocation}/products/{ProductId}/variations/{variationId}")
    Single<ResponseVelbenia> deleteVariation(@Path("idbusiness") String idbusiness,
                                           @Path("idlocation") String locationId,
                                           @Path("ProductId") String iProductId,
                                           @Path("variationId") String _variationId);
}
