/*
 * Wraps the product service's list, create, get, update and delete calls. Every method takes the
 * caller's Context and callback, builds a Single from the service instance for that context, and
 * hands it to PadreTask.process. That method subscribes on an IO thread and delivers the result or
 * error on the main thread. Listing is scoped by business alone and passes its search, paging and
 * ordering arguments through unchanged. The other calls are scoped by business and branch, with a
 * Long product id wherever one product is addressed.
 */
package velbenia.preventa.restapi.rest.apitask;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import velbenia.preventa.model.dominio.request.ProductsRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.restapi.rest.utils.ApiVelbeniaUtils;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;

public class ProductTask extends PadreTask {

    private static final String TAG = ProductTask.class.getCanonicalName();

    public static Disposable listaProductos(
            Context context,
            Callback<Data> callback,
            String businessId,
            String nombre,
            Integer cantidadPorPagina,
            Integer numeroPaginaActual,
            String ordenar) {

        LogUtils.i(TAG, "task listaProductos ini");
        // Arguments go to the service in the order received, and no defaults are filled in here,
        // so null values are forwarded as given.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiProductServiceInstance(context)
                .listProducts(businessId, nombre, cantidadPorPagina, numeroPaginaActual, ordenar);

        return process(single, callback);
    }

    public static Disposable crearProducto(
            Context context,
            Callback<Data> callback,
            String businessId,
            String branchId,
            ProductsRequest productRequest) {

        LogUtils.i(TAG, "task crearProducto ini");
        // The request body goes first, then the business and branch ids, following the service
        // signature rather than this method's parameter order.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiProductServiceInstance(context)
                .createProduct(productRequest, businessId, branchId);

        return process(single, callback);
    }

    public static Disposable obtenerProducto(
            Context context,
            Callback<Data> callback,
            String businessId,
            String branchId,
            Long productId) {

        LogUtils.i(TAG, "task obtenerProducto ini");
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiProductServiceInstance(context)
                .getProduct(businessId, branchId, productId);

        return process(single, callback);
    }

    public static Disposable actualizarProducto(
            Context context,
            Callback<Data> callback,
            String businessId,
            String branchId,
            Long productId,
            ProductsRequest productRequest) {

        LogUtils.i(TAG, "task actualizarProducto ini");
        // Uses the same body-first ordering as creation, with the product id placed last.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiProductServiceInstance(context)
                .updateProduct(productRequest, businessId, branchId, productId);

        return process(single, callback);
    }

    public static Disposable eliminarProducto(
            Context context,
            Callback<Data> callback,
            String businessId,
            String branchId,
            Long productId) {

        LogUtils.i(TAG, "task eliminarProducto ini");
        // Deletion sends no body. Success means a true status, and the callback then receives
        // whatever data the reply carries.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiProductServiceInstance(context)
                .deleteProduct(businessId, branchId, productId);

        return process(single, callback);
    }

}
