/*
 * Base activity that gathers behaviour its subclasses share. It registers a receiver for error
 * broadcasts and turns them into dialog messages, and subclasses may claim an error first through
 * processErrorChild. It shows and hides the progress view or progress dialog and sends content
 * events to Firebase and Facebook when those loggers are set. It gets a one-shot location fix and
 * the city name. iniciarLocationData builds the callback and request and checks the device
 * settings; on success it starts updates, and the first batch stores myLocation, stops updates and
 * saves the locality under "miciudad" from a background thread. Subclasses must assign
 * dialogShowUtil, and for the progress view vistaPrincipal and vistaProgress, before calling the
 * message, alert or progress helpers.
 */
package velbenia.preventa;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Locale;

import velbenia.preventa.model.dominio.utils.ErrorResponse;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.rest.Conexion;
import velbenia.preventa.utils.ConfigEmizor;
import velbenia.preventa.utils.DialogShowUtil;
import velbenia.preventa.utils.LogUtils;

/**
 * Esta clase representa una activity u padre, el cual tiene implementacion repetidas
 * utilizadas en la clase que la extiendan.
 */
public class PadreActivity extends AppCompatActivity {
    private final String TAG = PadreActivity.class.getName();

    protected BroadcastReceiver brMensajesRest;


    /**
     * Left null here; enviarEventoContent skips Firebase logging until a subclass assigns it.
     */
    protected FirebaseAnalytics mFirebaseAnalytics;

    protected CompositeDisposable mDisposable = new CompositeDisposable();
    //facebook
    protected AppEventsLogger logger;

    /**
     * Not created in this class; a subclass must assign it before mostrarAlerta or the progress
     * dialog methods run, since they call it without a null check.
     */
    protected DialogShowUtil dialogShowUtil;

    /**
     * Both views must be set by the subclass, or mostrarProgressBar does nothing.
     */
    protected View vistaPrincipal;
    protected View vistaProgress;

    private boolean estadoLocation=false;
    /**
     * Gate for start and stop: false by default, so both return early until a subclass calls
     * setActiveLocationUpdates(true), and a resolvable settings failure sets it back to false.
     */
    private boolean isActiveLocationUpdates=false;

    /**
     * Null until the first location result arrives; afterwards it holds the most recent fix.
     */
    protected android.location.Location myLocation;

    /**
     * This field and the next three are set only by iniciarLocationData and stay null until it
     * runs.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback mlocationCallback;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest.Builder builder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //crear el objeto para recibir los mensajes de error
        brMensajesRest = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    try {
                        Bundle extras = intent.getExtras();
                        //obtenemos los datos en el bundle
                        if (extras != null) {

                            // Stays 0 when no "code_http" extra is sent, so messages then end in
                            // "ERR-0".
                            int codeHttp = 0;
                            if (extras.containsKey("code_http")) {
                                codeHttp = extras.getInt("code_http");
                            }

                            if (extras.containsKey("mensaje_json")) {

                                // The JSON body is parsed by the shared helper; a non-null result
                                // gets the HTTP code attached before it is handed to the subclass.
                                ErrorResponse error_response = ConfigEmizor.procesarErrorVolley(getApplicationContext(), extras.getString("mensaje_json"), "PADRE");

                                if (error_response != null) {
                                    error_response.setCodeHttp(codeHttp);

                                    // A subclass returning true from processErrorChild has handled
                                    // the error, so the default dialog is skipped.
                                    if(!processErrorChild(error_response)){
                                        mostrarMensaje(error_response.getMensaje() + "\n ERR-" + codeHttp);
                                    }

                                } else {
                                    // When parsing yields nothing, 500 gives the service-error
                                    // text, 404 gives "Servicio no encontrado" plus the generic
                                    // text, and any other code, 0 included, gives the generic text
                                    // with the code appended.
                                    if (codeHttp != 500) {
                                        if (codeHttp == 404) {
                                            mostrarMensaje("Servicio no encontrado" + "\n" + context.getString(R.string.actividad_manejador_serviciosimpl_codigo_error) + "\n ERR-" + codeHttp);
                                        } else {
                                            mostrarMensaje(context.getString(R.string.actividad_manejador_serviciosimpl_codigo_error) + "\n ERR-" + codeHttp);
                                        }
                                    } else {
                                        mostrarMensaje(context.getString(R.string.actividad_manejador_serviciosimpl_error_de_servicio) + "\n ERR-" + codeHttp);
                                    }
                                }
                            }
                            // Checked independently of "mensaje_json", so a broadcast carrying
                            // both extras makes two mostrarMensaje calls.
                            if (extras.containsKey("mensaje")) {
                                mostrarMensaje((extras.getString("mensaje") + "\n ERR-" + codeHttp));
                            }
                        }
                    } catch (Exception ex) {
                        // Any failure while reading the broadcast is only printed, so a malformed
                        // intent cannot crash the receiver.
                        ex.printStackTrace();
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.emizor.velbenia.mensaje_error");

        // Registered here and unregistered in onDestroy; these two must stay paired. Only the
        // action "com.emizor.velbenia.mensaje_error" is received.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later the receiver is registered as not exported, so broadcasts
            // from other apps are not delivered to it.
            registerReceiver(brMensajesRest, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(brMensajesRest, intentFilter);
        }
    }

    protected void iniciarLocationData(){

        Log.i(TAG, "iniciarLocationData");

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // The default locale makes the locality come back in the device's language.
        final Geocoder geocoder=new Geocoder(this,Locale.getDefault());

        // Recibe las ubicaciones, guarda la actual y la ciudad correspondiente
        mlocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // Each location in a batch overwrites myLocation and starts its own geocoding
                // thread, so with several locations the last thread to finish decides the saved
                // city.
                for (final Location location : locationResult.getLocations()) {
                    //Guardar la ubicacion actual

                    Log.i("location", location.getLatitude() + " " + location.getLongitude());
                    myLocation=location;

                    // Stopping at the first fix makes this a one-shot lookup; it only removes
                    // updates while the gate flag is true.
                    stopLocationUpdates();





                    // Geocoder lookups block on I/O, so they run on a new thread rather than the
                    // main thread.
                    new Thread(new Runnable() {
                    @Override
                    public void run() {
                    List<Address> lista = null;
                    try {

                        // Without a connection the list stays null and the saved city is left
                        // unchanged.
                        if (Conexion.estaConectado(getApplicationContext())) {
                            lista = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 5);
                        }

                        if (lista != null) {
                            // The first address with a non-null locality is saved and the loop
                            // ends; if none has one, "miciudad" keeps its previous value.
                            for (Address domicilio : lista) {
                                if (domicilio != null) {

                                    if (domicilio.getLocality() != null) {
                                        MyPreference.setValor(getApplicationContext(), "miciudad", domicilio.getLocality());
                                        break;
                                    }

                                }
                            }
                        }
                    } catch (Exception e) {
                        // Geocoder errors, such as an I/O failure, are only printed, and the
                        // preference is not touched.
                        e.printStackTrace();
                    }
                    }
                    }).start();


                }
            }
        };

        //Preparando la localizacion
        mLocationRequest=createLocationRequest();
        // Wrapping the request lets the settings client check whether the device's location
        // settings can satisfy it.
        builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);

        //Obtenemos los datos de la configuracion de GPS
        checkLocationSetting(builder);
    }




    /**
     * Muestra el mensaje de la aplicacion
     *
     * @param mensaje
     */
    protected void mostrarMensaje(String mensaje) {
        LogUtils.i(TAG, "Padre mensaje " + mensaje);
        // Null, empty or whitespace-only text shows nothing beyond the log line.
        if (mensaje != null && mensaje.trim().length() > 0) {
            // No dialog is shown over an activity that is finishing, since its window is going
            // away.
            if (isFinishing()) {
                return;
            }
            try {

                // Failures here, including an unassigned dialogShowUtil, are caught and printed
                // rather than thrown.
                dialogShowUtil.mostrarDialogMensaje(mensaje);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister mMessageReceiver de la actividad
        if(brMensajesRest!=null){
            // The receiver is non-null once onCreate has run, so this releases the registration
            // made there.
            unregisterReceiver(brMensajesRest);
        }

    }

    /**
     * Muestra el progress bar
     *
     * @param mostrar
     */
    protected void mostrarProgressBar(final boolean mostrar) {
        Crashlytics.log(100, TAG, "ProgressBar");
        if (vistaPrincipal != null && vistaProgress != null) {
            // Posting to the UI thread lets callers invoke this from background threads.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int shortAnimTime = getResources().getInteger(
                            android.R.integer.config_shortAnimTime);

                    // With mostrar true the main view goes GONE and fades to 0 while the progress
                    // view becomes VISIBLE and fades to 1; false reverses both, and each end
                    // listener reapplies the same final visibility.
                    vistaPrincipal.setVisibility(mostrar ? View.GONE
                            : View.VISIBLE);
                    vistaPrincipal.animate()
                            .setDuration(shortAnimTime)
                            .alpha(mostrar ? 0 : 1)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    vistaPrincipal
                                            .setVisibility(mostrar ? View.GONE
                                                    : View.VISIBLE);
                                }
                            });

                    vistaProgress.setVisibility(mostrar ? View.VISIBLE
                            : View.GONE);
                    vistaProgress.animate()
                            .setDuration(shortAnimTime)
                            .alpha(mostrar ? 1 : 0)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    vistaProgress
                                            .setVisibility(mostrar ? View.VISIBLE
                                                    : View.GONE);
                                }
                            });
                }
            });
        }
    }


    protected void mostrarMensaje(Object object) {
        LogUtils.i(TAG, "Padre mensaje object " + object);
        if (object != null) {
            // Strings go to the dialog and Throwables to procesarMensajeError; any other type is
            // only logged. A caller holding a String-typed value reaches the String overload
            // directly, since Java picks the overload at compile time.
            if (object instanceof String) {
                mostrarMensaje(String.valueOf(object));
            } else if (object instanceof Throwable) {
                procesarMensajeError((Throwable) object);
            }
        }

    }

    protected void mostrarAlerta(String mensaje) {
        mostrarAlerta(mensaje,1);
    }

    protected void mostrarAlerta(String mensaje,int tipo){
       dialogShowUtil.mostrarAlerta(mensaje,tipo);
    }

    protected void enviarEventoContent(String id, String name, String tipo_item) {
        if(mFirebaseAnalytics!=null){
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
            // The event name is tipo_item plus "_" plus name, for example "producto" and "Leche"
            // give "producto_Leche". Firebase limits event names to letters, digits and
            // underscores, up to 40 characters, so other characters become "_" and it is cut.
            String nombreEvento = (tipo_item+"_"+name).replaceAll("[^A-Za-z0-9_]", "_");
            if (nombreEvento.length() > 40) {
                nombreEvento = nombreEvento.substring(0, 40);
            }
            mFirebaseAnalytics.logEvent(nombreEvento, bundle);
        }


        //facebook
        if(logger!=null){
            Bundle params1 = new Bundle();
            params1.putString("item_name", name);
            // Concatenating with "" turns a null id into the text "null".
            params1.putString("item_id",""+id);
            logger.logEvent(tipo_item+"_"+name, params1);
        }

    }

    /**
     * Shows a message only when the parsed error has a negative code: -700 appends "ERR-TIMEOUT"
     * and -501 appends "ERR-UNKNOWNHOST", so -700 with "Sin respuesta" shows "Sin respuesta\n
     * ERR-TIMEOUT"; other negatives show the bare text, and a null result or non-negative code
     * shows nothing.
     */
    protected void procesarMensajeError(Throwable e) {
        ErrorResponse errorResponse = ConfigEmizor.
                procesarErrorVolley(e, this.getApplicationContext(), TAG);

        if (errorResponse != null) {
            if (errorResponse.getErrorCode() != null && errorResponse.getErrorCode() < 0) {
                String msg = errorResponse.getMensaje();

                if (errorResponse.getErrorCode() == -700) {
                    msg += "\n ERR-TIMEOUT";
                } else if (errorResponse.getErrorCode() == -501) {
                    msg += "\n ERR-UNKNOWNHOST";
                }
                mostrarMensaje(msg);
            }
        }
    }


    /**
     * Each shorter overload fills in a string resource and delegates: no arguments uses the
     * default wait text, and one argument adds the default title.
     */
    protected void openProgressDialog() {
        String msj = getString(R.string.texto_porfavor_wait);
        openProgressDialog(msj);
    }

    protected void openProgressDialog(String msj) {
        String titulo = getString(R.string.txt_proces);
        openProgressDialog(titulo, msj);
    }

    protected void openProgressDialog(String titulo, String msj) {
        // Skipping when a dialog is already active keeps repeated calls from stacking dialogs.
        if (!dialogShowUtil.isActivoProgressDialog()) {
            dialogShowUtil.mostrarProgressDialog(titulo, msj);
        }

    }

    protected void closeProgressDialog() {
        dialogShowUtil.cerrarProgressDialogDialog();
    }


    protected void setActiveLocationUpdates(boolean estado) {
        isActiveLocationUpdates=estado;
    }

    /**
     * Needs iniciarLocationData to have run and the gate to be on; the null Looper delivers
     * callbacks on the calling thread's Looper, which is the main thread when reached from the
     * settings success listener.
     */
    protected void startLocationUpdates() {
        Log.i(TAG, "startLocationUpdates");
        estadoLocation=true;
        if (!isActiveLocationUpdates) {
            return;
        }
        if (fusedLocationClient != null) {
            fusedLocationClient.requestLocationUpdates(mLocationRequest,
                    mlocationCallback,
                    null /* Looper */);
        }
    }

    /**
     * Called by the location callback after the first fix, and a no-op while the gate is off.
     */
    protected void stopLocationUpdates() {
        //Cerrar Gps
        Log.i(TAG, "stopLocationUpdates");
        estadoLocation=false;
        if (!isActiveLocationUpdates) {
            return;
        }
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(mlocationCallback);
        }
    }

    /**
     * Asks for high-accuracy fixes every 3000 ms, accepts them as often as every 1000 ms, and only
     * after at least 10 m of movement; with the one-shot stop, usually only the first fix is used.
     */
    protected LocationRequest createLocationRequest() {
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(3000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setSmallestDisplacement(10);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        return mLocationRequest;
    }


    /**
     * On success updates start. A ResolvableApiException means the user could fix the settings
     * through a dialog; here it only turns the gate off, and other failures leave the gate as it
     * was. Listeners bound to the activity are dropped when it stops.
     */
    protected void checkLocationSetting(LocationSettingsRequest.Builder builder){

        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(builder.build());
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                //Iniciar Servicio Localizacion
                startLocationUpdates();

            }
        });

        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ResolvableApiException) {
                    setActiveLocationUpdates(false);
                }
            }
        });
    }


    /**
     * Hook for subclasses: return true when the error has been handled so the receiver shows no
     * default message; the base handles none.
     */
    protected boolean processErrorChild(ErrorResponse errorResponse) {
        return false;
    }
}
