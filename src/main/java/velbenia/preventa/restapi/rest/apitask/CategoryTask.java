/*
 * Wraps the product-category service (list, create, get, update, delete) in static methods. Each
 * method builds a Single<ResponseVelbenia> from the service instance for the Context and passes
 * it, with the Callback<Data>, to the inherited process method. Each method returns the Disposable
 * that process produces. Category ids are Integers, and the active filter is a boxed Boolean. Both
 * are forwarded as given.
 */
package velbenia.preventa.restapi.rest.apitask;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import velbenia.preventa.model.dominio.request.CategoriaRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.restapi.rest.utils.ApiVelbeniaUtils;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;

public class CategoryTask extends PadreTask {

    private static final String TAG = CategoryTask.class.getCanonicalName();

    /**
     * active is a boxed Boolean passed straight through, so a null value reaches the service
     * unchanged.
     */
    public static Disposable listaCategorias(Context context, Callback<Data> callback, String token, Boolean active) {
        LogUtils.i(TAG,"task listaCategorias ini");
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiProductCategoryServiceInstance(context).listProductCategories(token,active);
        return process(flowable, callback);
    }

    public static Disposable crearCategoria(Context context, Callback<Data> callback, String token,CategoriaRequest categoriaRequest) {
        LogUtils.i(TAG,"task crearCategoria ini");
        // Body first, then token, for the create call.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiProductCategoryServiceInstance(context).createProductCategory(categoriaRequest,token);
        return process(flowable, callback);
    }

    public static Disposable obtenerCategoria(Context context, Callback<Data> callback, String token, Integer idCategoria) {
        LogUtils.i(TAG,"task obtenerCategoria ini");
        // Category id stays an Integer; it is not converted to text.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiProductCategoryServiceInstance(context).getProductCategory(token,idCategoria);
        return process(flowable, callback);
    }

    public static Disposable actualizarCategoria(Context context, Callback<Data> callback, String token, Integer idCategoria, CategoriaRequest categoriaRequest) {
        LogUtils.i(TAG,"task actualizarCategoria ini");
        // Arguments are reordered for the service: body, token, then category id.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiProductCategoryServiceInstance(context).updateProductCategory(categoriaRequest,token,idCategoria);
        return process(flowable, callback);
    }

    public static Disposable eliminarCategoria(Context context, Callback<Data> callback, String token, Integer idCustomer) {
        LogUtils.i(TAG,"task eliminarCategoria ini");
        // idCustomer is forwarded as the id argument of deleteProductCategory.
        Single<ResponseVelbenia> flowable = ApiVelbeniaUtils.getApiProductCategoryServiceInstance(context).deleteProductCategory(token,idCustomer);
        return process(flowable, callback);
    }

}
