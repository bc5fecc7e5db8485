/*
 * Login, registration and logout calls, each passing the service Single straight to the inherited
 * process and returning its Disposable. None of them takes a token, and the callback comes last in
 * the parameter list, unlike the other task classes.
 */
package velbenia.preventa.restapi.rest.apitask;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import velbenia.preventa.model.dominio.request.LoginRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.restapi.rest.utils.ApiVelbeniaUtils;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;

public class LoginTask extends PadreTask {

    private static final String TAG = LoginTask.class.getCanonicalName();

    public static Disposable login(Context context, LoginRequest login, Callback<Data> resp){
        LogUtils.i(TAG,"task profile ini");
        // Login and registration both send the same LoginRequest type to different service
        // methods.
        return process(ApiVelbeniaUtils.getApiLoginServiceInstance(context).login(login), resp);
    }

    public static Disposable registrar(Context context, LoginRequest login, Callback<Data> resp){
        LogUtils.i(TAG,"task registrar ini");
        return process(ApiVelbeniaUtils.getApiLoginServiceInstance(context).register(login), resp);
    }

    public static Disposable logout(Context context, Callback<Data> resp){
        LogUtils.i(TAG,"task logout ini");
        // Logout sends nothing but what the service instance for the Context supplies.
        return process(ApiVelbeniaUtils.getApiLoginServiceInstance(context).logout(), resp);
    }

}
