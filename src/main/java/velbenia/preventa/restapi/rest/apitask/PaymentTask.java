/*
 * Wraps the payment service's get, update and cancel calls for one payment, addressed by a sale id
 * and an Integer payment id. Each method builds the Single from the service for the given context
 * and passes it to PadreTask.process, which runs it off the main thread and reports back through
 * the callback.
 */
package velbenia.preventa.restapi.rest.apitask;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import velbenia.preventa.model.dominio.request.sells.Payment;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.restapi.rest.utils.ApiVelbeniaUtils;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;

public class PaymentTask extends PadreTask {

    private static final String TAG = PaymentTask.class.getCanonicalName();

    public static Disposable obtenerPago(
            Context context,
            Callback<Data> callback,
            String saleId,
            Integer paymentId) {

        LogUtils.i(TAG, "task obtenerPago ini");

        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiPaymentsServiceInstance(context)
                .getPayment(saleId, paymentId);

        return process(single, callback);
    }

    public static Disposable actualizarPago(
            Context context,
            Callback<Data> callback,
            String saleId,
            Integer paymentId,
            Payment paymentRequest) {

        LogUtils.i(TAG, "task actualizarPago ini ");

        // The output relies on Payment's toString, and the request is logged before the call is
        // built.
        LogUtils.i(TAG, "json " + paymentRequest);
        // The request body comes first and the sale and payment ids after, which is the reverse of
        // this method's parameter order.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiPaymentsServiceInstance(context)
                .updatePayment(paymentRequest, saleId, paymentId);

        return process(single, callback);
    }

    public static Disposable cancelarPago(
            Context context,
            Callback<Data> callback,
            String saleId,
            Integer paymentId) {

        LogUtils.i(TAG, "task cancelarPago ini");
        // Cancelling goes through the same processing, so a false status arrives at returnError
        // like any other failure.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiPaymentsServiceInstance(context)
                .cancelPayment(saleId, paymentId);

        return process(single, callback);
    }

}
