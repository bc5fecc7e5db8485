/*
 * Declares the Retrofit endpoints that create, list and update the roles of a business and list a
 * role's permissions, each as a Single of ResponseVelbenia.
 */
package velbenia.preventa.restapi.rest.apivendis;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import velbenia.preventa.model.dominio.request.RoleRequest;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;

public interface ApiRolService {

    @POST("/api/business/{businessId}/roles")
    Single<ResponseVelbenia> createRol(@Body RoleRequest rolRequest, @Path("businessId") String idbusiness);

    @GET("/api/business/{businessId}/roles")
    Single<ResponseVelbenia> listRoles(@Path("businessId") String _idbusiness);

    /**
     * Permissions are read per role from a sub-path. The Integer roleId fills {roleId}; for
     * example, 4 gives /api/business/{businessId}/roles/4/permissions.
     */
    @GET("/api/business/{businessId}/roles/{roleId}/permissions")
    Single<ResponseVelbenia> listaPermisions(@Path("businessId") String _idbusiness, @Path("roleId") Integer idRole);

    @PUT("/api/business/{businessId}/roles/{roleId}")
    Single<ResponseVelbenia> updateRol(@Body RoleRequest rolRequest, @Path("businessId") String idbusiness, @Path("roleId") Integer idRole);
}
