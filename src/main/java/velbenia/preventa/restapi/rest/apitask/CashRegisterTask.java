/*
 * Wraps the cash-register service: opening, closing, fetching the current register, listing
 * registers, fetching one register, adding a movement, and listing a register's transactions and
 * report. Every method logs a start line, gets the service for the Context, builds a
 * Single<ResponseVelbenia>, and returns the Disposable from the inherited process, which also
 * receives the Callback<Data>. The write operations send a CajaRequest body with the token. The
 * per-register reads take a String idCaja after the token.
 */
package velbenia.preventa.restapi.rest.apitask;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import velbenia.preventa.model.dominio.request.CajaRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.restapi.rest.utils.ApiVelbeniaUtils;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;

public class CashRegisterTask extends PadreTask {

    private static final String TAG = CashRegisterTask.class.getCanonicalName();

    /**
     * Open, close and add-movement take no register id parameter; only the CajaRequest body and
     * token reach the service.
     */
    public static Disposable abrirCaja(Context context, Callback<Data> callback, String token, CajaRequest cajaRequest){
        LogUtils.i(TAG,"task abrirCaja ini");
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiCashRegisterServiceInstance(context).openCashRegister(cajaRequest,token);
        // Body precedes the token in the service call.
        return process(flowable, callback);
    }

    public static Disposable cerrarCaja(Context context, Callback<Data> callback, String token, CajaRequest cajaRequest){
        LogUtils.i(TAG,"task cerrarCaja ini");
        Single<ResponseVelbenia> flowable  = ApiVelbeniaUtils.getApiCashRegisterServiceInstance(context).closeCashRegister(cajaRequest,token);
        return process(flowable, callback);
    }

    public static Disposable obtenerCajaActual(Context context, Callback<Data> callback, String token){
        LogUtils.i(TAG,"task obtenerCajaActual ini");
        // Current register is resolved from the token alone, unlike obtenerCaja, which names a
        // register by idCaja.
        Single<ResponseVelbenia> flowable  = ApiVelbeniaUtils.getApiCashRegisterServiceInstance(context).getCurrentCashRegister(token);
        return process(flowable, callback);
    }

    public static Disposable listaCajas(Context context, Callback<Data> callback, String token){
        LogUtils.i(TAG,"task listaCajas ini");
        Single<ResponseVelbenia> flowable  = ApiVelbeniaUtils.getApiCashRegisterServiceInstance(context).listCashRegisters(token);
        return process(flowable, callback);
    }

    public static Disposable obtenerCaja(Context context, Callback<Data> callback, String token, String idCaja){
        LogUtils.i(TAG,"task obtenerCaja ini");
        // idCaja is a String and is forwarded unchanged, after the token.
        Single<ResponseVelbenia> flowable  = ApiVelbeniaUtils.getApiCashRegisterServiceInstance(context).getCashRegister(token,idCaja);
        return process(flowable, callback);
    }

    public static Disposable agregarMovimiento(Context context, Callback<Data> callback, String token, CajaRequest cajaRequest){
        LogUtils.i(TAG,"task agregarMovimiento ini");
        // Movement goes out with the same CajaRequest type used for open and close.
        Single<ResponseVelbenia> flowable  = ApiVelbeniaUtils.getApiCashRegisterServiceInstance(context).addMovementCashRegister(cajaRequest,token);
        return process(flowable, callback);
    }

    public static Disposable listaTransacciones(Context context, Callback<Data> callback, String token, String idCaja){
        LogUtils.i(TAG,"task listaTransacciones ini");
        // Transactions are fetched per register, keyed by idCaja.
        Single<ResponseVelbenia> flowable  = ApiVelbeniaUtils.getApiCashRegisterServiceInstance(context).getTransactionsCashRegisters(token,idCaja);
        return process(flowable, callback);
    }

    public static Disposable obtenerReporteCaja(Context context, Callback<Data> callback, String token, String idCaja){
        LogUtils.i(TAG,"task obtenerReporteCaja ini");
        // Report is fetched per register through the same token-then-id argument order as the
        // transactions call.
        Single<ResponseVelbenia> flowable  = ApiVelbeniaUtils.getApiCashRegisterServiceInstance(context).getReportCashRegisters(token,idCaja);
        return process(flowable, callback);
    }
}
