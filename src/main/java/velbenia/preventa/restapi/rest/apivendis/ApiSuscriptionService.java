/*
 * Declares the Retrofit endpoints for a business's subscription: subscribe, read the current one,
 * list past ones, and update the card.
 */
package velbenia.preventa.restapi.rest.apivendis;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import velbenia.preventa.model.dominio.request.SuscripcionRequest;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;

public interface ApiSuscriptionService {

    @POST("/api/business/{businessId}/subscribe")
    Single<ResponseVelbenia> suscribe(@Body SuscripcionRequest suscripcionRequest, @Path("businessId") String idbusiness);

    /**
     * The current and history reads differ only in their path, and neither takes a query or a
     * body.
     */
    @GET("/api/business/{businessId}/current-subscription")
    Single<ResponseVelbenia> getCurrentSuscription(@Path("businessId") String idbusiness);

    @GET("/api/business/{businessId}/subscriptions")
    Single<ResponseVelbenia> listHistorySuscription(@Path("businessId") String idbusiness);

    /**
     * Card update is a POST, like subscribe, and sends the same SuscripcionRequest type as its
     * body.
     */
    @POST("/api/business/{businessId}/update-card")
    Single<ResponseVelbenia> updateCardSuscription(@Body SuscripcionRequest suscripcionRequest, @Path("businessId") String idbusiness);
}
