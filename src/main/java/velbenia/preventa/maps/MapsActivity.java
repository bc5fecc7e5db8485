/*
 * Opens a Google map on one point, taken from the intent extras "Direccion", "Latitud" and
 * "Longitud", or from built-in coordinates when there are no extras. onCreate reads the extras and
 * requests the map. onMapReady then places a draggable marker titled with the address, animates
 * the camera to it and writes the address and coordinates into two TextViews. The map click,
 * long-click and marker click callbacks leave the default map behavior in place.
 */
package velbenia.preventa.maps;

import android.location.Address;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.DecimalFormat;

import velbenia.preventa.R;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMapLongClickListener,
        GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {

    private SupportMapFragment mapFragment;
    private GoogleMap mMap;

    private Button btnSeleccionPunto;

    private String direccionCoordenadas;
    /**
     * Used only when the activity starts without extras.
     */
    private Double longitud = -68.1328414008;
    private Double latitud = -16.513880521;
    private TextView tvDireccionPunto, tvCoordenadasPunto;
    private Address address;
    private Bundle extra;

    private boolean seleccionado = false;
    private int map_type = GoogleMap.MAP_TYPE_NONE;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        tvDireccionPunto = findViewById(R.id.tvDireccionPunto);
        tvCoordenadasPunto = findViewById(R.id.tvCoordenadasPunto);

        btnSeleccionPunto = findViewById(R.id.btnSeleccionPunto);
        btnSeleccionPunto.setVisibility(View.GONE);


        //RECUPERAR DATOS DEL INTENT QUE LLAMO ESTA VENTANA
        extra = getIntent().getExtras();
        if (extra != null) {
            direccionCoordenadas = extra.getString("Direccion");
            // Bundle.getDouble returns 0.0 for a missing key, so extras without coordinates put
            // the point at 0, 0 rather than at the defaults above.
            longitud = extra.getDouble("Longitud");
            latitud = extra.getDouble("Latitud");
        }

        mapaDisponible();
    }

    /*
    |-------------------------------------------------------------------------------------------
    |ESTA FUNCION ES PARA VERIFICAR LA DISPONIBILIDAD DEL SOPORTE DE MAPAS EN EL CELULAR
    |-------------------------------------------------------------------------------------------
    */
    private void mapaDisponible() {
        if (mapFragment == null) {
            // Finds the SupportMapFragment declared in the layout; getMapAsync later calls
            // onMapReady on this activity.
            mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);

            Toast.makeText(this, "Mapa NO disponible", Toast.LENGTH_SHORT).show();
        }

        if (mapFragment != null) {
            Toast.makeText(this, "Mapa de Google disponible", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        //CONFIGURACION INICIAL DE MAPA
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // Built from latitud and longitud, which hold either the extras or the defaults. The
        // camera jumps to zoom 20 on this point, then animates over 2000 ms to zoom 18 with no
        // tilt and a 45 degree bearing.
        LatLng latLng = new LatLng(latitud, longitud);


        // Showing the device location needs location permission granted first; otherwise the Maps
        // SDK throws a SecurityException.
        mMap.setMyLocationEnabled(true);
        mMap.setOnMapLongClickListener(this);
        mMap.setOnMapClickListener(this);
        mMap.setOnMarkerClickListener(this);

        //Mover la camara del mapa a la posicion mapeada por coordenadas
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20));

        //Agregar marcador
        mMap.addMarker(new MarkerOptions()
                .title(direccionCoordenadas)
                .draggable(true)
                .position(latLng));

        //Opciones de Camara
        CameraPosition cameraPosition = CameraPosition.builder()
                .target(latLng)
                .zoom(18)
                .tilt(0)
                .bearing(45)
                .build();

        //Mover camara con sus opciones
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 2000, null);

        //MOSTRAR DIRECCION Y COORDENADAS RECIBIDAS POR PARAMETRO
        mostrarPunto(direccionCoordenadas, latLng);
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Returning false keeps the default marker behavior: the camera centers on the marker and
        // its info window opens.
        return false;
    }

    /*
    |-------------------------------------------------------------------------------------------
    |ESTA FUNCION MUESTRA EN TEXTVIEWS LA DIRECCION Y LAS COORDENADAS (LATITUD, LONGITUD)
    |-------------------------------------------------------------------------------------------
    */
    private void mostrarPunto(final String calle, LatLng puntoMapeado) {
        Double dLatitud = puntoMapeado.latitude;
        Double dLongitud = puntoMapeado.longitude;

        // Seven decimal places, e.g. the default point prints as "-16.5138805, -68.1328414"; the
        // separator follows the default locale.
        DecimalFormat format = new DecimalFormat("#.0000000");
        tvDireccionPunto.setText(calle);

        tvCoordenadasPunto.setText(format.format(dLatitud)+", "+format.format(dLongitud));
    }
}
