/*
 * Groups the business service calls (create, get, update, delete, S3 URL request and permission
 * listing) behind static methods. Each method obtains the service instance for the Context, builds
 * a Single<ResponseVelbenia> and hands it with the Callback<Data> to the inherited process method,
 * returning the Disposable that process yields. Every call except creation carries the caller's
 * token. None of the methods keep state between calls.
 */
package velbenia.preventa.restapi.rest.apitask;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import velbenia.preventa.model.dominio.request.BusinessRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.restapi.rest.utils.ApiVelbeniaUtils;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;

public class BusinessTask extends PadreTask{

    private static final String TAG = BusinessTask.class.getCanonicalName();

    public static Disposable crearEmpresa(Context context, Callback<Data> callback,BusinessRequest business) {
        LogUtils.i(TAG,"task crearEmpresa ini");
        // No token is passed on creation; only the BusinessRequest body reaches the service.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiBusinessServiceInstance(context).createBusiness(business);
        return process(flowable, callback);
    }

    public static Disposable obtenerEmpresa(Context context, Callback<Data> callback, String token) {
        LogUtils.i(TAG,"task obtenerEmpresa ini");
        // Only the token identifies which business is fetched, since no id parameter is taken.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiBusinessServiceInstance(context).getBusiness(token);
        return process(flowable, callback);
    }

    public static Disposable actualizarEmpresa(Context context, Callback<Data> callback, String token, BusinessRequest business) {
        LogUtils.i(TAG,"task actualizarEmpresa ini");
        // Body first, then token, matching the service method's parameter order.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiBusinessServiceInstance(context).updateBusiness(business,token);
        return process(flowable, callback);
    }

    public static Disposable eliminarEmpresa(Context context, Callback<Data> callback, String token) {
        LogUtils.i(TAG,"task eliminarLocation ini");
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiBusinessServiceInstance(context).deleteBusiness(token);
        return process(flowable, callback);
    }

    public static Disposable urlFileS3Business(Context context, Callback<Data> callback, String token, BusinessRequest business) {
        LogUtils.i(TAG,"task urlLogoBusiness ini");
        // Sends the BusinessRequest and token to the S3 URL endpoint; the answer arrives through
        // the callback like every other call here.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiBusinessServiceInstance(context).getBusinessUrlS3(business,token);
        return process(flowable, callback);
    }

    public static Disposable listaPermisosEmpresa(Context context, Callback<Data> callback, String token){
        LogUtils.i(TAG,"task listaPermisosEmpresa ini");
        // Permissions are listed from the token alone, with no business id.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiBusinessServiceInstance(context).listPermisionsBusiness(token);
        return process(flowable, callback);
    }
}
