/*
 * Wraps the role service. It lists the roles of a business, creates and updates a role, and lists
 * the permissions of one role. Each method obtains the service for the given context, builds a
 * Single and returns the Disposable from PadreTask.process. That method handles the threading and
 * splits the reply into a result or an error.
 */
package velbenia.preventa.restapi.rest.apitask;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import velbenia.preventa.model.dominio.request.RoleRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.restapi.rest.utils.ApiVelbeniaUtils;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;

public class RolTask extends PadreTask {

    private static final String TAG = RolTask.class.getCanonicalName();

    public static Disposable listaRoles(
            Context context,
            Callback<Data> callback,
            String businessId) {

        LogUtils.i(TAG, "task listaRoles ini");
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiRolServiceInstance(context)
                .listRoles(businessId);

        return process(single, callback);
    }

    public static Disposable crearRol(
            Context context,
            Callback<Data> callback,
            String businessId,
            RoleRequest rolRequest) {

        LogUtils.i(TAG, "task crearRol ini");
        // The role body comes first, then the business id, as the service method expects.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiRolServiceInstance(context)
                .createRol(rolRequest, businessId);

        return process(single, callback);
    }

    public static Disposable listarPermisos(
            Context context,
            Callback<Data> callback,
            String businessId,
            Integer rolId) {

        LogUtils.i(TAG, "task listarPermisos ini");
        // The role is addressed by business id and Integer role id, and the reply data is handed
        // to the callback without any interpretation here.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiRolServiceInstance(context)
                .listaPermisions(businessId, rolId);

        return process(single, callback);
    }

    public static Disposable actualizarRol(
            Context context,
            Callback<Data> callback,
            String businessId,
            Integer rolId,
            RoleRequest rolRequest) {

        LogUtils.i(TAG, "task actualizarRol ini");
        // Uses the same body-first ordering as creation, with the role id after the business id.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiRolServiceInstance(context)
                .updateRol(rolRequest, businessId, rolId);

        return process(single, callback);
    }

}
