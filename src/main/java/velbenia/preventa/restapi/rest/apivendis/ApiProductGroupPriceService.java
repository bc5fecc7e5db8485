/*
 * Declares the Retrofit endpoints that create, delete and list group prices of products for a
 * business. Create and delete both send a GroupPriceProductRequest body to the same collection
 * path and differ only in the HTTP method.
 */
package velbenia.preventa.restapi.rest.apivendis;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;

import velbenia.preventa.model.dominio.request.groupprice.GroupPriceProductRequest;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;

public interface ApiProductGroupPriceService {

    /**
     * Deletion sends the group price of the product as the body of a DELETE on the collection.
     */
    @HTTP(method = "DELETE", path = "/api/business/{businessId}/product-group-prices", hasBody = true)
    Single<ResponseVelbenia> deleteGroupPriceProduct(@Body GroupPriceProductRequest groupPriceProductRequest, @Path("businessId") String businessId);

    /**
     * Both listing calls fill the same {ProductGroupPriceIdParameter} placeholder but append
     * different suffixes. by-group-price takes an Integer and by-product-variation takes a String.
     * For example, listGroupPrice("7", 3) requests
     * /api/business/7/product-group-prices/3/by-group-price.
     */
    @GET("/api/business/{businessId}/product-group-prices/{ProductGroupPriceIdParameter}/by-group-price")
    Single<ResponseVelbenia> listGroupPrice(@Path("businessId") String businessId, @Path("ProductGroupPriceIdParameter") Integer unitId);

    @GET("/api/business/{businessId}/product-group-prices/{ProductGroupPriceIdParameter}/by-product-variation")
    Single<ResponseVelbenia> listGroupPriceByVariation(@Path("businessId") String businessId, @Path("ProductGroupPriceIdParameter") String ProductGroupPriceId);

    @POST("/api/business/{businessId}/product-group-prices")
    Single<ResponseVelbenia> createGroupPriceProduct(@Body GroupPriceProductRequest groupPriceProductRequest, @Path("businessId") String businessId);

}
