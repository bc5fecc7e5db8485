/*
 * Holds the sales screens' shared state in static fields, plus stateless helpers for dialogs,
 * number and date formatting, server error parsing and text encryption. All static fields live as
 * long as the process, so every screen reads and writes the same values. nuevaVenta resets the
 * current sale's client, products and amounts. The two procesarErrorVolley overloads turn either a
 * network exception or a JSON error body into an ErrorResponse. The code-112 branch of the JSON
 * overload also sets CERRAR_SESSION_FORZADO and sends a broadcast.
 */
package velbenia.preventa.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import velbenia.preventa.R;
import velbenia.preventa.model.dominio.response.account.Currency;
import velbenia.preventa.model.dominio.response.customer.Contact;
import velbenia.preventa.model.dominio.response.product.Product;
import velbenia.preventa.model.dominio.utils.ErrorResponse;

public class ConfigEmizor {

    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 2403;
    public static final int REQUEST_READ_EXTERNAL_STORAGE  = 2404;


    public static final int REQUEST_INTERNET = 2402;
    // version del aplicativo actual
    public static       String  VERSION                          = "SinAcceso";
    public static final int     DEVICET_TYPE_ID                  = 4; // tipo de dispositivo


    public static boolean         DOCUMENTO_OBTENIDO;
    public static boolean         LAYOUT_VISTA_PROD   = false;
    public static boolean         ESTADO_SELECCIONAR_SUCURSAL = false;
    public static String          MONEDA;
    public static Currency        MONEDA_SEL;
    public static boolean         CERRAR_SESSION;
    public static boolean         CERRAR_SESSION_FORZADO;

    public static BigDecimal      TOTAL_PAGADO;
    public static BigDecimal      TOTALA_PAGAR;
    public static String SELL;
    public static String SELL_PAY=null;
    public static int CODE_ERROR=0;

/*****DATOS DE VENTA****/
    public static BigDecimal montoTotalVenta = new BigDecimal(0);
    public static BigDecimal montoTotalDescuentoVenta = new BigDecimal(0);
    public static float cantidadVenta = 0;
    public static double montoPagoPedido=0;

    public static Contact CLIENTE;

    public static boolean LAYOUT_GRID             = true;
    public static boolean MOSTRAR_STOCK_DETALLE             = true;

    public static boolean RECARGAS = false;

    /**
     * Cart of the sale in progress. nuevaVenta replaces it with a new list, so callers should read
     * the field again instead of keeping the old list.
     */
    public static List<Product> productsVenta = new ArrayList<Product>();

    public static Product ULTIMO_PRODUCTO;

    /**
     * 24 × 60 × 60 × 1000 = 86 400 000 ms in one day, used as the divisor in diasRestantes.
     */
    public static final long MILLSECS_POR_DAY = 86400000L;
    public static final int VOLLEY_TIME_MLS = 15000;

    /**
     * Returns silently when the context or the message is null. The dialog cannot be cancelled, so
     * only the Aceptar button closes it. Call it on the UI thread, because it builds and shows the
     * dialog directly.
     */
    public static void mostrarMensajeDialog(Context contexto,String titulo, String mensaje){

        if(contexto==null){
            return;
        }
        if(mensaje==null){
            return;
        }
        AlertDialog.Builder builder=new AlertDialog.Builder(contexto);

        builder.setTitle("Mensaje");
        builder.setMessage(mensaje);
        builder.setCancelable(false);
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();

    }





    /**
     * Integer division truncates toward zero, so 36 hours (129 600 000 ms) gives 1. The result is
     * negative when endDate is before startDate, and either date being null throws.
     */
    public static long diasRestantes(Date startDate,Date endDate){
        return ((endDate.getTime()-startDate.getTime())/MILLSECS_POR_DAY);
    }



    /**
     * runtime.gc() is only a request to the VM, so the two logged free-memory figures may barely
     * differ.
     */
    public static void liberarMemoria(){
        Runtime runtime = Runtime.getRuntime();
        Log.i("Config","&quot;Memoria libre antes de limpieza: &quot;"+runtime.freeMemory());

        runtime.gc();
        Log.i("Config","&quot;Memoria libre tras la limpieza: &quot;"+runtime.freeMemory());

    }
    /**
     * Kept only in memory, so it is lost when the process ends.
     */
    private static String ULTIMA_FECHA;

    public static void setUltimaFecha(String fecha){
        ULTIMA_FECHA = fecha;
    }
    public static String getUltimaFecha(){
        return ULTIMA_FECHA;
    }

    /**
     * Re-encodes the text as ISO-8859-1 bytes and decodes those bytes as UTF-8. This repairs text
     * whose UTF-8 bytes were read one byte per character: "Ã±" (bytes C3 B1) becomes "ñ". Text
     * that was already correct and non-ASCII gets damaged instead. A null input throws.
     */
    public static String fixEncoding(String response) {
        try {
            byte[] u = response.toString().getBytes("ISO-8859-1");
            response = new String(u, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        return response;
    }
    private static DecimalFormat decimalFormatNormal;

    /**
     * Lazily built and shared by every caller. It has no grouping separator and always two
     * decimals, so 1234.5 formats as "1234.50", with '.' as the decimal separator whatever the
     * locale.
     */
    public static DecimalFormat obtenerDecimalFormatNormal(){
        if (decimalFormatNormal==null){
            decimalFormatNormal=new DecimalFormat("##############0.00");
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
            decimalFormatSymbols.setDecimalSeparator('.');
            decimalFormatNormal.setDecimalFormatSymbols(decimalFormatSymbols);
        }
        return decimalFormatNormal;
    }

    private static DecimalFormat decimalFormat;

    /**
     * Only the decimal separator is forced to '.'. The grouping separator comes from the default
     * locale's symbols, so 1234567.5 gives "1,234,567.50" under an English locale.
     */
    public static DecimalFormat obtenerDecimalFormat(){
        if (decimalFormat==null){
            decimalFormat=new DecimalFormat("###,###,###,###,##0.00");
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
            decimalFormatSymbols.setDecimalSeparator('.');
            decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        }
        return decimalFormat;
    }

    private static DecimalFormat decimalFormatPos;

    /**
     * Both separators are fixed, and the decimals are optional: 1234.5 gives "1,234.5" and 3.0
     * gives "3". Rounding uses DecimalFormat's default HALF_EVEN mode.
     */
    public static DecimalFormat obtenerDecimalFormatPos(){
        if (decimalFormatPos==null){
            decimalFormatPos=new DecimalFormat("###,###,###,###,##0.##");
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
            decimalFormatSymbols.setDecimalSeparator('.');
            decimalFormatSymbols.setMonetaryDecimalSeparator('.');
            decimalFormatSymbols.setGroupingSeparator(',');
            decimalFormatPos.setDecimalFormatSymbols(decimalFormatSymbols);
        }
        return decimalFormatPos;
    }

    private static SimpleDateFormat simpleDateFormatPos;

    /**
     * One SimpleDateFormat is shared by all callers. It keeps mutable state while parsing or
     * formatting, so it must not be used from several threads at once. The same applies to the
     * date-time variant below.
     */
    public static SimpleDateFormat obtenerSimpleDateFormatPos(){
        if (simpleDateFormatPos==null){
            simpleDateFormatPos=new SimpleDateFormat("yyyy-MM-dd",Locale.US);
        }
        return simpleDateFormatPos;
    }

    private static SimpleDateFormat simpleDateTimeFormatPos;

    public static SimpleDateFormat obtenerSimpleDateTimeFormatPos(){
        if (simpleDateTimeFormatPos==null){
            simpleDateTimeFormatPos=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.US);
        }
        return simpleDateTimeFormatPos;
    }


    /**
     * Walks every interface and address and keeps overwriting ip. The result is the last
     * non-loopback IPv4 address found, or "" when there is none or enumeration throws.
     */
    public static String getIP() {
        String ip = "";
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        if (addr instanceof Inet4Address){
                            ip = addr.getHostAddress();
                            ip = ip.toUpperCase(new Locale("es","BO"));
                        }
                    }
                }
            }
        } catch (Exception ex) {
            LogUtils.w("IPIPIPIPI", "Ex getting IP value " + ex.getMessage());
        }
        return ip;
    }

    /**
     * Resets the client, cart, total and payment for a new sale.
     */
    public static void nuevaVenta(){
        CLIENTE = null;
        // clear() empties the old list for anyone still holding it before the field is pointed at
        // a fresh list.
        productsVenta.clear();
        productsVenta = new ArrayList<Product>();

        montoTotalVenta = new BigDecimal(0);
       cantidadVenta = 0;
        montoPagoPedido=0;

    }

    /**
     * A SocketTimeoutException maps to -700 with the "check internet" text. An
     * UnknownHostException maps to -501, and the exception's own message replaces the resource
     * text. Any other throwable leaves message "" and code 0. A null context makes getString
     * throw, which is caught, so the defaults are kept.
     */
    public static ErrorResponse procesarErrorVolley(Throwable t, Context contexto, String tag){

        String mensajeError = "";
        Integer errorCode = 0;
        ErrorResponse response=new ErrorResponse();

        try {
            if(t instanceof SocketTimeoutException){
                mensajeError = contexto.getString(R.string.activiad_manejador_serviciosimpl2_verificar_si_hay_internet);
                errorCode = -700;
            }
            if(t instanceof UnknownHostException){
                mensajeError = contexto.getString(R.string.actividad_manejador_serviciosimpl_2do_intento_comunicarse);
                try{
                    mensajeError = t.getMessage();
                }catch (Exception e){e.printStackTrace();}
                errorCode = -501;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        response.setMensaje(mensajeError);
        response.setErrorCode(errorCode);
        return response;
    }

    /**
     * Returns null when the body does not parse or has no "data" object, because response is
     * created only inside that branch. The code and message are copied into response only when a
     * non-empty message was built. So a body carrying just an error_code yields an ErrorResponse
     * with neither set.
     */
    public static ErrorResponse procesarErrorVolley(Context contexto, String body, String tag){

        String mensajeError = "";
        Integer errorCode = null;
        JSONObject dataJSONObject=null;
        JSONObject jsonObjectError=null;
        ErrorResponse response=null;
        try {
            // Log error
            LogUtils.i(tag, " V3 onErrorResponse error{ " + body+ " }");
            JSONObject object = new JSONObject(body);
            if(object.has("data")){

                dataJSONObject=object.getJSONObject("data");
                if(dataJSONObject.has("error_code")){
                    errorCode=dataJSONObject.getInt("error_code");
                }

                // Code 112 sets the forced-logout flag and broadcasts the pantallinicio action,
                // which needs a context. Building a message continues afterwards.
                if(errorCode!=null && errorCode.intValue()==112){// Manejo de token invalido

                    ConfigEmizor.CERRAR_SESSION_FORZADO=true;
                    if(contexto!=null){
                        Intent intent = new Intent();
                        intent.setAction("com.emizor.velbenia.pantallinicio");
                        contexto.sendBroadcast(intent);
                    }


                }
                if(errorCode!=null && errorCode.intValue()==500){
                    mensajeError=contexto.getString(R.string.actividad_manejador_serviciosimpl_codigo_error);
                    mensajeError+=errorCode;
                    mensajeError+=contexto.getString(R.string.actividad_manejador_serviciosimpl_servicio_intente_nuevamente);
                }

                // A server-supplied error_msg_client replaces any message built for code 500. For
                // code 103 with that exact cash-register text, the message is swapped for "Debe
                // iniciar ruta".
                if(dataJSONObject.has("error_msg_client")){
                    mensajeError=dataJSONObject.getString("error_msg_client");
                    if(errorCode!=null && errorCode.intValue()==103 && mensajeError.equals("No existe una caja registradora abierta")){
                        mensajeError="Debe iniciar ruta";
                    }

                }

                response=new ErrorResponse();
                if(dataJSONObject.has("error_detail")){


                    try{

                        // For code 111, error_detail is appended as plain text and the method
                        // returns at once, skipping the per-field walk.
                        if(errorCode!=null && errorCode.intValue()==111){
                            mensajeError+="\n---"+dataJSONObject.getString("error_detail");
                            response.setErrorCode(errorCode);
                            response.setMensaje(mensajeError);
                            return response;
                        }

                        // When error_detail is not an object, the catch reads it as text. A JSON
                        // null comes back as the literal "null", which is why that text is not
                        // appended.
                        jsonObjectError=dataJSONObject.getJSONObject("error_detail");

                    }catch (JSONException e2){
                        e2.printStackTrace();

                        try{

                            String element=dataJSONObject.getString("error_detail");
                            if(!element.equals("null")){
                                mensajeError+="\n "+element;
                            }

                        }catch (JSONException e3){
                            e3.printStackTrace();
                        }
                    }

                    Iterator<String> keysIterator;
                    if(jsonObjectError!=null){
                        keysIterator=jsonObjectError.keys();
                    }else{
                        keysIterator=new ArrayList<String>().iterator();
                    }
                    // Each key must map to a JSON array, otherwise getJSONArray throws into the
                    // outer catch and the partial message is kept. Example: {"nit":["requerido"]}
                    // after message "Datos" gives "Datos\n nit detalle error:  requerido\n".
                    while (keysIterator.hasNext()){
                        String element=keysIterator.next();
                        LogUtils.i(tag,"element "+ element);

                        if (jsonObjectError.has(element)){
                            JSONArray jsonArray=jsonObjectError.getJSONArray(element);
                            int total=jsonArray.length();
                            if(total>0){
                                mensajeError+="\n "+element+" detalle error: ";
                            }
                            for(int i=0;i<total;i++){
                                if(i>0){
                                    mensajeError+=",";
                                }
                                mensajeError+=" "+jsonArray.getString(i);
                            }
                            mensajeError+="\n";
                        }

                    }
                }
            }

        } catch (final Exception e) {
            e.printStackTrace();

        }
        if(mensajeError.length()>0){
            response.setMensaje(mensajeError);
            response.setErrorCode(errorCode);
        }
        return response;
    }

    /**
     * NFD splits accented letters into base letter plus combining mark, then every non-ASCII char
     * is removed. So "José Peña" becomes "Jose Pena", while characters with no decomposition are
     * dropped entirely.
     */
    public static String normalizeString(String string){
        return Normalizer.normalize(string, Normalizer.Form.NFD)
                .replaceAll("[^\\p{ASCII}]", "");
    }

    private static String ENCRYPT_KEY = "ENCRYPT_KEY_PLACEHOLDER_32BYTES_";

    /**
     * Uses AES with the provider's default mode and padding, and a key built from ENCRYPT_KEY's
     * bytes in the platform charset. The key must come out at 16, 24 or 32 bytes, or init throws.
     * NO_WRAP gives single-line Base64.
     */
    public static String encript(String clear) throws Exception {

        SecretKeySpec secretKeySpec = new SecretKeySpec(ENCRYPT_KEY.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");

        cipher.init(Cipher.ENCRYPT_MODE,secretKeySpec);

        byte[] encrypted = cipher.doFinal(clear.getBytes());
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * Strips newlines before Base64 decoding, reverses encript with the same key, and decodes the
     * plain bytes with the platform charset. Input not produced by encript with this key makes
     * doFinal throw.
     */
    public static String decrypt(String encrypted) throws Exception {

        byte[] raw = Base64.decode(encrypted.replace("\n", ""), Base64.NO_WRAP);

        SecretKeySpec secretKeySpec = new SecretKeySpec(ENCRYPT_KEY.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");

        cipher.init(Cipher.DECRYPT_MODE,secretKeySpec);

        byte[] decrypted = cipher.doFinal(raw);

        return new String(decrypted);
    }
}
