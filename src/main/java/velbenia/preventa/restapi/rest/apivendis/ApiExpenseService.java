/*
 * Declares the Retrofit endpoints for a business's expenses. They cover create, read, update and
 * delete under /api/business/{businessId}/expenses, with an ExpenseRequest body for create and
 * update, plus listing and adding payments on one expense. Every method returns a Single that
 * emits one ResponseVelbenia or an error.
 */
package velbenia.preventa.restapi.rest.apivendis;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import velbenia.preventa.model.dominio.request.ExpenseRequest;
import velbenia.preventa.model.dominio.request.PaymentExpenseRequest;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;

public interface ApiExpenseService {
    @GET("/api/business/{businessId}/expenses")
    Single<ResponseVelbenia> listExpenses(@Path("businessId")  String idbussines);

    @GET("/api/business/{businessId}/expenses/{ExpenseId}")
    Single<ResponseVelbenia> getExpense(@Path("businessId")String idbussines, @Path("ExpenseId") String idExpense);

    @DELETE("/api/business/{businessId}/expenses/{ExpenseId}")
    Single<ResponseVelbenia> deleteExpense(@Path("businessId")String idbussines, @Path("ExpenseId") String idExpense);

    @POST("/api/business/{businessId}/expenses")
    Single<ResponseVelbenia> createExpense(@Body ExpenseRequest expenseRquest, @Path("businessId")String idbussines);

    @PUT("/api/business/{businessId}/expenses/{ExpenseId}")
    Single<ResponseVelbenia> updateExpense(@Body ExpenseRequest expenseRquest, @Path("businessId")String idbussines, @Path("ExpenseId") String idExpense);

    /**
     * The payment paths name their id {transactionId}, and it sits in the same position as the
     * expense id in the paths above.
     */
    @GET("/api/business/{businessId}/expenses/{transactionId}/payments")
    Single<ResponseVelbenia> listPaymentsExpense(@Path("businessId") String idbussines, @Path("transactionId") String idTransaction);

    @POST("/api/business/{businessId}/expenses/{transactionId}/payments")
    Single<ResponseVelbenia> addPaymentExpense(@Body PaymentExpenseRequest paymentExpenseRequest, @Path("businessId")String idbussines, @Path("transactionId") String idTransaction);
}
