/*
 * Declares the Retrofit endpoints for the product categories of a business. Listing exists twice
 * on the same URL: a Call form that the caller can execute synchronously or enqueue, and a Single
 * form for RxJava chains. The other operations return a Single only.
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

import velbenia.preventa.model.dominio.request.CategoriaRequest;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;

public interface ApiProductCategoryService {

    @POST("/api/business/{businessId}/product-categories")
    Single<ResponseVelbenia> createProductCategory(@Body CategoriaRequest categoriaRequest, @Path("businessId") String _businessId);

    @DELETE("/api/business/{businessId}/product-categories/{productCategoryId}")
    Single<ResponseVelbenia> deleteProductCategory(@Path("businessId") String _businessId, @Path("productCategoryId") Integer _productCategoryId);

    @GET("/api/business/{businessId}/product-categories/{productCategoryId}")
    Single<ResponseVelbenia> getProductCategory(@Path("businessId") String _businessId, @Path("productCategoryId") Integer _productCategoryId);

    /**
     * A Call can be executed only once; repeating it needs clone(). A null expand is left out of
     * the query string, so sending expand=false and sending no expand are different requests.
     */
    @GET("/api/business/{businessId}/product-categories")
    Call<ResponseVelbenia> listProductCategoriesCall(@Path("businessId") String _businessId, @Query("expand") Boolean _expand);

    @GET("/api/business/{businessId}/product-categories")
    Single<ResponseVelbenia> listProductCategories(@Path("businessId") String _businessId, @Query("expand") Boolean _expand);

    /**
     * Update uses PUT with the whole CategoriaRequest as the body.
     */
    @PUT("/api/business/{businessId}/product-categories/{productCategoryId}")
    Single<ResponseVelbenia> updateProductCategory(@Body CategoriaRequest categoriaRequest, @Path("businessId") String _businessId, @Path("productCategoryId") Integer _productCategoryId);
}
