/*
 * Wraps the subscription service for one business: listing the history, subscribing, reading the
 * current subscription and updating the card. Each method builds a Single from the service for the
 * given context and passes it, with the callback, to PadreTask.process. That method subscribes on
 * an IO thread and reports on the main thread.
 */
package velbenia.preventa.restapi.rest.apitask;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import velbenia.preventa.model.dominio.request.SuscripcionRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.restapi.rest.utils.ApiVelbeniaUtils;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;

public class SuscriptionTask extends PadreTask {

    private static final String TAG = SuscriptionTask.class.getCanonicalName();

    public static Disposable listaHistorialSuscripciones(
            Context context,
            Callback<Data> callback,
            String businessId) {

        LogUtils.i(TAG, "task listaHistorialSuscripciones ini");
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiSuscriptionServiceInstance(context)
                .listHistorySuscription(businessId);

        return process(single, callback);
    }

    public static Disposable suscribirse(Context context , Callback<Data> callback , String businessId ,SuscripcionRequest suscripcionRequest){
        LogUtils.i(TAG, "task suscribirse ini");

        // The request body comes before the business id, unlike this method's parameter order.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiSuscriptionServiceInstance(context)
                .suscribe(suscripcionRequest,businessId);

        return process(single, callback);
    }

    public static Disposable obtenerSuscripcionActual(Context context, Callback<Data> callback, String businessId){
        LogUtils.i(TAG, "task obtenerSuscripcionActual ini");

        // Only the business id is sent, and the reply data is handed to the callback as received.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiSuscriptionServiceInstance(context)
                .getCurrentSuscription(businessId);

        return process(single, callback);
    }

    public static Disposable actualizarTarjeta(Context context, Callback<Data> callback, String businessId, SuscripcionRequest request){
        LogUtils.i(TAG, "task actualizarTarjeta ini");
        // Uses the same SuscripcionRequest type as subscribing, again with the body first and then
        // the business id.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiSuscriptionServiceInstance(context)
                .updateCardSuscription(request,businessId);
        return process(single, callback);
    }
}
