/*
 * Wraps the user service for a business: listing users, and reading, updating or deleting one user
 * by a String id. Each method gets the service for the context, builds a Single and passes it to
 * PadreTask.process. That method runs it on an IO thread, delivers on the main thread and returns
 * the Disposable.
 */
package velbenia.preventa.restapi.rest.apitask;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import velbenia.preventa.model.dominio.request.UsuarioRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.restapi.rest.utils.ApiVelbeniaUtils;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;

public class UserTask extends PadreTask {

    private static final String TAG = UserTask.class.getCanonicalName();

    public static Disposable listaUsuarios(
            Context context,
            Callback<Data> callback,
            String businessId) {

        LogUtils.i(TAG, "task listaUsuarios ini");
        // Only the business id scopes the listing, and this call takes no paging arguments.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiUserServiceInstance(context)
                .listUsers(businessId);

        return process(single, callback);
    }

    public static Disposable obtenerUsuario(
            Context context,
            Callback<Data> callback,
            String businessId,
            String userId) {

        LogUtils.i(TAG, "task obtenerUsuario ini");
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiUserServiceInstance(context)
                .getUser(businessId, userId);

        return process(single, callback);
    }

    public static Disposable actualizarUsuario(
            Context context,
            Callback<Data> callback,
            String businessId,
            String userId,
            UsuarioRequest usuarioRequest) {

        LogUtils.i(TAG, "task actualizarUsuario ini");
        // The request body comes first, then the business and user ids, following the service
        // signature.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiUserServiceInstance(context)
                .updateUser(usuarioRequest, businessId, userId);

        return process(single, callback);
    }

    public static Disposable eliminarUsuario(
            Context context,
            Callback<Data> callback,
            String businessId,
            String userId) {

        LogUtils.i(TAG, "task eliminarUsuario ini");
        // Deletion sends no body. The callback receives returnResult with the reply data only when
        // the status is true.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiUserServiceInstance(context)
                .deleteUser(businessId, userId);

        return process(single, callback);
    }

}
