/*
 * Wraps the sale service. It lists, creates, reads, updates and voids sales, fetches a sale's PDF
 * URL, lists and adds payments, and converts a draft into a final sale. Listing comes in two
 * forms: one takes every filter as an argument, and the other reads the filters from static fields
 * set beforehand through the setters. Those fields are shared by every caller in the process and
 * keep their values between calls until resetParametros clears them. As a result, filters left by
 * one caller apply to the next short listing unless they are reset. Every request goes through
 * PadreTask.process for threading and reply handling.
 */
package velbenia.preventa.restapi.rest.apitask;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import velbenia.preventa.model.dominio.request.sells.Payment;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.ResponseVelbenia;
import velbenia.preventa.model.dominio.response.sells.Sell;
import velbenia.preventa.restapi.rest.utils.ApiVelbeniaUtils;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;

public class SellTask extends PadreTask {

    private static final String TAG = SellTask.class.getCanonicalName();

    /**
     * Filter state for the short listaVentas overload. Each field starts as null and is changed
     * only by its setter and by resetParametros.
     */
    private static String estadoPago;
    private static Integer idSucursal;
    private static Integer idCliente;
    private static String fechaInicial;
    private static String fechaFinal;
    private static Boolean soloNotaDeVenta;
    private static Integer idUsuario;
    private static String estado;
    private static Boolean esVentaDirecta;
    private static Boolean soloSuspendidos;
    private static Integer cantidadPorPagina;
    private static Integer numeroPaginaActual;
    private static String ordenar;

    /**
     * In this overload the parameters shadow the static fields of the same names, so the stored
     * filters are neither read nor changed here.
     */
    public static Disposable listaVentas(
            Context context,
            Callback<Data> callback,
            String businessId,
            String estadoPago,
            Integer idSucursal,
            Integer idCliente,
            String fechaInicial,
            String fechaFinal,
            Boolean soloNotaDeVenta,
            Integer idUsuario,
            String estado,
            Boolean esVentaDirecta,
            Boolean soloSuspendidos,
            Integer cantidadPorPagina,
            Integer numeroPaginaActual,
            String ordenar) {

        LogUtils.i(TAG, "task listaVentas ini");
        // Arguments go to the service in the order received, with the business id first.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiSellServiceInstance(context)
                .listSells(businessId, estadoPago, idSucursal, idCliente, fechaInicial, fechaFinal, soloNotaDeVenta, idUsuario, estado, esVentaDirecta, soloSuspendidos,
                        cantidadPorPagina, numeroPaginaActual, ordenar);

        return process(single, callback);
    }

    /*parametros definidos*/
    public static Disposable listaVentas(
            Context context,
            Callback<Data> callback,
            String businessId) {

        // Reads whatever the static fields hold at the moment of the call. For example, after
        // setNumeroPaginaActual(2) with no reset, every later short call still sends 2 for that
        // argument, and fields never set are sent as null.
        LogUtils.i(TAG, "task listaVentas ini");
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiSellServiceInstance(context)
                .listSells(businessId, estadoPago, idSucursal, idCliente, fechaInicial,
                        fechaFinal, soloNotaDeVenta, idUsuario, estado, esVentaDirecta,
                        soloSuspendidos, cantidadPorPagina, numeroPaginaActual, ordenar);

        return process(single, callback);
    }

    public static Disposable crearVenta(
            Context context,
            Callback<Data> callback,
            String businessId,
            Sell sellRequest) {

        LogUtils.i(TAG, "task crearVenta ini");
        // The output depends on Sell's toString, and the sale is logged before the request is
        // built.
        LogUtils.i(TAG, "json " + sellRequest);
        // The sale body comes first, then the business id.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiSellServiceInstance(context)
                .createSell(sellRequest, businessId);

        return process(single, callback);
    }

    public static Disposable obtenerVenta(
            Context context,
            Callback<Data> callback,
            String businessId,
            String saleId) {

        LogUtils.i(TAG, "task obtenerVenta ini");
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiSellServiceInstance(context)
                .getSell(businessId, saleId);

        return process(single, callback);
    }

    public static Disposable actualizarVenta(
            Context context,
            Callback<Data> callback,
            String businessId,
            String saleId,
            Sell sellRequest) {

        LogUtils.i(TAG, "task actualizarVenta ini ");
        LogUtils.i(TAG, "json " + sellRequest);
        // The sale body comes first, then the business and sale ids, which differs from this
        // method's parameter order.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiSellServiceInstance(context)
                .updateSell(sellRequest, businessId, saleId);

        return process(single, callback);
    }

    public static Disposable anularVenta(
            Context context,
            Callback<Data> callback,
            String businessId,
            String saleId) {

        LogUtils.i(TAG, "task anularVenta ini");
        // Voiding is addressed by business and sale id only, and no body is sent from here.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiSellServiceInstance(context)
                .revocateSell(businessId, saleId);

        return process(single, callback);
    }

    public static Disposable obtenerUrlPdfVenta(
            Context context,
            Callback<Data> callback,
            String businessId,
            String saleId) {

        LogUtils.i(TAG, "task obtenerUrlPdfVenta ini");
        // Whatever the reply data holds is passed to the callback as it is; this method extracts
        // nothing from it.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiSellServiceInstance(context)
                .getUrlPdf(businessId, saleId);

        return process(single, callback);
    }

    public static Disposable listaPagosVenta(
            Context context,
            Callback<Data> callback,
            String businessId,
            String saleId) {

        LogUtils.i(TAG, "task listaPagosVenta ini");
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiSellServiceInstance(context)
                .getPaymentsSell(businessId, saleId);

        return process(single, callback);
    }

    public static Disposable agregarPagoVenta(
            Context context,
            Callback<Data> callback,
            String businessId,
            String idSell,
            Payment paymentRequest) {

        // The payment is appended to the log message, which relies on Payment's toString.
        LogUtils.i(TAG, "task agregarPagoVenta ini " + paymentRequest);
        // The sale is addressed by idSell, and the payment body goes first, then the business id
        // and sale id.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiSellServiceInstance(context)
                .addPaymentSell(paymentRequest, businessId, idSell);

        return process(single, callback);
    }

    public static Disposable convertirVentaBorradorVentaFinal(
            Context context,
            Callback<Data> callback,
            String businessId,
            String idSell) {

        LogUtils.i(TAG, "task convertirVentaBorradorVentaFinal ini");
        // Conversion takes only the business and sale ids, and success is reported through
        // returnResult like the other calls.
        Single<ResponseVelbenia> single = ApiVelbeniaUtils
                .getApiSellServiceInstance(context)
                .convertSellDraftToSellFinal(businessId, idSell);

        return process(single, callback);
    }

    /**
     * Each setter overwrites one shared filter used by the short listaVentas overload. Passing
     * null clears just that filter, while resetParametros clears all thirteen at once.
     */
    public static void setEstadoPago(String estadoPago) {
        SellTask.estadoPago = estadoPago;
    }

    public static void setIdSucursal(Integer idSucursal) {
        SellTask.idSucursal = idSucursal;
    }

    public static void setIdCliente(Integer idCliente) {
        SellTask.idCliente = idCliente;
    }

    public static void setFechaInicial(String fechaInicial) {
        SellTask.fechaInicial = fechaInicial;
    }

    public static void setFechaFinal(String fechaFinal) {
        SellTask.fechaFinal = fechaFinal;
    }

    public static void setSoloNotaDeVenta(Boolean soloNotaDeVenta) {
        SellTask.soloNotaDeVenta = soloNotaDeVenta;
    }

    public static void setIdUsuario(Integer idUsuario) {
        SellTask.idUsuario = idUsuario;
    }

    public static void setEstado(String estado) {
        SellTask.estado = estado;
    }

    public static void setEsVentaDirecta(Boolean esVentaDirecta) {
        SellTask.esVentaDirecta = esVentaDirecta;
    }

    public static void setSoloSuspendidos(Boolean soloSuspendidos) {
        SellTask.soloSuspendidos = soloSuspendidos;
    }

    public static void setCantidadPorPagina(Integer cantidadPorPagina) {
        SellTask.cantidadPorPagina = cantidadPorPagina;
    }

    public static void setNumeroPaginaActual(Integer numeroPaginaActual) {
        SellTask.numeroPaginaActual = numeroPaginaActual;
    }

    public static void setOrdenar(String ordenar) {
        SellTask.ordenar = ordenar;
    }

    /**
     * Returns every filter to null, the state they had before any setter ran. The full listaVentas
     * overload does not depend on this.
     */
    public static void resetParametros() {
        estadoPago = null;
        idSucursal = null;
        idCliente = null;
        fechaInicial = null;
        fechaFinal = null;
        soloNotaDeVenta = null;
        idUsuario = null;
        estado = null;
        esVentaDirecta = null;
        soloSuspendidos = null;
        cantidadPorPagina = null;
        numeroPaginaActual = null;
        ordenar = null;
    }
}
