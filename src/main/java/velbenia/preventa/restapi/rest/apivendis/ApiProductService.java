/*
 * Declares the Retrofit endpoints for products scoped to both a business and a location, so every
 * call needs both ids. Products are addressed by a Long id. Listing is offered as a Call, for a
 * synchronous execute or an enqueue, and as a Single; the other operations return a Single only.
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

import velbenia.preventa.model.dominio.request.ProductsRequest;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;

public interface ApiProductService {

    /**
     * Every path here begins with a slash, so Retrofit resolves it against the host of its base
     * URL and drops any path that the base URL carries.
     */
    @POST("/api/business/{businessId}/locations/{locationId}/products")
    Single<ResponseVelbenia> createProduct(@Body ProductsRequest productsRequest, @Path("businessId") String _businessId, @Path("locationId") String _locationId);

    @DELETE("/api/business/{businessId}/locations/{locationId}/products/{ProductId}")
    Single<ResponseVelbenia> deleteProduct(@Path("businessId") String _businessId, @Path("locationId") String _locationId, @Path("ProductId") Long _ProductId);

    @GET("/api/business/{businessId}/locations/{locationId}/products/{ProductId}")
    Single<ResponseVelbenia> getProduct(@Path("businessId") String _businessId, @Path("locationId") String _locationId, @Path("ProductId") Long _ProductId);

    /**
     * Uses the same URL and query handling as listProducts below. The Call is executed once or
     * cloned to repeat, and a non-null order is sent as given, URL-encoded.
     */
    @GET("/api/business/{businessId}/locations/{locationId}/products")
    Call<ResponseVelbenia> listProductsCall(@Path("businessId") String _businessId,
                                          @Path("locationId") String _locationId,
                                          @Query("per_page") Integer _per_page,
                                          @Query("current_page") Integer _current_page,
                                          @Query("order") String _order);

    /**
     * per_page, current_page and order are each left out when null. With all three null, the bare
     * list URL is requested. Example: 20, 2, null gives ?per_page=20&current_page=2.
     */
    @GET("/api/business/{businessId}/locations/{locationId}/products")
    Single<ResponseVelbenia> listProducts(@Path("businessId") String _businessId,
                                        @Path("locationId") String _locationId,
                                        @Query("per_page") Integer _per_page,
                                        @Query("current_page") Integer _current_page,
                                        @Query("order") String _order);

    /**
     * Update sends the full ProductsRequest with PUT to the product's own URL.
     */
    @PUT("/api/business/{businessId}/locations/{locationId}/products/{ProductId}")
    Single<ResponseVelbenia> updateProduct(@Body ProductsRequest productsRequest, @Path("businessId") String _businessId, @Path("locationId") String _locationId, @Path("ProductId") Long _ProductId);
}
