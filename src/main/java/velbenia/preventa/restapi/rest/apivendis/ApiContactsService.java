/*
 * Declares the Retrofit endpoints for a business's contacts: customer and supplier searches, a
 * general contact search, single-contact create/read/update/delete, and a contact's payments.
 * Customers and suppliers are read from their own list paths, but every create and update goes to
 * /contacts, whether the body is a Contact or a CustomerRequest. Several list methods are
 * overloaded, and the number of arguments decides which query parameters are sent.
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

import velbenia.preventa.model.dominio.request.CustomerRequest;
import velbenia.preventa.model.dominio.request.PaymentContactRequest;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.model.dominio.response.customer.Contact;

public interface ApiContactsService {
    /**
     * The short overload sends only term and default_customer. Null values are dropped from the
     * query, so listCustomers(id, null, null) sends a bare GET to /customers.
     */
    @GET("/api/business/{businessId}/customers")
    Single<ResponseVelbenia> listCustomers(@Path("businessId") String idbussines, @Query("term") String term, @Query("default_customer") Boolean defaultCustomer);

    /**
     * Adds per_page, current_page and order to the same GET. Any of them passed as null is left
     * out, so with all three null this sends the same URL as the short overload.
     */
    @GET("/api/business/{businessId}/customers")
    Single<ResponseVelbenia> listCustomers (@Path("businessId") String idbussines, @Query("term") String term, @Query("default_customer") Boolean defaultCustomer, @Query("per_page") Integer per_page, @Query( "current_page") Integer current_page, @Query( "order") String order);

    @GET("/api/business/{businessId}/customers")
    Call<ResponseVelbenia> listCustomersCall(@Path("businessId") String idbussines, @Query("term") String term, @Query("default_customer") Boolean defaultCustomer);

    @GET("/api/business/{businessId}/customers")
    Call<ResponseVelbenia> listCustomersCall(@Path("businessId") String idbussines, @Query("term") String term, @Query("default_customer") Boolean defaultCustomer, @Query("per_page") Integer per_page, @Query( "current_page") Integer current_page, @Query( "order") String order);

    @GET("/api/business/{businessId}/suppliers")
    Single<ResponseVelbenia> listSuppliers(@Path("businessId") String idbussines, @Query("term") String term);

    @GET("/api/business/{businessId}/suppliers")
    Call<ResponseVelbenia> listSuppliersCall(@Path("businessId") String idbussines,  @Query("term") String term);

    /**
     * Sends contact_type alongside term as query parameters on the general contacts path. Null
     * values are omitted.
     */
    @GET("/api/business/{businessId}/contacts")
    Single<ResponseVelbenia> searchContact(@Path("businessId") String idbussines, @Query("term") String term,  @Query("contact_type") String contactype );

    @GET("/api/business/{businessId}/contacts")
    Call<ResponseVelbenia> searchContactCall(@Path("businessId") String idbussines, @Query("term") String term,  @Query("contact_type") String contactype );

    /**
     * Contact ids are Integers here and become the path segment through toString. A null id makes
     * Retrofit throw IllegalArgumentException before sending.
     */
    @GET("/api/business/{businessId}/contacts/{contactId}")
    Single<ResponseVelbenia> getContact(@Path("businessId") String idbussines, @Path("contactId") Integer cotnactID);

    @DELETE("/api/business/{businessId}/contacts/{contactId}")
    Single<ResponseVelbenia> deleteContact(@Path("businessId") String idbussines,  @Path("contactId") Integer cotnactID);

    @POST("/api/business/{businessId}/contacts")
    Single<ResponseVelbenia> createContact(@Body Contact location, @Path("businessId") String idbussines);

    @POST("/api/business/{businessId}/contacts")
    Call<ResponseVelbenia> createContactCall(@Body Contact request, @Path("businessId") String idbussines);

    /**
     * Posts to the same /contacts path as createContact but with a CustomerRequest body. The
     * endpoint is shared while the serialized body differs.
     */
    @POST("/api/business/{businessId}/contacts")
    Single<ResponseVelbenia> createCustomer(@Body CustomerRequest request, @Path("businessId") String idbussines);

    @PUT("/api/business/{businessId}/contacts/{contactId}")
    Single<ResponseVelbenia> updateContact(@Body Contact location, @Path("businessId") String idbussines, @Path("contactId") Integer cotnactID);

    @PUT("/api/business/{businessId}/contacts/{contactId}")
    Call<ResponseVelbenia> updateContactCall(@Body Contact location, @Path("businessId") String idbussines, @Path("contactId") Integer cotnactID);



    /**
     * Payments sit under the contact's path. Listing is a GET, and addPaymentContact posts a
     * PaymentContactRequest to the same URL.
     */
    @GET("/api/business/{businessId}/contacts/{contactId}/payments")
    Single<ResponseVelbenia> listPaymentsContact(@Path("businessId") String idbussines, @Path("contactId") Integer cotnactID);

    @POST("/api/business/{businessId}/contacts/{contactId}/payments")
    Single<ResponseVelbenia> addPaymentContact(@Body PaymentContactRequest payment, @Path("businessId") String idbussines, @Path("contactId") Integer cotnactID);
}
