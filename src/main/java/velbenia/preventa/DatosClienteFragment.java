/*
 * Shows one customer and one of its addresses, loaded from the local database by the ids in the
 * fragment arguments, and offers actions on them. onCreateView binds the views and registers
 * observers on the view models. It then requests the contact; the contact observer requests the
 * address, and the address observer fills the labels, computes the distance, marks cron visit
 * dates and draws the map marker. Most buttons and menu items pass a numeric code to the host
 * activity through mListener. Photo updates arrive through a broadcast receiver, and deletion
 * waits for a host confirmation callback followed by chained delete responses. esteCliente and
 * estaDireccion are filled by observers and read by click handlers, so handlers can run while
 * either is still null.
 */
package velbenia.preventa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CalendarView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.facebook.FacebookSdk;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import it.sauronsoftware.cron4j.Predictor;
import it.sauronsoftware.cron4j.SchedulingPattern;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import velbenia.preventa.dao.PreVelbeniaDatabase;
import velbenia.preventa.fragmento.OnFragmentInteractionListener3;
import velbenia.preventa.fragmento.OnFragmentInteractionListener5;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.account.Zone;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.model.dominio.response.customer.Contact;
import velbenia.preventa.model.dominio.response.customer.ContactCategory;
import velbenia.preventa.model.dominio.utils.ImagenDireccion;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.rest.Conexion;
import velbenia.preventa.service.SyncContactProgressWorker;
import velbenia.preventa.utils.LogUtils;
import velbenia.preventa.viewmodel.ApiRestDisvenViewModel;
import velbenia.preventa.viewmodel.ContactAddressesViewModel;
import velbenia.preventa.viewmodel.ContactsViewModel;
import velbenia.preventa.viewmodel.ProductsViewModel;
import velbenia.preventa.viewmodel.ZoneViewModel;
import velbenia.preventa.views.PadreFragment;

/**
 * Implements View.OnClickListener so the eight action buttons share one onClick switch keyed by
 * view id.
 */
public class DatosClienteFragment extends PadreFragment implements View.OnClickListener {
    /**
     * Bundle key that onViewCreated reads as an int and shows in R.id.tvnew.
     */
    public static final String ARG_OBJECT = "object";
    /**
     * Built from the class name and used as a prefix for most log tags here.
     */
    private final String TAG = DatosClienteFragment.class.getName();
    private ApiRestDisvenViewModel apiRestDisvenViewModel;
    /**
     * Contact set by the getClienteDb observer; null until that observer fires with a value. The
     * address observer may overwrite its contactAddressId.
     */
    private Contact esteCliente;
    private TextView tvCodigo, tvNombre, tvDireccion, tvTelefono, tvEmail, tvNit, tvRazonSocial, tvCiudad, tvPais, tvNotaCliente, tvCodigoDireccion, tvZonaDireccion, tvNotaDireccion, tvTipoNegocioCliente;
    private View btnDatosHistoria, btnDatosFoto, btnDatosEditar, btnDatosReubicar, btnDatosAgendar, btnDatosMaps, btnDatosCheckin, btnDatosVenta, viewDatosEmailCliente, viewDatosOpenMap, viewAccionesDatosCliente;
    //tabs nuevos
    private TextView tvDatosClientName, tvDatosClientAddress;
    private TextView tvDatosCodAddress, tvDatosAddressNote, tvDatosAddressSublocality, tvDatosDistancefromClient;
    private CalendarView calendar;
    private GoogleMap googleMap;
    private MapView mMapView;
    private OnFragmentInteractionListener3 mListener;
    private OnFragmentInteractionListener5 mListener5;
    /**
     * Categories used to turn the address business type id into a label. The lookup happens only
     * when the address arrives after this list; if the address comes first, the business type
     * label stays empty.
     */
    private List<ContactCategory> businessCategories;
    private Menu menu;
    private ContactsViewModel contactsViewModel;
    private ContactAddressesViewModel contactAddressesViewModel;
    private ZoneViewModel zoneViewModel;
    private ProductsViewModel productsViewModel;
    /**
     * Latest non-null zone emitted by zoneViewModel, which getZoneById in the address observer
     * triggers.
     */
    private Zone myZone;
    private TextView date_view;
    private ImageView locateLogo;
    private Double latitude, longitude;
    private String urlImage;
    private ImageView ivPhoto;
    private ImageView phoneLogo;
    private ImageView emailLogo;
    /**
     * Receiver for the "velbenia.send.recargaimagen" action. It is registered in onCreateView and
     * unregistered in onDestroyView, which then sets it to null so onDestroy does not unregister
     * it a second time.
     */
    private BroadcastReceiver br;
    private com.applandeo.materialcalendarview.CalendarView calendarView;
    /**
     * Gate for both delete-response observers. They act only while this is true, so a response
     * left in the view models does not trigger navigation.
     */
    private boolean isConfirmed;
    private String realPathImage;
    private File archivo;
    private ImageButton minimap;
    /**
     * Address shown on screen, set by the getDireccionContactoDb observer. The photo receiver
     * mutates this same object in place before saving it.
     */
    private ContactAddress estaDireccion;
    /**
     * Guard against double taps on check-in and sale. The first tap sets it to true. It returns to
     * false in onResume and whenever getSelectEstadoCambios emits.
     */
    private boolean estadoCAmbios;
    /**
     * Number of addresses in the observed list whose contactId equals the codigo_cliente argument.
     * A value of exactly 1 makes a delete remove the whole client instead of just this address.
     */
    private int cantDirecciones;


    /**
     * Requires the arguments codigo_cliente and codigo_direccion as integer strings;
     * Integer.valueOf throws otherwise. Observers are registered before the first loadClientDb
     * call, so no emission is missed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_datos_cliente, container, false);
        setHasOptionsMenu(true); // Nos permite usar la toolbar de este fragmento
        // These three view models are scoped to this fragment. The address and product models
        // below are scoped to the activity, so selections made here are visible to the screens
        // navigated to.
        apiRestDisvenViewModel = ViewModelProviders.of(this).get(ApiRestDisvenViewModel.class);
        contactsViewModel = ViewModelProviders.of(this).get(ContactsViewModel.class);
        // Activity-scoped, which lets selectContactAddress hand the current address to the visit
        // and product screens.
        contactAddressesViewModel = ViewModelProviders.of(requireActivity()).get(ContactAddressesViewModel.class);

        zoneViewModel = ViewModelProviders.of(this).get(ZoneViewModel.class);
        productsViewModel = ViewModelProviders.of(requireActivity()).get(ProductsViewModel.class);

        // mListener can be used without a null check here because onAttach throws unless the host
        // implements the listener.
        mListener.onAccionFragment(null, 265, null);

        tvCodigo = (TextView) rootView.findViewById(R.id.tvCodigoCliente);
        tvNombre = (TextView) rootView.findViewById(R.id.tvNombreCliente);
        tvDireccion = (TextView) rootView.findViewById(R.id.tvDireccionCliente);
        tvTelefono = (TextView) rootView.findViewById(R.id.tvTelefonoCliente);
        tvEmail = (TextView) rootView.findViewById(R.id.tvEmailCliente);
        tvNit = (TextView) rootView.findViewById(R.id.tvNitCliente);
        tvRazonSocial = (TextView) rootView.findViewById(R.id.tvRazonSocialCliente);
        tvCiudad = (TextView) rootView.findViewById(R.id.tvCiudadCliente);
        tvPais = (TextView) rootView.findViewById(R.id.tvPaisCliente);
        tvNotaCliente = (TextView) rootView.findViewById(R.id.tvNotaCliente);
        tvCodigoDireccion = (TextView) rootView.findViewById(R.id.tvCodigoDireccion);
        tvZonaDireccion = (TextView) rootView.findViewById(R.id.tvZonaDireccion);
        tvNotaDireccion = (TextView) rootView.findViewById(R.id.tvNotaDireccion);
        tvTipoNegocioCliente = (TextView) rootView.findViewById(R.id.tvTipoNegocioCliente);

        //tabs nuevos
        tvDatosClientName = (TextView) rootView.findViewById(R.id.tvDatosClientName);
        tvDatosClientAddress = (TextView) rootView.findViewById(R.id.tvDatosClientAddress);
        tvDatosAddressSublocality = (TextView) rootView.findViewById(R.id.tvDatosAddressSublocality);
        tvDatosAddressNote = (TextView) rootView.findViewById(R.id.tvDatosAddressNote);

        tvDatosCodAddress = (TextView) rootView.findViewById(R.id.tvDatosCodAddress);
        tvDatosDistancefromClient = (TextView) rootView.findViewById(R.id.tvDatosDistancefromClient);

        btnDatosHistoria = rootView.findViewById(R.id.btnDatosHistoria);
        btnDatosFoto = rootView.findViewById(R.id.btnDatosFoto);
        btnDatosEditar = rootView.findViewById(R.id.btnDatosEditar);
        btnDatosReubicar = rootView.findViewById(R.id.btnDatosReubicar);
        btnDatosAgendar = rootView.findViewById(R.id.btnDatosAgendar);
        btnDatosMaps = rootView.findViewById(R.id.btnDatosMaps);
        btnDatosCheckin = rootView.findViewById(R.id.btnDatosCheckin);
        btnDatosVenta = rootView.findViewById(R.id.btnDatosVenta);
        viewDatosOpenMap = rootView.findViewById(R.id.viewDatosOpenMap);
        viewAccionesDatosCliente = rootView.findViewById(R.id.viewAccionesDatosCliente);
        viewDatosEmailCliente = rootView.findViewById(R.id.viewDatosEmailCliente);
        viewDatosEmailCliente.setVisibility(View.GONE);

        ivPhoto = (ImageView) rootView.findViewById(R.id.ivPhoto);
        ivPhoto.setVisibility(View.GONE);

        //Limpiar all textview
        tvCodigo.setText("");
        // Clears every label before data arrives. Each observer sets a field only when its source
        // value is non-null, so a null value leaves that field blank.
        tvNombre.setText("");
        tvDireccion.setText("");
        tvTelefono.setText("");
        tvEmail.setText("");
        tvNit.setText("");
        tvRazonSocial.setText("");
        tvCiudad.setText("");
        tvPais.setText("");
        tvNotaCliente.setText("");
        tvCodigoDireccion.setText("");
        tvZonaDireccion.setText("");
        tvNotaDireccion.setText("");
        tvTipoNegocioCliente.setText("");

        //tabs
        tvDatosClientName.setText("");
        tvDatosClientAddress.setText("");
        // These address views start hidden; nothing in this class makes them visible again.
        tvDatosClientAddress.setVisibility(View.GONE);
        tvDatosAddressSublocality.setVisibility(View.GONE);
        tvDatosAddressNote.setText("");
        tvDatosAddressNote.setVisibility(View.GONE);
        tvDatosCodAddress.setText("");
        tvDatosDistancefromClient.setText("");

        locateLogo = (ImageView) rootView.findViewById(R.id.btnLocate);

        //ponemos el click listener en cada botón
        btnDatosHistoria.setOnClickListener(this);
        btnDatosFoto.setOnClickListener(this);
        btnDatosEditar.setOnClickListener(this);
        btnDatosReubicar.setOnClickListener(this);
        btnDatosAgendar.setOnClickListener(this);
        btnDatosMaps.setOnClickListener(this);
        btnDatosCheckin.setOnClickListener(this);
        btnDatosVenta.setOnClickListener(this);

        calendar = (CalendarView) rootView.findViewById(R.id.calCliente);
        date_view = (TextView) rootView.findViewById(R.id.date_view);

        calendarView = (com.applandeo.materialcalendarview.CalendarView) rootView.findViewById(R.id.calendarView);
        calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView months are zero-based, so the pre-increment shows month 0 as 1. The
                // result is day-month-year with no zero padding.
                String date = dayOfMonth + "-" + ++month + "-" + year;
                date_view.setText(date);
            }
        });

        mMapView = (MapView) rootView.findViewById(R.id.mapView);
        // MapView needs the host lifecycle forwarded to it. It gets onCreate here and an immediate
        // onResume, and onResume, onPause and onDestroyView pass on the later calls.
        mMapView.onCreate(savedInstanceState);

        mMapView.onResume();

        // A failure to initialise maps is only logged; map setup continues.
        try {
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Draws a marker only if the address is already loaded when the map becomes ready.
        // Otherwise the map stays empty in satellite mode until the address observer requests it
        // again.
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {
                googleMap = mMap;

                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

                googleMap.setMyLocationEnabled(false);
                googleMap.clear();
                if(estaDireccion != null) {
                    LatLng sydney = new LatLng(estaDireccion.getLatitude(), estaDireccion.getLongitude());
                    googleMap.addMarker(new MarkerOptions().position(sydney).title("Ubicación").snippet(estaDireccion.getAddress()));
                    // Zoom 16 centres the camera close enough to show the street around the
                    // marker.
                    CameraPosition cameraPosition = new CameraPosition.Builder().target(sydney).zoom(16).build();
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                }
            }
        });

        zoneViewModel.getZone().observe(getViewLifecycleOwner(), new Observer<Zone>() {
            @Override
            public void onChanged(Zone zone) {
                if(zone!=null){
                    myZone = zone;
                }
            }
        });

        contactsViewModel.getListaContactoCategoriaDb().observe(getViewLifecycleOwner(), new Observer<List<ContactCategory>>() {
            @Override
            public void onChanged(List<ContactCategory> categories) {
                if(categories!=null){
                    businessCategories = categories;
                }
            }
        });

        // Reads codigo_cliente and codigo_direccion as strings and mid_cliente as an int. A
        // missing int reads as 0 in the log.
        Log.i("codigo_cliente_datos","codcli = "+ getArguments().getString("codigo_cliente") + ", coddir =  "+getArguments().getString("codigo_direccion")+", codmy =  "+ getArguments().getInt("mid_cliente") );


        // Triggers the database load that fills businessCategories through the observer above.
        contactsViewModel.loadListaContactoCategoriaBd();

        // The address is requested only from inside this observer. If the contact is never found,
        // the address, map, distance and calendar are never loaded. Each later emission, such as
        // the reload after a photo update, also reloads the address.
        contactsViewModel.getClienteDb().observe(getViewLifecycleOwner(), new Observer<Contact>() {
            @Override
            public void onChanged(Contact contact) {

                if(contact!=null) {
                    Log.i(TAG+"getContact", contact.toString());

                    Log.i(TAG+"getCustomer", contact.toString());
                    esteCliente = contact;
                    Log.i(TAG+"PASO", "PASO");
                    if (esteCliente.getContactId() != null) {
                        tvCodigo.setText(esteCliente.getContactId());
                        Log.i(TAG+"PASO", "PASO1");
                    }
                    if (esteCliente.getName() != null) {
                        tvNombre.setText(esteCliente.getName());
                        Log.i(TAG+"PASO", "PASO2");
                    }
                    if (esteCliente.getMobile() != null) {
                        tvTelefono.setText(esteCliente.getMobile());
                        Log.i(TAG+"PASO", "PASO3");
                    }
                    if (esteCliente.getEmail() != null) {
                        tvEmail.setText(esteCliente.getEmail());
                        viewDatosEmailCliente.setVisibility(View.VISIBLE);
                        Log.i(TAG+"PASO", "PASO4");
                    }
                    if (esteCliente.getTaxNumber() != null) {
                        tvNit.setText(esteCliente.getTaxNumber());
                    }
                    if (esteCliente.getBusinessName() != null) {
                        tvRazonSocial.setText(esteCliente.getBusinessName());
                    }
                    if (esteCliente.getNote() != null) {
                        tvNotaCliente.setText(esteCliente.getNote());
                    }
                    // If the address arrived first, its id is copied onto the contact.
                    if (estaDireccion != null) {
                        if  (estaDireccion.getContactAddressId() != null) {
                            esteCliente.setContactAddressId(String.valueOf(estaDireccion.getContactAddressId()));
                        }
                    }
                    // Sets the combined address text only when both the address city and the
                    // contact country are present. The address observer later overwrites
                    // tvDireccion anyway.
                    if (estaDireccion != null) {
                        if (estaDireccion.getCity()!= null && esteCliente.getCountry() != null)
                            tvDireccion.setText(estaDireccion.getAddress()+",\n" +estaDireccion.getCity()+", "+esteCliente.getCountry());
                    }

                    tvPais.setVisibility(View.GONE);

                    // A business type id triggers a remote category load for the business stored
                    // under the idBusiness preference.
                    if (esteCliente.getBusinessTypeId() != null) {
                        contactsViewModel.loadListaCategoriaClienteRes(MyPreference.getValor(getContext(), "idBusiness"), getContext());

                    }

                    //Cargar Direcciones
                    contactAddressesViewModel.loadDireccionContactoDb(Integer.valueOf(getArguments().getString("codigo_direccion")));

                }
            }
        });


            // Starts the load chain: contact, then address. Code 131 is sent with null here; the
            // same code later carries the photo url or local path.
            contactsViewModel.loadClientDb(Integer.valueOf(getArguments().getString("codigo_cliente")));
            mListener.onAccionFragment(null, 131, null);
        // Counts this client's addresses for the delete decision. The for-each assumes a non-null
        // list.
        contactAddressesViewModel.findDireccionContactoByNombre("").observe(getViewLifecycleOwner(), new Observer<List<ContactAddress>>() {
            @Override
            public void onChanged(List<ContactAddress> direcciones) {
                // Resets on each emission so counts do not accumulate across list updates.
                cantDirecciones = 0;
                for (ContactAddress direccion : direcciones) {
                    if (getArguments().getString("codigo_cliente").equals(direccion.getContactId())) {
                        cantDirecciones++;
                    }
                }
            }
        });


        // Main render step. Address values overwrite any shared labels the contact observer
        // already set, such as code, name, phone, email, tax number, business name and note.
        contactAddressesViewModel.getDireccionContactoDb().observe(getViewLifecycleOwner(), new Observer<ContactAddress>() {
            @Override
            public void onChanged(ContactAddress address) {
                if(address!=null) {
                    Log.i(TAG+"getAddresses", address.toString() + " " + esteCliente);
                    estaDireccion = address;
                    Log.i(TAG+"PASO", "PASO");
                    if (estaDireccion.getContactId() != null) {
                        tvCodigo.setText(estaDireccion.getContactUniqueId());
                        Log.i(TAG+"PASO", "PASO1");
                    }
                    if (estaDireccion.getName() != null) {
                        tvNombre.setText(estaDireccion.getName());
                        tvDatosClientName.setText(estaDireccion.getName());
                        Log.i(TAG+"PASO", "PASO2");
                    }
                    if (estaDireccion.getMobile() != null) {
                        tvTelefono.setText(estaDireccion.getMobile());
                        Log.i(TAG+"PASO", "PASO3");
                    }
                    if (estaDireccion.getEmail() != null) {
                        tvEmail.setText(estaDireccion.getEmail());
                        Log.i(TAG+"PASO", "PASO4");
                    }
                    if (estaDireccion.getTaxNumber() != null) {
                        tvNit.setText(estaDireccion.getTaxNumber());
                    }
                    if (estaDireccion.getBusinessName() != null) {
                        tvRazonSocial.setText(estaDireccion.getBusinessName());
                    }
                    if (estaDireccion.getNotes() != null) {
                        tvNotaCliente.setText(estaDireccion.getNotes());
                    }
                    if (estaDireccion.getAddress() != null) {
                        tvDireccion.setText(estaDireccion.getAddress());
                        tvDatosClientAddress.setText(estaDireccion.getAddress());
                        Log.i(TAG+"PASO8", estaDireccion.getAddress());

                    }

                    // When a city is present it replaces the plain address text from the step
                    // above with "address, city" and also fills tvCiudad.
                    if (estaDireccion.getCity()!= null) {
                        Log.i(TAG+"PASO9", estaDireccion.getAddress()+", "+estaDireccion.getCity());

                        tvDireccion.setText(estaDireccion.getAddress()+", " + estaDireccion.getCity());
                        tvCiudad.setText(estaDireccion.getCity());
                        tvDatosClientAddress.setText(estaDireccion.getAddress()+", "+ estaDireccion.getCity());

                    }

                    if (estaDireccion.getContactAddressUniqueId() != null) {
                        tvCodigoDireccion.setText(estaDireccion.getContactAddressUniqueId());
                        // The code tab shows the unique id prefixed with "PDV: ".
                        tvDatosCodAddress.setText("PDV: "+estaDireccion.getContactAddressUniqueId());

                    }
                    if (estaDireccion.getZoneId() != null) {
                        // Asks for the zone by id; the result arrives through the zone observer as
                        // myZone.
                        zoneViewModel.getZoneById(estaDireccion.getZoneId());
                    }
                    if (estaDireccion.getZoneName() != null) {
                        tvZonaDireccion.setText(estaDireccion.getZoneName());
                    }
                    if (estaDireccion.getNotes() != null) {
                        tvNotaDireccion.setText(estaDireccion.getNotes());
                        tvDatosAddressNote.setText(estaDireccion.getNotes());
                    }

                    // If the contact still has no address id, the contact's own id is used as a
                    // fallback.
                    if (esteCliente != null) {
                        if (esteCliente.getContactAddressId() == null){
                            esteCliente.setContactAddressId(String.valueOf(esteCliente.getId()));
                        }
                    }

                    if (estaDireccion.getBusinessTypeId() != null && businessCategories != null) {
                        LogUtils.i(TAG, "businessCategories "+businessCategories.toString()+" "+estaDireccion.getBusinessTypeId());

                        // Scans every category; if several match, the last matching name is kept.
                        for (ContactCategory index : businessCategories) {

                            if (index.getId().equals(estaDireccion.getBusinessTypeId())) {
                                tvTipoNegocioCliente.setText(index.getName());
                            }
                        }
                    }

                    // Distance uses the static MainActivity.myLocation. When no location is known,
                    // the distance label stays empty.
                    if (MainActivity.myLocation != null) {
                        estaDireccion.setDistance(estaDireccion.generateDistancias(MainActivity.myLocation));

                        // Above 1000 m the distance is shown in kilometres with two decimals;
                        // otherwise in metres with one decimal. For example, 1534.2 gives "A 1.53
                        // Km." and 850 gives "A 850.0 m.". The "#" pattern drops a leading zero,
                        // so 0.4 shows as ".4". The decimal separator follows the default locale.
                        if (estaDireccion.getDistance() > 1000.0) {
                            DecimalFormat df = new DecimalFormat("#.00");
                            double distanciaKm = estaDireccion.getDistance() / 1000.0;
                            df.format(distanciaKm);

                            tvDatosDistancefromClient.setText("A "+df.format(distanciaKm) + " Km.");

                        } else {
                            DecimalFormat df = new DecimalFormat("#.0");
                            tvDatosDistancefromClient.setText("A "+df.format(estaDireccion.getDistance()) + " m.");
                        }
                    }

                    //url de foto de la dir y su ruta local
                    if (mListener != null){
                        // Both values go out under code 131 in this order, so when a local path
                        // exists it is the last value the host receives.
                        if (estaDireccion.getUrlPhoto() != null) {
                            mListener.onAccionFragment(null, 131, estaDireccion.getUrlPhoto());
                        }

                        if (estaDireccion.getUrlPhotoPath() != null) {
                            mListener.onAccionFragment(null, 131, estaDireccion.getUrlPhotoPath());
                        }
                    }

                    // Marks this month's visit dates for the newly set address.
                    cargarCalendario();
                    // Requests the map again on every address emission. The callback clears
                    // earlier markers and switches to the normal map type.
                    mMapView.getMapAsync(new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(GoogleMap mMap) {
                            googleMap = mMap;

                            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                            googleMap.setMyLocationEnabled(false);
                            googleMap.clear();



                            // The coordinates are boxed values, so both are checked before a
                            // LatLng is built; a missing coordinate leaves the map empty.
                            if(estaDireccion.getLatitude() != null && estaDireccion.getLongitude() != null) {
                                Log.i(TAG+"addressLatLng", estaDireccion.getLatitude() + " " + estaDireccion.getLongitude());
                                LatLng sydney = new LatLng(estaDireccion.getLatitude(), estaDireccion.getLongitude());

                                googleMap.addMarker(new MarkerOptions().position(sydney).title("Ubicación").snippet(estaDireccion.getAddress()));

                                CameraPosition cameraPosition = new CameraPosition.Builder().target(sydney).zoom(16).build();
                                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                            }
                        }
                    });
                }
                // Runs on every emission, including a null address, as long as the contact has a
                // name, and passes that name to the host with code 260.
                if (esteCliente != null && esteCliente.getName() != null) {
                    //pasar el nombre del cliente a la tool bar al home
                    if (mListener != null)
                        mListener.onAccionFragment(null, 260, esteCliente.getName());
                }
            }
        });

        locateLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current address to the host with code 12005, even when it is still
                // null.
                mListener.onAccionFragment(null, 12005, estaDireccion);
            }
        });


        // Deletion starts only when the host sends 17001. The delete menu item resets
        // isConfirmed to false and hands this callback to the host, which sets it true first.
        mListener5 = new OnFragmentInteractionListener5() {
            @Override
            public void onAccionFragment(int pos, Object data) {
                if (pos==17001){
                    isConfirmed = true;
                    Log.i("isconfirmed_2", String.valueOf(isConfirmed));
                    eliminarClienteDireccion();
                }
            }
        };


        // First link of the delete chain when the client had a single address. Once the client
        // delete replies, this address is deleted with the access token. estaDireccion must be
        // non-null at this point.
        contactsViewModel.deleteClientRes().observe(getViewLifecycleOwner(), new Observer<Data>() {
            @Override
            public void onChanged(Data data) {

                // only the reply to this screen's confirmed delete
                if(data != null && isConfirmed){
                    Log.i("delete_client", data.toString());

                    contactAddressesViewModel.loadDeleteContactAddress(MyPreference.getAccessToken(getContext()), MyPreference.getValor(getContext(), "idBusiness"), estaDireccion.getContactAddressId(), getContext());

                }
            }
        });

        // Final link of both delete paths: a toast, then navigation back to the client list.
        contactAddressesViewModel.deleteContactAddressRes().observe(getViewLifecycleOwner(), new Observer<Data>() {
            @Override
            public void onChanged(Data data) {
                if (data != null && isConfirmed){
                    Log.i("delete_contact_ad", data.toString());
                    Toast.makeText(getContext(), getResources().getString(R.string.texto_cliente_borrado), Toast.LENGTH_SHORT).show();
                    // mMapView serves only as an anchor view for finding the NavController; any
                    // view in this hierarchy would do.
                    Navigation.findNavController(mMapView).navigate(R.id.action_infoClientesFragment_to_infoListClienteFragment);


                }
            }
        });


        phoneLogo = (ImageView) rootView.findViewById(R.id.ivTelefonoLogo);
        phoneLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty label means no phone was loaded, and the tap does nothing. ACTION_DIAL
                // opens the dialer with the number filled in without placing a call.
                if(!tvTelefono.getText().toString().equals("")){
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvTelefono.getText().toString())));
                }
            }
        });

        emailLogo = (ImageView) rootView.findViewById(R.id.ivEmailLogo);
        emailLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!tvEmail.getText().toString().equals("")) {
                    // Opens a chooser of mail apps through a mailto uri, using the address as the
                    // chooser title. An empty label does nothing.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + tvEmail.getText().toString()));
                    startActivity(Intent.createChooser(intent,  tvEmail.getText().toString()));
                }
            }
        });

        // Sends code -1003 with the value 3 to the host once the view is built.
        mListener.onAccionFragment(null, -1003, new Integer(3));


        // Swiping is off so the calendar stays on the current month, the only month
        // cargarCalendario marks.
        calendarView.setSwipeEnabled(false);
        calendarView.setOnForwardPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
            }
        });

        // recibe el aviso de que la imagen de la direccion fue actualizada
        br = new BroadcastReceiver() {
            // Flow: notify the host (123), get the captured file path from the host, mark the
            // address as edited, record the image on a background thread, save the address after
            // 200 ms, queue a sync if online, then reload after 600 ms. Everything runs inside one
            // try, so any failure, such as a null path or a non-numeric contactId, is only logged
            // and the later steps are skipped.
            @Override
            public void onReceive(Context context, Intent intent ) {

                try {


                if(mListener != null){
                    mListener.onAccionFragment(null, 123, null);
                }


                realPathImage = mListener.obtenerArchivo();
                // new File throws on a null path, and that exception lands in the outer catch.
                archivo = new File(realPathImage);

                LogUtils.i(TAG, "realPathImage "+realPathImage);
                mListener.onAccionFragment(null, 131, realPathImage);



                // This is a reference to estaDireccion, not a copy. Every setter below also
                // changes the address shown on screen.
                final ContactAddress addressContactRequest = estaDireccion;
                addressContactRequest.setEstadoAbm(2);



                if (archivo != null) {

                    final long seed = 1200;
                    Random random = new Random();
                    random.setSeed(seed);

                    final int id_random = random.nextInt(3000);
                    final int nominal = random.nextInt();
                    final int id2 = random.nextInt();

                    // Storage key from contact id and file name: contactId "42" with file
                    // "img.jpg" gives "uploads/customers/mi42img.jpg".
                    urlImage = "uploads/customers/mi" + estaDireccion.getContactId() + archivo.getName();

                    addressContactRequest.setUrlPhoto(urlImage);
                    addressContactRequest.setUrlPhotoPath(archivo.getAbsolutePath());

                    final ImagenDireccion imagenDireccion = new ImagenDireccion();
                    // contactId must parse as an int; otherwise the image record is never written.
                    imagenDireccion.setIdCliente(Integer.parseInt(estaDireccion.getContactId()));
                    imagenDireccion.setIdDireccion(estaDireccion.getContactAddressId());
                    imagenDireccion.setKeyS3(urlImage);
                    imagenDireccion.setRutaLocal(archivo.getAbsolutePath());

                    imagenDireccion.setEstadoAb(1);

                     // The database insert runs off the main thread, so it is not ordered with the
                     // delayed address insert below.
                     AsyncTask.execute(new Runnable() {
                         @Override
                         public void run() {
                             LogUtils.i(TAG+" edicion", "imagendireccion" + imagenDireccion.toString());

                             PreVelbeniaDatabase.getInstance(getContext()).imagenDireccionDao().insertImagenDireccion(imagenDireccion);

                             SystemClock.sleep(100);

                         }
                     });

                        addressContactRequest.setEstadoAbm(2);
                        if(estaDireccion.getContactAddressId()!=null){
                            addressContactRequest.setContactAddressId(estaDireccion.getContactAddressId());
                        }
                        if(estaDireccion.getContactId()!=null){
                            addressContactRequest.setContactId(estaDireccion.getContactId());
                        }
                        // The hash is set after every field change above.
                        addressContactRequest.setHashCode(addressContactRequest.generateHashCode(FacebookSdk.getApplicationContext()));


                        LogUtils.i(TAG, "contactAddressRequest " + addressContactRequest.toString());


                    // Posted on the button's view, so the insert runs on the main thread about 200
                    // ms later.
                    btnDatosFoto.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            contactAddressesViewModel.insertDireccionContacto(addressContactRequest);
                        }
                    }, 200);

                        // Any pending "mysync" work is cancelled first, so this path leaves at
                        // most one such request. When offline it leaves none.
                        WorkManager.getInstance(FacebookSdk.getApplicationContext()).cancelAllWorkByTag("mysync");
                    //solo si existe conexion
                    if (Conexion.estaConectado(FacebookSdk.getApplicationContext())) {


                        // One-shot sync tagged "mysync", started after a one-second delay.
                        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SyncContactProgressWorker.class)
                                .addTag("mysync")
                                .setInitialDelay(1000, TimeUnit.MILLISECONDS)
                                .build();
                        WorkManager.getInstance(FacebookSdk.getApplicationContext()).enqueue(request).getState();

                    }


                        btnDatosFoto.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Reloading the client fires the contact observer again, which
                                // reloads the address and refreshes the whole screen with the new
                                // photo fields.
                                contactsViewModel.loadClientDb(Integer.valueOf(getArguments().getString("codigo_cliente")));

                                mListener.onAccionFragment(null, 124, null);

                                Toast.makeText(context, "Foto actualizada, lista para sincronizar", Toast.LENGTH_LONG).show();



                            }
                        }, 600);

                } else {
                    mListener.onAccionFragment(null, 124, null);
                }

            } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // From API 33 a runtime receiver must state whether it is exported. RECEIVER_NOT_EXPORTED
        // keeps it from receiving other apps' broadcasts. Registration is skipped when the
        // fragment has no context.
        if(getContext()!=null)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getContext().registerReceiver(br, new IntentFilter("velbenia.send.recargaimagen"), Context.RECEIVER_NOT_EXPORTED);
        else getContext().registerReceiver(br, new IntentFilter("velbenia.send.recargaimagen"));

                //cerrar el teclado
                date_view.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted so it runs once date_view is attached and has a window token to
                        // hide the keyboard from.
                        InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(date_view.getWindowToken(), 0);
                    }
                });

        // Lets another screen re-enable check-in and sale by resetting the shared flag.
        contactAddressesViewModel.getSelectEstadoCambios().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                estadoCAmbios = aBoolean;
            }
        });



        return rootView;
    }

    /**
     * Re-enables check-in and sale after returning to this screen. Code 13004 is sent with null
     * here, while the sale button sends it with "ocultar".
     */
    @Override
    public void onResume() {
        LogUtils.i(TAG, "onResume");
        super.onResume();
        if (mMapView != null) mMapView.onResume();
        //dejamos el permiso false
        estadoCAmbios = false;
        //llamamos a un listener para aplicar los cambios en el toolbar del home
        mListener.onAccionFragment(null, 13004, null);
    }

    @Override
    public void onPause() {
        // Forwards the pause to the map before the fragment pauses.
        if (mMapView != null) mMapView.onPause();
        super.onPause();
    }

    /**
     * Destroys the map and unregisters the receiver while the context is still available. Any
     * exception from unregistering is only logged.
     */
    @Override
    public void onDestroyView() {
        if (mMapView != null) mMapView.onDestroy();
        try {
            if (br != null && getContext() != null)
                getContext().unregisterReceiver(br);
        } catch (Exception e) {
            e.printStackTrace();
        }
        br = null;
        super.onDestroyView();
    }

    /**
     * With exactly one address, the client is deleted first and the deleteClientRes observer then
     * deletes the address. With any other count, including 0 when the list has not loaded or
     * nothing matched, only this address is deleted. For example, a client with two addresses
     * keeps the other one.
     */
    private void eliminarClienteDireccion() {
        if(isConfirmed) {
            if(cantDirecciones == 1){
                contactsViewModel.loadDeleteClient(MyPreference.getValor(getContext(), "idBusiness"), esteCliente.getId(), getContext());
            }
            else { contactAddressesViewModel.loadDeleteContactAddress(MyPreference.getAccessToken(getContext()), MyPreference.getValor(getContext(), "idBusiness"), estaDireccion.getContactAddressId(), getContext());
            }
        }

    }



    /**
     * Needs arguments and a tvnew view in the layout. A missing ARG_OBJECT reads as 0.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        setHasOptionsMenu(true); // Nos permite usar la toolbar de este fragmento
        Bundle args = getArguments();
        TextView vista1 = (TextView)view.findViewById(R.id.tvnew);
        vista1.setText(Integer.toString(args.getInt(ARG_OBJECT)));

    }

    /**
     * Fetches a 200x200 static map centred on the coordinates at zoom 15 and decodes the response
     * body into a Bitmap. It returns null when the request or decoding fails. The HTTP call
     * blocks, so it cannot run on the main thread.
     */
    public static Bitmap getGoogleMapThumbnail(double lati, double longi){
        String URL = "http://maps.google.com/maps/api/staticmap?center=" + lati + "," + longi + "&" +"zoom=15&size=200x200&sensor=false&key=YOUR_GOOGLE_MAPS_API_KEY";
        Bitmap bmp = null;
        HttpGet httpGet = new HttpGet(URL);
        HttpClient client = null;
        HttpResponse resp = null;
        client = new DefaultHttpClient();

        try {
            resp = client.execute(httpGet);

        HttpEntity entity = resp.getEntity();

        InputStream mInputStream = entity.getContent();
        bmp = BitmapFactory.decodeStream(mInputStream);
        mInputStream.close();

        } catch (IllegalStateException e) {

            e.printStackTrace();
        } catch (ClientProtocolException e) {

            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }

        return bmp;
    }



    /**
     * Attaching fails with a RuntimeException unless the host implements
     * OnFragmentInteractionListener3. This guarantee is what the unchecked mListener calls rely
     * on.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener3) {
            mListener = (OnFragmentInteractionListener3) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Later callbacks that check mListener for null skip their host calls.
        mListener = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Keeps the menu so later code can reach its items.
        this.menu = menu;
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Always returns the superclass result, so these items are not reported as consumed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                break;
            case R.id.action_edit:
                LogUtils.i(TAG, "action_edit");

                // Navigates to the edit screen only when both the client and the address id are
                // known; otherwise the tap does nothing.
                if (esteCliente != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("codigo_cliente", String.valueOf(esteCliente.getId()));
                    if (estaDireccion != null) {
                        if (estaDireccion.getContactAddressId() != null) {
                            bundle.putString("codigo_direccion", String.valueOf(estaDireccion.getContactAddressId()));
                            Navigation.findNavController(date_view).navigate(R.id.action_infoClienteFragment_to_nuevoClienteFragment, bundle);
                        }
                    }
                }

                break;
            case R.id.delete_client:
                // Cleared before asking so that a stale true value cannot act on a response that
                // arrives before the user confirms.
                isConfirmed = false;
                LogUtils.i("deleteClient isconfirmed", String.valueOf(isConfirmed));
                // The host asks for confirmation and answers 17001 on mListener5.
                mListener.onAccionFragment(null, OnFragmentInteractionListener3.ACCION_ELIMINAR_CLIENTE, mListener5);

                break;
            case R.id.visita_client:
                // Puts the current address, possibly null, in the shared view model for the visit
                // screen.
                contactAddressesViewModel.selectContactAddress(estaDireccion);
                Navigation.findNavController(calendarView).navigate(R.id.abmVisitaFragment);




                break;

            default:
                Log.i("onOptionsItemSelected", "default");
                // Si no coincide con ninguno de los anteriores se ejecuta el código de la superclase
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes mDisposable when set. The receiver is normally already null after
        // onDestroyView; any unregister failure is only logged.
        if(mDisposable!=null) mDisposable.dispose();
        try {
            if (br != null)
                getContext().unregisterReceiver(br);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the current month's visit dates from the address cron expression. Prediction starts
     * from day 1 of this month at the current time of day, and dates are collected until one falls
     * in another month. For example, "0 9 * * 1" marks every Monday of this month. An invalid or
     * missing cron leaves the calendar unchanged.
     */
    private void cargarCalendario() {

        if(estaDireccion!=null){
            calendarView.invalidate();
        if (estaDireccion.getCronExpression() != null) {
            Calendar today = Calendar.getInstance();
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
            String cron = estaDireccion.getCronExpression();
            boolean okCron = it.sauronsoftware.cron4j.SchedulingPattern.validate(cron);
            if (okCron) {
                SchedulingPattern pattern = new SchedulingPattern(cron);
                Predictor predictor = new Predictor(pattern, currentCalendar.getTime());
                List<Calendar> datesSet = new ArrayList<>();
                // A new Calendar is made for each date so the list entries are distinct objects
                // and not one reused instance.
                Calendar tempCalendar = Calendar.getInstance();
                tempCalendar.setTime(predictor.nextMatchingDate());
                // fechas del cron dentro del mes actual
                while (currentCalendar.get(Calendar.MONTH) == tempCalendar.get(Calendar.MONTH)) {
                    datesSet.add(tempCalendar);
                    tempCalendar = Calendar.getInstance();
                    tempCalendar.setTime(predictor.nextMatchingDate());
                }
            // An empty list clears earlier selections, which happens when the first match falls in
            // the next month.
            calendarView.setSelectedDates(datesSet);
            calendarView.setSelected(false);
                }
            }
        }
    }

    /**
     * Dispatches button taps by view id. Most cases pass the current address to the host or
     * navigate with it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnDatosHistoria:

                    //validar si hay red
                if (Conexion.estaConectado(getContext())) {

                    Bundle bundle = new Bundle();
                    bundle.putString("parametro", "buscar_cliente");
                    Navigation.findNavController(v).navigate(R.id.action_datosClienteFragment_to_listaTransaccionesFragment, bundle);
                } else {
                    mListener.onAccionFragment(null, 1004, getString(R.string.txt_have_inter_record));
                }

                break;

            case R.id.btnDatosFoto:

                // Sends code 213 with the value 1 to the host.
                mListener.onAccionFragment(null, 213, 1);

                break;

            case R.id.btnDatosEditar:

                if(esteCliente!=null){

                    Bundle bundle = new Bundle();
                    bundle.putString("codigo_cliente", String.valueOf(esteCliente.getId()));
                    if (estaDireccion != null) {

                        if (estaDireccion.getContactAddressId() != null) {
                            bundle.putString("codigo_direccion", String.valueOf(estaDireccion.getContactAddressId()));
                            // Same edit navigation as the menu item, but through the datos action
                            // id, and it also shows a toast.
                            Navigation.findNavController(date_view).navigate(R.id.action_datosClienteFragment_to_nuevoClienteFragment, bundle);
                            Toast.makeText(getContext(), "Edit from tab", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                break;

            case R.id.btnDatosReubicar:

               if(estaDireccion!=null) {
                   // Sends the address to the host with code 12004 only when an address is loaded.
                   mListener.onAccionFragment(null, 12004, estaDireccion);
               }

                break;

            case R.id.btnDatosAgendar:


                // Selects the address without a null check, unlike the neighbouring cases.
                contactAddressesViewModel.selectContactAddress(estaDireccion);
                Navigation.findNavController(calendarView).navigate(R.id.abmVisitaFragment);


                break;
            case R.id.btnDatosMaps:

                if (estaDireccion!=null)
                    mListener.onAccionFragment(null, 263, estaDireccion);
                break;


            case R.id.btnDatosCheckin:
                // Check-in requires the estado_caja preference to equal "abierto"; otherwise code
                // 1004 carries a message to the host.
                if(MyPreference.getValor(getContext(), "estado_caja").equals("abierto")) {
                    if (estaDireccion != null) {
                        if (!estadoCAmbios) {
                            // Set before calling the host, so a second tap does nothing until
                            // onResume or the view model resets the flag.
                            estadoCAmbios = true;
                            mListener.onAccionFragment(null, 261, estaDireccion);
                        }

                    }
                }
                else {
                    mListener.onAccionFragment(null, 1004, getString(R.string.txt_mark_visita));
                }


                break;

            case R.id.btnDatosVenta:
                // A sale requires an open cash state, a loaded address and no tap already in
                // progress.
                if(MyPreference.getValor(getContext(), "estado_caja").equals("abierto")) {
                    if (estaDireccion != null) {
                        if (!estadoCAmbios) {
                            estadoCAmbios = true;
                            //ocultar listener barra de navegación
                            mListener.onAccionFragment(null, 13004, "ocultar");
                            //limpiar antes de ir a productos
                            productsViewModel.cargarListaVariationVenta(new HashMap<>());
                            //seleccionar contact address
                            contactAddressesViewModel.selectContactAddress(estaDireccion);
                            Navigation.findNavController(v).navigate(R.id.action_datosClienteFragment_to_productosFragment);
                        }

                    }
                }
                else {
                    mListener.onAccionFragment(null, 1004, getString(R.string.txt_star_venta));
                }

                break;

        }
    }

}
