/*
 * Fetches the list of contact categories for a token by building the service Single for the
 * Context and handing it, with the callback, to the inherited process, returning its Disposable.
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

public class ContactCategoryTask extends PadreTask {

    private static final String TAG = ContactCategoryTask.class.getCanonicalName();

    /**
     * Only the token is sent; no filter or id narrows the list.
     */
    public static Disposable listaCategoriasCliente(Context context, Callback<Data> callback, String token){
        LogUtils.i(TAG,"task listaCategoriasCliente ini");
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiContactCategoryServiceInstance(context).listContactCategory(token);
        return process(flowable, callback);
    }

}
