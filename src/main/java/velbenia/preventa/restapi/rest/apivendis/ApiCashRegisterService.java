/*
 * Declares the Retrofit endpoints for a business's cash registers. They list and fetch registers,
 * read the current one, open and close it, add movements, and fetch a register's report and
 * transactions. Open, close and movement requests all post a CajaRequest to action paths under the
 * business that carry no register id.
 */
package velbenia.preventa.restapi.rest.apivendis;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import velbenia.preventa.model.dominio.request.CajaRequest;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;

public interface ApiCashRegisterService {

    @GET("/api/business/{idbusiness}/cash-register")
    Single<ResponseVelbenia> listCashRegisters(@Path("idbusiness") String idBussines);

    /**
     * current-cash-register takes only the business id. The Call version and the Single version
     * below send the same GET.
     */
    @GET("/api/business/{idbusiness}/current-cash-register")
    Call<ResponseVelbenia> getCurrentCashRegisterCall(@Path("idbusiness") String idBussines);

    @GET("/api/business/{idbusiness}/current-cash-register")
    Single<ResponseVelbenia> getCurrentCashRegister(@Path("idbusiness") String idBussines);


    @GET("/api/business/{idbusiness}/cash-register/{cashRegisterId}")
    Single<ResponseVelbenia> getCashRegister(@Path("idbusiness") String idBussines,@Path("cashRegisterId") String cashRegisterId);


    /**
     * Takes the same body type as closeCashRegister and addMovementCashRegister; only the action
     * path differs between the three.
     */
    @POST("/api/business/{idbusiness}/open-cash-register")
    Single<ResponseVelbenia> openCashRegister(@Body CajaRequest cashOpen, @Path("idbusiness") String idBussines);


    @POST("/api/business/{idbusiness}/close-cash-register")
    Single<ResponseVelbenia> closeCashRegister(@Body CajaRequest cashClosse,@Path("idbusiness") String idBussines);


    @POST("/api/business/{idbusiness}/cash-register-add-movement")
    Single<ResponseVelbenia> addMovementCashRegister(@Body CajaRequest cashOMovimiento,@Path("idbusiness") String idBussines);



    /**
     * Both path ids are required. A null for either makes Retrofit throw IllegalArgumentException
     * while building the request, before anything is sent.
     */
    @GET("/api/business/{idbusiness}/cash-register/{cashRegisterId}/report")
    Single<ResponseVelbenia> getReportCashRegisters(@Path("idbusiness") String idBussines, @Path("cashRegisterId") String cashRegisterId);

    @GET("/api/business/{idbusiness}/cash-register/{cashRegisterId}/report")
    Call<ResponseVelbenia> getReportCashRegistersCall(@Path("idbusiness") String idBussines,@Path("cashRegisterId") String cashRegisterId);

    @GET("/api/business/{idbusiness}/cash-register/{cashRegisterId}/transactions")
    Single<ResponseVelbenia> getTransactionsCashRegisters(@Path("idbusiness") String idBussines, @Path("cashRegisterId") String cashRegisterId);

}
