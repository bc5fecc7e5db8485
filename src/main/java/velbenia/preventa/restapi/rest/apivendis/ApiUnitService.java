/*
 * Declares the Retrofit endpoints for the units of a business, addressed by Integer ids. Listing
 * comes as both a Call and a Single on the same URL; the other operations return a Single only.
 */
package velbenia.preventa.restapi.rest.apivendis;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import velbenia.preventa.model.dominio.request.UnitRequest;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;

public interface ApiUnitService {

    @POST("/api/business/{businessId}/units")
    Single<ResponseVelbenia> createUnit(@Body UnitRequest unitRequest, @Path("businessId") String _businessId);

    @DELETE("/api/business/{businessId}/units/{unitId}")
    Single<ResponseVelbenia> deleteUnit(@Path("businessId") String _businessId, @Path("unitId") Integer _unitId);

    @GET("/api/business/{businessId}/units/{unitId}")
    Single<ResponseVelbenia> getUnit(@Path("businessId") String _businessId, @Path("unitId") Integer _unitId);

    /**
     * default_unit is added only when _default is not null. For example, listUnits("5", true)
     * requests /api/business/5/units?default_unit=true, while null requests the bare list.
     */
    @GET("/api/business/{businessId}/units")
    Call<ResponseVelbenia> listUnitsCall(@Path("businessId") String _businessId, @Query("default_unit") Boolean _default);

    @GET("/api/business/{businessId}/units")
    Single<ResponseVelbenia> listUnits(@Path("businessId") String _businessId, @Query("default_unit") Boolean _default);

    /**
     * Update is a PUT with the whole UnitRequest as the body.
     */
    @PUT("/api/business/{businessId}/units/{unitId}")
    Single<ResponseVelbenia> updateUnit(@Body UnitRequest unitRequest, @Path("businessId") String _businessId, @Path("unitId") Integer _unitId);
}
