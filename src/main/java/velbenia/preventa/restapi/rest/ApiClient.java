/*
 * Builds and caches the one Retrofit instance the app uses for REST calls. It sits on an OkHttp
 * client with 20-second timeouts and three interceptors that run in order: basic logging, the
 * addition of JSON, app-version, language and bearer-token headers, and a broadcast of any non-200
 * response. getClient builds the OkHttp client first and Retrofit second, and reuses both until
 * resetToNull clears them. All methods are static and synchronized, so they share one class lock.
 */
package velbenia.preventa.restapi.rest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import velbenia.preventa.preference.MyPreference;

public class ApiClient {
    private static final String TAG = ApiClient.class.getName();
    /**
     * Built once, with the host that was read at that moment, and reused until resetToNull.
     */
    private static Retrofit retrofit = null;
    private static OkHttpClient okHttpClient;
    private static int REQUEST_TIMEOUT = 20;
    private static String HTTP_HOST;


    public synchronized static Retrofit getClient(final Context context) {
        if (okHttpClient == null)
            initOkHttp(context); // HERE WE WILL CALL OkHttpClient
        SharedPreferences sharedPref = context.getSharedPreferences("pref_datos_http", Context.MODE_PRIVATE);
        // The host is read on every call, but it only takes effect when Retrofit is being built,
        // so a changed "host_server" needs resetToNull first.
        HTTP_HOST = sharedPref.getString("host_server", DatosConexion.SERVIDOR_V3);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder() //Builder class to set the parameters
                    .baseUrl(HTTP_HOST)
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Clears both clients so that the next getClient call rebuilds them, rereads the host and
     * captures the new context.
     */
    public synchronized static void resetToNull(){
        okHttpClient=null;
        retrofit = null;
    }

    /**
     * The interceptors keep the context given here for as long as the client lives, and read
     * preferences through it on each request.
     */
    private synchronized static void initOkHttp(final Context context) {
        OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder()
                .connectTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS);

        // Added first, so it logs each request as it arrives, before the headers below are added.
        // It logs only the request line and the response status, not bodies.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        httpClient.addInterceptor(interceptor);

        // Runs for every request, so the app version and the token are read from preferences each
        // time rather than cached.
        httpClient.addInterceptor(new Interceptor() { //aca por cada peticion que se hace agrega el acces token en el header
                                      @Override
                                      public Response intercept(Interceptor.Chain chain) throws IOException {
                                          Request original = chain.request();
                                          // Request customization: add request headers
                                          Request.Builder requestBuilder = original.newBuilder()
                                                  .addHeader("Accept", "application/json")
                                                  .addHeader("Content-Type", "application/json")
                                                  .addHeader("version-app-prev", MyPreference.getValor(context, "versionapp"))
                                                  .addHeader("version-app-movil", "1.5.59")
                                                  .addHeader("lang", Locale.getDefault().getLanguage());
                                          Log.i(TAG, "Autorizaacion del rest ");
                                          // The Authorization header is added only when a token is
                                          // stored. Newlines are stripped because a header value
                                          // cannot contain them.
                                          if (!TextUtils.isEmpty(MyPreference.getAccessToken(context)))
                                              requestBuilder.addHeader("Authorization", "Bearer " + (MyPreference.getAccessToken(context)).replaceAll("\n", ""));

                                          Request request = requestBuilder.build();
                                          return chain.proceed(request);
                                      }
                                  }
        );


        // Define the interceptor, notifies by broadcast the responses that are not 200
        Interceptor interceptor2 = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {

                Request request = chain.request();
                Response response = chain.proceed(request);
                imprimirCadenaPorConsola(response.toString());
                // Any code other than 200 triggers the broadcast, including other 2xx codes such
                // as 201 or 204.
                if (response.code() != 200) {
                    Intent intent = new Intent();
                    intent.setAction("com.emizor.velbenia.mensaje_error");
                    // peekBody copies the body without consuming it, so Retrofit can still read
                    // the response that is returned below.
                    String mensaje = response.peekBody(Long.MAX_VALUE).string();
                    Log.i(TAG, "response body string ");//imprime la salida, el contenido que responde el retrofit
                    imprimirCadenaPorConsola(mensaje);

                    int code_http = response.code();
                    intent.putExtra("mensaje_json", mensaje);
                    intent.putExtra("code_http", code_http);
                    context.sendBroadcast(intent);
                }
                return response;
            }
        };


        // Added last, so it is the innermost of the three interceptors and sees the request with
        // its added headers.
        httpClient.addInterceptor(interceptor2);
        okHttpClient = httpClient.build();
    }

    /**
     * Splits long text into 1500-character log entries. For a text of 3200 characters it logs
     * 0–1500 and 1500–3000, then 4500 is past the end, so it logs 3000–3200 and stops.
     */
    private synchronized static void imprimirCadenaPorConsola(String body) { //aca se imprime mensaje de entrada, salida del wrap
        Log.i(TAG, "CADENA INI ??? ");
        int valor = 1500;
        if (body.length() > valor) {
            int inicio = 0;
            int fin = body.length();
            while (inicio < fin) {
                // When the length is an exact multiple of 1500, the loop ends on the while
                // condition and never takes the break branch.
                int totalBytesBandera = inicio + valor;
                if (totalBytesBandera > fin) {
                    Log.i(TAG, "- " + body.substring(inicio, fin));
                    break;
                }
                Log.i(TAG, "- " + body.substring(inicio, totalBytesBandera));
                inicio = totalBytesBandera;
            }
        } else {
            Log.i(TAG, "- " + body);
        }
        Log.i(TAG, "CADENA FIN ??? ");
    }
}
