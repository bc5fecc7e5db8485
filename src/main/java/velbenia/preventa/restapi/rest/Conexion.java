package velbenia.preventa.restapi.rest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Clase que coordina algunas configuraciones para la conexion web services del servidor
 *
 */
public class Conexion {
    private static final String TAG = "CONEXION";

    private final String CON_SERVIDOR=".servidor.example";

    /**
     * POST is derived as 200. The two values must stay different for a caller to tell GET from
     * POST.
     */
    public static final int REQUEST_METOD_GET = 100;
    public static final int REQUEST_METOD_POST = REQUEST_METOD_GET+100;

    private String respuesta;
    private int codigoRespuesta;
    private String autorizarUsuario;
    private String conProtocolo;
    private String conDominio;
    private String fechaRest;


    public String getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(String respuesta) {
        this.respuesta = respuesta;
    }

    public int getCodigoRespuesta() {
        return codigoRespuesta;
    }

    public void setCodigoRespuesta(int codigoRespuesta) {
        this.codigoRespuesta = codigoRespuesta;
    }

    public String getFechaRest() {
        return fechaRest;
    }

    public void setAutorizarUsuario(String autorizarUsuario) {
        this.autorizarUsuario = autorizarUsuario;
    }

    public void setConProtocolo(String conProtocolo) {
        this.conProtocolo = conProtocolo;
    }

    public void setConDominio(String conDominio) {
        this.conDominio = conDominio;
    }



    /*
    * Valida si el dispositivo esta conectado a una red wifi o datos enviandolo
    * como parametro la instancia del activity que se encuentra en ejecuccion
    * */
    public static Boolean estaConectado(Context context){
        // Only Wifi and mobile are checked, so any other connection type, such as Ethernet, gives
        // false.
        if(conectadoWifi(context)){
            return true;
        }else{
            if(conectadoRedMovil(context)){
                return true;
            }
        }
        return false;
    }


    /*
    * Enviando como parametro una instancia de un activity,
    * valida si se encuentra conectado a una red Wifi.
    * */
    public static Boolean conectadoWifi(Context context){
        // Returns false when the system service or the network info for the type is null, as well
        // as when it is not connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if(connectivityManager != null){
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if(networkInfo!=null){
                if(networkInfo.isConnected()) return true;
            }
        }
        return false;
    }

    /*
    * Enviando como parametro una instancia de un activity,
    * valida si se encuentra conectado a una red movil.
    * */
    public static Boolean conectadoRedMovil(Context context){
        // Same checks as conectadoWifi, applied to TYPE_MOBILE.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if(connectivityManager != null){
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if(networkInfo!=null){
                if(networkInfo.isConnected()) return true;
            }
        }
        return false;
    }

}
