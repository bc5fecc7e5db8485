/*
 * Shows a map on which the user picks or relocates a point, turns the point into a comma-separated
 * address text through the platform Geocoder, and splits that text into street, zone, city and
 * country fields. With intent extras the screen starts at the given coordinates, and the button
 * rewrites the loaded contact and its address, stores both through the view models and schedules a
 * sync worker before finishing. Without extras the button returns the point and the field texts to
 * the caller as the activity result. onCreate wires the location callback, checks location
 * settings, requests the map asynchronously and builds the camera-idle listener, which onMapReady
 * attaches once mMap exists. Each time the camera stops, the lookup runs on one background thread
 * and the result is applied on the UI thread. The fields address, direccionCoordenadas and
 * coordenada hold the latest point and are read by the button handlers.
 */
package velbenia.preventa.maps;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import velbenia.preventa.R;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.model.dominio.response.customer.Contact;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.rest.Conexion;
import velbenia.preventa.service.SyncContactProgressWorker;
import velbenia.preventa.utils.LogUtils;
import velbenia.preventa.viewmodel.ContactAddressesViewModel;
import velbenia.preventa.viewmodel.ContactsViewModel;

public class Map extends FragmentActivity implements OnMapReadyCallback,GoogleMap.OnMapLongClickListener,GoogleMap.OnMapClickListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnMarkerDragListener,
        GoogleMap.OnInfoWindowClickListener,GoogleMap.OnCameraMoveListener,GoogleMap.OnMyLocationButtonClickListener{
    /**
     * Assigned only in onMapReady; the geocoding paths that clear and redraw markers use it
     * afterwards.
     */
    private GoogleMap mMap;
    private String TAG= Map.class.getName();
    /**
     * Starting coordinates, used by onMapReady unless extras or a location fix replace them first.
     */
    private Double longitud=-68.1290531158;
    private Double latitud=-16.5073653378;
    private Geocoder geocoder;
    /**
     * Last geocoder result that was shown, or an empty Address in the default locale when a lookup
     * found nothing.
     */
    private Address address;
    private Bundle extra;
    private SupportMapFragment mapFragment;
    /**
     * Address text of the shown point; it is "Sin Internet" when a lookup returned nothing.
     * reubicarPunto splits this text, not the edit fields.
     */
    private String direccionCoordenadas;
    private boolean seleccionado=false;
    private int map_type = 0;
    private TextView tvDireccionPunto,tvCoordenadasPunto;
    private Button btnSeleccionPunto;
    private ImageView ivLocationDirMap;
    private ProgressBar pbProgressMap;
    private EditText etMapaDireccion,etMapaBarrio,etMapaCiudad,etMapaPais;
    /**
     * Last point passed to mostrarPunto; the button ignores taps while this is still null.
     */
    private LatLng coordenada;

    //Para saber de donde se ejecuto el mapa
    private int selectAddress;
    /**
     * Created lazily by openProgressDialog and reset to null by closeProgressDialog, so each open
     * builds a fresh dialog.
     */
    protected ProgressDialog progressDialog;

    /**
     * Gates the real request and removal of fused location updates. It becomes true only after the
     * settings check succeeds or the settings resolution returns RESULT_OK.
     */
    private boolean isActiveLocationUpadtes;
    private LocationRequest mLocationRequest;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback mlocationCallback;
    /**
     * Request code for the settings resolution screen; onActivityResult matches it to resume
     * updates.
     */
    private static final int REQUEST_CHECK_SETTINGS = 102;
    /**
     * True from startLocationUpdates until stopLocationUpdates, even when no request was actually
     * sent.
     */
    private boolean estadoLocation;
    private LocationSettingsRequest.Builder builder;

    private GoogleMap.OnCameraIdleListener onCameraIdleListener;
    /**
     * A single thread, so camera-idle lookups run one at a time in the order the camera stopped.
     * It is shut down in onDestroy.
     */
    private final ExecutorService geocodeExecutor = Executors.newSingleThreadExecutor();
    private Contact myCliente;
    private ContactAddress myDireccion;
    private ContactsViewModel contactsViewModel;
    private ContactAddressesViewModel contactAddressesViewModel;
    /**
     * Values copied from the intent extras; reubicarPunto applies them over the loaded contact and
     * address.
     */
    private Integer contactAddressId;
    private String contactId;
    private String clientName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        tvDireccionPunto= (TextView) findViewById(R.id.tvDireccionPunto);
        tvCoordenadasPunto= (TextView) findViewById(R.id.tvCoordenadasPunto);
        btnSeleccionPunto= (Button) findViewById(R.id.btnSeleccionPunto);
        ivLocationDirMap = findViewById(R.id.ivLocationDirMap);
        pbProgressMap = findViewById(R.id.pbProgressMap);
        etMapaDireccion = findViewById(R.id.etMapaDireccion);
        etMapaBarrio = findViewById(R.id.etMapaBarrio);
        etMapaCiudad = findViewById(R.id.etMapaCiudad);
        etMapaPais = findViewById(R.id.etMapaPais);

        // Both view models are scoped to this activity; their LiveData feeds myCliente and
        // myDireccion through the observers registered below.
        contactsViewModel = ViewModelProviders.of(this).get(ContactsViewModel.class);
        contactAddressesViewModel = ViewModelProviders.of(this).get(ContactAddressesViewModel.class);


        extra = this.getIntent().getExtras();

        geocoder = new Geocoder(this, Locale.getDefault());
        isActiveLocationUpadtes = false;
        estadoLocation = false;
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Handles fused location results. The first fix of a batch moves the map there and stops
        // further updates, so the device position is only taken once per start.
        mlocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Log.i(TAG,"onLocationResult");
                if (locationResult == null) {
                    return;
                }
                for (Location location: locationResult.getLocations()) {
                    Log.i("locationCallback",location.getLatitude() + " " + location.getLongitude());
                    // Geocodes and redraws on the calling thread before the fields are updated.
                    obtenerDireccion(location.getLatitude(), location.getLongitude());
                    if (location != null) {
                        latitud = location.getLatitude();
                        longitud = location.getLongitude();
                    }
                    // Stops inside the loop, so any later locations in the same batch are still
                    // processed but no new batches are requested.
                    stopLocationUpdates();
                    if (location != null) {
                        Log.e("CONTINIOUSLOC: ", location.toString());
                    }
                }
            }
        };
        // The same request object is used for the settings check and for requesting updates, so
        // both agree on accuracy and interval.
        mLocationRequest = createLocationRequest();
        builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);

        // With extras the button relocates a stored contact address (mode 1); without them it
        // returns a picked point (mode 2).
        if (extra!=null){
            selectAddress=1;
            btnSeleccionPunto.setText("Reubicar Dir.");
            if (extra.containsKey("Longitud")){
                longitud = extra.getDouble("Longitud");
            }
            if(extra.containsKey("Latitud")){
                latitud = extra.getDouble("Latitud");
            }
            // Both are non-null here, since they start with defaults and are only given boxed
            // primitive values.
            if (latitud!=null && longitud!=null){
                obtenerDireccion(latitud,longitud);
            }
            if(extra.containsKey("contactAddressId")){
                contactAddressId = extra.getInt("contactAddressId");
                // The row arrives later through the observer registered below; until then
                // myDireccion stays null.
                contactAddressesViewModel.loadDireccionContactoDb(contactAddressId);
            }
            if(extra.containsKey("contactId")){
                contactId = extra.getString("contactId");
                // contactId must be a decimal integer string, otherwise Integer.valueOf throws
                // NumberFormatException here.
                contactsViewModel.loadClientDb(Integer.valueOf(contactId));
            }
            if(extra.containsKey("clientName")){
                clientName = extra.getString("clientName");
            }

        }else{
            LogUtils.i(TAG,"noExtras");
            selectAddress=2;
            if(estadoLocation==false){
                // estadoLocation is still false here, so this runs. It only shows the spinner,
                // because isActiveLocationUpadtes is false and the real request waits for
                // checkLocationSetting to succeed.
                startLocationUpdates();
            }
        }
        // Runs in both modes, so a location fix can also move the point when the screen was opened
        // with coordinates.
        checkLocationSetting(builder);
        mapaDisponible();
        // Builds the idle listener now; it is attached only in onMapReady, because it dereferences
        // mMap.
        configureCameraIdle();


        // Keeps the latest stored contact, or null until the load finishes; reubicarPunto falls
        // back to a new object when it is still null.
        contactsViewModel.getClienteDb().observe(this, new Observer<Contact>() {
            @Override
            public void onChanged(Contact contact) {
                myCliente = contact;
            }
        });


        contactAddressesViewModel.getDireccionContactoDb().observe(this, new Observer<ContactAddress>() {
            @Override
            public void onChanged(ContactAddress contactAddress) {
                myDireccion = contactAddress;
            }
        });



        btnSeleccionPunto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 needs connectivity and shows the blocking progress dialog before saving.
                // Mode 2 needs no connectivity because it only returns data to the caller.
                if(coordenada!=null) {
                    switch (selectAddress) {
                        case 1:
                            if (Conexion.estaConectado(Map.this)) {
                                openProgressDialog();
                                reubicarPunto(coordenada);
                            } else {
                                alertaNoConexionDialog().show();
                            }
                            break;
                        case 2:
                            seleccionarPunto(coordenada);
                            break;
                    }
                }
            }
        });

    }

    /**
     * Reverse-geocodes one point synchronously, replaces all markers with a hidden draggable
     * marker titled with the address, fills the fields, and animates the camera to it. The
     * catch-all handler prints any failure and skips the remaining steps.
     */
    private void obtenerDireccion(double lat, double lon){
        Boolean soloSpinner= false;
        Geocoder geocoder = new Geocoder(Map.this, Locale.getDefault());
        List<Address> addresses = null;
        LatLng latLng = new  LatLng(lat, lon);
        try {
            if (Conexion.estaConectado(Map.this)) {
                // Asks for up to 5 matches but only the first is used; offline, no lookup is made
                // and the "Sin Internet" branch is taken.
                addresses = geocoder.getFromLocation(lat, lon, 5);
            }
            String cadena = "";
            if (addresses != null && addresses.size() > 0) {
                String address1 = addresses.get(0).getAddressLine(0);
                // cadena becomes ", " plus the country name and is appended only to the marker
                // title, not to direccionCoordenadas.
                cadena = cadena + ", " + addresses.get(0).getCountryName();
                address = addresses.get(0);
                direccionCoordenadas = addresses.get(0).getAddressLine(0);
                direccionCoordenadas = agregarZonaDireccion(direccionCoordenadas,addresses.get(0).getSubLocality());
            } else {
                address = new Address(Locale.getDefault());
                direccionCoordenadas = "Sin Internet";
            }
            mMap.clear();
            mMap.addMarker(new MarkerOptions()
                    .title((direccionCoordenadas) + cadena)
                    .visible(soloSpinner)
                    .draggable(true)
                    .flat(true)
                    .position(latLng)
            );
            mostrarPunto(direccionCoordenadas,latLng);
            // Zoom 18, no tilt and a 45 degree bearing, animated over 2000 ms. The camera stopping
            // afterwards fires the idle listener, which geocodes the centre again.
            CameraPosition cameraPosition = CameraPosition.builder().target(latLng)
                    .zoom(18)
                    .tilt(0)
                    .bearing(45)
                    .build();
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 2000, null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // Inserts the zone as second part of a "street, city, country" address
    private String agregarZonaDireccion(String direc,String zone){
        String result=direc;
        String[] parts = direc.split(", ");
        // Only an address line with exactly three parts changes. For example "A 1, C, P" with zone
        // "Z" gives "A 1, Z, C, P", while lines with any other part count or a null zone are
        // returned unchanged.
        if (parts.length==3 && zone != null ){
            result=parts[0] + ", "+ zone + ", "+ parts[1] + ", "+ parts[2];
        }
        return result;
    }

    /**
     * Asks for high-accuracy fixes about every 3000 ms, accepts them as often as every 1000 ms,
     * and only when the device has moved at least 10 metres.
     */
    protected LocationRequest createLocationRequest() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(3000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setSmallestDisplacement(10);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }

    /**
     * Checks asynchronously whether device settings satisfy the request. On success it enables and
     * starts updates. A resolvable failure asks the user first: OK opens the system resolution,
     * whose answer comes back in onActivityResult, and Cancel finishes with RESULT_CANCELED. Other
     * failures are ignored, so updates never start.
     */
    private void checkLocationSetting(LocationSettingsRequest.Builder builder) {
        SettingsClient client = LocationServices.getSettingsClient(this);

        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {

                isActiveLocationUpadtes = true;
                startLocationUpdates();
            }
        });

        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (e instanceof ResolvableApiException){
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(Map.this);
                    dialog.setTitle("Continious Location Request");
                    dialog.setMessage("This request is essential to get location update continiously");
                    dialog.create();
                    dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Show the dialog by calling startResolutionForResult().

                                ResolvableApiException resolvable = (ResolvableApiException) e;
                                resolvable.startResolutionForResult(Map.this,REQUEST_CHECK_SETTINGS);

                            } catch (IntentSender.SendIntentException sendEx) {
                                sendEx.printStackTrace();
                            }
                        }
                    });

                    dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(getApplicationContext(), "Location update permission not granted", Toast.LENGTH_LONG).show();
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    });
                    dialog.show();

                }
            }
        });
    }
    /**
     * The spinner is shown before the gate, so it stays visible when the request is skipped.
     * Updates run until the callback or stopLocationUpdates removes them.
     */
    public void startLocationUpdates() {

        Log.i(TAG,"startLocationUpdates");
        estadoLocation=true;
        pbProgressMap.setVisibility(View.VISIBLE);
        ivLocationDirMap.setVisibility(View.GONE);


        if (!isActiveLocationUpadtes) {
            return;
        }
        // A null looper makes the callback run on the calling thread's looper, here the UI thread.
        fusedLocationClient.requestLocationUpdates(mLocationRequest, mlocationCallback, null);

    }

    /**
     * Always restores the location icon; removal is only attempted once updates could have been
     * requested.
     */
    private void stopLocationUpdates() {
        Log.i(TAG,"stopLocationUpdates");
        estadoLocation=false;
        pbProgressMap.setVisibility(View.GONE);
        ivLocationDirMap.setVisibility(View.VISIBLE);
        if (!isActiveLocationUpadtes) {
            return;
        }
        fusedLocationClient.removeLocationUpdates(mlocationCallback);
    }





    /**
     * Looks up the map fragment once and requests the map asynchronously; onMapReady receives it.
     */
    private void mapaDisponible(){
        if (mapFragment == null) {

            mapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
            mapFragment.getMapAsync(this);

            Log.i("disponibilidad","Mapa NO disponible");
        }
        if (mapFragment != null) {

            Log.i("disponibilidad","Mapa de Google disponible");

        }
    }

    /**
     * Each time the camera stops, reads the centre and connectivity on the UI thread, geocodes on
     * geocodeExecutor, then redraws the hidden marker and fields on the UI thread. The camera is
     * not moved again here, so no further idle events follow.
     */
    private void configureCameraIdle() {
        onCameraIdleListener = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                LatLng latLng = mMap.getCameraPosition().target;
                Geocoder geocoder = new Geocoder(Map.this);
                boolean conectado = Conexion.estaConectado(Map.this);

                geocodeExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                List<Address> encontradas = null;
                try {
                            // Offline, encontradas stays null and the UI shows "Sin Internet" for
                            // the centre.
                            if (conectado) {
                                encontradas = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 5);
                            }
                } catch (IOException e) {
                    e.printStackTrace();
                    // An I/O failure returns without touching the UI, so the fields keep the
                    // previous point.
                    return;
                }
                final List<Address> addressList = encontradas;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String cadena = "";
                        if (addressList != null && addressList.size() > 0) {
                            String address1 = addressList.get(0).getAddressLine(0);
                            cadena = cadena + ", " + addressList.get(0).getCountryName();
                            address = addressList.get(0);
                            direccionCoordenadas = addressList.get(0).getAddressLine(0);
                            direccionCoordenadas = agregarZonaDireccion(direccionCoordenadas, addressList.get(0).getSubLocality());
                        } else {
                            address = new Address(Locale.getDefault());
                            direccionCoordenadas = "Sin Internet";
                        }
                        mMap.clear();
                        mMap.addMarker(new MarkerOptions()
                                .title((direccionCoordenadas) + cadena)
                                .visible(false)
                                .draggable(true)
                                .flat(true)
                                .position(latLng)
                        );
                        mostrarPunto(direccionCoordenadas, latLng);
                    }
                });
                    }
                });
            }
        };



    }

    /**
     * Sets up the map at the current latitud/longitud: one synchronous lookup, listeners, camera,
     * a hidden marker and the fields. The idle listener is attached last, so the first camera stop
     * re-geocodes with the zone inserted.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.i("onMapReady","Listo");
        List<Address> addresses = null;
        double lon=longitud;
        double lat=latitud;
        try {
            mMap = googleMap;
            Geocoder geocoder = new Geocoder(this,Locale.getDefault());
            try {
                if (Conexion.estaConectado(getApplicationContext())) {
                    addresses = geocoder.getFromLocation(lat, lon, 5);
                }

            }catch(Exception e){
                e.printStackTrace();
            }

            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            LatLng latLng = new LatLng(lat, lon);

            mMap.setMyLocationEnabled(true);
            mMap.setOnMapLongClickListener(this);
            mMap.setOnMapClickListener(this);
            mMap.setOnMarkerClickListener(this);
            mMap.setOnMarkerDragListener(this);
            mMap.setOnCameraMoveListener(this);
            mMap.setOnInfoWindowClickListener(this);
            mMap.setOnMyLocationButtonClickListener(this);
            // Jumps to zoom 20 at once, then the animation below eases to zoom 18.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,20));
            // Stays as the placeholder when offline or when no match is found.
            direccionCoordenadas="Sin Internet";

            if (addresses!=null && addresses.size() > 0) {
                    address = addresses.get(0);
                    // Unlike the other lookups, no zone is inserted here, so a three-part line
                    // leaves the zone field blank until the camera-idle lookup replaces it.
                    direccionCoordenadas = addresses.get(0).getAddressLine(0);
            }

            CameraPosition cameraPosition = CameraPosition.builder().target(latLng)
                    .zoom(18)
                    .tilt(0)
                    .bearing(45)
                    .build();
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 2000, null);
            mMap.addMarker(new MarkerOptions()
                    .title((direccionCoordenadas))
                    .visible(false)
                    .draggable(true)
                    .flat(true)
                    .position(latLng));
            mostrarPunto(direccionCoordenadas,latLng);
            mMap.setOnCameraIdleListener(onCameraIdleListener);

        }catch(Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        Log.i("onMapLongClick",latLng.latitude + ",  " + latLng.longitude);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        Log.i("onMapClick",latLng.latitude + ",  " + latLng.longitude);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Log.i("onMarkerClick",marker.getPosition().latitude + ",  " + marker.getPosition().longitude);
        Geocoder geocoder = new Geocoder(Map.this,Locale.getDefault());
        List<Address> addresses = null;
        try {
            if (Conexion.estaConectado(getApplicationContext())) {
                addresses = geocoder.getFromLocation(marker.getPosition().latitude, marker.getPosition().longitude, 5);
            }
            if (addresses!=null && addresses.size() > 0) {
                address = addresses.get(0);
                direccionCoordenadas = addresses.get(0).getAddressLine(0);
                direccionCoordenadas = agregarZonaDireccion(direccionCoordenadas,addresses.get(0).getSubLocality());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        mostrarPunto(direccionCoordenadas,marker.getPosition());
        return false;
    }



    /**
     * Builds a dismissible dialog showing the map instructions text; the caller must call show().
     */
    public AlertDialog createInstructionsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Map.this);
        View view = getLayoutInflater().inflate(R.layout.dialogo_aviso_layout, null);
        TextView tvMensajeDialogoAviso= (TextView) view.findViewById(R.id.tvMensajeDialogoAviso);
        tvMensajeDialogoAviso.setText(getResources().getString(R.string.texto_instrucciones_mapa));
        Button button = (Button) view.findViewById(R.id.bsbAceptarDialogoAviso);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        return alertDialog;
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        Log.i("onMarkerDrag", "Marker onMarkerDragStart Coordenadas: " + marker.getPosition().latitude + " " +  marker.getPosition().longitude);
        LatLng position = marker.getPosition();
        Log.d(getClass().getSimpleName(), String.format("Drag from %f:%f",
                position.latitude,
                position.longitude));
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        Log.i("onMarkerDrag", "Coordenadas: " + marker.getPosition().latitude + " " + marker.getPosition().longitude);
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        Log.i("onMarkerDragEnd", "Coordenadas: " + marker.getPosition().latitude + " " + marker.getPosition().longitude);


    }

    // Splits "street, [zone, ]city, country" into the edit fields
    private void mostrarPunto( String address,LatLng coordenada){
        // The format gives seven decimals, rounding half-even. For example -16.5073653378 shows as
        // -16.5073653, and 0.5 shows as .5000000 since the integer digit is optional.
        DecimalFormat df = new DecimalFormat("#.0000000");
        this.coordenada=coordenada;
        tvDireccionPunto.setText(address);
        tvCoordenadasPunto.setText(df.format(coordenada.latitude) + ", "+ df.format(coordenada.longitude));
        // For example "A 1, Z, C, P" fills all four fields, "A 1, C, P" leaves the zone blank, and
        // one part such as "Sin Internet" clears every field.
        String[] parts = address.split(", ");
        if (parts.length==4){
            etMapaDireccion.setText(parts[0]);
            etMapaBarrio.setText(parts[1]);
            etMapaCiudad.setText(parts[2]);
            etMapaPais.setText(parts[3]);
        }else if (parts.length==3){
            etMapaDireccion.setText(parts[0]);
            etMapaBarrio.setText("");
            etMapaCiudad.setText(parts[1]);
            etMapaPais.setText(parts[2]);

        }else{
            etMapaDireccion.setText("");
            etMapaBarrio.setText("");
            etMapaCiudad.setText("");
            etMapaPais.setText("");
        }
    }
    /**
     * Returns the point and the current edit-field texts, which the user may have changed, as the
     * RESULT_OK intent. Nothing happens while no address text exists.
     */
    public void seleccionarPunto(LatLng coordenada1){
        Log.i("seleccionarPunto",direccionCoordenadas+ " "  + coordenada1.latitude + " " + coordenada1.longitude);
        if (direccionCoordenadas != null  ) {
            Intent data = new Intent(getApplicationContext(),MapsActivity.class);
            data.putExtra("latitude",coordenada1.latitude);
            data.putExtra("longitude",coordenada1.longitude);
            data.putExtra("condatos",true);
            data.putExtra("direcciongeo",etMapaDireccion.getText().toString());
            data.putExtra("barriogeo",etMapaBarrio.getText().toString());
            data.putExtra("ciudadgeo",etMapaCiudad.getText().toString());
            data.putExtra("paisgeo",etMapaPais.getText().toString());

            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Rebuilds the contact and its address from the geocoded text and the given point, stores
     * both, restarts the sync job, and finishes. The split uses direccionCoordenadas, so edits
     * typed into the fields are not saved here.
     */
    public void reubicarPunto(LatLng coordenada1){
        LogUtils.i("reubicarPunto",direccionCoordenadas+ " "  + coordenada1.latitude + " " + coordenada1.longitude);

        String calle,zona,ciudad,pais;
        calle = "";
        zona = "";
        ciudad = "";
        pais = "";
        String[] parts = direccionCoordenadas.split(", ");
        // Same layout rules as mostrarPunto: four parts carry a zone, three parts leave zona
        // empty, and any other count leaves all four strings empty.
        if (parts.length == 4) {
            calle = parts[0];
            zona = parts[1];
            ciudad = parts[2];
            pais = parts[3];

        }else if (parts.length==3){
            calle = parts[0];
            ciudad = parts[1];
            pais = parts[2];

        }
        // Works on the observed rows when loaded, otherwise on new objects built only from the
        // extras.
        Contact myCliente = this.myCliente;
        if (myCliente == null) myCliente = new Contact();
        myCliente.setEstadoAbm(2);
        if(contactId != null) myCliente.setId(Integer.parseInt(contactId));
        myCliente.setType("customer");
        if (clientName != null) myCliente.setName(clientName);
        ContactAddress myDireccion = this.myDireccion;
        if (myDireccion == null) myDireccion = new ContactAddress();

        myDireccion.setEstadoAbm(2);
        myDireccion.setAddress(calle);
        myDireccion.setZoneName(zona);
        // With no city parsed, the value stored under the "miciudad" preference is used if
        // present.
        if (ciudad.length() > 0) {
            myDireccion.setCity(ciudad);
        }else if (MyPreference.getValor(getApplicationContext(),"miciudad") != null){
            myDireccion.setCity(MyPreference.getValor(getApplicationContext(),"miciudad"));
        }

        myDireccion.setLatitude(coordenada1.latitude);
        myDireccion.setLongitude(coordenada1.longitude);
        // The extra id takes precedence over whatever the loaded row held.
        if (contactAddressId != null) myDireccion.setContactAddressId(contactAddressId);
        if (myDireccion.getContactAddressId() < 0) myCliente.setMyId(null);

        // The contact and the address carry each other's ids, so both links must be set before the
        // hash codes below are computed.
        myCliente.setContactAddressId("" + myDireccion.getContactAddressId());
        myCliente.setAddress(myDireccion.getAddress());

        myDireccion.setContactId(String.valueOf(myCliente.getId()));

        myCliente.setLatitude("" + myDireccion.getLatitude());
        myCliente.setLongitude("" + myDireccion.getLongitude());
        LogUtils.i("cliente_getid","" + myCliente.getId());
        // Hash codes are computed last, after every field they could cover has been set.
        myCliente.setHashCode(myCliente.generateHashCode(getApplicationContext()));
        myDireccion.setHashCode(myDireccion.generateHashCode(getApplicationContext()));


        Contact cutomerRequest = myCliente;
        LogUtils.i(TAG,"cutomerRequest " + cutomerRequest.toString());
        ContactAddress addressContactRequest = myDireccion;
        LogUtils.i(TAG,"contactAddressRequest " + addressContactRequest.toString());


        // Both inserts run later on the UI thread, 100 ms apart, so the contact insert is always
        // posted before the address insert.
        btnSeleccionPunto.postDelayed(new Runnable() {
            @Override
            public void run() {
                contactsViewModel.insertCliente(cutomerRequest);
            }
        }, 100);
        btnSeleccionPunto.postDelayed(new Runnable() {
            @Override
            public void run() {
                contactAddressesViewModel.insertDireccionContacto(addressContactRequest);
            }
        }, 200);


        // Any pending sync tagged "mysync" is cancelled first. A new one, delayed by 1000 ms, is
        // queued only when online, so an offline save just stores the rows.
        WorkManager.getInstance(getApplicationContext()).cancelAllWorkByTag("mysync");
        if (Conexion.estaConectado(getApplicationContext())) {
            OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(SyncContactProgressWorker.class).addTag("mysync").setInitialDelay(1000, TimeUnit.MILLISECONDS).build();
            WorkManager.getInstance(getApplicationContext()).enqueue(oneTimeWorkRequest).getState();
        }

        // The dialog is closed 600 ms later, after both inserts have been posted; the screen
        // finishes right after it closes.
        btnSeleccionPunto.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeProgressDialog();
                setResult(RESULT_OK);
                finish();
            }
        }, 600);
    }



    /**
     * Built like the instructions dialog but shows the message that relocation needs a connection;
     * the caller shows it.
     */
    private AlertDialog alertaNoConexionDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Map.this);
        View view = getLayoutInflater().inflate(R.layout.dialogo_aviso_layout, null);
        TextView tvMensajeDialogoAviso= (TextView) view.findViewById(R.id.tvMensajeDialogoAviso);
        tvMensajeDialogoAviso.setText(R.string.txt_debe_inter_reubi );
        Button button = (Button) view.findViewById(R.id.bsbAceptarDialogoAviso);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        return alertDialog;
    }


    @Override
    public void onInfoWindowClick(Marker marker) {
        Toast.makeText(this,marker.getTitle(),Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCameraMove() {
        CameraPosition cam = CameraPosition.fromLatLngZoom(new LatLng(Double.valueOf(latitud), Double.valueOf(longitud)), 2);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    /**
     * Continues only when the user accepted the settings resolution started in
     * checkLocationSetting; a refusal leaves updates off.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            isActiveLocationUpadtes = true;
            startLocationUpdates();
        }
    }

    @Override
    protected void onDestroy() {
        // Queued lookups are allowed to finish, but no new ones are accepted.
        geocodeExecutor.shutdown();
        super.onDestroy();
    }
    /**
     * Safe to call from any thread: creation happens here, but showing is posted to the UI thread
     * and skipped while already visible.
     */
    protected void openProgressDialog() {

        if(progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.texto_porfavor_wait));
            progressDialog.setTitle(getString(R.string.txt_proces));
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!progressDialog.isShowing())
                    progressDialog.show();
            }
        });

    }
    /**
     * Dismisses on the UI thread and drops the instance so the next open builds a new dialog.
     */
    protected void closeProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                progressDialog = null;
            }
        });

    }

    @Override
    public boolean onMyLocationButtonClick() {
        return false;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
