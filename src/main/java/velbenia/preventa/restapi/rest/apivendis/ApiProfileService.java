/*
 * Declares the Retrofit endpoints for account-level data that need no business id: reading and
 * updating the profile, the business list, password change, and the invitation list with accept
 * and reject. Each endpoint appears twice, once returning a Call for synchronous or callback use
 * and once returning a Single for RxJava chains.
 */
package velbenia.preventa.restapi.rest.apivendis;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import velbenia.preventa.model.dominio.request.ChangePasswordRequest;
import velbenia.preventa.model.dominio.request.ProfileRequest;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;

public interface ApiProfileService {

    @GET("/api/profile")
    Single<ResponseVelbenia> profile();

    @GET("/api/profile")
    Call<ResponseVelbenia> profileCall();

    @PUT("/api/profile")
    Call<ResponseVelbenia> updateProfileCall(@Body ProfileRequest profile);

    @PUT("/api/profile")
    Single<ResponseVelbenia> updateProfile(@Body ProfileRequest profile);

    @GET("/api/business-list")
    Call<ResponseVelbenia> businessListCall();

    @GET("/api/business-list")
    Single<ResponseVelbenia> businessList();

    /**
     * Password change is a PUT with a ChangePasswordRequest body on a path outside any business.
     */
    @PUT("/api/change-password")
    Call<ResponseVelbenia> changePasswordCall(@Body ChangePasswordRequest changePasswordRequest);

    @PUT("/api/change-password")
    Single<ResponseVelbenia> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    @GET("/api/invitations")
    Single<ResponseVelbenia> invitations();

    @GET("/api/invitations")
    Call<ResponseVelbenia> invitationsCall();

    /**
     * Accept and reject are PATCH calls with no body on the invitation's own sub-path. The Integer
     * id becomes the {idInvitation} segment; for example, 12 gives /api/invitations/12/accept.
     */
    @PATCH("/api/invitations/{idInvitation}/accept")
    Single<ResponseVelbenia> acceptInvitation(@Path("idInvitation") Integer idInvitation);

    @PATCH("/api/invitations/{idInvitation}/accept")
    Call<ResponseVelbenia> acceptInvitationCall(@Path("idInvitation") Integer idInvitation);

    @PATCH("/api/invitations/{idInvitation}/reject")
    Call<ResponseVelbenia> rejectInvitatcionCall(@Path("idInvitation") Integer idInvitation);

    @PATCH("/api/invitations/{idInvitation}/reject")
    Single<ResponseVelbenia> rejectInvitatcion(@Path("idInvitation") Integer idInvitation);
}
