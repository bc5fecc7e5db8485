/*
 * Declares the Retrofit endpoints for creating, reading, listing, updating and deleting
 * invitations under one business path. Each method returns an RxJava Single that sends its request
 * when subscribed and then emits one ResponseVelbenia or an error.
 */
package velbenia.preventa.restapi.rest.apivendis;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import velbenia.preventa.model.dominio.request.InvitacionRequest;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;

public interface ApiInvitationService {

    @POST("/api/business/{businessId}/invitations")
    Single<ResponseVelbenia> createInvitation(@Body InvitacionRequest invitacionRequest, @Path("businessId") String _businessId);

    @DELETE("/api/business/{businessId}/invitations/{InvitationId}")
    Single<ResponseVelbenia> deleteInvitation(@Path("businessId") String _businessId, @Path("InvitationId") String _InvitationId);

    /**
     * The invitation id is an Integer here, while delete and update take a String. Retrofit turns
     * either into text for the {InvitationId} segment, whose name is case-sensitive and must match
     * the annotation exactly.
     */
    @GET("/api/business/{businessId}/invitations/{InvitationId}")
    Single<ResponseVelbenia> getInvitation(@Path("businessId") String _businessId, @Path("InvitationId") Integer _InvitationId);

    @GET("/api/business/{businessId}/invitations")
    Single<ResponseVelbenia> listInvitations(@Path("businessId") String _businessId);

    @PUT("/api/business/{businessId}/invitations/{InvitationId}")
    Single<ResponseVelbenia> updateInvitation(@Body InvitacionRequest invitacionRequest, @Path("businessId") String _businessId, @Path("InvitationId") String _InvitationId);
}
