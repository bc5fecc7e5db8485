/*
 * Declares, as Call-returning Retrofit methods, three requests that are also declared elsewhere:
 * the business bucket PATCH, contact creation and contact-address creation. Each builds the same
 * verb, path and body as its counterpart in ApiBusinessService, ApiContactsService or
 * ApiContactAddressesService. Both declarations have to change together to keep sending the same
 * request.
 */
package velbenia.preventa.restapi.rest.apivendis;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

import velbenia.preventa.model.dominio.request.BusinessRequest;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.model.dominio.response.customer.Contact;

public interface ApiImageService {
    @PATCH("/api/business/{businessId}/bucket")
    Call<ResponseVelbenia> getBusinessUrlS3(@Body BusinessRequest request, @Path("businessId") String idbussines);

    @POST("/api/business/{businessId}/contacts")
    Call<ResponseVelbenia> createContact(@Body Contact request, @Path("businessId") String idbussines);

    @POST("/api/business/{businessId}/contacts/{contactId}/contact-addresses")
    Call<ResponseVelbenia> createContactAddresses(@Body ContactAddress contactAddress, @Path("businessId") String idbussines, @Path("contactId") Integer idcontact);
}
