/*
 * Declares the Retrofit endpoints to list, create, update and delete a business's price groups
 * under /api/business/{idbusiness}/group-prices, each returning a Single. There is no read of a
 * single item.
 */
package velbenia.preventa.restapi.rest.apivendis;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import velbenia.preventa.model.dominio.request.LocationRequest;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;

public interface ApiGroupPricesService {
    @GET("/api/business/{idbusiness}/group-prices")
    Single<ResponseVelbenia> listGroupPrices(@Path("idbusiness") String idbussines);

    @POST("/api/business/{idbusiness}/group-prices")
    Single<ResponseVelbenia> createGroupPrice(@Body LocationRequest location, @Path("idbusiness") String idbussines);

    /**
     * Update and delete find the group by {groupPriceId}, filled by the arguments named idLocation
     * and idbrand respectively. Create and update send a LocationRequest body.
     */
    @PUT("/api/business/{idbusiness}/group-prices/{groupPriceId}")
    Single<ResponseVelbenia> updateGroupPrice(@Body LocationRequest location, @Path("idbusiness") String idbussines, @Path("groupPriceId")  String idLocation);

    @DELETE("/api/business/{idbusiness}/group-prices/{groupPriceId}")
    Single<ResponseVelbenia> deleteGroupPrice(@Path("idbusiness") String idbussines, @Path("groupPriceId")  String idbrand);
}
