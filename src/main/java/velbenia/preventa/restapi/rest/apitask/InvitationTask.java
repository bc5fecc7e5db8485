/*
 * Wraps the invitation service (list, create, get, update, delete) as static methods. Each method
 * logs a start line, builds a Single<ResponseVelbenia> from the service instance for the Context,
 * and returns the Disposable from the inherited process, which also receives the Callback<Data>.
 * Ids are forwarded without conversion: an Integer for get, a String for update and delete.
 */
package velbenia.preventa.restapi.rest.apitask;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import velbenia.preventa.model.dominio.request.InvitacionRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.restapi.rest.utils.ApiVelbeniaUtils;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;

public class InvitationTask extends PadreTask {

    private static final String TAG = InvitationTask.class.getCanonicalName();

    public static Disposable listaInvitacion(Context context, Callback<Data> callback,String token) {
        LogUtils.i(TAG,"task listaInvitacion ini");
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiInvitationServiceInstance(context).listInvitations(token);
        return process(flowable, callback);
    }

    public static Disposable crearInvitacion(Context context, Callback<Data> callback, String token, InvitacionRequest invitacionRequest) {
        LogUtils.i(TAG,"task crearInvitacion ini");
        // Body first, then token, for creation.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiInvitationServiceInstance(context).createInvitation(invitacionRequest,token);
        return process(flowable, callback);
    }

    public static Disposable obtenerInvitacion(Context context, Callback<Data> callback, String token, Integer idInvitation) {
        LogUtils.i(TAG,"task obtenerInvitacion ini");
        // Takes an Integer id, while update and delete below take a String id.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiInvitationServiceInstance(context).getInvitation(token,idInvitation);
        return process(flowable, callback);
    }

    public static Disposable actualizarInvitacion(Context context, Callback<Data> callback,String token,String idInvitation, InvitacionRequest invitacionRequest) {
        LogUtils.i(TAG,"task actualizarInvitacion ini");
        // Arguments are reordered for the service: body, token, then the invitation id.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiInvitationServiceInstance(context).updateInvitation(invitacionRequest,token,idInvitation);
        return process(flowable, callback);
    }

    public static Disposable eliminarInvitacion(Context context, Callback<Data> callback, String token, String idInvitation) {
        LogUtils.i(TAG,"task eliminarInvitacion ini");
        // The String id is forwarded as is after the token.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiInvitationServiceInstance(context).deleteInvitation(token,idInvitation);
        return process(flowable, callback);
    }

}
