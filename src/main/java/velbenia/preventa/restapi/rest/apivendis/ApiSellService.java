/*
 * Declares the Retrofit endpoints for the sales of a business: create, list with filters, fetch,
 * update, finalize a draft, request the getPDF sub-path, add and list payments, and revoke.
 * Creation exists as both a Call and a Single, and everything else is a Single. Sell objects are
 * the body of create and update, and a Payment is the body of addPaymentSell. Sale ids are Strings
 * throughout.
 */
package velbenia.preventa.restapi.rest.apivendis;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import velbenia.preventa.model.dominio.request.sells.Payment;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.model.dominio.response.sells.Sell;

public interface ApiSellService {

    /**
     * The Call form can be executed synchronously or enqueued, but only once per instance; clone()
     * repeats it.
     */
    @POST("/api/business/{businessId}/sells")
    Call<ResponseVelbenia> createSellCall(@Body Sell venta, @Path("businessId") String idbusiness);

    @POST("/api/business/{businessId}/sells")
    Single<ResponseVelbenia> createSell(@Body Sell venta, @Path("businessId") String idbusiness);


    /**
     * Every filter is optional, because Retrofit leaves out each null query value. For example,
     * listSells("3", "paid", 2, null, null, null, null, null, null, true, null) requests
     * /api/business/3/sells?payment_status=paid&location_id=2&is_direct_sale=true. Booleans are
     * sent as the text true or false.
     */
    @GET("/api/business/{businessId}/sells")
    Single<ResponseVelbenia> listSells(@Path("businessId") String idbusiness,
                                     @Query("payment_status") String payment_status,
                                     @Query("location_id") Integer location_id,
                                     @Query("customer_id") Integer customer_id,
                                     @Query("start_date") String start_date,
                                     @Query("end_date") String end_date,
                                     @Query("only_sell_notes") Boolean only_sell_notes,
                                     @Query("user_id") Integer user_id,
                                     @Query("status") String status,
                                     @Query("is_direct_sale") Boolean is_direct_sale,
                                     @Query("only_suspended") Boolean only_suspended);

    /**
     * This overload takes the same ten filters plus paging and order, appended after them in
     * parameter order. When per_page, current_page and order are all null, it sends exactly what
     * the shorter overload sends.
     */
    @GET("/api/business/{businessId}/sells")
    Single<ResponseVelbenia> listSells(@Path("businessId") String idbusiness,
                                     @Query("payment_status") String payment_status,
                                     @Query("location_id") Integer location_id,
                                     @Query("customer_id") Integer customer_id,
                                     @Query("start_date") String start_date,
                                     @Query("end_date") String end_date,
                                     @Query("only_sell_notes") Boolean only_sell_notes,
                                     @Query("user_id") Integer user_id,
                                     @Query("status") String status,
                                     @Query("is_direct_sale") Boolean is_direct_sale,
                                     @Query("only_suspended") Boolean only_suspended,
                                     @Query("per_page") Integer per_page,
                                     @Query("current_page") Integer current_page,
                                     @Query("order") String order);

    @GET("/api/business/{businessId}/sells/{sellId}")
    Single<ResponseVelbenia> getSell(@Path("businessId") String idbusiness, @Path("sellId") String idSell);

    @PUT("/api/business/{businessId}/sells/{sellId}")
    Single<ResponseVelbenia> updateSell(@Body Sell venta, @Path("businessId") String idbusiness, @Path("sellId") String _sellId);


    /**
     * Finalizing a draft is a PATCH with no body on the sale's final sub-path.
     */
    @PATCH("/api/business/{businessId}/sells/{sellId}/final")
    Single<ResponseVelbenia> convertSellDraftToSellFinal(@Path("businessId") String idbusiness, @Path("sellId") String _sellId);


    /**
     * Yields a ResponseVelbenia, not the PDF bytes themselves.
     */
    @GET("/api/business/{businessId}/sells/{sellId}/getPDF")
    Single<ResponseVelbenia> getUrlPdf(@Path("businessId") String idbusiness, @Path("sellId") String idSell);


    /**
     * The Payment body is posted under the sale, while getPaymentsSell reads the same collection
     * with GET.
     */
    @POST("/api/business/{businessId}/sells/{sellId}/payments")
    Single<ResponseVelbenia> addPaymentSell(@Body Payment newPayments, @Path("businessId") String idbusiness, @Path("sellId") String sellId);

    @GET("/api/business/{businessId}/sells/{sellId}/payments")
    Single<ResponseVelbenia> getPaymentsSell(@Path("businessId") String idbusiness, @Path("sellId") String idSell);


    /**
     * Revocation is a PATCH with no body, the same pattern ApiPaymentsService uses for a single
     * payment.
     */
    @PATCH("/api/business/{businessId}/sells/{sellId}/revocate")
    Single<ResponseVelbenia> revocateSell(@Path("businessId") String idbusiness, @Path("sellId") String _sellId);

}
