/*
 * Declares the Retrofit endpoints that update, fetch and revoke a single payment of a business,
 * addressed by an Integer payment id.
 */
package velbenia.preventa.restapi.rest.apivendis;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import velbenia.preventa.model.dominio.request.sells.Payment;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;

public interface ApiPaymentsService {

    /**
     * The Payment object is sent as the PUT body, and the Integer id fills {paymentId}; for
     * example, 9 gives /payments/9.
     */
    @PUT("/api/business/{idbusiness}/payments/{paymentId}")
    Single<ResponseVelbenia> updatePayment(@Body Payment payment, @Path("idbusiness") String idbusiness, @Path("paymentId") Integer det);

    @GET("/api/business/{idbusiness}/payments/{paymentId}")
    Single<ResponseVelbenia> getPayment(@Path("idbusiness") String idbusiness, @Path("paymentId") Integer det);

    /**
     * Revoking is a PATCH with no body on the payment's revocate sub-path, not a DELETE.
     */
    @PATCH("/api/business/{idbusiness}/payments/{paymentId}/revocate")
    Single<ResponseVelbenia> cancelPayment(@Path("idbusiness") String idbusiness, @Path("paymentId") Integer det);


}
