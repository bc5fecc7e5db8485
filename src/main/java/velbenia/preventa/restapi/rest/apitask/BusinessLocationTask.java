/*
 * Wraps the business-location service calls (list, create, get, update, delete) as static methods.
 * Each method logs a start message, gets the service instance for the given Context, builds a
 * Single<ResponseVelbenia> from it, and passes that Single with the caller's Callback<Data> to the
 * inherited process method. The Disposable returned is the one process gives back, so the caller
 * keeps it to dispose of the call. No state is shared between the methods apart from the constant
 * log tag. Tokens and ids are forwarded unchanged.
 */
package velbenia.preventa.restapi.rest.apitask;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import velbenia.preventa.model.dominio.request.LocationRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.restapi.rest.utils.ApiVelbeniaUtils;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;

public class BusinessLocationTask extends PadreTask {

    /**
     * Canonical class name used as the tag for every log line written by this class.
     */
    private static final String TAG = BusinessLocationTask.class.getCanonicalName();

    public static Disposable listaSucursales(Context context, Callback<Data> callback,String token) {
        LogUtils.i(TAG,"task listaSucursales ini");
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiBusinessLocationServiceInstance(context).listLocations(token);
        return process(flowable, callback);
    }

    public static Disposable crearSucursal(Context context, Callback<Data> callback, String token,LocationRequest locationRequest) {
        LogUtils.i(TAG,"task crearSucursal ini");
        // The service takes the request body before the token, whereas the list, get and delete
        // calls take the token first.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiBusinessLocationServiceInstance(context).createLocation(locationRequest,token);
        return process(flowable, callback);
    }

    public static Disposable obtenerSucursal(Context context, Callback<Data> callback, String token, String idSucursal) {
        LogUtils.i(TAG,"task obtenerSucursal ini");
        // idSucursal is a String here and goes to the service as is, after the token.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiBusinessLocationServiceInstance(context).getLocation(token,idSucursal);
        return process(flowable, callback);
    }

    public static Disposable actualizarSucursal(Context context, Callback<Data> callback, String token, String idSucursal,LocationRequest locationRequest) {
        LogUtils.i(TAG,"task actualizarSucursal ini");
        // Arguments are reordered for the service: request body, then token, then the location id.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiBusinessLocationServiceInstance(context).updateLocation(locationRequest,token,idSucursal);
        return process(flowable, callback);
    }

    public static Disposable eliminarSucursal(Context context, Callback<Data> callback, String token, String idSucursal) {
        LogUtils.i(TAG,"task eliminarSucursal ini");
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiBusinessLocationServiceInstance(context).deleteLocation(token,idSucursal);
        return process(flowable, callback);
    }

}
