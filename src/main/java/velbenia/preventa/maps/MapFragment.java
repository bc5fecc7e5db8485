/*
 * Shows the contact addresses from an activity-scoped ContactAddressesViewModel as clustered
 * markers on an embedded MapView, framed together with the device location read from MainActivity.
 * Each new list is stored in addressesList and the map is requested. Once the map is ready,
 * onMapReady resets builder and googleMap, then setUpClusterer builds a fresh ClusterManager and
 * addItems fills it and moves the camera. Tapping an item's info window stores that address in the
 * ViewModel and navigates to the client data screen with the ids in a Bundle.
 */
package velbenia.preventa.maps;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import velbenia.preventa.MainActivity;
import velbenia.preventa.R;
import velbenia.preventa.fragmento.OnFragmentInteractionListener3;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.viewmodel.ContactAddressesViewModel;

public class MapFragment extends Fragment implements View.OnClickListener {

    private final String TAG = MapFragment.class.getName();

    private Button[] tipomapa = new Button[4];
    private MapView mMapView;
    private Location myLocation;

    private OnFragmentInteractionListener3 mListener;

    private ContactAddressesViewModel contactAddressesViewModel;

    private List<Marker> markers;
    private GoogleMap googleMap;
    /**
     * Collects every plotted point for the camera frame; it is recreated in each onMapReady, so
     * addItems must run only after that.
     */
    LatLngBounds.Builder builder;
    private List<ContactAddress> addressesList;

    private static final String ARG_PARAM1 = "Longitud";
    private static final String ARG_PARAM2 = "Latitud";

    /**
     * Gates info window navigation: a tap navigates only while this is false, and onResume sets it
     * back to false.
     */
    private boolean estadoCAmbios;

    private ClusterManager<MyItem> mClusterManager;

    public MapFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_blank, container, false);

        //Cargar botones de tipo de mapa
        tipomapa[0] = v.findViewById(R.id.btnNormalMap);
        tipomapa[1] = v.findViewById(R.id.btnSatelliteMap);
        tipomapa[2] = v.findViewById(R.id.btnHybridMap);

        //Registrar listener a los botones de tipo de mapa para un click
        tipomapa[0].setOnClickListener(this);
        tipomapa[1].setOnClickListener(this);
        tipomapa[2].setOnClickListener(this);

        // Read once per view creation; if it is null the map still shows, but setUpClusterer is
        // skipped, so no markers or camera framing happen.
        myLocation = MainActivity.myLocation;
        markers = new ArrayList<>();

        // INICIALIZAR MAPA COMO FRAGMENTO
        mMapView = (MapView) v.findViewById(R.id.mapView);
        // MapView needs the host's lifecycle forwarded by hand; this call and the onResume,
        // onPause, onDestroy and onLowMemory overrides below do that.
        mMapView.onCreate(savedInstanceState);
        mMapView.onResume();
        mListener.onAccionFragment(null, -1003,5);

        try {
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Scoped to the activity, so the list and the selected address are shared with its other
        // fragments; the observer is tied to the view lifecycle and stops when the view is
        // destroyed.
        contactAddressesViewModel = ViewModelProviders.of(getActivity()).get(ContactAddressesViewModel.class);
        contactAddressesViewModel.getListaDireccionesContacto().observe(getViewLifecycleOwner(), new Observer<List<ContactAddress>>() {
            @Override
            public void onChanged(List<ContactAddress> contactAddresses) {
                Log.i(TAG,"direcciones "+contactAddresses);
                addressesList =contactAddresses;
                // Runs on every list change, so each update rebuilds all markers from the newest
                // addressesList.
                mMapView.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap mMap) {

                        builder = new LatLngBounds.Builder();

                        googleMap = mMap;

                        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        googleMap.setMyLocationEnabled(true);

                        googleMap.getUiSettings().setZoomControlsEnabled(true);

                        // setUpClusterer ends in addItems, which reads myLocation, so all marker
                        // setup depends on a known location.
                        if (myLocation != null) {
                            LatLng latLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
                            // setUpClusterer ya agrega los items
                            setUpClusterer();
                        }

                    }
                });
            }
        });

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so mListener is already set when onCreateView and
        // onResume call it.
        if (context instanceof OnFragmentInteractionListener3) {
            mListener = (OnFragmentInteractionListener3) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        estadoCAmbios = false;
        mListener.onAccionFragment(null,13004,"ocultar");

        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
    }

    @Override
    public void onClick(View view) {
        // Button taps before the map is ready are ignored, because googleMap is still null then.
        if (googleMap != null) {
            switch (view.getId()) {
                case R.id.btnNormalMap:
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    break;
                case R.id.btnSatelliteMap:
                    googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    break;
                case R.id.btnHybridMap:
                    googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    break;
            }
        }
    }

    private void setUpClusterer() {
        // Removes markers from an earlier list before the new ClusterManager takes over the map.
        googleMap.clear();
        if (getContext() != null) {
            mClusterManager = new ClusterManager<>(getContext(), googleMap);
        }

        CustomClusterRenderer customClusterRenderer = new CustomClusterRenderer(getContext(), googleMap, mClusterManager);
        mClusterManager.setRenderer(customClusterRenderer);

        // Item markers live in the manager's marker collection, so the custom info window layout
        // is attached there; the map's adapter is later set to the marker manager, which passes
        // requests on to this collection.
        mClusterManager.getMarkerCollection().setOnInfoWindowAdapter(new CustomInfoViewAdapter(LayoutInflater.from(getContext())));

        mClusterManager.setOnClusterItemInfoWindowClickListener(new ClusterManager.OnClusterItemInfoWindowClickListener<MyItem>() {
            @Override
            public void onClusterItemInfoWindowClick(MyItem myItem) {

                if (!estadoCAmbios) {

                    mListener.onAccionFragment(null, 130, myItem.getmClient());

                    //codigos para enviar al fragmento datos Cliente
                    Bundle bundle = new Bundle();
                    // The destination reads the contact id and the address id as strings under
                    // these keys.
                    bundle.putString("codigo_cliente", String.valueOf(myItem.getmContactId()));
                    bundle.putString("codigo_direccion", String.valueOf(myItem.getmContactAddressId()));

                    //Guardar en ViewModel el cliente seleccionado
                    contactAddressesViewModel.selectContactAddress(myItem.getmClient());
                    // The selection is saved in the shared ViewModel first, so it is in place when
                    // the destination screen starts.
                    Navigation.findNavController(mMapView).navigate(R.id.action_mapFragment_to_datosClienteFragment, bundle);
                }
            }
        });


        googleMap.setInfoWindowAdapter(mClusterManager.getMarkerManager());

        // The manager reclusters when the camera stops and receives marker and info window clicks,
        // which is what fires the item click listener set above.
        googleMap.setOnCameraIdleListener(mClusterManager);
        googleMap.setOnMarkerClickListener(mClusterManager);
        googleMap.setOnInfoWindowClickListener(mClusterManager);

        addItems();
    }

    private void addItems() {

        // The device location is always included, so the bounds hold at least one point even when
        // the address list is empty.
        builder.include(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));

        for(ContactAddress address : addressesList) {

            builder.include(new LatLng(address.getLatitude(),address.getLongitude()));

            String title = null;
            String client ="";
            String pdv = "";
            String distancia = "";

            if(address.getAddress() != null){
                client = address.getAddress();
            }
            if(address.getContactAddressUniqueId() != null){
                pdv = "\nPDV: "+ address.getContactAddressUniqueId() ;
            }

            Double kmdistance = 0.00;
            if(address.getDistance() != null){
                kmdistance = address.getDistance().doubleValue();

            }

            // A zero or null distance adds no line. Above 1000 it is shown in kilometers with two
            // decimals, e.g. 2500 gives "\nA 2.50 Km."; otherwise it is shown in meters with one
            // decimal, e.g. 350 gives "\nA 350.0 m.". The decimal separator follows the default
            // locale.
            if (kmdistance > 0.0){
                if(kmdistance>1000){
                    DecimalFormat f = new DecimalFormat("#.00");
                    kmdistance=kmdistance/1000;
                    distancia ="\nA "+f.format(kmdistance)+" Km.";
                } else {
                    DecimalFormat f = new DecimalFormat("#.0");
                    distancia ="\nA "+f.format(kmdistance)+" m.";
                }
            }

            title = client+pdv+distancia;

            MyItem myItem = new MyItem(address);
            // Each address becomes one cluster item, and MyItem builds its snippet from the same
            // address.
            mClusterManager.addItem(myItem);

        }

        //Equilibrar posición mapa
        LatLngBounds bounds = builder.build();
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Padding is a tenth of the screen width on each side, e.g. a 1080 px wide screen gives
        // 108 px.
        int padding = (int) (width * 0.10);

        // Fits the bounds into the full screen size, so every address and the device location end
        // up in view.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
        googleMap.animateCamera(cu);
    }

}
