/*
 * Uploads each locally stored sell to the server, one at a time, and saves the ones the server
 * accepts back to the local database with the returned transaction id. A sell is sent only if its
 * contact and contact address ids are positive and its sell lines are not null. Before sending, a
 * non-null payment list is replaced by one cash payment for the line total, and the lines and
 * payments are moved into the products and payments fields. After a success they are moved back.
 * Accepted sells are stored only after the loop ends; a stop or any exception makes the run return
 * failure.
 */
package velbenia.preventa.service;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.crashlytics.android.Crashlytics;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import velbenia.preventa.dao.PreVelbeniaDatabase;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.model.dominio.response.sells.PaymentLine;
import velbenia.preventa.model.dominio.response.sells.Sell;
import velbenia.preventa.model.dominio.response.sells.SellLine;
import velbenia.preventa.model.dominio.utils.AdicionalPayment;
import velbenia.preventa.model.dominio.utils.NewPagoEz;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.rest.ApiClient;
import velbenia.preventa.restapi.rest.apivendis.ApiSellService;
import velbenia.preventa.utils.ConfigEmizor;
import velbenia.preventa.utils.LogUtils;

public class SyncSellWorker extends Worker
{
    private final String TAG = SyncSellWorker.class.getName();
    private static final String PROGRESS = "PROGRESS";
    private static final long DELAY = 500L;

    public SyncSellWorker(@NonNull Context context, @NonNull WorkerParameters workerParams)
    {
        super(context, workerParams);
    }



    @NonNull
    @Override
    public Result doWork() {

        LogUtils.i(TAG, "SyncSellWorker delay ini");
        try
        {
            // A fixed 500 ms pause runs before the database is read; an interruption is ignored
            // and the work carries on.
            Thread.sleep(DELAY);
        } catch (InterruptedException e) {
        }
        LogUtils.i(TAG, "SyncSellWorker delay fin");
        LogUtils.i(TAG, "SyncSellWorker start");
        boolean isError=false;
        // Reads every stored sell synchronously, which is allowed because doWork runs off the main
        // thread.
        List<Sell> listaVentas = PreVelbeniaDatabase.getInstance(getApplicationContext()).sellDao().getAllSellsSync();
        // Collects only the sells the server confirmed, so they can be written to the database
        // after all network calls have finished.
        List<Sell> listaVentaCreadasOk = new ArrayList<>();

        LogUtils.i(TAG,"SyncSellWorker listaVentas "+listaVentas);

        // A null or empty list skips the upload loop; with nothing sent and no error, the worker
        // returns success.
        if ( listaVentas !=null && listaVentas.size()>0 ) {

            for (Sell venta : listaVentas) {

                // Checks for cancellation before each sell, and again after it, so at most one
                // request is in flight when a stop arrives.
                if (isStopped()) {
                    break;
                }
                if (venta.getContactId() > 0 && venta.getContactAddressId() > 0) {
                    ApiSellService apiSellService = ApiClient.getClient(getApplicationContext()).create(ApiSellService.class);
                    try {
                        if ( venta.getSellLines()!=null ) {

                            if ( venta.getPaymentLines()!=null ) {
                                // Replace the payments with a single cash payment for the sum of the sell lines
                                PaymentLine paymentLine = new PaymentLine();
                                BigDecimal total = BigDecimal.ZERO;
                                for (SellLine sellLine : venta.getSellLines()) {

                                    double productQunatity = sellLine.getQuantity();
                                    // A unit price that is not numeric throws
                                    // NumberFormatException, which the catch below records as an
                                    // error; the sell is not sent.
                                    double productPrice = Double.parseDouble(sellLine.getUnitPrice());
                                    total = total.add(BigDecimal.valueOf(productQunatity).multiply(BigDecimal.valueOf(productPrice)));

                                    LogUtils.i("total", "" + total);
                                }
                                // The sum is rounded up to cents, for example 3 × 1.333 = 3.999,
                                // which becomes 4.00; the string sent is then "4.0", because of
                                // String.valueOf(double).
                                BigDecimal amount = total.setScale(2, RoundingMode.UP);
                                paymentLine.setAmount(String.valueOf(amount.doubleValue()));

                                // The paid-on time is the moment of syncing, not the time the sell
                                // was made.
                                Date fechaActual = new Date();

                                SimpleDateFormat formatter = ConfigEmizor.obtenerSimpleDateTimeFormatPos();

                                String datePayment = formatter.format(fechaActual);

                                paymentLine.setPaidOn(datePayment);

                                paymentLine.setMethod("cash");
                                NewPagoEz nuevoPagoEz = new NewPagoEz();
                                // If building the device extras fails, the error is only printed
                                // and the payment is still sent.
                                try {
                                    AdicionalPayment datosExtras = new AdicionalPayment();
                                    datosExtras.setModeloDispositivo(Build.MODEL);
                                    datosExtras.setVersionApp(MyPreference.getValor(getApplicationContext(), "versionapp"));
                                    datosExtras.setDeviceTypeId(4);
                                    nuevoPagoEz.setDatosExtras(datosExtras);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                paymentLine.setExtras(nuevoPagoEz.getDatosExtras());
                                List<PaymentLine> paymentLineList = new ArrayList<>();
                                paymentLineList.add(paymentLine);
                                venta.setPaymentLines(paymentLineList);
                            }
                            // The lists are moved rather than copied, so the request carries them
                            // only as products and payments; the sell-line and payment-line fields
                            // are null while the sell is sent.
                            venta.setProducts(venta.getSellLines());
                            venta.setSellLines(null);
                            venta.setPayments(venta.getPaymentLines());
                            venta.setPaymentLines(null);

                            LogUtils.i(TAG, "SyncSellWorker Venta send " + venta);

                            Call<ResponseVelbenia> call = apiSellService.createSellCall(venta, MyPreference.getValor(getApplicationContext(), "id_business"));

                            // This is a blocking call on the worker thread; a network failure
                            // throws and is handled by the catch below.
                            Response<ResponseVelbenia> responseVenta = call.execute();

                            SystemClock.sleep(200L);
                            // Only HTTP 200 with a positive status and a transaction id counts as
                            // created; any other response leaves the sell out of the list and does
                            // not set isError.
                            if (responseVenta.code() == 200) {
                                ResponseVelbenia response = responseVenta.body();
                                if (response.getStatus() && response.getData()!=null && response.getData().getTransactionId()!=null) {
                                    // The server transaction id becomes the local id, estadoAbm is
                                    // reset to 0, and the lists are restored so that the stored
                                    // record keeps its lines and payments.
                                    venta.setId(response.getData().getTransactionId());
                                    venta.setEstadoAbm(0);
                                    venta.setPaymentLines(venta.getPayments());
                                    venta.setSellLines(venta.getProducts());
                                    listaVentaCreadasOk.add(venta);
                                    SystemClock.sleep(200L);
                                }
                            }

                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                    } catch (Exception e) {
                        // An exception marks the whole run as failed but does not stop the loop;
                        // the remaining sells are still tried.
                        isError = true;
                        e.printStackTrace();
                        try {
                            Crashlytics.logException(e);
                            Crashlytics.log(1, "SyncSell","error create sale");
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }
                if (isStopped()) {
                    break;
                }
            }

        }

        // Accepted sells are saved even when the run was stopped or a later sell failed, so
        // confirmed uploads are kept.
        for (Sell ventaSync : listaVentaCreadasOk) {
            PreVelbeniaDatabase.getInstance(getApplicationContext()).sellDao().insertSell(ventaSync);
            SystemClock.sleep(200L);
        }

        // Cancellation is reported as failure only after the accepted sells have been saved.
        if (isStopped()) {
            return Result.failure();
        }

        LogUtils.i(TAG, "SyncSellWorker finish");

        if (isError){
            return Result.failure();
        }

        return Result.success();
    }

    /**
     * Multiplies by 10^n, rounds to the nearest long and divides back; for example 1.2345 with 2
     * gives 123.45, then 123, then 1.23. A null argument throws when it is unboxed.
     */
    public static Double formatearDecimales(Double numero, Integer numeroDecimales) {
        return Math.round(numero * Math.pow(10, numeroDecimales)) / Math.pow(10, numeroDecimales);
    }
}
