/*
 * Wraps the profile service. It reads and updates the profile, changes the password, lists
 * businesses and invitations, and accepts or rejects an invitation by Integer id. Unlike the other
 * task classes here, the callback is the last parameter, after the context and any request or id.
 * Each method builds a Single and hands it to PadreTask.process, which runs it on an IO thread and
 * reports on the main thread.
 */
package velbenia.preventa.restapi.rest.apitask;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import velbenia.preventa.model.dominio.request.ChangePasswordRequest;
import velbenia.preventa.model.dominio.request.ProfileRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.restapi.rest.utils.ApiVelbeniaUtils;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;

public class ProfileTask extends PadreTask {

    private static final String TAG = ProfileTask.class.getCanonicalName();

    public static Disposable obtenerProfile(Context context, Callback<Data> callback) {
        LogUtils.i(TAG, "task profile ini");
        // The profile call takes no arguments beyond the context used to obtain the service.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiProfileServiceInstance(context)
                .profile();
        return process(single, callback);
    }

    public static Disposable actualizatProfile(Context context, ProfileRequest profileRequest, Callback<Data> callback) {
        // Logs the same message as obtenerProfile, so the log alone does not tell a read from an
        // update.
        LogUtils.i(TAG, "task profile ini");
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiProfileServiceInstance(context)
                .updateProfile(profileRequest);
        return process(single, callback);
    }

    public static Disposable cambiarClave(Context context, ChangePasswordRequest changePasswordRequest, Callback<Data> callback) {
        LogUtils.i(TAG, "task changeClave ini");
        // The request object is passed through unchanged and, unlike in the sale and payment
        // tasks, is not written to the log.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiProfileServiceInstance(context)
                .changePassword(changePasswordRequest);
        return process(single, callback);
    }

    public static Disposable listaBusiness(Context context, Callback<Data> callback) {
        LogUtils.i(TAG, "task listaBusiness ini");
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiProfileServiceInstance(context)
                .businessList();
        return process(single, callback);
    }

    public static Disposable listaInvitaciones(Context context, Callback<Data> callback) {
        LogUtils.i(TAG, "task listaInvitaciones ini");
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiProfileServiceInstance(context)
                .invitations();
        return process(single, callback);
    }

    public static Disposable aceptarInvitacion(Context context, Integer id, Callback<Data> callback) {
        LogUtils.i(TAG, "task aceptarInvitacion ini");
        // The invitation id goes to the service as given, and accepting and rejecting differ only
        // in the service method called.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiProfileServiceInstance(context)
                .acceptInvitation(id);
        return process(single, callback);
    }

    public static Disposable rechazarInvitacion(Context context, Integer id, Callback<Data> callback) {
        LogUtils.i(TAG, "task rechazarInvitacion ini");
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiProfileServiceInstance(context)
                .rejectInvitatcion(id);
        return process(single, callback);
    }

}
