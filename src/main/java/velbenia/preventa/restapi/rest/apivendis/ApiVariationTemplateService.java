/*
 * Declares the Retrofit endpoints for the variation templates of a business: create, paged list,
 * update, delete and fetch. Create and update send a VariationTemplateRequest body. The template
 * id is a String for update and delete but an Integer for fetch, and either is converted to text
 * for the same {VariationTemplateId} segment.
 */
package velbenia.preventa.restapi.rest.apivendis;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import velbenia.preventa.model.dominio.request.variationtemplate.VariationTemplateRequest;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;

/**
 * Variation templates under one business. Every call returns a Single of ResponseVelbenia.
 */
public interface ApiVariationTemplateService {
    @POST("/api/business/{businessId}/variation-templates")
    Single<ResponseVelbenia> createVariationTemplate(@Body VariationTemplateRequest variationTemplateRequest,
                                                   @Path("businessId") String idbusiness);

    /**
     * Paging and order are optional queries that are dropped when null. For example,
     * listVariationTemplates("2", 10, 1, "desc") requests
     * /api/business/2/variation-templates?per_page=10&current_page=1&order=desc, and all three
     * null gives the bare list URL.
     */
    @GET("/api/business/{businessId}/variation-templates")
    Single<ResponseVelbenia> listVariationTemplates(@Path("businessId") String idbusiness,
                                                  @Query("per_page") Integer _per_page,
                                                  @Query("current_page") Integer _current_page,
                                                  @Query("order") String _order);

    @PUT("/api/business/{businessId}/variation-templates/{VariationTemplateId}")
    Single<ResponseVelbenia> updateVariationTemplate(@Body VariationTemplateRequest variationTemplateRequest,
                                                   @Path("businessId") String idbusiness,
                                                   @Path("VariationTemplateId") String VariationTemplateId);

    /**
     * Delete takes no body. The placeholder name is case-sensitive and must keep matching the
     * annotation's "VariationTemplateId".
     */
    @DELETE("/api/business/{businessId}/variation-templates/{VariationTemplateId}")
    Single<ResponseVelbenia> deleteVariationTemplate(@Path("businessId") String idbusiness,
                                                   @Path("VariationTemplateId") String VariationTemplateId);

    /**
     * Fetch uses GET on the same URL as update and delete.
     */
    @GET("/api/business/{businessId}/variation-templates/{VariationTemplateId}")
    Single<ResponseVelbenia> getVariationTemplate(@Path("businessId") String idbusiness,
                                                @Path("VariationTemplateId") Integer VariationTemplateId);


}
