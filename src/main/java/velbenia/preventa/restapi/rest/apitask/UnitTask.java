/*
 * Wraps the unit service for a business: listing, creating, reading, updating and deleting units,
 * with each single unit addressed by an Integer id. All five methods follow one pattern. Each
 * obtains the service for the context, builds a Single, and returns the Disposable from
 * PadreTask.process, which handles the threading and splits the reply into a result or an error.
 */
package velbenia.preventa.restapi.rest.apitask;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import velbenia.preventa.model.dominio.request.UnitRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.restapi.rest.utils.ApiVelbeniaUtils;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;

public class UnitTask extends PadreTask {

    private static final String TAG = UnitTask.class.getCanonicalName();

    public static Disposable listaUnidades(
            Context context,
            Callback<Data> callback,
            String businessId,
            Boolean soloActivos) {

        LogUtils.i(TAG, "task listaUnidades ini");
        // soloActivos is a boxed Boolean passed through as given, so null is forwarded rather than
        // replaced with a default.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiUnitServiceInstance(context)
                .listUnits(businessId, soloActivos);

        return process(single, callback);
    }

    public static Disposable crearUnidad(
            Context context,
            Callback<Data> callback,
            String businessId,
            UnitRequest unitRequest) {

        LogUtils.i(TAG, "task crearUnidad ini");
        // The unit body comes first, then the business id.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiUnitServiceInstance(context)
                .createUnit(unitRequest, businessId);

        return process(single, callback);
    }

    public static Disposable obtenerUnidad(
            Context context,
            Callback<Data> callback,
            String businessId,
            Integer unitId) {

        LogUtils.i(TAG, "task obtenerUnidad ini");
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiUnitServiceInstance(context)
                .getUnit(businessId, unitId);

        return process(single, callback);
    }

    public static Disposable actualizarUnidad(
            Context context,
            Callback<Data> callback,
            String businessId,
            Integer unitId,
            UnitRequest unitRequest) {

        LogUtils.i(TAG, "task actualizarUnidad ini");
        // The unit body comes first, then the business and unit ids, which differs from this
        // method's parameter order.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiUnitServiceInstance(context)
                .updateUnit(unitRequest, businessId, unitId);

        return process(single, callback);
    }

    public static Disposable eliminarUnidad(
            Context context,
            Callback<Data> callback,
            String businessId,
            Integer unitId) {

        LogUtils.i(TAG, "task eliminarUnidad ini");
        // Deletion sends no body, and a false status in the reply reaches the callback as an
        // error, not as a result.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiUnitServiceInstance(context)
                .deleteUnit(businessId, unitId);

        return process(single, callback);
    }

}
