/*
 * Collects the data for a new customer and its first address, or edits an existing customer and
 * address pair, and stores both locally through the view models. onCreateView reads the arguments,
 * then wires observers for zones, business categories, the next local ids, client-name suggestions
 * and upload results, and sets up one-shot GPS readings. Saving needs two steps: the accept menu
 * item validates the form and hands mListener5 to the host, and the host answers with action
 * 15006. That answer runs guardarClienteDireccion, which builds both records, inserts them with
 * staggered delays, queues SyncContactProgressWorker when online and navigates up. Many fields are
 * shared between these steps, among them latitud/longitud, zoneSelected, contactCategorySelect,
 * archivo and the proximoId values.
 */
package velbenia.preventa;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import velbenia.preventa.dao.PreVelbeniaDatabase;
import velbenia.preventa.fragmento.OnFragmentInteractionListener3;
import velbenia.preventa.fragmento.OnFragmentInteractionListener5;
import velbenia.preventa.model.dominio.request.BusinessRequest;
import velbenia.preventa.model.dominio.request.ContactRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.account.Zone;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.model.dominio.response.contactAddress.ReferenceContact;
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
import velbenia.preventa.viewmodel.ZoneViewModel;
import velbenia.preventa.views.PadreFragment;

/**
 * Implements ActionBottomDialogFragment.ItemClickListener only to show the index of the tapped
 * item in tvEstablecidoGPS. The host activity must implement OnFragmentInteractionListener3
 * (onAttach enforces this), and most steps talk to it through numeric action codes passed to
 * mListener.onAccionFragment.
 */
public class NuevoClienteFragment extends PadreFragment implements ActionBottomDialogFragment.ItemClickListener {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back into
     * mParam1 and mParam2; onCreateView reads other keys from the same arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    //FusedLocationProviderClient
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Handles each location batch: it geocodes every location, fills the address fields, reports
     * the location to the host and stops updates, so one tap on the location icon yields one
     * reading.
     */
    private LocationCallback mlocationCallback;
    /**
     * Built once by createLocationRequest and used twice: for the settings check and for
     * requestLocationUpdates, so both see the same interval and priority.
     */
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest.Builder builder;
    /**
     * Request code passed to startResolutionForResult when the user accepts the dialog in
     * checkLocationSetting.
     */
    private final static int REQUEST_CHECK_SETTINGS = 102;
    /**
     * Stays false until the location settings check succeeds. startLocationUpdates returns early
     * while it is false, and stopLocationUpdates then skips removeLocationUpdates.
     */
    private boolean isActiveLocationUpadtes;

    private String mParam1;
    private String mParam2;

    /**
     * Host activity, set in onAttach and cleared in onDetach; onCreateView calls it without a null
     * check, so the fragment must be attached before its view is built.
     */
    private OnFragmentInteractionListener3 mListener;
    private OnFragmentInteractionListener5 mListener5, mListener6;
    private ContactsViewModel contactsViewModel;
    private List<Contact> customerList;
    private AutoCompleteTextView acetNombreCliente;
    private EditText etNotaCliente, etVolCompra, etNotasDir, etCodigoClienteDireccion, etBarrioCliente;
    private Spinner spClienteExistente, spZones, spCategoriaCliente;
    private ZoneViewModel zoneViewModel;
    /**
     * buscandoCliente swallows exactly one text change: it is set when a suggestion is picked, so
     * the text the pick writes does not start a new search. edicionCliente is decided once from
     * the arguments and switches every builder and validator between the edit and create paths.
     */
    private boolean buscandoCliente, edicionCliente, clienteExiste;
    private final String TAG = NuevoClienteFragment.class.getName();
    /**
     * The codes arrive as strings and are later passed to Integer.parseInt for the database loads,
     * so in edit mode both must hold plain integers such as "12".
     */
    private String codCliente, codDireccion, ciudad;
    /**
     * Last geocoded address. The location callback reads its locality, admin area and country
     * after geocoding, so those fields may keep values from an earlier reading when the latest
     * lookup gives no result.
     */
    private Address address;
    private String dato1 = "", pais, zonaBarrio;
    private ApiRestDisvenViewModel apiRestDisvenViewModel;
    private Button btnSubir, btnGuardarCliente, btnAddressoption, btnExpandir;
    private ImageView imgCamara;
    private File archivo;
    private String realPathImage;
    private Zone zoneSelected;
    private List<Zone> listazona;
    private List<ContactCategory> listaCategoria;
    private Integer addressId;
    private Button locate, useGPS, enviar;
    private View addressOptions, vistaEtNombreCliente, vistaAcetNombreCliente, vistaOpcionalesCliente;
    private List<Address> addresses;
    private AlertDialog alertDialogZone;
    private TextView tvNameZone;
    private ContactAddress contactAddressCliente;
    private ContactAddressesViewModel contactAddressesViewModel;
    private Contact contactCliente;
    private Double latitudCliente, longitudCliente;
    /**
     * Id of the existing customer picked from the suggestions or from cargarCliente; it starts at
     * 0.
     */
    private Integer newAddress = 0;
    /**
     * Contacts returned by the latest name search; the suggestion click handler looks up the
     * picked name here, taking the first contact whose name matches.
     */
    private List<Contact> listaDeClientes = new ArrayList<>();
    /**
     * Both ids start as "0". In edit mode they take the argument codes, and the online
     * registration observers overwrite them with the server ids. The edit save path parses both
     * with Integer.valueOf and needs each to be greater than zero.
     */
    private String idClienteNuevo = "0", idDireccionNueva = "0", establecidoGPS, precision;
    /**
     * Index map of the ten form fields: 0 name, 1 phone, 2 address, 3 email, 4 tax number, 5
     * business name, 6 city, 7 state, 8 country, 9 customer code. Every builder, validator and
     * fill method uses these positions.
     */
    private EditText[] datosCliente;
    /**
     * estadoDireccion is true only in edit mode; when it is true, a 15004 update from the host is
     * ignored, just as it is when coordinates are already known.
     */
    private Boolean condireccion, estadoDireccion;
    private int estadoDir;
    private TextView tvEstablecidoGPS, tvPrecision, tvModoConexion;
    /**
     * isConfirmed is reset to false by the accept menu item and set to true only when the host
     * sends 15006, so guardarClienteDireccion does nothing unless it is reached through the host.
     */
    private boolean isConfirmed, estadoSEleccionar;
    private Spinner spZona;
    /**
     * Shared list of customer names. The existing-client spinner adapters and the first
     * autocomplete adapter both wrap it. It starts with "[New Client]", and the client-list
     * observers merge new names into it.
     */
    private ArrayList<String> categories;
    private ArrayAdapter<String> adapter;
    private BroadcastReceiver br;
    private SearchView searchClient;
    private ContactCategory contactCategorySelect;
    private String urlImage;
    private String direccion;
    /**
     * Coordinates saved with a new address. They are filled from the "latitud"/"longitud"
     * arguments, from a 15005 host message, from the location callback or through the public
     * setters, and in edit mode from the stored address while the offline address is built.
     */
    private Double latitud, longitud;
    /**
     * Negative local ids for the next new customer and address, computed by the next-id observers;
     * they stay 0 until those observers deliver a value.
     */
    private Integer proximoIdCiente, proximoIdAddress;
    private ProgressBar pbProgress;
    private ImageView ivLocationDir;
    /**
     * True while a location request started from the icon is running; the icon ignores taps until
     * stopLocationUpdates clears it.
     */
    private boolean estadoLocation =false;

    public NuevoClienteFragment() {
        // Required empty public constructor
    }


    /**
     * Stores only param1 and param2. The edit codes, coordinates and "en" address array that
     * onCreateView reads must be added to the arguments by whoever navigates here.
     */
    public static NuevoClienteFragment newInstance(String param1, String param2) {
        NuevoClienteFragment fragment = new NuevoClienteFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the two factory arguments; it does nothing when the fragment was created without
     * arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Builds and wires the whole form. The observers are registered before their load calls, and
     * the location client, callback and settings check are set up near the end, once datosCliente
     * exists, because the callback writes into those fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_nuevo_cliente, container, false);
        setHasOptionsMenu(true);
        // Resets the gate for each new view, so location updates can start only after this view's
        // settings check succeeds.
        isActiveLocationUpadtes = false;


        // Until the next-id observers deliver, both ids are 0, and a save made before that point
        // would use 0 as the local id.
        proximoIdCiente = 0;
        proximoIdAddress = 0;

        // Edit mode needs both codes. If either is missing, the form opens in create mode even
        // when the other code is present.
        if (getArguments() != null && getArguments().getString("codigo_cliente") != null && getArguments().getString("codigo_direccion") != null) {
            Log.i(TAG + " NCliente_args", getArguments().getString("codigo_cliente") + " " + getArguments().getString("codigo_direccion"));
            codCliente = getArguments().getString("codigo_cliente");
            codDireccion = getArguments().getString("codigo_direccion");
            // In edit mode the ids start as the existing codes, so the later edit-save check (both
            // greater than zero) passes for positive server codes such as "12" and "30".
            idClienteNuevo = codCliente;
            idDireccionNueva = codDireccion;
            edicionCliente = true;
        } else {
            edicionCliente = false;
        }

        // First host notification, action 265, sent before any view is looked up.
        mListener.onAccionFragment(null, 265, null);
        String paisCliente = null, direccionCliente = null, ciudadCliente = null, barrioCliente = null;

        // A value that does not parse as a number is caught and printed here, and both coordinates
        // stay null. A later 15004 update from the host is then allowed through.
        if (getArguments() != null && getArguments().getString("latitud") != null && getArguments().getString("longitud") != null) {
            try {
                latitud = Double.valueOf(getArguments().getString("latitud"));
                longitud = Double.valueOf(getArguments().getString("longitud"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Expects at least four entries: address, neighborhood, city and country. A shorter array
        // throws partway through, and values already read are kept; with two entries, for example,
        // the address and neighborhood are set while city and country stay null.
        if (getArguments() != null && getArguments().getStringArray("en") != null) {
            try {

                String[] datosAddress = getArguments().getStringArray("en");

                direccion = datosAddress[0];

                direccionCliente = datosAddress[0];
                barrioCliente = datosAddress[1];
                ciudadCliente = datosAddress[2];
                paisCliente = datosAddress[3];
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        buscandoCliente = false;
        estadoDireccion = false;

        // Counter in preferences that grows by 5 each time the view is built. A stored "10"
        // becomes "15". It is saved as text, so a stored value that is not an integer makes
        // Integer.valueOf throw here.
        Integer contador = 0;

        if (MyPreference.getValor(getContext(), "contador_codigo_cliente") != null) {
            contador = Integer.valueOf(MyPreference.getValor(getContext(), "contador_codigo_cliente"));
        }

        contador += 5;

        MyPreference.setValor(getContext(), "contador_codigo_cliente", "" + contador);


        // Action 132 goes to the host before the view models are fetched.
        mListener.onAccionFragment(null, 132, null);
        // View models are scoped to this fragment, so their LiveData outlives a rebuilt view while
        // the fragment itself stays alive.
        apiRestDisvenViewModel = ViewModelProviders.of(this).get(ApiRestDisvenViewModel.class);
        contactsViewModel = ViewModelProviders.of(this).get(ContactsViewModel.class);
        contactAddressesViewModel = ViewModelProviders.of(this).get(ContactAddressesViewModel.class);
        zoneViewModel = ViewModelProviders.of(this).get(ZoneViewModel.class);
        estadoSEleccionar = false;


        ivLocationDir = view.findViewById(R.id.ivLocationDir);
        pbProgress = view.findViewById(R.id.pbProgress);

        // Starts a one-shot location request only when none is running. startLocationUpdates still
        // returns early when the settings check has not succeeded, and in edit mode the icon is
        // disabled.
        ivLocationDir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!estadoLocation){
                    startLocationUpdates();
                }
            }
        });


        spZones = view.findViewById(R.id.spZones);
        spCategoriaCliente = view.findViewById(R.id.spCategoriaCliente);

        // When the list does not hold exactly one zone, a placeholder with id -10 is inserted at
        // index 0 of a copy of the delivered list. validarFormulario rejects ids <= 0, so the user
        // has to pick a real zone. A single zone gets no placeholder and is selected directly.
        // listazona is the same list, so its indices match spinner positions, which
        // llenarCamposCliente relies on.
        zoneViewModel.getListaZones().observe(getViewLifecycleOwner(), new Observer<List<Zone>>() {
            @Override
            public void onChanged(List<Zone> zones) {
                Log.i(TAG, "Pidiendo sel zonas");
                if (zones != null) {
                    listazona = new ArrayList<>(zones);
                    zones = listazona;

                    if (zones.size() != 1) {
                        Zone zona = new Zone();
                        zona.setName("Seleccione una zona");
                        zona.setId(-10);
                        zona.setCode(null);
                        zones.add(0, zona);
                    }

                    ArrayAdapter<Zone> dataAdapter = new ArrayAdapter<>(getContext(),
                            android.R.layout.simple_spinner_item, zones);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spZones.setAdapter(dataAdapter);

                }

            }
        });


        // Keeps the zone label and zoneSelected in step with the view model's zone; the spinner
        // listener updates the same field through seleccionarZona.
        zoneViewModel.getZone().observe(getViewLifecycleOwner(), new Observer<Zone>() {
            @Override
            public void onChanged(Zone zone) {
                Log.i(TAG, "Selected zona");
                zoneSelected = zone;

                tvNameZone.setText("Zona: " + zone.getName());

            }
        });


        // Maps the delivered value to the next local customer id, which is always negative: 5
        // becomes -5 - 1 = -6, -3 becomes -4, and null or 0 becomes -1. Local ids therefore never
        // collide with positive server ids.
        contactsViewModel.getNextIdCliente().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                Log.i(TAG, "next Id cliente");

                if (integer == null) {
                    integer = 0;
                }

                Integer id;

                if (integer > 0) {
                    id = integer * -1;
                } else {
                    id = integer;
                }
                id -= 1;

                LogUtils.i(TAG, "Integer id cliente " + id);

                proximoIdCiente = id;

            }
        });

        // Same mapping for addresses: 8 gives -9 and -2 gives -3. guardarClienteDireccion reads
        // the negative result to detect a new local address and clears the contact's myId.
        contactAddressesViewModel.getNextIdAddress().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                Log.i(TAG, "next id direccion");
                if (integer == null) {
                    integer = 0;
                }

                Integer id;

                if (integer > 0) {
                    id = integer * -1;
                } else {
                    id = integer;
                }
                id -= 1;
                LogUtils.i(TAG, "Integer id address " + id);

                proximoIdAddress = id;

            }
        });


        // Requests the next ids only after both observers exist; a save before the results arrive
        // uses 0.
        contactsViewModel.loadNextIdCliente();
        contactAddressesViewModel.loadNextIdAddress();

        // listaCategoria keeps the raw list, while the spinner gets a copy with a "Tipo de
        // Negocio" placeholder that has a null id at position 0. Spinner position is therefore
        // list index + 1, which llenarCamposCliente depends on, and validarFormulario rejects the
        // placeholder because its id is null.
        contactsViewModel.getListaContactoCategoriaDb().observe(getViewLifecycleOwner(), new Observer<List<ContactCategory>>() {
            @Override
            public void onChanged(List<ContactCategory> contactCategories) {

                Log.i(TAG, "getLista categorias contacto");
                if (contactCategories != null) {

                    listaCategoria = contactCategories;

                    ContactCategory contactCategory = new ContactCategory();
                    contactCategory.setId(null);
                    contactCategory.setName("Tipo de Negocio");

                    List<ContactCategory> categoriaList = new ArrayList<>();
                    categoriaList.add(contactCategory);


                    for (ContactCategory cat : contactCategories) {
                        categoriaList.add(cat);
                    }

                    ArrayAdapter<ContactCategory> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, categoriaList);

                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spCategoriaCliente.setAdapter(adapter);

                }
            }
        });

        // Also runs for the initial selection after an adapter is set, so with several zones the
        // placeholder with id -10 becomes zoneSelected until the user picks a real zone. Each
        // selection is reported to the host as action 260 with the zone name.
        spZones.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.i(TAG, "selected zona spinner");
                Zone z = (Zone) parent.getSelectedItem();
                if (z != null) {
                    zoneSelected = z;
                    seleccionarZona();
                    mListener.onAccionFragment(null, 260, z.getName());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The initial selection stores the placeholder category with a null id, which
        // validarFormulario then rejects with the txt_selec_type message.
        spCategoriaCliente.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.i(TAG, "categporia contacto selected");
                ContactCategory c = (ContactCategory) parent.getSelectedItem();
                if (c != null) {
                    contactCategorySelect = c;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Both loads run after their observers and selection listeners are attached, so the first
        // delivered lists reach the spinners.
        zoneViewModel.loadAllZones();

        contactsViewModel.loadListaContactoCategoriaBd();

        vistaOpcionalesCliente = view.findViewById(R.id.vistaOpcionalesCliente);

        btnExpandir = view.findViewById(R.id.btnExpandir);
        // Toggles the optional-fields block and swaps the arrow icon to match; ajusteFormulario
        // hides this button and leaves the block visible.
        btnExpandir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (vistaOpcionalesCliente.getVisibility() == View.VISIBLE) {
                    vistaOpcionalesCliente.setVisibility(View.GONE);
                    btnExpandir.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_action_expandir_black), null);
                } else {
                    btnExpandir.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_action_colapsar_black), null);
                    vistaOpcionalesCliente.setVisibility(View.VISIBLE);
                }
            }
        });

        addressOptions = view.findViewById(R.id.addressOption);
        addressOptions.setVisibility(View.VISIBLE);

        condireccion = false;
        btnAddressoption = view.findViewById(R.id.btnAddressOption);
        tvNameZone = view.findViewById(R.id.tvNameZone);
        // Collapsing clears address, city and country and sets condireccion to false. Expanding
        // sends action 15007 to the host. ajusteFormulario hides this button at the end of
        // onCreateView.
        btnAddressoption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (addressOptions.getVisibility() == View.VISIBLE) {
                    addressOptions.setVisibility(View.GONE);
                    condireccion = false;
                    datosCliente[2].setText("");
                    datosCliente[6].setText("");
                    datosCliente[8].setText("");
                    btnAddressoption.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_action_expandir_black), null);
                } else {
                    btnAddressoption.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_action_colapsar_black), null);
                    addressOptions.setVisibility(View.VISIBLE);
                    condireccion = true;

                    mListener.onAccionFragment(null, 15007, null);

                }
            }
        });

        locate = view.findViewById(R.id.btnLocate);
        // Sends action 12003 to the host with the loaded address in edit mode and null otherwise,
        // the same as miClick.
        locate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edicionCliente) {
                    mListener.onAccionFragment(null, 12003, contactAddressCliente);
                } else {
                    mListener.onAccionFragment(null, 12003, null);
                }
            }
        });

        useGPS = view.findViewById(R.id.btnUseGPS);
        // Sends action 15007 to the host with no parameter.
        useGPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "use gps");
                mListener.onAccionFragment(null, 15007, null);
            }
        });


        // The array is filled right after the toggles above and before any code that writes into
        // it runs, because both toggles and the location callback index into it.
        datosCliente = new EditText[10];
        datosCliente[0] = (EditText) view.findViewById(R.id.etNombreCliente);
        datosCliente[1] = (EditText) view.findViewById(R.id.etTelefonoCliente);
        datosCliente[2] = (EditText) view.findViewById(R.id.etDireccionCliente);
        datosCliente[3] = (EditText) view.findViewById(R.id.etEmailCliente);
        datosCliente[4] = (EditText) view.findViewById(R.id.etNitCliente);
        datosCliente[5] = (EditText) view.findViewById(R.id.etRazonSocialCliente);
        datosCliente[6] = (EditText) view.findViewById(R.id.etCiudadCliente);
        datosCliente[7] = (EditText) view.findViewById(R.id.etEstadoCliente);
        datosCliente[8] = (EditText) view.findViewById(R.id.etPaisCliente);
        datosCliente[9] = (EditText) view.findViewById(R.id.etCodigoCliente);


        tvEstablecidoGPS = view.findViewById(R.id.tvEstablecidoGPS);
        tvPrecision = view.findViewById(R.id.tvPreciso);
        etNotasDir = view.findViewById(R.id.etNotasDir);
        etCodigoClienteDireccion = view.findViewById(R.id.etCodigoClienteDireccion);
        etNotaCliente = view.findViewById(R.id.etNotaCliente);
        etVolCompra = view.findViewById(R.id.etVolCompra);
        etBarrioCliente = view.findViewById(R.id.etBarrioCliente);
        vistaEtNombreCliente = view.findViewById(R.id.vistaEtNombreCliente);
        vistaAcetNombreCliente = view.findViewById(R.id.vistaAcetNombreCliente);

        // Prefills address, neighborhood, city and country from the "en" array, but only for
        // entries that were read without error.
        if (direccionCliente != null) {
            datosCliente[2].setText(direccionCliente);
        }
        if (barrioCliente != null) {
            etBarrioCliente.setText(barrioCliente);
        }
        if (ciudadCliente != null) {
            datosCliente[6].setText(ciudadCliente);
        }
        if (paisCliente != null) {
            datosCliente[8].setText(paisCliente);
        }


        // Visibility is set several times: hidden here, shown again in edit mode, and finally
        // shown by ajusteFormulario, so the optional block always ends up visible.
        vistaOpcionalesCliente.setVisibility(View.GONE);
        // The state field stays hidden but is still written by the location callback and read by
        // the client builders and hayCambios.
        datosCliente[7].setVisibility(View.GONE);

        view.findViewById(R.id.vistaClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                miClick(view);
            }
        });




        // Callback handed to the host with 210001 and 210002. For 15005 the host must pass a
        // String[] with at least three entries: address, latitude and longitude as decimal text.
        mListener5 = new OnFragmentInteractionListener5() {
            @Override
            public void onAccionFragment(int accion, Object parametro) {

                Log.i(TAG, "onAccionFragment + accion " + accion + " parametros " + parametro);

                switch (accion) {
                    // This case has no break on purpose, so when it does not return, the 15005
                    // code below runs with the same parameter.
                    case 15004:
                        if (latitud != null && longitud != null) {
                            return;
                        }
                        if (estadoDireccion) {
                            return;
                        }
                        // sin ubicación ni dirección establecida: continúa con la actualización de datos

                    case 15005:
                        // A parameter that is not a String[] throws ClassCastException, and
                        // coordinates that do not parse throw NumberFormatException; neither is
                        // caught here, so both reach the host's call.
                        Log.i("ubicacion_formulario", parametro.toString());
                        String parametros[] = ((String[]) parametro);

                        direccion = parametros[0];
                        latitud = Double.parseDouble(parametros[1]);
                        longitud = Double.parseDouble(parametros[2]);

                        break;

                    // isConfirmed must be set first, because guardarClienteDireccion returns
                    // without saving while it is false.
                    case 15006:

                        isConfirmed = true;
                        Log.i("isconfirmed_2", String.valueOf(isConfirmed));

                        guardarClienteDireccion();
                        break;

                }

            }
        };


        // Registers mListener5 with the host as soon as the view exists; the accept menu item
        // sends it again with 210002.
        mListener.onAccionFragment(null, 210001, mListener5);

        // Result of the online customer registration. It records the server id, builds the photo
        // key from that id when a picture was taken, then registers the address with the business
        // id from preferences and the new contact id.
        contactsViewModel.registerCliRes().observe(getViewLifecycleOwner(), new Observer<Data>() {
            @Override
            public void onChanged(Data data) {

                if (data != null) {
                    Log.i("guardar_cliente_res", data.toString());
                    Log.i("getcontactid", " " + data.getContactId());
                    idClienteNuevo = data.getContactId() + "";
                    if (realPathImage != null) {
                        urlImage = "uploads/customers/" + idClienteNuevo + "/" + archivo.getName();
                    }

                    ContactAddress addressContactRequest = getDatosDireccion();
                    Log.i("guardar_address", "addressContactRequest " + addressContactRequest);
                    contactAddressesViewModel.loadregisterclientaddress(addressContactRequest, MyPreference.getValor(getContext(), "idBusiness"), data.getContactId(), getContext());
                } else {
                    if (data != null && data.getMessage() != null) {
                        mListener.onAccionFragment(null, 1004, data.getMessage());
                    }
                    mListener.onAccionFragment(null, 124, null);
                }

            }
        });

        // Result of the address registration. It stores the new address id and calls subirImagen,
        // which either requests an upload target for the photo or leaves the screen at once.
        contactAddressesViewModel.registerAdrRes().observe(getViewLifecycleOwner(), new Observer<Data>() {
            @Override
            public void onChanged(Data data) {
                if (data != null) {
                    Log.i("guardar_dir_clien", data.toString());
                    Log.i("getContactAddressId", " " + data.getContactAddressId());
                    idDireccionNueva = data.getContactAddressId() + "";

                    subirImagen();
                    Toast.makeText(getContext(), "Client & Address successfully Saved", Toast.LENGTH_LONG).show();
                } else {
                    if (data != null && data.getMessage() != null) {
                        mListener.onAccionFragment(null, 1004, data.getMessage());
                    }
                    mListener.onAccionFragment(null, 124, null);
                }


            }
        });

        // The spinner is kept invisible, and in edit mode removed from layout; the client-list
        // observers still refill its adapter.
        spClienteExistente = view.findViewById(R.id.spClienteExistente);


        categories = new ArrayList<>();


        categories.add("[New Client]");

        spClienteExistente.setVisibility(View.INVISIBLE);


        // Edit mode starts a chain: loadClientDb feeds the getClienteDb observer, which loads the
        // address, and that address observer fills the form. The location icon is disabled so the
        // stored coordinates are kept.
        if (edicionCliente) {

            estadoDireccion = true;
            spClienteExistente.setVisibility(View.GONE);
            vistaOpcionalesCliente.setVisibility(View.VISIBLE);
            contactsViewModel.loadClientDb(Integer.parseInt(codCliente));

            ivLocationDir.setEnabled(false);

        } else {

            // In create mode this observer and the one registered further down both receive each
            // list, so names are added twice; the HashSet pass removes the duplicates. Reverse
            // natural order puts names that start in lowercase first, then "[New Client]", then
            // names that start in uppercase: "zeta", "[New Client]", "Beta", "Alpha".
            contactsViewModel.getListaClientes().observe(getViewLifecycleOwner(), new Observer<List<Contact>>() {
                @Override
                public void onChanged(List<Contact> customersResponseList) {
                    Log.i(TAG, "get lista clientes observer " + customersResponseList);
                    if (customersResponseList != null) {
                        for (Contact c : customersResponseList) {
                            // Contacts named "Sin Nombre" never reach the suggestions.
                            if (!c.getName().equals("Sin Nombre")) {
                                categories.add(c.getName());
                            }
                        }

                        Set<String> hs = new HashSet<>();
                        hs.addAll(categories);
                        categories.clear();
                        categories.addAll(hs);
                        Collections.sort(categories, Collections.<String>reverseOrder());

                    }

                    Log.i(TAG, "categories " + String.valueOf(categories) + " spClienteExistente " + String.valueOf(spClienteExistente));
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, categories);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spClienteExistente.setAdapter(dataAdapter);

                }
            });
        }

        // Runs after loadClientDb in edit mode; it keeps the contact, then loads the address by
        // codDireccion, so the fields are filled only once both records are present.
        contactsViewModel.getClienteDb().observe(getViewLifecycleOwner(), new Observer<Contact>() {
            @Override
            public void onChanged(Contact contact) {
                contactCliente = contact;
                contactAddressesViewModel.loadDireccionContactoDb(Integer.parseInt(codDireccion));
            }
        });


        // Stores the address and fills the form; llenarCamposCliente does nothing unless
        // contactCliente is already set.
        contactAddressesViewModel.getDireccionContactoDb().observe(getViewLifecycleOwner(), new Observer<ContactAddress>() {
            @Override
            public void onChanged(ContactAddress contactAddress) {
                contactAddressCliente = contactAddress;
                llenarCamposCliente();
            }
        });

        // Registered in both modes. It merges names into categories, removes duplicates through a
        // HashSet, sorts in reverse order and gives the spinner a new adapter over the same list.
        contactsViewModel.getListaClientes().observe(getViewLifecycleOwner(), new Observer<List<Contact>>() {
            @Override
            public void onChanged(List<Contact> customersResponseList) {
                Log.i(TAG, "get lista clientes observer " + customersResponseList);
                if (customersResponseList != null) {
                    for (Contact cu : customersResponseList) {
                        if (!cu.getName().equals("Sin Nombre")) {
                            categories.add(cu.getName());
                        }
                    }

                    Set<String> hs = new HashSet<>();
                    hs.addAll(categories);
                    categories.clear();
                    categories.addAll(hs);
                    Collections.sort(categories, Collections.<String>reverseOrder());

                }

                Log.i(TAG, "categories " + String.valueOf(categories) + " spClienteExistente " + String.valueOf(spClienteExistente));
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, categories);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spClienteExistente.setAdapter(dataAdapter);

            }
        });


        // An online contact replaces contactCliente and refills the form, but only when an address
        // is already loaded, because llenarCamposCliente needs both.
        contactsViewModel.getClienteOnline().observe(getViewLifecycleOwner(), new Observer<Data>() {
            @Override
            public void onChanged(Data contact) {
                Log.i(TAG, "get cliente online");

                if (contact != null && contact.getContact() != null) {

                    contactCliente = contact.getContact();
                    llenarCamposCliente();

                    Log.i(TAG + " getContactId", contactCliente.toString());
                }
            }
        });


        btnSubir = view.findViewById(R.id.btnSubir);

        imgCamara = view.findViewById(R.id.imgCamara);
        // Sends action 213 with 0 to the host; the chosen picture comes back through the broadcast
        // receiver below.
        imgCamara.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onAccionFragment(null, 213, 0);

            }
        });


        // Any request failure is passed to the host as action 1004 with the Throwable, followed by
        // action 124, but only while the fragment is attached.
        apiRestDisvenViewModel.failRetrofitOb().observe(getViewLifecycleOwner(), new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                if (mListener != null) {
                    mListener.onAccionFragment(null, 1004, throwable);
                    mListener.onAccionFragment(null, 124, null);
                }
            }
        });

        // Receives the upload target. On the UI thread it sends action 123, then uploads the
        // picture on a background AsyncTask, and leaves the screen when the task finishes,
        // whatever the result.
        apiRestDisvenViewModel.bucketRes().observe(getViewLifecycleOwner(), new Observer<Data>() {
            @Override
            public void onChanged(final Data response) {

                if (response != null) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mListener != null) {
                                    mListener.onAccionFragment(null, 123, null);
                                }

                                new AsyncTask<Void, Void, Void>() {

                                    // Stays 0 when the connection throws, so onPostExecute treats
                                    // a network error as a failed upload.
                                    int resp;

                                    @Override
                                    protected Void doInBackground(Void... params) {
                                        HttpURLConnection connection = null;
                                        try {
                                            // The URL comes from the bucket response; the whole
                                            // file is sent as the raw body of an HTTP PUT.
                                            connection = (HttpURLConnection) new URL(response.getUrl()).openConnection();


                                            connection.setDoOutput(true);
                                            connection.setRequestMethod("PUT");
                                            connection.setRequestProperty("Content-Type", "application/octet-stream");


                                            try (OutputStream out = connection.getOutputStream()) {
                                                // The whole file is read into memory by
                                                // convertUsingTraditionalWay, wrapped in a stream
                                                // and copied in 4096-byte chunks; a 10000-byte file
                                                // goes out as 4096 + 4096 + 1808 bytes.
                                                InputStream input = new ByteArrayInputStream(convertUsingTraditionalWay(new File(realPathImage)));
                                                byte[] buffer = new byte[4096];
                                                int n;
                                                while ((n = input.read(buffer)) > 0) out.write(buffer, 0, n);

                                                out.flush();
                                            }

                                            // Reading the response code completes the request; any
                                            // IOException on the way skips this line and leaves
                                            // resp at 0.
                                            resp = connection.getResponseCode();


                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        } finally {
                                            if (connection != null) {
                                                connection.disconnect();
                                            }
                                        }
                                        return null;
                                    }


                                    @Override
                                    protected void onPostExecute(Void s) {
                                        super.onPostExecute(s);
                                        // Only exactly 200 counts as success; a 201 or 204 shows
                                        // the failure toast. On success, saving is enabled again
                                        // and the upload button is disabled.
                                        if (resp == 200) {
                                            btnGuardarCliente.setEnabled(true);
                                            Toast.makeText(getContext(), "Imagen subida exitosamente", Toast.LENGTH_LONG).show();
                                            btnSubir.setEnabled(false);
                                        } else {
                                            Toast.makeText(getContext(), "No se puede subir la imagen. Por favor intente nuevamente", Toast.LENGTH_LONG).show();
                                        }

                                        mListener.onAccionFragment(null, 124, null);
                                        // Leaves the screen after either result, finding the
                                        // NavController through tvEstablecidoGPS, which is still
                                        // part of this fragment's view.
                                        Navigation.findNavController(tvEstablecidoGPS).navigateUp();

                                    }
                                }.execute();


                            }
                        });
                    }


                } else {
                    if (response != null && response.getMessage() != null) {
                        mListener.onAccionFragment(null, 1004, response.getMessage());
                    }
                    mListener.onAccionFragment(null, 124, null);

                }
            }
        });


        // Receives the "velbenia.send.cargaimagen" broadcast once the host has a picture.
        // realPathImage and archivo, set here, later decide whether a photo key is built and
        // uploaded. A null path from the host throws at new File, leaving archivo unchanged.
        br = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // obtenerArchivo is called twice, once for Glide and once for the stored path, so
                // both use whatever the host returns at each call. Any exception, including a null
                // host, skips the rest of the block.
                try {
                    Glide.with(context).load(mListener.obtenerArchivo())
                            .apply(new RequestOptions().centerInside())
                            .into(imgCamara);
                    realPathImage = mListener.obtenerArchivo();
                    archivo = new File(realPathImage);
                    btnSubir.setEnabled(true);
                    LogUtils.i(TAG, "realPathImage " + realPathImage);

                    if (mListener != null) {
                        mListener.onAccionFragment(null, 124, null);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        };

        // Create the adapter and set it to the AutoCompleteTextView
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.select_dialog_item, categories);


        // A threshold of 1 asks for suggestions from the first typed character; the adapter starts
        // over the shared categories list.
        acetNombreCliente = view.findViewById(R.id.etNombreClienteAutocomplete);
        acetNombreCliente.setThreshold(1);//will start working from first character
        acetNombreCliente.setAdapter(adapter);//setting the adapter data into the AutoCompleteTextView
        acetNombreCliente.setTextColor(getResources().getColor(R.color.dark_primary));


        //this is the way to find selected object/item
        acetNombreCliente.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                LogUtils.i(TAG, "click en item " + pos);
                acetNombreCliente.clearFocus();
                // Set before the field text changes, so the text watcher skips the change caused
                // by this pick.
                buscandoCliente = true;
                String selected = (String) parent.getItemAtPosition(pos);
                Contact customer = null;
                for (Contact c : listaDeClientes) {
                    if (selected != null && selected.equals(c.getName())) {
                        customer = c;
                        break;
                    }
                }

                LogUtils.i(TAG, "item selected " + selected + " customer " + customer);


                if (customer != null) {
                    newAddress = customer.getId();
                    contactCliente = customer;
                    clienteExiste = true;

                    if (customer.getName() != null) {
                        datosCliente[0].setText(customer.getName());
                    }

                    if (customer.getMobile() != null) {
                        datosCliente[1].setText(customer.getMobile());
                    }
                    if (customer.getEmail() != null) {
                        datosCliente[3].setText(customer.getEmail());
                    }
                    if (customer.getTaxNumber() != null) {
                        datosCliente[4].setText(customer.getTaxNumber());
                    }
                    if (customer.getBusinessName() != null) {
                        datosCliente[5].setText(customer.getBusinessName());
                    }
                    if (customer.getContactId() != null) {
                        datosCliente[9].setText(customer.getContactId());
                    }
                    if (customer.getNote() != null) {
                        etNotaCliente.setText(customer.getNote());
                    }

                    datosCliente[0].setEnabled(false);
                    datosCliente[1].setEnabled(false);
                    datosCliente[3].setEnabled(false);
                    datosCliente[4].setEnabled(false);
                    datosCliente[5].setEnabled(false);
                    datosCliente[9].setEnabled(false);
                    etNotaCliente.setEnabled(false);

                }


            }
        });

        // Each search result replaces listaDeClientes and rebuilds the name list from scratch,
        // without "[New Client]". A new adapter is then set, so suggestions show only names from
        // the latest search, deduplicated and reverse-sorted.
        contactsViewModel.getFindListaCliente().observe(getViewLifecycleOwner(), new Observer<List<Contact>>() {
            @Override
            public void onChanged(List<Contact> listaclientes) {
                Log.i(TAG, "find lista clientes onChanged " + listaclientes);
                categories.clear();
                listaDeClientes = listaclientes;

                for (Contact c : listaclientes) {
                    if (!c.getName().equals("Sin Nombre")) {
                        categories.add(c.getName());
                    }
                }


                Set<String> hs = new HashSet<>();
                hs.addAll(categories);
                categories.clear();
                categories.addAll(hs);
                Collections.sort(categories, Collections.<String>reverseOrder());

                adapter.clear();
                adapter = new ArrayAdapter<>(getContext(), android.R.layout.select_dialog_item, categories);
                acetNombreCliente.setAdapter(adapter);


            }
        });


        // Each typed change searches again unless it was caused by a pick. If the fields were
        // locked by a pick, they are first cleared and unlocked and contactCliente is dropped, so
        // editing the name after a pick starts a new customer.
        acetNombreCliente.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence c, int i, int i1, int i2) {
                Log.i(TAG, "onTextChanged " + c);
                if (!buscandoCliente) {

                    if (!datosCliente[0].isEnabled()) {
                        prepararFormulario();
                        contactCliente = null;
                    }
                    Log.i(TAG, "consume encontrarcliente " + c);
                    contactsViewModel.encontrarCliente(c.toString());
                } else {
                    // The flag covers only one call: the next text change after a pick is skipped
                    // and the flag is reset here.
                    buscandoCliente = false;
                }

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable charSequence) {

            }
        });


        // Only one name input is shown: the plain field in edit mode and the autocomplete field in
        // create mode. Validation and the builders read the same one, chosen by edicionCliente.
        if (edicionCliente) {
            vistaAcetNombreCliente.setVisibility(View.GONE);
        } else {
            vistaEtNombreCliente.setVisibility(View.GONE);
        }

        // Registered only when a context exists. onDestroyView unregisters it and logs the
        // exception if it was never registered.
        if (getContext() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getContext().registerReceiver(br, new IntentFilter("velbenia.send.cargaimagen"), Context.RECEIVER_NOT_EXPORTED);
            else getContext().registerReceiver(br, new IntentFilter("velbenia.send.cargaimagen"));
        }
        // Applied last, so its visibility choices override the earlier ones made in this method.
        ajusteFormulario();

        // The upload button only repeats the camera icon's action.
        btnSubir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgCamara.callOnClick();
            }
        });

        // cliente para recibir las actualizaciones continuas de ubicación
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        // Processes every location in the batch in order. The last one decides the final
        // coordinates and field texts, and each pass also calls stopLocationUpdates.
        mlocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {

                // A null result is ignored and updates keep running, so the progress bar stays up
                // until a real location arrives.
                if (locationResult == null) {
                    return;
                }

                for (Location location : locationResult.getLocations()) {
                    Log.i("locationCallback",location.getLatitude()+" "+location.getLongitude());

                    // No geocoder is created while the host or context is missing. addresslist
                    // then stays null, the size log throws, and the inner catch logs the location,
                    // leaving nombreLugar as "Sin Datos".
                    Geocoder geocoder = null;
                    if (mListener != null && getContext() !=null){

                        geocoder = new Geocoder(getContext(), Locale.getDefault());
                    }
                    try {

                        String nombreLugar = "Sin Datos";
                        Log.i("locationCallback",nombreLugar);


                        LatLng marcador = new LatLng(location.getLatitude(), location.getLongitude());
                        List<Address> addresslist = null;

                        try {
                            if (geocoder != null){
                                // Asks for up to five candidates, but only the first is used.
                                addresslist = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 5);
                            }
                            Log.i("addressessize", "" + addresslist.size());
                            if(addresslist != null && addresslist.size() > 0) {
                                address = addresslist.get(0);

                                if (address != null) {
                                    nombreLugar = address.getAddressLine(0);
                                    Log.i("datosaddress", address.getAddressLine(0) + "/ " + address.getLocality()
                                            + " / " + address.getAdminArea() + "/ " + address.getCountryName() +
                                            " / " + address.getPostalCode() + " / " + address.getFeatureName() + " / "
                                            + address.getSubLocality() + " / "
                                            + address.getSubAdminArea() + " / " + address.getMaxAddressLineIndex() + " / " +
                                            address.getLocale().getDisplayVariant() + " / " + address.getLocale().getLanguage());

                                    // An address line with exactly four comma-separated parts
                                    // keeps the first two: "A, B, C, D" gives "A,  B", with the
                                    // second part's leading space kept. Any other count keeps only
                                    // the first part, so "A, B, C" gives "A".
                                    String direcciones[] = nombreLugar.split(",");
                                    if (direcciones.length == 4) {
                                        nombreLugar = direcciones[0] + ", " + direcciones[1];

                                    } else {
                                        nombreLugar = direcciones[0];
                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i("getAnotherLoc", location.toString());
                        }


                        // Writes the place name and the geocoded locality, admin area and country
                        // into fields 2, 6, 7 and 8. If any of these throws, the outer catch skips
                        // the rest, and the host call and coordinate update below still run.
                        datosCliente[2].setText(nombreLugar);
                        datosCliente[6].setText(address.getLocality());
                        datosCliente[7].setText(address.getAdminArea());
                        datosCliente[8].setText(address.getCountryName());
                        marcarMapa(nombreLugar, marcador);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Action 13002 sends the raw Location to the host. latitud and longitud take
                    // its coordinates whether or not geocoding worked.
                    mListener.onAccionFragment(null, 13002, location);
                    if (location != null) {
                        latitud = location.getLatitude();
                        longitud = location.getLongitude();
                    }

                    // Stops after the first location, which makes each tap a one-shot request and
                    // restores the icon.
                    stopLocationUpdates();

                    if (location != null) {
                        Log.e("CONTINIOUSLOC: ", location.toString());
                    }

                }
            }
        };

        // The settings check runs once per view; only its success lets later taps start updates.
        mLocationRequest = createLocationRequest();

        builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        checkLocationSetting(builder);

        tvModoConexion = view.findViewById(R.id.tvModoConexion);

        // Shows the connection mode once, at view creation; the label is not refreshed later in
        // this code.
        if (!Conexion.estaConectado(getContext())) {
            tvModoConexion.setText(getResources().getString(R.string.texto_modo_sin_conexion));
        } else {
            tvModoConexion.setText(getResources().getString(R.string.texto_modo_con_conexion));
        }

        // Value 2 goes with action -1003 in create mode and value 3 in edit mode.
        int accionMenu = 2, accionAdr = 3;

        mListener.onAccionFragment(null, -1003, !edicionCliente ? accionMenu : accionAdr);
        mListener.onAccionFragment(null, 268, null);


        return view;
    }

    /**
     * Asks for readings every 3000 ms, at most one every 1000 ms, only after moving at least 10 m,
     * and at high accuracy. The callback stops updates after the first batch.
     */
    protected LocationRequest createLocationRequest() {

        LocationRequest request = LocationRequest.create();

        request.setInterval(3000);
        request.setFastestInterval(1000);
        request.setSmallestDisplacement(10);

        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        return request;
    }

    /**
     * Success turns on isActiveLocationUpadtes. A resolvable failure shows a dialog: OK starts the
     * system resolution with REQUEST_CHECK_SETTINGS and Cancel shows a toast. Other failures leave
     * the flag false without any message, so the location icon then does nothing.
     */
    private void checkLocationSetting(LocationSettingsRequest.Builder builder) {

        SettingsClient client = LocationServices.getSettingsClient(getActivity());

        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnSuccessListener(getActivity(), new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                isActiveLocationUpadtes = true;
            }
        });

        task.addOnFailureListener(getActivity(), new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ResolvableApiException) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Continious Location Request");
                    builder.setMessage("This request is essential to get location update continiously");
                    builder.create();
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                            try {
                                resolvableApiException.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                            } catch (IntentSender.SendIntentException sendIntentException) {
                                sendIntentException.printStackTrace();
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(getContext(), "Location update permission not granted", Toast.LENGTH_LONG).show();
                        }
                    });
                    builder.show();
                }
            }
        });
    }

    /**
     * The flag check comes first, so the UI switches to progress only when a request is made.
     */
    public void startLocationUpdates() {
        if (!isActiveLocationUpadtes) {
            return;
        }
        estadoLocation = true;
        pbProgress.setVisibility(View.VISIBLE);
        ivLocationDir.setVisibility(View.GONE);

        // A null Looper makes callbacks arrive on the looper of the calling thread, here the main
        // thread, so the callback can update views directly.
        fusedLocationClient.requestLocationUpdates(mLocationRequest, mlocationCallback, null);

    }

    /**
     * The UI is reset before the flag check, so the progress bar is hidden and the icon shown
     * again even when no request was removed.
     */
    private void stopLocationUpdates() {
        estadoLocation = false;
        pbProgress.setVisibility(View.GONE);
        ivLocationDir.setVisibility(View.VISIBLE);
        if (!isActiveLocationUpadtes) {
            return;
        }

        fusedLocationClient.removeLocationUpdates(mlocationCallback);

    }



    /**
     * Needs zoneSelected to be set; both callers set it just before calling.
     */
    private void seleccionarZona() {
        Log.i(TAG, "cerrando alertdialog");


        tvNameZone.setText("Zona: " + zoneSelected.getName());

    }


    /**
     * Fixes the final layout for both modes: customer code, email, customer note, the
     * address-option button and the address code are hidden, while the optional block and address
     * options stay visible. Hidden fields are still read by the builders, so they contribute their
     * current text, often empty.
     */
    public void ajusteFormulario() {
        btnExpandir.setVisibility(View.GONE);
        vistaOpcionalesCliente.setVisibility(View.VISIBLE);
        datosCliente[9].setVisibility(View.GONE);
        datosCliente[3].setVisibility(View.GONE);
        etNotaCliente.setVisibility(View.GONE);
        btnAddressoption.setVisibility(View.GONE);
        addressOptions.setVisibility(View.VISIBLE);
        etCodigoClienteDireccion.setVisibility(View.GONE);
    }

    /**
     * Click target of vistaClick; it sends the same action 12003 as the locate button, with the
     * loaded address only in edit mode.
     */
    public void miClick(View view) {


        if (edicionCliente) {
            mListener.onAccionFragment(null, 12003, contactAddressCliente);
        } else {
            mListener.onAccionFragment(null, 12003, null);
        }

    }


    private void subirImagen() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (realPathImage != null) {
            try {
                BusinessRequest requestBucket = new BusinessRequest();
                requestBucket.setAction("PutObject");
                urlImage = "uploads/customers/" + idClienteNuevo + "/" + archivo.getName();
                requestBucket.setKey(urlImage);

                apiRestDisvenViewModel.loadbucket(MyPreference.getAccessToken(getContext()), requestBucket, getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (mListener != null) {
                mListener.onAccionFragment(null, 124, null);
            }
            Navigation.findNavController(tvEstablecidoGPS).navigateUp();

        }

    }

    /**
     * Runs only after the host confirms with 15006. It validates, builds both offline records,
     * links them, inserts them with delays and schedules a sync. In edit mode this needs a
     * connection and positive ids; otherwise it only reports txt_debe_inter_edit.
     */
    private void guardarClienteDireccion() {

        if (isConfirmed) {

            LogUtils.i(TAG, "is confirmed");

            if (validarFormulario()) {

                // Action 124 with true is sent before the records are built; the matching 124 with
                // false goes out 600 ms later, just before navigating up.
                mListener.onAccionFragment(null, 124, true);


                // Validation has already made name, phone and address non-empty, so the empty-text
                // checks inside both builders do not return null here.
                final Contact contact = getDatosClienteOffline();
                final ContactAddress addressContactRequest = getDatosDireccionOffline();

                LogUtils.i("ABMCLI", "MiCliente " + contact);
                LogUtils.i("ABMCLI", "MiClienteDireccion " + addressContactRequest);

                if (!edicionCliente) {

                    // proximoIdAddress is negative once its observer has delivered, so a new
                    // address clears the contact's myId. If no id had arrived yet, the value is 0
                    // and myId is kept.
                    if (addressContactRequest.getContactAddressId() < 0) {
                        contact.setMyId(null);
                    }

                    // Links both ways: the contact gets the address id and text, and the address
                    // gets the contact id as text. Coordinates are copied as strings, so a null
                    // latitude becomes the text "null".
                    contact.setContactAddressId(addressContactRequest.getContactAddressId() + "");
                    contact.setAddress(addressContactRequest.getAddress());
                    addressContactRequest.setContactId(String.valueOf(contact.getId()));

                    contact.setLatitude(addressContactRequest.getLatitude() + "");
                    contact.setLongitude(addressContactRequest.getLongitude() + "");

                    LogUtils.i("cliente_getid", contact.getId() + "");


                    // Hashes are computed only after every field above is set, so they cover the
                    // final values.
                    contact.setHashCode(contact.generateHashCode(getContext()));
                    addressContactRequest.setHashCode(addressContactRequest.generateHashCode(getContext()));

                    // estadoAbm 4 comes from getDatosClienteOffline when an existing customer was
                    // picked; in that case only the address is inserted and the customer row is
                    // left alone.
                    if (contact.getEstadoAbm() != 4) {
                        // Posting through a view runs the steps on the main thread in order: the
                        // customer insert at 100 ms, the address insert at 200 ms, then the host
                        // call and navigation at 600 ms.
                        etNotasDir.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                contactsViewModel.insertCliente(contact);
                            }
                        }, 100);
                    }

                    etNotasDir.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.i(TAG, "getcity " + addressContactRequest.getCity());
                            contactAddressesViewModel.insertDireccionContacto(addressContactRequest);
                        }
                    }, 200);


                    // Cancels any queued "mysync" work before queuing a new one, so only one
                    // pending sync stays queued. Without a connection nothing is queued here.
                    WorkManager.getInstance(getContext()).cancelAllWorkByTag("mysync");
                    if (Conexion.estaConectado(getContext())) {
                        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(SyncContactProgressWorker.class)
                                .addTag("mysync")
                                .setInitialDelay(1000, TimeUnit.MILLISECONDS)
                                .build();

                        WorkManager.getInstance(getContext()).enqueue(oneTimeWorkRequest).getState();
                    }

                    etNotasDir.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mListener.onAccionFragment(null, 124, false);
                            Navigation.findNavController(tvEstablecidoGPS).navigateUp();

                        }
                    }, 600);


                } else {

                    // The edit save needs a connection and both ids above zero: "12" and "30"
                    // pass, while negative local ids from records not yet synced fail. A
                    // non-numeric id makes Integer.valueOf throw.
                    if (Conexion.estaConectado(getContext()) && Integer.valueOf(idClienteNuevo) > 0 && Integer.valueOf(idDireccionNueva) > 0) {

                        if (addressContactRequest.getContactAddressId() < 0) {
                            contact.setMyId(null);
                        }

                        contact.setContactAddressId(addressContactRequest.getContactAddressId() + "");
                        contact.setAddress(addressContactRequest.getAddress());
                        addressContactRequest.setContactId(String.valueOf(contact.getId()));

                        contact.setLatitude(addressContactRequest.getLatitude() + "");
                        contact.setLongitude(addressContactRequest.getLongitude() + "");

                        LogUtils.i("cliente_getid", contact.getId() + "");
                        contact.setHashCode(contact.generateHashCode(getContext()));
                        addressContactRequest.setHashCode(addressContactRequest.generateHashCode(getContext()));

                        etNotasDir.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                contactsViewModel.insertCliente(contact);
                            }
                        }, 100);

                        etNotasDir.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                contactAddressesViewModel.insertDireccionContacto(addressContactRequest);
                            }
                        }, 200);

                        WorkManager.getInstance(getContext()).cancelAllWorkByTag("mysync");
                        if (Conexion.estaConectado(getContext())) {
                            OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(SyncContactProgressWorker.class)
                                    .addTag("mysync")
                                    .setInitialDelay(1000, TimeUnit.MILLISECONDS)
                                    .build();

                            WorkManager.getInstance(getContext()).enqueue(oneTimeWorkRequest).getState();
                        }


                        etNotasDir.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mListener.onAccionFragment(null, 124, false);
                                Navigation.findNavController(tvEstablecidoGPS).navigateUp();
                            }
                        }, 600);


                    } else {
                        // Edits of records without positive server ids, or made offline, stop here
                        // with the txt_debe_inter_edit message.
                        mListener.onAccionFragment(null, 1004, getString(R.string.txt_debe_inter_edit));
                    }
                }


            } else {
                // A failed validation sends only action 124; the message or field error was
                // already shown by validarFormulario.
                if (mListener != null) {
                    mListener.onAccionFragment(null, 124, null);
                }
            }
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure. First the zone (null or id ≤
     * 0, so the -10 placeholder fails), then the name field of the current mode, the category
     * (null or placeholder id), phone and address. Text checks trim first, so "   " counts as
     * empty, and each field's old error is cleared before its check.
     */
    private boolean validarFormulario() {

        if (zoneSelected == null) {
            mListener.onAccionFragment(null, 1004, getResources().getString(R.string.texto_debe_selecc_zona));
            return false;
        } else if (zoneSelected.getId() <= 0) {
            mListener.onAccionFragment(null, 1004, getResources().getString(R.string.texto_debe_selecc_zona));
            return false;
        }

        if (edicionCliente) {
            datosCliente[0].setError(null);
            if (datosCliente[0].getText().toString().trim().length() <= 0) {
                datosCliente[0].setError("Es requerido");
                return false;
            }
        } else {
            acetNombreCliente.setError(null);
            if (acetNombreCliente.getText().toString().trim().length() <= 0) {
                acetNombreCliente.setError("Es requerido");
                return false;
            }
        }

        if (contactCategorySelect == null) {

            mListener.onAccionFragment(null, 1004, getString(R.string.txt_selec_type));
            return false;
        } else if (contactCategorySelect.getId() == null) {

            mListener.onAccionFragment(null, 1004, getString(R.string.txt_selec_type));

            return false;
        }
        datosCliente[1].setError(null);
        if (datosCliente[1].getText().toString().trim().length() <= 0) {
            datosCliente[1].setError("Es requerido");
            return false;
        }

        datosCliente[2].setError(null);
        if (datosCliente[2].getText().toString().trim().length() <= 0) {
            datosCliente[2].setError("Es requerido");
            return false;
        }

        return true;
    }


    /**
     * Compares each form field with the loaded contact and address, treating null stored values as
     * "", and returns true at the first difference. Needs contactCliente, contactAddressCliente,
     * latitud and longitud to be non-null.
     */
    private boolean hayCambios() {

        if (!datosCliente[0].getText().toString().equals(contactCliente.getName() == null ? "" : this.contactCliente.getName())) {
            return true;
        }
        if (!datosCliente[1].getText().toString().equals(contactCliente.getMobile() == null ? "" : this.contactCliente.getMobile())) {
            return true;
        }
        if (!datosCliente[3].getText().toString().equals(contactCliente.getEmail() == null ? "" : this.contactCliente.getEmail())) {

            Log.i("getemail", datosCliente[3].getText().toString().length() + " " + this.contactCliente.getEmail());
            return true;

        }
        if (!datosCliente[4].getText().toString().equals(contactCliente.getTaxNumber() == null ? "" : this.contactCliente.getTaxNumber())) {
            return true;
        }
        if (!datosCliente[5].getText().toString().equals(contactCliente.getBusinessName() == null ? "" : this.contactCliente.getBusinessName())) {
            return true;
        }
        if (!datosCliente[7].getText().toString().equals(contactCliente.getState() == null ? "" : this.contactCliente.getState())) {
            return true;
        }
        if (!datosCliente[8].getText().toString().equals(contactCliente.getCountry() == null ? "" : this.contactCliente.getCountry())) {
            return true;
        }
        if (!datosCliente[9].getText().toString().equals(contactCliente.getContactId() == null ? "" : this.contactCliente.getContactId())) {
            return true;
        }
        if (!datosCliente[2].getText().toString().equals(contactAddressCliente.getAddress() == null ? "" : this.contactAddressCliente.getAddress())) {
            return true;
        }
        if (!datosCliente[6].getText().toString().equals(contactAddressCliente.getCity() == null ? "" : this.contactAddressCliente.getCity())) {
            return true;
        }
        if (!etNotasDir.getText().toString().equals(contactAddressCliente.getNotes() == null ? "" : this.contactAddressCliente.getNotes())) {
            return true;
        }

        if (!etCodigoClienteDireccion.getText().toString().equals(contactAddressCliente.getContactAddressId() != null ? contactAddressCliente.getContactAddressId() : "")) {
            return true;
        }

        if (!latitud.equals(contactAddressCliente.getLatitude())) {
            return true;
        }
        if (!longitud.equals(contactAddressCliente.getLongitude())) {
            return true;
        }

        // The category part returns true when the group id equals the contact's own id, or when
        // there is no group id and any category is selected.
        if (contactCliente != null) {

            if (contactCliente.getCustomerGroupId() != null) {
                if (contactCliente.getCustomerGroupId().equals(contactCliente.getId())) {
                    return true;
                }
            } else {
                if (contactCategorySelect != null) {
                    return true;
                }
            }


        }

        return false;
    }

    /**
     * Builds the address used for online registration from the form and current coordinates. The
     * name comes from the field of the current mode. A purchase volume is merged into the stored
     * custom JSON, and the photo key uses idClienteNuevo, which the registration result has just
     * set.
     */
    private ContactAddress getDatosDireccion() {
        ContactAddress contactRequest = new ContactAddress();

        JSONObject jsonParam = new JSONObject();
        JSONArray jsonArray = new JSONArray();


        try {
            if (datosCliente != null) {
                contactRequest.setCity(datosCliente[6].getText().toString());
                jsonParam.put("city", datosCliente[6].getText().toString());
                contactRequest.setAddress(datosCliente[2].getText().toString());
                jsonParam.put("address", datosCliente[2].getText().toString());
                contactRequest.setNotes(etNotasDir.getText().toString());
                jsonParam.put("notes", etNotasDir.getText().toString());
                contactRequest.setLatitude(latitud);
                jsonParam.put("latitude", latitud);
                contactRequest.setLongitude(longitud);
                jsonParam.put("longitude", longitud);
                if (edicionCliente) {
                    contactRequest.setName(datosCliente[0].getText().toString());
                    jsonParam.put("name", datosCliente[0].getText().toString());
                } else {
                    contactRequest.setName(acetNombreCliente.getText().toString());
                    jsonParam.put("name", acetNombreCliente.getText().toString());
                }
                jsonParam.put("mobile", datosCliente[1].getText().toString());
                contactRequest.setMobile(datosCliente[1].getText().toString());

                JSONObject custom = new JSONObject(), client = new JSONObject();

                ReferenceContact contact = new ReferenceContact();

                // Stored custom JSON that fails to parse is printed and replaced by an empty
                // object, so only purchase_volume survives in that case.
                if (contactAddressCliente != null && contactAddressCliente.getCustom() != null) {
                    try {
                        custom = new JSONObject(contactAddressCliente.getCustom());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The custom text is set only when a volume was typed: stored {"a":1} with volume
                // 20 becomes {"a":1,"purchase_volume":"20"}, with the volume kept as text.
                if (!etVolCompra.getText().toString().trim().isEmpty()) {
                    custom.put("purchase_volume", etVolCompra.getText().toString());
                    contactRequest.setCustom(custom.toString());
                }


                if (edicionCliente) {

                    client.put("name", datosCliente[0].getText().toString());
                    contact.setName(datosCliente[0].getText().toString());

                } else {
                    client.put("name", acetNombreCliente.getText().toString());
                    contact.setName(acetNombreCliente.getText().toString());
                }

                client.put("phone", datosCliente[1].getText().toString());
                contact.setPhone(datosCliente[1].getText().toString());

                if (realPathImage != null) {
                    urlImage = "uploads/customers/" + idClienteNuevo + "/" + archivo.getName();


                    jsonParam.put("url_photo", urlImage);
                    contactRequest.setUrlPhoto(urlImage);
                }

                if (zoneSelected != null) {
                    contactRequest.setZoneId(zoneSelected.getId());
                }

                // An empty or non-numeric address code makes parseInt throw NumberFormatException,
                // which the JSONException catch below does not handle.
                contactRequest.setContactAddressId(Integer.parseInt(etCodigoClienteDireccion.getText().toString()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return contactRequest;
    }

    /**
     * Builds a ContactRequest for the online API from all ten fields, the note and the selected
     * category. It returns null when name, phone or address is empty, or when a JSONException is
     * raised. The two branches differ only in which name field they read.
     */
    private ContactRequest getDatosCliente() {
        JSONObject jsonParam = new JSONObject();
        ContactRequest contactRequest = new ContactRequest();
        try {
            jsonParam.put("type", "customer");

            contactRequest.setType("customer");

            if (edicionCliente) {

                if (datosCliente[0].getText().toString().equals("") || datosCliente[0] == null ||
                        datosCliente[1].getText().toString().equals("") ||
                        datosCliente[2].getText().toString().equals("")) {
                    return null;
                }
                contactRequest.setName(datosCliente[0].getText().toString());
                jsonParam.put("name", datosCliente[0].getText().toString());
                contactRequest.setMobile(datosCliente[1].getText().toString());
                jsonParam.put("mobile", datosCliente[1].getText().toString());
                contactRequest.setAddress(datosCliente[2].getText().toString());
                jsonParam.put("address", datosCliente[2].getText().toString());
                contactRequest.setEmail(datosCliente[3].getText().toString());
                jsonParam.put("email", datosCliente[3].getText().toString());
                contactRequest.setTaxNumber(datosCliente[4].getText().toString());
                jsonParam.put("tax_number", datosCliente[4].getText().toString());
                contactRequest.setBusinessName(datosCliente[5].getText().toString());
                jsonParam.put("business_name", datosCliente[5].getText().toString());
                contactRequest.setCity(datosCliente[6].getText().toString());
                jsonParam.put("city", datosCliente[6].getText().toString());
                contactRequest.setState(datosCliente[7].getText().toString());
                jsonParam.put("state", datosCliente[7].getText().toString());
                contactRequest.setCountry(datosCliente[8].getText().toString());
                jsonParam.put("country", datosCliente[8].getText().toString());
                contactRequest.setContactId(datosCliente[9].getText().toString());
                jsonParam.put("id", datosCliente[9].getText().toString());
                contactRequest.setNotes(etNotaCliente.getText().toString());

                if (contactCategorySelect != null) {
                    contactRequest.setBusinessTypeId(contactCategorySelect.getId());
                }


            } else {

                if (acetNombreCliente.getText().toString().equals("") || acetNombreCliente == null ||
                        datosCliente[1].getText().toString().equals("") ||
                        datosCliente[2].getText().toString().equals("")) {
                    return null;
                }
                contactRequest.setName(acetNombreCliente.getText().toString());
                jsonParam.put("name", acetNombreCliente.getText().toString());
                contactRequest.setMobile(datosCliente[1].getText().toString());
                jsonParam.put("mobile", datosCliente[1].getText().toString());
                contactRequest.setAddress(datosCliente[2].getText().toString());
                jsonParam.put("address", datosCliente[2].getText().toString());
                contactRequest.setEmail(datosCliente[3].getText().toString());
                jsonParam.put("email", datosCliente[3].getText().toString());
                contactRequest.setTaxNumber(datosCliente[4].getText().toString());
                jsonParam.put("tax_number", datosCliente[4].getText().toString());
                contactRequest.setBusinessName(datosCliente[5].getText().toString());
                jsonParam.put("business_name", datosCliente[5].getText().toString());
                contactRequest.setCity(datosCliente[6].getText().toString());
                jsonParam.put("city", datosCliente[6].getText().toString());
                contactRequest.setState(datosCliente[7].getText().toString());
                jsonParam.put("state", datosCliente[7].getText().toString());
                contactRequest.setCountry(datosCliente[8].getText().toString());
                jsonParam.put("country", datosCliente[8].getText().toString());
                contactRequest.setContactId(datosCliente[9].getText().toString());
                jsonParam.put("id", datosCliente[9].getText().toString());
                contactRequest.setNotes(etNotaCliente.getText().toString());
                if (contactCategorySelect != null) {
                    contactRequest.setBusinessTypeId(contactCategorySelect.getId());
                }

            }

            return contactRequest;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Builds the local address record. Edit mode uses state 2 and keeps the stored coordinates,
     * unique id, schedule, visit date and photo unless a new picture was taken. Create mode uses
     * state 1, the current coordinates and the negative proximoIdAddress. In both modes an empty
     * city falls back to the "miciudad" preference and the neighborhood text is stored as zone
     * name.
     */
    private ContactAddress getDatosDireccionOffline() {
        LogUtils.i(TAG, "getDatosDireccionOffline edicionCliente: " + edicionCliente);


        ContactAddress addressContactRequest = new ContactAddress();

        try {
            if (datosCliente != null) {
                if (edicionCliente) {

                    addressContactRequest.setEstadoAbm(2);
                    addressContactRequest.setZoneName(etBarrioCliente.getText().toString());

                    if (datosCliente[6].getText().toString().length() > 0) {
                        addressContactRequest.setCity(datosCliente[6].getText().toString());
                    } else {
                        if (MyPreference.getValor(getContext(), "miciudad") != null) {
                            addressContactRequest.setCity(MyPreference.getValor(getContext(), "miciudad"));
                        }
                    }
                    addressContactRequest.setAddress(datosCliente[2].getText().toString());
                    addressContactRequest.setNotes(etNotasDir.getText().toString());
                    // In edit mode the stored coordinates are kept, because the location icon is
                    // disabled and latitud may hold other values.
                    addressContactRequest.setLatitude(contactAddressCliente.getLatitude());
                    addressContactRequest.setLongitude(contactAddressCliente.getLongitude());
                    addressContactRequest.setContactAddressUniqueId(contactAddressCliente.getContactAddressUniqueId());



                    LogUtils.i(TAG, "addressContactRequest " + addressContactRequest.getUrlPhoto() + "...." + addressContactRequest.getUrlPhotoPath());


                    JSONObject custom = new JSONObject();

                    if (contactAddressCliente != null && contactAddressCliente.getCustom() != null) {
                        try {
                            custom = new JSONObject(contactAddressCliente.getCustom());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (!etVolCompra.getText().toString().trim().isEmpty()) {
                        custom.put("purchase_volume", etVolCompra.getText().toString());
                        addressContactRequest.setCustom(custom.toString());
                    }


                    if (edicionCliente) {
                        addressContactRequest.setContactAddressId(contactAddressCliente.getContactAddressId());
                        addressContactRequest.setName(datosCliente[0].getText().toString());
                    } else {
                        addressContactRequest.setContactAddressId(proximoIdAddress);
                        addressContactRequest.setName(acetNombreCliente.getText().toString());
                    }

                    addressContactRequest.setMobile(datosCliente[1].getText().toString());


                    // A new picture gets the key "uploads/customers/mi" + contact id + file name,
                    // so contact "45" with p.jpg gives "uploads/customers/mi45p.jpg". An
                    // ImagenDireccion row with the ids, key, local path and state 1 is then
                    // inserted on a background thread. The contact id must be numeric for
                    // parseInt.
                    if (archivo != null) {
                        Random r = new Random();
                        r.setSeed(1200);
                        Integer mirandom = r.nextInt(3000);
                        mirandom = r.nextInt();
                        mirandom = r.nextInt();
                        urlImage = "uploads/customers/mi" + contactAddressCliente.getContactId() + archivo.getName();
                        addressContactRequest.setUrlPhoto(urlImage);
                        addressContactRequest.setUrlPhotoPath(archivo.getAbsolutePath());

                        final ImagenDireccion direccion = new ImagenDireccion();
                        direccion.setIdCliente(Integer.parseInt(contactAddressCliente.getContactId()));
                        direccion.setIdDireccion(contactAddressCliente.getContactAddressId());
                        direccion.setKeyS3(urlImage);
                        direccion.setRutaLocal(archivo.getAbsolutePath());
                        direccion.setEstadoAb(1);

                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {

                                LogUtils.i(TAG + " edicion", "imagendireccion" + direccion.toString());
                                PreVelbeniaDatabase.getInstance(getContext()).imagenDireccionDao().insertImagenDireccion(direccion);
                                SystemClock.sleep(100);

                            }
                        });

                    } else {

                        // Without a new picture, the stored photo URL and path carry over
                        // unchanged.
                        if (contactAddressCliente.getUrlPhoto() != null) {
                            addressContactRequest.setUrlPhoto(contactAddressCliente.getUrlPhoto());
                        }
                        if (contactAddressCliente.getUrlPhotoPath() != null) {
                            addressContactRequest.setUrlPhotoPath(contactAddressCliente.getUrlPhotoPath());
                        }
                    }


                    if (zoneSelected != null) {
                        addressContactRequest.setZoneId(zoneSelected.getId());
                    }
                    if (contactCategorySelect != null) {
                        addressContactRequest.setBusinessTypeId(contactCategorySelect.getId());
                    }

                    // Also copies the stored coordinates into latitud and longitud, so later code
                    // in this fragment sees the saved location.
                    if (contactAddressCliente.getLatitude() != null && contactAddressCliente.getLongitude() != null) {

                        latitud = contactAddressCliente.getLatitude();
                        longitud = contactAddressCliente.getLongitude();

                    }
                    if (contactAddressCliente.getCronExpression() != null) {
                        addressContactRequest.setCronExpression(contactAddressCliente.getCronExpression());
                    }

                    if (contactAddressCliente.getFechaVisita() != null){
                        addressContactRequest.setFechaVisita(contactAddressCliente.getFechaVisita());
                    }

                } else {

                    // Create path: state 1, and the coordinates come from latitud and longitud as
                    // they stand, possibly null when no location was obtained.
                    addressContactRequest.setEstadoAbm(1);

                    addressContactRequest.setZoneName(etBarrioCliente.getText().toString());

                    if (datosCliente[6].getText().toString().length() > 0) {
                        addressContactRequest.setCity(datosCliente[6].getText().toString());
                    } else {
                        if (MyPreference.getValor(getContext(), "miciudad") != null) {
                            addressContactRequest.setCity(MyPreference.getValor(getContext(), "miciudad"));
                        }
                    }


                    addressContactRequest.setAddress(datosCliente[2].getText().toString());
                    addressContactRequest.setNotes(etNotasDir.getText().toString());
                    addressContactRequest.setLatitude(latitud);
                    addressContactRequest.setLongitude(longitud);

                    JSONObject custom = new JSONObject();

                    if (contactAddressCliente != null && contactAddressCliente.getCustom() != null) {
                        try {
                            custom = new JSONObject(contactAddressCliente.getCustom());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (!etVolCompra.getText().toString().trim().isEmpty()) {
                        custom.put("purchase_volume", etVolCompra.getText().toString());
                        addressContactRequest.setCustom(custom.toString());
                    }


                    if (edicionCliente) {
                        addressContactRequest.setContactAddressId(contactAddressCliente.getContactAddressId());
                        addressContactRequest.setName(datosCliente[0].getText().toString());
                    } else {
                        addressContactRequest.setContactAddressId(proximoIdAddress);
                        addressContactRequest.setName(acetNombreCliente.getText().toString());
                    }

                    addressContactRequest.setMobile(datosCliente[1].getText().toString());

                    // The create key joins "uploads/customers/ni", the integer held in mirandom
                    // and the file name.
                    if (archivo != null) {
                        Random r = new Random();
                        r.setSeed(1200);
                        Integer mirandom = r.nextInt(3000);
                        mirandom = r.nextInt();
                        mirandom = r.nextInt();
                        urlImage = "uploads/customers/ni" + mirandom + archivo.getName();
                        addressContactRequest.setUrlPhoto(urlImage);
                        addressContactRequest.setUrlPhotoPath(archivo.getAbsolutePath());

                        final ImagenDireccion direccion = new ImagenDireccion();

                        // In plain create mode no address is loaded, so the image row is saved
                        // without client and address ids.
                        if (contactAddressCliente != null) {
                            direccion.setIdCliente(Integer.parseInt(contactAddressCliente.getContactId()));
                            direccion.setIdDireccion(contactAddressCliente.getContactAddressId());

                        }

                        direccion.setKeyS3(urlImage);
                        direccion.setRutaLocal(archivo.getAbsolutePath());
                        direccion.setEstadoAb(1);

                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {

                                LogUtils.i(TAG + " creacion", "imagendireccion" + direccion.toString());
                                PreVelbeniaDatabase.getInstance(getContext()).imagenDireccionDao().insertImagenDireccion(direccion);
                                SystemClock.sleep(100);

                            }
                        });

                    }


                    if (zoneSelected != null) {
                        addressContactRequest.setZoneId(zoneSelected.getId());
                    }
                    if (contactCategorySelect != null) {
                        addressContactRequest.setBusinessTypeId(contactCategorySelect.getId());
                    }

                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return addressContactRequest;
    }

    /**
     * Builds the local customer record. Edit mode copies the ids from contactCliente and uses
     * state 2. In create mode a picked existing customer keeps its id and myId with state 4, while
     * a new one gets state 1 and the negative proximoIdCiente. It returns null on empty required
     * fields or on any exception.
     */
    private Contact getDatosClienteOffline() {
        LogUtils.i(TAG, "getDatosClienteOffline edicionCliente: " + edicionCliente);

        Contact contactRequest = new Contact();
        try {
            contactRequest.setType("customer");

            if (edicionCliente) {

                // Edit mode needs contactCliente loaded by the database chain; otherwise this
                // throws, and the catch returns null.
                contactRequest.setId(contactCliente.getId());
                contactRequest.setMyId(contactCliente.getMyId());
                contactRequest.setContactId(contactCliente.getContactId());
                contactRequest.setEstadoAbm(2);

                if (datosCliente[0].getText().toString().equals("") || datosCliente[0] == null ||
                        datosCliente[1].getText().toString().equals("") ||
                        datosCliente[2].getText().toString().equals("")) {
                    return null;
                }
                contactRequest.setName(datosCliente[0].getText().toString());
                contactRequest.setMobile(datosCliente[1].getText().toString());
                contactRequest.setAddress(datosCliente[2].getText().toString());
                contactRequest.setEmail(datosCliente[3].getText().toString());
                contactRequest.setTaxNumber(datosCliente[4].getText().toString());
                contactRequest.setBusinessName(datosCliente[5].getText().toString());

                if (datosCliente[6].getText().toString().length() > 0) {
                    contactRequest.setCity(datosCliente[6].getText().toString());
                } else {
                    if (MyPreference.getValor(getContext(), "miciudad") != null) {
                        contactRequest.setCity(MyPreference.getValor(getContext(), "miciudad"));
                    }
                }

                contactRequest.setState(datosCliente[7].getText().toString());
                contactRequest.setCountry(datosCliente[8].getText().toString());
                contactRequest.setContactId(datosCliente[9].getText().toString());
                contactRequest.setNote(etNotaCliente.getText().toString());

                if (contactCategorySelect != null) {
                    contactRequest.setBusinessTypeId(contactCategorySelect.getId());
                }
            } else {
                // contactCliente is set only by a suggestion pick or an online load and is cleared
                // by typing after a pick, so it decides between an existing customer and a new
                // one.
                if (contactCliente != null) {
                    contactRequest.setId(contactCliente.getId());
                    contactRequest.setMyId(contactCliente.getMyId());
                    contactRequest.setEstadoAbm(4);
                } else {
                    contactRequest.setEstadoAbm(1);
                    contactRequest.setId(proximoIdCiente);

                }


                if (acetNombreCliente.getText().toString().equals("") || acetNombreCliente == null ||
                        datosCliente[1].getText().toString().equals("") ||
                        datosCliente[2].getText().toString().equals("")) {
                    return null;
                }


                contactRequest.setName(acetNombreCliente.getText().toString());
                contactRequest.setMobile(datosCliente[1].getText().toString());
                contactRequest.setAddress(datosCliente[2].getText().toString());
                contactRequest.setEmail(datosCliente[3].getText().toString());
                contactRequest.setTaxNumber(datosCliente[4].getText().toString());
                contactRequest.setBusinessName(datosCliente[5].getText().toString());
                contactRequest.setCity(datosCliente[6].getText().toString());
                contactRequest.setState(datosCliente[7].getText().toString());
                contactRequest.setCountry(datosCliente[8].getText().toString());
                contactRequest.setContactId(datosCliente[9].getText().toString());
                contactRequest.setNote(etNotaCliente.getText().toString());

                if (contactCategorySelect != null) {
                    contactRequest.setBusinessTypeId(contactCategorySelect.getId());
                }


                // The city is set once more here, so the final value is the typed city or, when
                // that is empty, the "miciudad" preference if present.
                if (datosCliente[6].getText().toString().length() > 0) {
                    contactRequest.setCity(datosCliente[6].getText().toString());
                } else {
                    if (MyPreference.getValor(getContext(), "miciudad") != null) {
                        contactRequest.setCity(MyPreference.getValor(getContext(), "miciudad"));
                    }
                }

            }

            return contactRequest;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills the form from the loaded contact and address, and only when both are set. It copies
     * non-null fields, shows the photo, then selects the matching zone and category. It returns
     * before the spinner matching while either list has not arrived.
     */
    private void llenarCamposCliente() {

        Log.i(TAG + " llenar_campos", String.valueOf(contactCliente) + " " + String.valueOf(contactAddressCliente));

        if (contactCliente != null && contactAddressCliente != null) {

            if (contactCliente.getName() != null) {
                datosCliente[0].setText(contactCliente.getName());
            }
            if (contactCliente.getMobile() != null) {
                datosCliente[1].setText(contactCliente.getMobile());
            }
            if (contactCliente.getEmail() != null) {
                datosCliente[3].setText(contactCliente.getEmail());
            }
            if (contactCliente.getTaxNumber() != null) {
                datosCliente[4].setText(contactCliente.getTaxNumber());
            }
            if (contactCliente.getBusinessName() != null) {
                datosCliente[5].setText(contactCliente.getBusinessName());
            }

            if (contactCliente.getState() != null) {
                datosCliente[7].setText(contactCliente.getState());
            }
            if (contactCliente.getCountry() != null) {
                datosCliente[8].setText(contactCliente.getCountry());
            }
            if (contactCliente.getContactId() != null) {
                datosCliente[9].setText(contactCliente.getContactId());
            }
            if (contactCliente.getNote() != null) {
                etNotaCliente.setText(contactCliente.getNote());
            }

            if (contactAddressCliente.getAddress() != null) {
                datosCliente[2].setText(contactAddressCliente.getAddress());
            }
            if (contactAddressCliente.getZoneName() != null) {
                etBarrioCliente.setText(contactAddressCliente.getZoneName());
            }

            if (contactAddressCliente.getCity() != null) {
                datosCliente[6].setText(contactAddressCliente.getCity());
            }
            if (contactAddressCliente.getNotes() != null) {
                etNotasDir.setText(contactAddressCliente.getNotes());
            }
            // Stored coordinates go into latitudCliente and longitudCliente; latitud and longitud
            // are not changed here.
            if (contactAddressCliente.getLatitude() != null) {
                latitudCliente = contactAddressCliente.getLatitude();
            }
            if (contactAddressCliente.getLongitude() != null) {
                longitudCliente = contactAddressCliente.getLongitude();
            }
            // A remote photo URL is shown only when there is no local path; when a local path
            // exists, the block below loads it instead.
            if (contactAddressCliente.getUrlPhoto() != null && contactAddressCliente.getUrlPhotoPath() == null) {

                LogUtils.i(TAG, "contactAddressCliente.getUrlPhoto " + contactAddressCliente.getUrlPhoto());

                if (getContext() != null) {
                    Glide.with(getContext()).load(contactAddressCliente.getUrlPhoto())
                            .apply(new RequestOptions().centerInside())
                            .into(imgCamara);
                }

            }
            if (contactAddressCliente.getUrlPhotoPath() != null) {
                if (getContext() != null) {
                    Glide.with(getContext()).load(contactAddressCliente.getUrlPhotoPath())
                            .apply(new RequestOptions().centerInside())
                            .into(imgCamara);
                }
            }

            if (contactAddressCliente.getContactAddressUniqueId() != null) {
                etCodigoClienteDireccion.setText(contactAddressCliente.getContactAddressUniqueId());
            }

            if (listaCategoria == null || listazona == null) {
                return;
            }

            // listazona is the list the zone adapter holds, so index i is also spinner position i,
            // placeholder included.
            for (int i = 0; i < listazona.size(); i++) {

                LogUtils.i(TAG, "lista_zonas " + listazona.get(i).getId() + " " + contactAddressCliente.getZoneId() + " " + listazona.toString());

                if (listazona.get(i).getId().equals(contactAddressCliente.getZoneId())) {
                    spZones.setSelection(i);
                    zoneSelected = (Zone) spZones.getSelectedItem();
                    break;
                }

            }

            // The category adapter has one extra placeholder at position 0, so the category at
            // list index 2 is spinner position 3.
            for (int i = 0; i < listaCategoria.size(); i++) {

                LogUtils.i(TAG, "lista_categorias " + listaCategoria.get(i).getId() + " " + contactAddressCliente.getBusinessTypeId() + " " + listaCategoria.toString());

                if (listaCategoria.get(i).getId().equals(contactAddressCliente.getBusinessTypeId())) {
                    spCategoriaCliente.setSelection(i + 1);
                    contactCategorySelect = (ContactCategory) spCategoriaCliente.getSelectedItem();
                    break;
                }

            }

        }
    }

    /**
     * Filters the names shown by spClienteExistente with a case-insensitive substring match. It
     * does nothing when categories holds one name or fewer. An empty query or a query with no
     * match shows the full list; for example "al" matches "Alpha" and "Royal".
     */
    private void filterClients(String text) {

        if (categories != null && categories.size() > 1) {
            if (text.length() > 0) {
                List<String> listaTemporal = new ArrayList<>();
                for (String cat : categories) {
                    if (cat.toLowerCase().contains(text.toLowerCase())) {

                        listaTemporal.add(cat);
                    }
                }

                if (listaTemporal.size() < 1) {
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, categories);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spClienteExistente.setAdapter(dataAdapter);
                } else {
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, listaTemporal);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spClienteExistente.setAdapter(dataAdapter);
                }

            } else {
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, categories);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spClienteExistente.setAdapter(dataAdapter);
            }

        }

    }

    /**
     * Clears only the fields a suggestion pick fills, leaving address, city, state and country
     * alone, and unlocks every field so a new customer can be typed.
     */
    private void prepararFormulario() {
        datosCliente[0].setText("");
        datosCliente[1].setText("");
        datosCliente[3].setText("");
        datosCliente[4].setText("");
        datosCliente[5].setText("");
        datosCliente[9].setText("");
        etNotaCliente.setText("");

        datosCliente[0].setEnabled(true);
        datosCliente[1].setEnabled(true);
        datosCliente[2].setEnabled(true);
        datosCliente[3].setEnabled(true);
        datosCliente[4].setEnabled(true);
        datosCliente[5].setEnabled(true);
        datosCliente[6].setEnabled(true);
        datosCliente[7].setEnabled(true);
        datosCliente[8].setEnabled(true);
        datosCliente[9].setEnabled(true);
        etNotaCliente.setEnabled(true);
    }

    /**
     * Fills and locks the fields for every contact whose name matches, so with duplicate names the
     * last match sets the fields and newAddress. "Sin Nombre" entries are skipped.
     */
    private void cargarCliente(String selectedItem) {
        if (selectedItem != null) {

            for (Contact c : listaDeClientes) {
                if (c.getName().equals(selectedItem) && !c.getName().equals("Sin Nombre")) {

                    Log.i("cargarcliente", c.toString());
                    if (c.getName() != null) {
                        datosCliente[0].setText(c.getName());
                    }
                    if (c.getMobile() != null) {
                        datosCliente[1].setText(c.getMobile());
                    }
                    if (c.getEmail() != null) {
                        datosCliente[3].setText(c.getEmail());
                    }
                    if (c.getTaxNumber() != null) {
                        datosCliente[4].setText(c.getTaxNumber());
                    }
                    if (c.getBusinessName() != null) {
                        datosCliente[5].setText(c.getBusinessName());
                    }
                    if (c.getCity() != null) {
                        datosCliente[6].setText(c.getCity());
                    }
                    if (c.getState() != null) {
                        datosCliente[7].setText(c.getState());
                    }
                    if (c.getCountry() != null) {
                        datosCliente[8].setText(c.getCountry());
                    }
                    if (c.getContactId() != null) {
                        datosCliente[9].setText(c.getContactId());
                    }

                    datosCliente[0].setEnabled(false);
                    datosCliente[1].setEnabled(false);
                    datosCliente[3].setEnabled(false);
                    datosCliente[4].setEnabled(false);
                    datosCliente[5].setEnabled(false);
                    datosCliente[6].setEnabled(false);
                    datosCliente[7].setEnabled(false);
                    datosCliente[8].setEnabled(false);
                    datosCliente[9].setEnabled(false);

                    newAddress = c.getId();
                }
            }
        }

    }


    public void marcarMapa(String nombreLugar, LatLng marcador) {
    }

    /**
     * latitud and longitud are read by the save path; these accessors let other code set or read
     * them directly.
     */
    public Double getLatitude() {
        return latitud;
    }


    public Double getLongitude() {
        return longitud;
    }

    public void setLatitude(Double latitude) {
        this.latitud = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitud = longitude;
    }

    /**
     * Throws RuntimeException when the host does not implement OnFragmentInteractionListener3,
     * because nearly every step reports through mListener.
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
        // Callbacks that arrive after this point check mListener only in some places, such as the
        // failure and picture observers.
        mListener = null;
    }

    /**
     * Needs the view to be built, because it writes straight into the address field.
     */
    public void setAddress(String address) {
        datosCliente[2].setText(address);
    }

    /**
     * Shows the tapped item index in tvEstablecidoGPS; nothing else uses it.
     */
    @Override
    public void onItemClick(final int i) {
        Log.i("onItemClick_fragment", String.valueOf(i));

        tvEstablecidoGPS.setText("Selected action item is " + i);
    }

    private Menu menu;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        this.menu = menu;
        inflater.inflate(R.menu.menu_cliente_nuevo, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The accept item does not save by itself. After validation it resets isConfirmed, sends
     * action 123 and hands mListener5 to the host with 210002, and the save runs only when the
     * host answers 15006. Home returns false so the activity handles it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_acept_client:

                if (validarFormulario()) {
                    isConfirmed = false;

                    mListener.onAccionFragment(null, 123, null);

                    mListener.onAccionFragment(null, 210002, mListener5);
                    Log.i("isconfirmed", String.valueOf(isConfirmed));

                }

                return true;


            case android.R.id.home:
                return false;
            default:
                Log.i("onOptionsItemSelected", "default");
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sizes the array from file.length() cast to int and fills it with a single read. On any
     * exception the array is returned as allocated, so unread bytes stay zero.
     */
    public static byte[] convertUsingTraditionalWay(File file) {
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream fis = new FileInputStream(file)) {
            fis.read(bytes);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * onDestroyView runs first and sets br to null, so this unregister step normally finds nothing
     * to do.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        try {
            if (br != null) {
                getContext().unregisterReceiver(br);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters the picture receiver with its view and sets br to null, so onDestroy does not
     * unregister it a second time.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (br != null) {
            try {
                getContext().unregisterReceiver(br);
            } catch (Exception e) {
                e.printStackTrace();
            }
            br = null;
        }
    }

    private void showPermissionAlert(){

    }
}
