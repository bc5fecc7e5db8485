/*
 * Fetches the currency list by building the helpers service Single for the Context and passing it
 * with the callback to the inherited process, returning its Disposable.
 */
package velbenia.preventa.restapi.rest.apitask;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.restapi.rest.utils.ApiVelbeniaUtils;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;

public class HelperTask extends PadreTask {

    private static final String TAG = HelperTask.class.getCanonicalName();

    public static Disposable listaMonedas(Context context, Callback<Data> callback) {
        LogUtils.i(TAG,"task listaMonedas ini");
        // No token is sent; only the Context is needed to reach the service.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiHelpersServiceInstance(context).listCurrencies();
        return process(flowable, callback);
    }
}
