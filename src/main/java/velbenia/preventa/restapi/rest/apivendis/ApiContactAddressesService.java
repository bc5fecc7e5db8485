/*
 * Declares the Retrofit endpoints for contact addresses and the records attached to them:
 * scheduled visit dates, assigned representatives, check-in visits and visit history, plus one
 * parametrics lookup. Addresses are created and listed under a contact
 * (/contacts/{contactId}/contact-addresses) but read, updated and deleted by their own id under
 * the business. Scheduled dates follow the same split. Some operations exist only as a Single,
 * some only as a Call, and some as both, so callers must pick the version that exists.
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

import velbenia.preventa.model.dominio.request.contact.RepresentativeRequest;
import velbenia.preventa.model.dominio.request.contact.ScheduleDateRequest;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.model.dominio.response.contactAddress.HistoryScheduledDate;

public interface ApiContactAddressesService {

    /**
     * Paging uses the current_page and records_per_page query parameters. Retrofit leaves out a
     * query parameter whose value is null, so passing null sends the request without it.
     */
    @GET("/api/business/{businessId}/contact-addresses")
    Call<ResponseVelbenia> listContactAddressesCall(@Path("businessId") String idbussines, @Query("current_page") Integer currentPage, @Query("records_per_page") Integer recordsPerPage);

    /**
     * Lists the addresses of one contact. The Integer argument named contactAddressId fills
     * {contactId}.
     */
    @GET("/api/business/{businessId}/contacts/{contactId}/contact-addresses")
    Single<ResponseVelbenia> listContactAddresses(@Path("businessId") String idbussines, @Path("contactId") Integer contactAddressId);

    @GET("/api/business/{businessId}/contact-addresses/{contactAddressId}")
    Single<ResponseVelbenia> obtenerContactAddress(@Path("businessId") String idbussines, @Path("contactAddressId") String contactAddressId);

    /**
     * The Single version takes the address id as a String and the Call version takes it as an
     * Integer. Both are converted with toString into the same path segment.
     */
    @PUT("/api/business/{businessId}/contact-addresses/{contactAddressId}")
    Single<ResponseVelbenia> updateContactAddress(@Body ContactAddress contactAddress, @Path("businessId") String idbussines, @Path("contactAddressId") String contactAddresId);

    @PUT("/api/business/{businessId}/contact-addresses/{contactAddressId}")
    Call<ResponseVelbenia> updateContactAddressCall(@Body ContactAddress contactAddress, @Path("businessId") String idbussines, @Path("contactAddressId") Integer contactAddresId);

    @POST("/api/business/{businessId}/contacts/{contactId}/contact-addresses")
    Single<ResponseVelbenia> createContactAddresses(@Body ContactAddress contactAddress, @Path("businessId") String idbussines, @Path("contactId") Integer contactId);

    @POST("/api/business/{businessId}/contacts/{contactId}/contact-addresses")
    Call<ResponseVelbenia> createContactAddressesCall(@Body ContactAddress contactAddress, @Path("businessId") String idbussines, @Path("contactId") Integer contactId);

    @DELETE("/api/business/{businessId}/contact-addresses/{contactAddressId}")
    Single<ResponseVelbenia> deleteContactAddress(@Path("businessId") String idbussines, @Path("contactAddressId") String contactAddressId);

    /**
     * Targets generate-scheduled-dates, a different path from the scheduled-dates path that
     * listScheduledDates reads, though both take the address id.
     */
    @GET("/api/business/{businessId}/contact-addresses/{contactAddressId}/generate-scheduled-dates")
    Single<ResponseVelbenia> listNextScheduledDates(@Path("businessId") String idbussines, @Path("contactAddressId") String contactAddressId);

    @GET("/api/business/{businessId}/contact-addresses/{contactAddressId}/scheduled-dates")
    Single<ResponseVelbenia> listScheduledDates(@Path("businessId") String idbussines, @Path("contactAddressId") Integer contactAddressId);

    /**
     * Deleting and updating a scheduled date address it by its own id under the business. Creating
     * and listing go through the contact address instead.
     */
    @DELETE("/api/business/{businessId}/scheduled-dates/{scheduledDateId}")
    Single<ResponseVelbenia> deleteScheduledDate(@Path("businessId") String idbussines, @Path("scheduledDateId") String scheduledDateId);

    @POST("/api/business/{businessId}/contact-addresses/{contactAddressId}/scheduled-dates")
    Single<ResponseVelbenia> createScheduledDate(@Body ScheduleDateRequest schedule, @Path("businessId") String idbussines, @Path("contactAddressId") Integer contactAddressId);

    @PUT("/api/business/{businessId}/scheduled-dates/{scheduledDateId}")
    Single<ResponseVelbenia> updateScheduledDate(@Body ScheduleDateRequest schedule, @Path("businessId") String idbussines, @Path("scheduledDateId") String scheduledDateId);

    @POST("/api/business/{businessId}/contact-addresses/{contactAddressId}/representatives")
    Single<ResponseVelbenia> asignRepresentatives(@Body RepresentativeRequest representative, @Path("businessId") String idbussines, @Path("contactAddressId") String contactAddressId);

    @GET("/api/business/{businessId}/contact-addresses/{contactAddressId}/representatives")
    Single<ResponseVelbenia> listRepresentatives(@Path("businessId") String idbussines, @Path("contactAddressId") String contactAddressId);

    /**
     * This check-in posts to /check-in directly under the business. The two methods below post the
     * same HistoryScheduledDate body to the address's own check-in path.
     */
    @POST("/api/business/{businessId}/check-in")
    Call<ResponseVelbenia> registerVisitAddressCall(@Body HistoryScheduledDate historiaSchedule, @Path("businessId") String idbussines);

    @POST("/api/business/{businessId}/contact-addresses/{contactAddressId}/check-in")
    Single<ResponseVelbenia> registerVisitContactAddress(@Body HistoryScheduledDate historiaSchedule, @Path("businessId") String idbussines, @Path("contactAddressId") String contactAddressId);

    @POST("/api/business/{businessId}/contact-addresses/{contactAddressId}/check-in")
    Call<ResponseVelbenia> registerVisitContactAddressCall(@Body HistoryScheduledDate historiaSchedule, @Path("businessId") String idbussines, @Path("contactAddressId") String contactAddressId);

    /**
     * All three filters are query parameters, and any passed as null is left out of the URL. The
     * date is sent as the caller's string, changed only by URL encoding.
     */
    @GET("/api/business/{businessId}/history-scheduled-dates")
    Single<ResponseVelbenia> getHistoricContactAddress(@Path("businessId") String idbussines, @Query("contact_id") String contactId, @Query("contact_address_id") String idContactAddress, @Query("date") String todayDate);

    @GET("/api/business/{businessId}/history-scheduled-dates")
    Call<ResponseVelbenia> getHistoricContactAddressCall(@Path("businessId") String idbussines, @Query("contact_id") String contactId, @Query("contact_address_id") String idContactAddress, @Query("date") String todayDate);

    /**
     * types is sent as a single query value, URL-encoded as given.
     */
    @GET("/api/business/{businessId}/parametrics")
    Call<ResponseVelbenia> getParametricsCall(@Path("businessId") String idbussines, @Query("types") String types);
}
