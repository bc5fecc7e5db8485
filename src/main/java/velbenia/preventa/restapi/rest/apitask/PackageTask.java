/*
 * Requests the package list from the package service and hands the pending reply to
 * PadreTask.process. That method runs the request on an IO thread and reports to the callback on
 * the main thread.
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

public class PackageTask extends PadreTask {

    private static final String TAG = PackageTask.class.getCanonicalName();

    public static Disposable listaPaquetes(
            Context context,
            Callback<Data> callback) {

        LogUtils.i(TAG, "task listaPaquetes ini");
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiPackageServiceInstance(context)
                .listPackages();

        // Disposing the returned value stops the callback from running if the reply has not
        // arrived yet.
        return process(single, callback);
    }

}
