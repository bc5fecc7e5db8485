package velbenia.preventa;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.facebook.FacebookSdk;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import velbenia.preventa.adapter.DireccionAdapter;
import velbenia.preventa.dao.PreVelbeniaDatabase;
import velbenia.preventa.fragmento.OnFragmentInteractionListener3;
import velbenia.preventa.fragmento.OnFragmentInteractionListener5;
import velbenia.preventa.model.dominio.request.CajaRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.account.Parametic;
import velbenia.preventa.model.dominio.response.caja.CashRegister;
import velbenia.preventa.model.dominio.response.caja.CashRegisterReport;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.model.dominio.response.contactAddress.HistoryScheduledDate;
import velbenia.preventa.model.dominio.response.sells.Sell;
import velbenia.preventa.model.dominio.response.sells.SellLine;
import velbenia.preventa.model.dominio.utils.RegistroAcciones;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.rest.Conexion;
import velbenia.preventa.restapi.rest.apitask.CashRegisterTask;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.service.SyncCheckinWorker;
import velbenia.preventa.service.SyncContactAddressProgressWorker;
import velbenia.preventa.service.SyncContactProgressWorker;
import velbenia.preventa.service.SyncSellWorker;
import velbenia.preventa.service.UpdateDateContactAddressWorker;
import velbenia.preventa.utils.ConfigEmizor;
import velbenia.preventa.utils.LogUtils;
import velbenia.preventa.viewmodel.ContactAddressesViewModel;
import velbenia.preventa.viewmodel.ContactsViewModel;
import velbenia.preventa.viewmodel.MyLocationViewModel;
import velbenia.preventa.viewmodel.ProductsViewModel;

public class ListaClientesFragment extends Fragment implements Callback<Data> {
    /**
     * Log tag built from the fully qualified class name and used by most log calls in this class.
     */
    private String TAG = ListaClientesFragment.class.getName();
    /**
     * Activity-scoped; fetched and observed only when this field is null, on the first
     * onCreateView of a fragment instance, so view rebuilds do not add more observers bound to the
     * activity's lifetime.
     */
    private ContactsViewModel contactsViewmodel;

    /**
     * Host activity, set in onAttach and cleared in onDetach, which receives the action codes.
     * Several callbacks check it for null because their observers are bound to the activity's
     * lifetime or to WorkManager and can fire while no host is attached.
     */
    private OnFragmentInteractionListener3 mListener;
    private RecyclerView rvClientes;
    /**
     * Created once per fragment instance and reused across view rebuilds. Its contents come from
     * the view model's address list observer, except where the code empties it before navigating
     * or refreshing.
     */
    private DireccionAdapter direccionAdapter;
    /**
     * Activity-scoped holder of the address list, search filter, selected tab, tab counts and
     * sales total; the null check registers its activity-lifetime observers once per fragment
     * instance.
     */
    private ContactAddressesViewModel contactAddressesViewModel;

    // Elemento que debe ser seteado desde afuera
    private Location myLocation;
    /**
     * Activity-scoped; its sale variation list is reset with an empty map before the product or
     * inventory screen opens.
     */
    private ProductsViewModel productsViewModel;
    /**
     * True while a manual data update runs. The address list observer then skips code 124, and the
     * getUpdateData observer sends 124 and clears this flag when the update ends.
     */
    private boolean estaActualizando;
    private static final int REQUEST_CHECK_SETTINGS = 102;
    /**
     * Guard against starting a second navigation or host action from repeated taps. It is set
     * before such an action and cleared in onResume, by the update menu item, or by the value of
     * the view model's getSelectEstadoCambios.
     */
    private boolean estadoCAmbios;
    /**
     * Chooses how code 106 continues a sync: 1 resumes after positionCli, 2 after positionDir, and
     * any other value sends 123. onCreateView sets it to 0.
     */
    private int estadoProceso;
    private int positionCli;
    private int positionDir;
    /**
     * True while a distance request (code 267) is outstanding. calcularDistancias sets it and the
     * 1500 location result clears it, so at most one request is pending.
     */
    private boolean estadoLocation = false;
    private TabLayout tabLayout;
    /**
     * Raised just before navigating to the map tab. While it is true, search text changes are
     * neither stored nor applied, so the filter kept in the view model is preserved. Every tab
     * selection first resets it to false.
     */
    private boolean estadoFiltroCancel = false;
    private SearchView searchView;
    /**
     * Shared indeterminate wait dialog, created lazily by openProgressDialog and reused;
     * completion paths dismiss it only if it exists.
     */
    ProgressDialog progressDialogFrag = null;
    /**
     * Obtained lazily by isValidLocation and then kept for isLocationEnabled.
     */
    private LocationManager locationManager;
    /**
     * Horizontal 0-100 dialog that receives the int "PROGRESS" values of the sync chain.
     */
    private ProgressDialog progressDialogFragImage = null;
    /**
     * Horizontal 0-100 dialog for the long "PROGRESSIMG" values. The sync observer sets it to null
     * once "PROGRESS" values arrive, so a later percent value opens a fresh dialog.
     */
    private ProgressDialog progressDialogFragImagePercent = null;
    /**
     * Which cash register request returnResult is handling: 0 for none, 1 for an opening from
     * iniciarRuta, 2 for a closing from the close-route item. Replies do not reset it, so
     * follow-up replies in the same flow are read with the same value.
     */
    private int estadoCashRegister;
    private MyLocationViewModel myLocationViewModel;
    /**
     * Latest sales total from getMontoTotalVentas, with null read as 0; it becomes the closing
     * amount when the route is closed.
     */
    private BigDecimal montoTotal;
    /**
     * Register from the most recent reply that carried one; returnResult uses its id for the
     * report request and for the stored report.
     */
    private CashRegister cashRegister;
    /**
     * Captured in onCreateOptionsMenu. returnResult swaps the visibility of this item and the next
     * one, so it relies on the menu already existing.
     */
    private MenuItem iniciarRecorrido;
    private MenuItem cerrarRecorrido;
    private Parametic parameticStart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lista_clientes, container, false);
        // Refreshes the static ConfigEmizor.MONEDA from the stored "moneda" preference each time
        // the view is built.
        ConfigEmizor.MONEDA = MyPreference.getValor(requireContext(), "moneda");
        // Needed for onCreateOptionsMenu to run, which builds the search view and the route items.
        setHasOptionsMenu(true);
        // Per-view flags and counters are reset on every rebuild, while the view models and the
        // adapter survive.
        estaActualizando = false;
        estadoCAmbios = false;
        estadoLocation = false;
        estadoProceso = 0;
        positionCli = 0;
        positionDir = 0;
        estadoCashRegister = 0;
        montoTotal = new BigDecimal(0);
        // Shares the activity's location view model, which delivers the custom location JSON that
        // both opening and closing a route wait for.
        myLocationViewModel = new ViewModelProvider(requireActivity()).get(MyLocationViewModel.class);
        FloatingActionButton fabtnAgregarCliente = view.findViewById(R.id.fabtnAgregarCliente);
        // Sends code 13004 with no argument; the product and inventory paths send the same code
        // with "ocultar".
        mListener.onAccionFragment(null, 13004, null);
        // When a "fecha_actual" date is stored, all pending "mysync" work is cancelled first. If
        // today's date, formatted with the POS pattern, differs from the stored value, an
        // UpdateDateContactAddressWorker is then queued under the same tag. With no stored date,
        // nothing is cancelled or queued.
        String fecha = MyPreference.getValor(requireContext(), "fecha_actual");
        if (fecha != null) {
            WorkManager.getInstance(requireContext()).cancelAllWorkByTag("mysync");
            SimpleDateFormat simpleDateFormat = ConfigEmizor.obtenerSimpleDateFormatPos();
            String fechaChange = simpleDateFormat.format(new Date());
            // A stored value equal to today's formatted string skips the worker, but the
            // cancellation above has already happened.
            if (!fechaChange.equals(fecha)) {
                OneTimeWorkRequest onDemandActualizarFecha = new OneTimeWorkRequest.Builder(UpdateDateContactAddressWorker.class)
                        .addTag("mysync").build();
                WorkManager.getInstance(getContext()).enqueue(onDemandActualizarFecha).getState();
            }
        }
        // Four tabs in fixed positions: 0 today, 1 check-ins, 2 all, 3 map. The count observers
        // below overwrite the texts of tabs 0 to 2, and tab 3 copies the count of whichever of
        // those is selected.
        tabLayout = view.findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("450").setTag("today").setIcon(R.drawable.ic_today_contacts));
        tabLayout.addTab(tabLayout.newTab().setText("210").setTag("checkin").setIcon(R.drawable.ic_checkins_contacts));
        tabLayout.addTab(tabLayout.newTab().setText("110").setTag("all").setIcon(R.drawable.ic_all_contacts));
        tabLayout.addTab(tabLayout.newTab().setText("110").setTag("map").setIcon(R.drawable.ic_map));
        estadoFiltroCancel = false;
        // The older ViewModelProviders API returns the same activity-scoped instance that
        // ViewModelProvider(requireActivity()) would.
        productsViewModel = ViewModelProviders.of(requireActivity()).get(ProductsViewModel.class);
        if (contactsViewmodel == null) {
            contactsViewmodel = new ViewModelProvider(requireActivity()).get(ContactsViewModel.class);
            // Retrofit failures reach the host as code 1004 with the Throwable attached.
            contactsViewmodel.failRetrofitOb().observe(requireActivity(), new Observer<Throwable>() {
                @Override
                public void onChanged(Throwable throwable) {
                    if (mListener != null) {
                        mListener.onAccionFragment(null, 1004, throwable);
                    }
                }
            });

            // Receives the true or false result of a data update (failed syncs post false here).
            // It ends the update state, sends 124, dismisses the wait dialog, reloads the filtered
            // list and shows a success or error toast.
            contactsViewmodel.getUpdateData().observe(requireActivity(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean guardare) {
                    estaActualizando = false;
                    if (mListener != null) {
                        mListener.onAccionFragment(null, 124, null);
                    }
                    if (progressDialogFrag != null) {
                        progressDialogFrag.dismiss();
                    }
                    contactAddressesViewModel.getAllDireccionesFilter(obtenerStringBusqueda());
                    if (guardare) {
                        Toast.makeText(getContext(), R.string.txt_obt_exitos, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), R.string.txt_error_datos, Toast.LENGTH_SHORT).show();
                    }

                }
            });

        }
        if (contactAddressesViewModel == null) {
            contactAddressesViewModel = ViewModelProviders.of(requireActivity()).get(ContactAddressesViewModel.class);
            // Every list produced by any filter call refreshes the adapter. The null check on
            // rvClientes covers deliveries that arrive before the recycler view is looked up
            // below.
            contactAddressesViewModel.getListaDireccionesContacto().observe(getActivity(), new Observer<List<ContactAddress>>() {
                @Override
                public void onChanged(List<ContactAddress> lista) {
                    // Skipped during a manual update; the getUpdateData observer sends 124 when
                    // the update ends.
                    if (!estaActualizando && mListener != null) {
                        mListener.onAccionFragment(null, 124, null);
                    }
                    if (progressDialogFrag != null) {
                        progressDialogFrag.dismiss();
                    }
                    if (rvClientes != null) {
                        rvClientes.invalidate();
                        direccionAdapter.setLista(lista);
                    }
                }
            });
            // Initial load with the current search text. Later loads come from tab, search,
            // location and update events.
            contactAddressesViewModel.getAllDireccionesFilter(obtenerStringBusqueda());
        }
        // The map tab is not restored, because selecting it navigates away, so -1 (nothing stored)
        // and 3 both fall back to tab 0. Any other stored tab is selected before the listener is
        // attached, so restoring it triggers no reload and no wait dialog.
        if (contactAddressesViewModel.getTabSelected() == -1 || contactAddressesViewModel.getTabSelected() == 3) {
            contactAddressesViewModel.setTabSelected(0);

        } else {
            TabLayout.Tab tab = tabLayout.getTabAt(contactAddressesViewModel.getTabSelected());
            tabLayout.selectTab(tab);
        }
        LogUtils.i(TAG, " model searchView create " + contactAddressesViewModel.getQueryfilter());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                estadoFiltroCancel = false;
                // The map tab opens only with a valid location. estadoFiltroCancel is raised
                // before navigating, so query changes reported during the navigation leave the
                // stored filter untouched.
                if (tab.getPosition() == 3) {
                    if (isValidLocation()) {
                        estadoFiltroCancel = true;
                        Navigation.findNavController(tabLayout).navigate(R.id.action_clientesFragment_to_mapFragment);
                    }
                } else {
                    // Other tabs show the wait dialog, which the list observer dismisses when the
                    // filtered list for the new tab arrives.
                    openProgressDialog();

                    contactAddressesViewModel.setTabSelected(tab.getPosition());
                    contactAddressesViewModel.getAllDireccionesFilter(obtenerStringBusqueda());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mListener.onAccionFragment(null, 130, null);
        fabtnAgregarCliente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding a client needs a valid location and no pending action; 24001 is sent once
                // until estadoCAmbios is cleared.
                if (isValidLocation()) {
                    if (!estadoCAmbios) {
                        estadoCAmbios = true;
                        mListener.onAccionFragment(null, 24001, null);
                    }
                }
            }
        });
        // With a valid location, 123 is sent at view creation. Otherwise isValidLocation has
        // already sent its own messages.
        if (isValidLocation()) {
            mListener.onAccionFragment(null, 123, null);
        }
        rvClientes = view.findViewById(R.id.rvClientes);
        if (direccionAdapter == null) {
            // Row callback with the tapped view, its position and an action number. The adapter
            // receives myLocation as it is when the adapter is created; later fixes reach the list
            // through contactAddressesViewModel.setLocation instead.
            direccionAdapter = new DireccionAdapter(new ArrayList<ContactAddress>(), (vista, position, accion) -> {
                // The position is bounds-checked against the current list, a valid location is
                // required, and rows without a unique id are refused with 1002 before any action
                // runs.
                if (direccionAdapter.getLista() != null && position >= 0 && position < direccionAdapter.getLista().size()) {
                    if (!isValidLocation()) {
                        return;
                    }
                    ContactAddress direccion = direccionAdapter.getData(position);
                    if (direccion.getContactAddressUniqueId() == null) {
                        mListener.onAccionFragment(null, 1002, getString(R.string.texto_cliente_no_cod_pdv));
                        return;
                    }

                    // Action 0 opens the client details. The list is emptied before navigating,
                    // the address becomes the selected one in the view model, and the contact and
                    // address ids are passed as strings under "codigo_cliente" and
                    // "codigo_direccion".
                    if (accion == 0) {
                        if (!estadoCAmbios) {
                            estadoCAmbios = true;
                            mListener.onAccionFragment(null, 130, direccion);
                            Bundle bundle = new Bundle();
                            bundle.putString("codigo_cliente", String.valueOf(direccion.getContactId()));
                            bundle.putString("codigo_direccion", String.valueOf(direccion.getContactAddressId()));
                            direccionAdapter.setLista(new ArrayList<>());
                            contactAddressesViewModel.selectContactAddress(direccion);
                            Navigation.findNavController(vista).navigate(R.id.action_cienteFragment_to_datosClienteFragment, bundle);
                        }
                    } else if (accion == 1) {
                        // Actions 1 and 2 need "estado_caja" to be exactly "abierto". Comparing
                        // from the literal also treats a missing value as closed, which sends the
                        // matching 1004 message.
                        if ("abierto".equals(MyPreference.getValor(getContext(), "estado_caja"))) {
                            if (!estadoCAmbios) {
                                estadoCAmbios = true;
                                mListener.onAccionFragment(null, 261, direccion);
                            }
                        } else {
                            mListener.onAccionFragment(null, 1004, getString(R.string.txt_mark_visita));
                        }
                    } else if (accion == 2) {
                        // Action 2 starts a sale: it sends 13004 with "ocultar", clears the sale
                        // variation list, selects the address and opens the product screen.
                        if ("abierto".equals(MyPreference.getValor(getContext(), "estado_caja"))) {
                            if (!estadoCAmbios) {
                                estadoCAmbios = true;
                                mListener.onAccionFragment(null, 13004, "ocultar");
                                productsViewModel.cargarListaVariationVenta(new HashMap<>());
                                contactAddressesViewModel.selectContactAddress(direccion);
                                Navigation.findNavController(vista).navigate(R.id.action_clientesFragment_to_productosFragment);
                            }
                        } else {
                            mListener.onAccionFragment(null, 1004, getString(R.string.txt_star_venta));
                        }
                    } else if (accion == 3) {
                        // Actions 3 and 4 need no open register: 3 passes the whole address to the
                        // host, and 4 passes only its mobile number. Other action numbers do
                        // nothing.
                        mListener.onAccionFragment(null, 263, direccion);
                    } else if (accion == 4) {
                        mListener.onAccionFragment(null, 264, direccion.getMobile());

                    }
                }

            }, myLocation);
        }
        // Change animations are turned off so changed rows are rebound without a cross-fade. If
        // the animator is not a SimpleItemAnimator, the cast throws, the exception is caught and
        // logged, and the default animations stay.
        RecyclerView.ItemAnimator animator = rvClientes.getItemAnimator();
        try {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        rvClientes.setAdapter(direccionAdapter);
        rvClientes.setLayoutManager(layoutManager);
        // Callback the host uses to report back, registered with 2001 below. 120 starts a full
        // sync, 106 continues or ends a sync step, 1500 delivers a location result and 1600 a
        // named action.
        OnFragmentInteractionListener5 pasOnFragmentInteractionListener = new OnFragmentInteractionListener5() {
            @Override
            public void onAccionFragment(int id, Object dato) {
                if (id == 120) {
                    LogUtils.i(TAG, "sincronizar");
                    empesarSincronizar(0);
                } else if (id == 106) {
                    if (estadoProceso == 1) {
                        empesarSincronizar(positionCli + 1);
                    } else if (estadoProceso == 2) {
                        empesarSincronizar(positionDir + 1);
                    } else {
                        mListener.onAccionFragment(null, 123, null);
                    }
                } else if (id == 1500) {
                    // Clearing estadoLocation lets calcularDistancias ask again. A null result
                    // only sends 124. A real fix is kept in myLocation, saved as text under
                    // "last_latitude" and "last_longitude" when a context exists, given to the
                    // view model, used to reload the filtered list and passed on with 13002.
                    estadoLocation = false;
                    if (dato == null) {
                        if (mListener != null) {
                            mListener.onAccionFragment(null, 124, null);
                        }
                    } else {
                        Location location = (Location) dato;
                        Log.i(TAG, "1500 Location " + location.getLatitude() + " " + location.getLongitude());
                        myLocation = location;
                        if (getContext() != null) {
                            MyPreference.setValor(getContext(), "last_latitude", String.valueOf(myLocation.getLatitude()));
                            MyPreference.setValor(getContext(), "last_longitude", String.valueOf(myLocation.getLongitude()));
                        }
                        contactAddressesViewModel.setLocation(myLocation);
                        contactAddressesViewModel.getAllDireccionesFilter(obtenerStringBusqueda());
                        if (mListener != null) {
                            mListener.onAccionFragment(null, 13002, location);
                        }
                    }
                } else if (id == 1600) {
                    // The value is cast to String and compared, so it must be a non-null string;
                    // only "mostrar inventario" has an effect.
                    String accion = (String) dato;
                    LogUtils.i(TAG, accion);
                    if (accion.equals("mostrar inventario")) {
                        mostrarInventario();
                    }

                }
            }
        };
        // The callback has to be registered with 2001 before the host can deliver 120, 106, 1500
        // or 1600 to this view. The two 260 calls send their texts in order, so the second one is
        // sent last.
        mListener.onAccionFragment(null, -1003, new Integer(1));
        mListener.onAccionFragment(null, 2001, pasOnFragmentInteractionListener);
        mListener.onAccionFragment(null, 130, null);
        mListener.onAccionFragment(null, 15007, null);
        mListener.onAccionFragment(null, 260, "Velbenia Preventa");
        mListener.onAccionFragment(null, 260, "Clientes Cercanos");
        // These count observers are tied to the view lifecycle, so each rebuild adds new ones and
        // the old ones end with the old view. Tab 2 shows the all-contacts count, and tab 3 copies
        // it while tab 2 is selected. Example: a count of 37 with tab 2 selected sets both tab 2
        // and tab 3 to "37".
        contactAddressesViewModel.getCantidadTodos().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                LogUtils.i(TAG, "getCantidadTodos observe " + integer);
                if (tabLayout != null) {
                    TabLayout.Tab tab3 = tabLayout.getTabAt(2);
                    if (tab3 != null) {
                        tab3.setText("" + integer);
                    }
                    if (tabLayout.getSelectedTabPosition() == 2) {
                        TabLayout.Tab tab4 = tabLayout.getTabAt(3);
                        if (tab4 != null) {
                            tab4.setText("" + integer);
                        }
                    }

                }
            }
        });

        // Same pattern for visited contacts: the count goes to tab 1 and is copied to tab 3 while
        // tab 1 is selected.
        contactAddressesViewModel.getCantidadTodosVisitados().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                LogUtils.i(TAG, "getCantidadTodosVisitados observe " + integer);
                if (tabLayout != null) {
                    TabLayout.Tab tab2 = tabLayout.getTabAt(1);
                    if (tab2 != null) {
                        tab2.setText("" + integer);
                    }
                    if (tabLayout.getSelectedTabPosition() == 1) {
                        TabLayout.Tab tab4 = tabLayout.getTabAt(3);
                        if (tab4 != null) {
                            tab4.setText("" + integer);
                        }
                    }
                }
            }
        });
        // Same pattern for today's contacts: the count goes to tab 0 and is copied to tab 3 while
        // tab 0 is selected.
        contactAddressesViewModel.getCantidadTodosHoy().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                LogUtils.i(TAG, "getCantidadTodosHoy observe " + integer);
                if (tabLayout != null) {
                    TabLayout.Tab tab1 = tabLayout.getTabAt(0);
                    if (tab1 != null) {
                        tab1.setText("" + integer);
                    }
                    if (tabLayout.getSelectedTabPosition() == 0) {
                        TabLayout.Tab tab4 = tabLayout.getTabAt(3);
                        if (tab4 != null) {
                            tab4.setText("" + integer);
                        }
                    }
                }
            }
        });
        // Keeps montoTotal current for the closing request and reports it with 265. An open
        // register sends "Venta Bs " followed by the total in the POS decimal format, any other
        // stored state sends "caja_cerrada", and no stored state sends nothing. A null total
        // counts as 0.0, and the BigDecimal takes the double's exact binary value.
        contactAddressesViewModel.getMontoTotalVentas().observe(getViewLifecycleOwner(), new Observer<Double>() {
            @Override
            public void onChanged(Double integer) {
                LogUtils.i(TAG, "getMontoTotalVentas " + integer);
                if (mListener != null) {
                    if(integer==null){
                        integer=0.0;
                    }
                    montoTotal = new BigDecimal(integer.doubleValue());
                    if (MyPreference.getValor(getContext(), "estado_caja") != null) {
                        LogUtils.i("estado_caja", MyPreference.getValor(getContext(), "estado_caja"));
                        if (MyPreference.getValor(getContext(), "estado_caja").equals("abierto")) {
                            mListener.onAccionFragment(null, 265, "Venta Bs " + ConfigEmizor.obtenerDecimalFormatPos().format(integer));
                        } else {
                            mListener.onAccionFragment(null, 265, "caja_cerrada");
                        }
                    }
                }
            }
        });
        // Removes the earlier observers owned by the activity before adding this one, so view
        // rebuilds do not stack route triggers. "Iniciar Ruta" starts the route; any other value,
        // such as "Sin Ruta", is ignored.
        contactAddressesViewModel.getSelectEstadoCaja().removeObservers(requireActivity());
        contactAddressesViewModel.getSelectEstadoCaja().observe(requireActivity(), new Observer<String>() {
            @Override
            public void onChanged(String estadoCaja) {
                LogUtils.i(TAG, "mis datos");
                if (mListener != null) {
                    if (estadoCaja.equals("Iniciar Ruta")) {
                        iniciarRuta();
                    }
                }
            }
        });
        // Lets the shared view model set or clear the estadoCAmbios navigation guard.
        contactAddressesViewModel.getSelectEstadoCambios().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean cambios) {
                estadoCAmbios = cambios;
            }
        });
        // Leaves the selection at "Sin Ruta", a value the observer ignores.
        contactAddressesViewModel.selectEstadoCaja("Sin Ruta");
        return view;
    }

    /**
     * Starts a route once the location is valid and the device is online. It arms the custom
     * location observer by writing "action_open" to "estado_accion" and sends 123. The first JSON
     * that arrives while that flag is set records a start-of-route history entry and opens the
     * register with amount 0. Offline, the flag becomes "action_nada" and 1004 carries the error
     * message.
     */
    private void iniciarRuta() {
        LogUtils.i(TAG, "iniciarRuta");
        if (isValidLocation()) {
            LogUtils.i(TAG, "iniciarRuta isValidLocation");
            // Removes every activity-owned observer of the custom location, so only the observer
            // added below for this start receives the next JSON.
            myLocationViewModel.getMyCustomLocation().removeObservers(requireActivity());
            final boolean isConnected = Conexion.estaConectado(getContext());
            if (isConnected) {
                LogUtils.i(TAG, "iniciarRuta estaconectado");
                MyPreference.setValor(requireContext(), "estado_accion", "action_open");
                mListener.onAccionFragment(null, 123, null);
                myLocationViewModel.getMyCustomLocation().removeObservers(requireActivity());
                myLocationViewModel.getMyCustomLocation().observe(requireActivity(), new Observer<JSONObject>() {
                    @Override
                    public void onChanged(JSONObject customLocationJson) {
                        LogUtils.i(TAG, "iniciarRuta customLocation onchange custom location " + customLocationJson);
                        if (customLocationJson == null) {
                            return;
                        }
                        // The JSON is used only while "estado_accion" is "action_open". Writing
                        // "nada" next and clearing the view model's value makes it single use, so
                        // a repeated delivery or a later JSON cannot open the register twice.
                        if (MyPreference.getValor(requireContext(), "estado_accion") == null) {
                            LogUtils.i(TAG, "iniciarRuta customLocation onchange estadao accoion null");
                            return;
                        }
                        if (!MyPreference.getValor(requireContext(), "estado_accion").equals("action_open")) {
                            LogUtils.i(TAG, "iniciarRuta customLocation onchange estadao accoion open act");
                            return;
                        }
                        MyPreference.setValor(requireContext(), "estado_accion", "nada");
                        LogUtils.i(TAG, "iniciarRuta customLocation onchange estadao accoion nada");
                        if (customLocationJson != null) {
                            LogUtils.i(TAG, "iniciarRuta customLocation json no null");
                            myLocationViewModel.setMyCustomLocation(null);
                            try {
                                // Start-of-route record: the check-in option comes from
                                // "id_start_route", the time uses the POS date-time format, and
                                // the record holds the user's names plus the coordinates and
                                // optional address from the JSON. A missing or non-numeric
                                // "id_start_route", or a JSON without "latitude" or "longitude",
                                // throws; the exception is caught and the record is skipped, but
                                // the register is still opened below.
                                final HistoryScheduledDate historyScheduledDate = new HistoryScheduledDate();
                                historyScheduledDate.setId(null);
                                historyScheduledDate.setDate(ConfigEmizor.obtenerSimpleDateTimeFormatPos().format(Calendar.getInstance().getTime()));
                                historyScheduledDate.setCheckInOptionId(Integer.parseInt(MyPreference.getValor(requireContext(), "id_start_route")));
                                historyScheduledDate.setUrlPhotos(null);
                                historyScheduledDate.setUserFirstName(MyPreference.getValor(requireContext(), "first_name_user"));
                                historyScheduledDate.setUserLastName(MyPreference.getValor(requireContext(), "last_name_user"));
                                historyScheduledDate.setLatitude(customLocationJson.getString("latitude"));
                                historyScheduledDate.setLongitude(customLocationJson.getString("longitude"));
                                historyScheduledDate.setCustom(customLocationJson.toString());
                                if (customLocationJson.has("address")) {
                                    historyScheduledDate.setAddress(customLocationJson.getString("address"));
                                }
                                historyScheduledDate.setEstadoAbm(1);
                                historyScheduledDate.setCustom(customLocationJson.toString());
                                historyScheduledDate.setHashCode(historyScheduledDate.generateHashCode(getContext()));
                                LogUtils.i(TAG, "visitaViewModel " + historyScheduledDate);
                                // Off the UI thread, an action log entry describing the record is
                                // inserted before the record itself.
                                AsyncTask.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        RegistroAcciones registroAcciones = new RegistroAcciones();
                                        registroAcciones.setFecha(ConfigEmizor.obtenerSimpleDateTimeFormatPos().format(new Date()));
                                        registroAcciones.setTag(MyPreference.getValor(FacebookSdk.getApplicationContext(), "versionapp") + " insertHistoryScheduledDate " + TAG);
                                        registroAcciones.setAccion(historyScheduledDate.toString());
                                        PreVelbeniaDatabase.getInstance(getContext()).registroAccionesDao().insertRegistroAcciones(registroAcciones);
                                        PreVelbeniaDatabase.getInstance(requireContext()).historyScheduleDateDao().insertHistoryScheduledDate(historyScheduledDate);
                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // estadoCashRegister is set to 1 before the request so returnResult
                            // treats the reply as an opening. The JSON travels in the request's
                            // custom field.
                            CajaRequest cajaRequest = new CajaRequest();
                            cajaRequest.setAmount(0.0);
                            cajaRequest.setNote("inicia");
                            cajaRequest.setCustom(customLocationJson.toString());
                            LogUtils.i(TAG, "iniciando recorrido " + cajaRequest);
                            estadoCashRegister = 1;
                            LogUtils.i(TAG, "iniciarRuta customLocation send caja " + cajaRequest);
                            CashRegisterTask.abrirCaja(getContext(), ListaClientesFragment.this, MyPreference.getValor(requireContext(), "id_business"), cajaRequest);
                        }
                    }
                });
                // Sent right after the observer is registered, whether or not a JSON has arrived
                // yet.
                if (mListener != null) {
                    mListener.onAccionFragment(null, 266, null);
                }


            } else {
                MyPreference.setValor(requireContext(), "estado_accion", "action_nada");
                mListener.onAccionFragment(null, 1004, getString(R.string.txt_star_inter_ruta));
            }
        }
    }

    /**
     * Picks the query in this order: the search view's text whenever the search view exists, even
     * if that text is empty; otherwise a non-empty filter saved in the view model; otherwise "".
     * Before the menu is built, as on the first view creation, the saved filter is the one that
     * applies.
     */
    private String obtenerStringBusqueda() {
        if (searchView != null) {
            return searchView.getQuery().toString();
        } else if (contactAddressesViewModel != null && contactAddressesViewModel.getQueryfilter() != null && contactAddressesViewModel.getQueryfilter().length() > 0) {
            return contactAddressesViewModel.getQueryfilter();
        } else {
            return "";
        }
    }

    /**
     * Each return to this screen reopens the navigation guard, requests a distance calculation if
     * none is pending, and resets the route selection to "Sin Ruta".
     */
    @Override
    public void onResume() {
        LogUtils.i(TAG, "onResume");
        super.onResume();
        estadoCAmbios = false;
        calcularDistancias();
        contactAddressesViewModel.selectEstadoCaja("Sin Ruta");
    }

    /**
     * Full sync: replaces any "mysync" work with the chain contacts, check-ins, sells, contact
     * addresses, and follows the last step, whose progress feeds the dialogs. WorkManager marks
     * dependent work FAILED when an earlier step fails, so watching the last request covers the
     * whole chain.
     */
    private void empesarSincronizar(int position) {
        Log.i(TAG, "empesarSincronizarDirecciones");
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openProgressDialog();
            }
        });
        WorkManager.getInstance(getContext()).cancelAllWorkByTag("mysync");
        OneTimeWorkRequest onDemandSyncFotos = new OneTimeWorkRequest.Builder(SyncContactAddressProgressWorker.class)
                .addTag("mysync").build();
        OneTimeWorkRequest onDemandSyncClientes = new OneTimeWorkRequest.Builder(SyncContactProgressWorker.class)
                .addTag("mysync").build();
        OneTimeWorkRequest onDemandSyncCheckin = new OneTimeWorkRequest.Builder(SyncCheckinWorker.class)
                .addTag("mysync").build();
        OneTimeWorkRequest onDemandSyncSells = new OneTimeWorkRequest.Builder(SyncSellWorker.class)
                .addTag("mysync").build();

        WorkManager.getInstance(getContext()).beginWith(onDemandSyncClientes).then(onDemandSyncCheckin).then(onDemandSyncSells)
                .then(onDemandSyncFotos)
                .enqueue()
                .getState();
        // Observed with the fragment as owner, so updates keep arriving while the fragment exists,
        // even across view rebuilds.
        WorkManager.getInstance(getContext()).getWorkInfoByIdLiveData(onDemandSyncFotos.getId()).observe(this,
                new Observer<WorkInfo>() {
                    @Override
                    public void onChanged(WorkInfo workInfo) {
                        // On success every dialog closes, 124 is sent, and
                        // contactsViewmodel.actualizarDatos reloads data with this fragment as its
                        // callback; a toast follows.
                        if (workInfo != null && workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                            LogUtils.i(TAG, "work sync images finished!!");
                            if (mListener != null) {
                                if (progressDialogFragImagePercent != null) {
                                    progressDialogFragImagePercent.dismiss();
                                }
                                mListener.onAccionFragment(null, 124, null);
                                if (progressDialogFragImage != null) {
                                    progressDialogFragImage.dismiss();
                                }
                                if (progressDialogFrag != null) {
                                    progressDialogFrag.dismiss();
                                }
                                contactsViewmodel.actualizarDatos(requireContext(), ListaClientesFragment.this);
                                Toast.makeText(getContext(), R.string.texti_sincronizada_photo, Toast.LENGTH_SHORT).show();
                            }
                        }
                        // On failure, posting false to getUpdateData also makes its observer
                        // reload the list and show its error toast, in addition to the toast here.
                        if (workInfo != null && workInfo.getState() == WorkInfo.State.FAILED) {
                            LogUtils.i(TAG, "Work sync images failed!!");
                            if (mListener != null) {
                                if (progressDialogFragImagePercent != null) {
                                    progressDialogFragImagePercent.dismiss();
                                }
                                if (progressDialogFragImage != null) {
                                    progressDialogFragImage.dismiss();
                                }
                                mListener.onAccionFragment(null, 124, null);
                                if (progressDialogFrag != null) {
                                    progressDialogFrag.dismiss();
                                }
                                contactsViewmodel.getUpdateData().postValue(false);
                                Toast.makeText(getContext(), R.string.texto_photo_error, Toast.LENGTH_SHORT).show();
                            }
                        }
                        // An int "PROGRESS" (-1 when absent) moves the image dialog and closes the
                        // percent dialog. Otherwise a long "PROGRESSIMG" opens the percent dialog
                        // if needed and sets it. Example: PROGRESS 40 sets the image dialog to 40
                        // of 100; PROGRESSIMG 75 with no percent dialog opens one and sets it to
                        // 75.
                        if (workInfo != null) {
                            androidx.work.Data progress = workInfo.getProgress();
                            int progreso = progress.getInt("PROGRESS", -1);
                            if (progreso != -1) {
                                LogUtils.i(TAG, "Work sync images progress " + progreso);
                                if (progressDialogFragImagePercent != null) {
                                    progressDialogFragImagePercent.dismiss();
                                    progressDialogFragImagePercent = null;
                                }
                                if (progressDialogFragImage != null) {
                                    progressDialogFragImage.setProgress(progreso);
                                }
                            } else {
                                Long progressImg = progress.getLong("PROGRESSIMG", -1);
                                if (progressImg != -1) {
                                    LogUtils.i(TAG, "Work sync image percent progress " + progressImg);
                                    if (progressDialogFragImagePercent == null) {
                                        // openProgressDialogImagePercent assigns the field at once
                                        // and only posts the show, so the setProgress below has an
                                        // instance to use.
                                        openProgressDialogImagePercent();
                                    }
                                    progressDialogFragImagePercent.setProgress(progressImg.intValue());

                                }
                            }

                        }
                    }
                });
        // Blocks the calling thread for 200 ms after the work is enqueued.
        SystemClock.sleep(200);
    }

    /**
     * Builds the action bar. The search view restores the saved filter and drives filtering, and
     * the start and close route items are shown one at a time according to "estado_caja".
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
        MenuItem menuBusqueda = menu.findItem(R.id.action_search);
        iniciarRecorrido = menu.findItem(R.id.iniciar_recorrido);
        cerrarRecorrido = menu.findItem(R.id.cerrar_recorrido);
        searchView = (SearchView) menuBusqueda.getActionView();
        LogUtils.i(TAG, " model searchView " + contactAddressesViewModel.getQueryfilter());
        // The saved query is put back and the view expanded before the listener is attached, so
        // restoring it does not refilter.
        if (contactAddressesViewModel.getQueryfilter().length() > 0) {
            searchView.setQuery(contactAddressesViewModel.getQueryfilter(), false);
            searchView.setIconified(false);
        }
        SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            // Every text change stores the text and refilters, unless a map navigation has raised
            // estadoFiltroCancel. Returning false leaves the default handling in place.
            @Override
            public boolean onQueryTextChange(String newText) {
                LogUtils.i(TAG, " setQueryfilter " + newText);
                if (!estadoFiltroCancel) {
                    LogUtils.i(TAG, " setQueryfilter estadoFiltroCancel = false >>entro por si>>>  " + newText);
                    contactAddressesViewModel.setQueryfilter(newText);
                    contactAddressesViewModel.getAllDireccionesFilter(newText);
                }
                return false;
            }
        };
        searchView.setOnQueryTextListener(onQueryTextListener);
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                searchView.setIconified(false);
                contactAddressesViewModel.setQueryfilter("");
                contactAddressesViewModel.getAllDireccionesFilter("");
                return false;
            }
        });
        // Start route is shown unless "estado_caja" is "abierto", in which case only close route
        // shows. A missing value counts as not open.
        String estadoCaja = MyPreference.getValor(getContext(), "estado_caja");
        iniciarRecorrido.setVisible(true);
        cerrarRecorrido.setVisible(false);
        if (estadoCaja != null) {
            if (estadoCaja.equals("abierto")) {
                iniciarRecorrido.setVisible(false);
                cerrarRecorrido.setVisible(true);
            } else {
                iniciarRecorrido.setVisible(true);
                cerrarRecorrido.setVisible(false);
            }
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Dispatches the menu actions. Every item, handled or not, also goes to the superclass, whose
     * result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                mListener.onAccionFragment(null, 11002, null);
                break;
            case R.id.iniciar_recorrido:
                iniciarRuta();

                break;
            case R.id.cerrar_recorrido:
                // Closing a route requires a valid location and a connection. It first syncs
                // contacts, check-ins and sells, and only after the sells step succeeds does it
                // start waiting for the custom location JSON. Offline, it sets "action_nada" and
                // reports 1004.
                myLocationViewModel.getMyCustomLocation().removeObservers(requireActivity());
                if (isValidLocation()) {
                    if (Conexion.estaConectado(getContext())) {
                        // "action_close" is the flag the close observer below waits for.
                        MyPreference.setValor(requireContext(), "estado_accion", "action_close");
                        mListener.onAccionFragment(null, 123, null);
                        WorkManager.getInstance(getContext()).cancelAllWorkByTag("mysync");
                        OneTimeWorkRequest onDemandSyncClientes = new OneTimeWorkRequest.Builder(SyncContactProgressWorker.class)
                                .addTag("mysync").build();
                        OneTimeWorkRequest onDemandSyncCheckin = new OneTimeWorkRequest.Builder(SyncCheckinWorker.class)
                                .addTag("mysync").build();
                        OneTimeWorkRequest onDemandSyncSells = new OneTimeWorkRequest.Builder(SyncSellWorker.class)
                                .addTag("mysync").build();

                        WorkManager.getInstance(getContext()).beginWith(onDemandSyncClientes).then(onDemandSyncCheckin).then(onDemandSyncSells)
                                .enqueue()
                                .getState();
                        // Observed with the activity as owner. A FAILED result only sends 124, and
                        // "estado_caja" stays unchanged.
                        WorkManager.getInstance(getContext()).getWorkInfoByIdLiveData(onDemandSyncSells.getId()).observe(requireActivity(),
                                new Observer<WorkInfo>() {
                                    @Override
                                    public void onChanged(WorkInfo workInfo) {
                                        if (workInfo != null && workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                                            LogUtils.i(TAG, "work sync sells finished!!");
                                            // Same single-use pattern as opening: only a JSON that
                                            // arrives while "estado_accion" is "action_close" is
                                            // used, after which the flag becomes "nada" and the
                                            // view model's value is cleared.
                                            myLocationViewModel.getMyCustomLocation().removeObservers(requireActivity());
                                            myLocationViewModel.getMyCustomLocation().observe(requireActivity(), new Observer<JSONObject>() {
                                                @Override
                                                public void onChanged(JSONObject customLocationJson) {
                                                    LogUtils.i(TAG, "cerrarRuta customLocation json " + customLocationJson);
                                                    if (customLocationJson == null) {
                                                        return;
                                                    }
                                                    if (MyPreference.getValor(requireContext(), "estado_accion") == null) {
                                                        LogUtils.i(TAG, "cerrarRuta customLocation estado accion == null");
                                                        return;
                                                    }
                                                    if (!MyPreference.getValor(requireContext(), "estado_accion").equals("action_close")) {
                                                        LogUtils.i(TAG, "cerrarRuta customLocation estado action open");
                                                        return;
                                                    }
                                                    if (customLocationJson != null) {
                                                        LogUtils.i(TAG, "cerrarRuta customLocation jsonobject no null " + customLocationJson);
                                                        MyPreference.setValor(requireContext(), "estado_accion", "nada");
                                                        myLocationViewModel.setMyCustomLocation(null);
                                                        try {
                                                            LogUtils.i(TAG, "cerrarRuta customLocation inihistory data ");
                                                            // End-of-route record, built like the start record
                                                            // but with "id_end_route". A failure while building
                                                            // it is caught, and the register is still closed.
                                                            final HistoryScheduledDate historyScheduledDate = new HistoryScheduledDate();
                                                            historyScheduledDate.setId(null);
                                                            historyScheduledDate.setDate(ConfigEmizor.obtenerSimpleDateTimeFormatPos().format(Calendar.getInstance().getTime()));
                                                            historyScheduledDate.setCheckInOptionId(Integer.parseInt(MyPreference.getValor(requireContext(), "id_end_route")));
                                                            historyScheduledDate.setUrlPhotos(null);
                                                            historyScheduledDate.setUserFirstName(MyPreference.getValor(requireContext(), "first_name_user"));
                                                            historyScheduledDate.setUserLastName(MyPreference.getValor(requireContext(), "last_name_user"));
                                                            historyScheduledDate.setLatitude(customLocationJson.getString("latitude"));
                                                            historyScheduledDate.setLongitude(customLocationJson.getString("longitude"));
                                                            historyScheduledDate.setCustom(customLocationJson.toString());
                                                            if (customLocationJson.has("address")) {
                                                                historyScheduledDate.setAddress(customLocationJson.getString("address"));
                                                            }
                                                            historyScheduledDate.setEstadoAbm(1);
                                                            historyScheduledDate.setCustom(customLocationJson.toString());
                                                            historyScheduledDate.setHashCode(historyScheduledDate.generateHashCode(getContext()));
                                                            LogUtils.i(TAG, "visitaViewModel " + historyScheduledDate);
                                                            AsyncTask.execute(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    RegistroAcciones registroAcciones = new RegistroAcciones();
                                                                    registroAcciones.setFecha(ConfigEmizor.obtenerSimpleDateTimeFormatPos().format(new Date()));
                                                                    registroAcciones.setTag(MyPreference.getValor(FacebookSdk.getApplicationContext(), "versionapp") + " insertHistoryScheduledDate " + TAG);
                                                                    registroAcciones.setAccion(historyScheduledDate.toString());
                                                                    PreVelbeniaDatabase.getInstance(getContext()).registroAccionesDao().insertRegistroAcciones(registroAcciones);
                                                                    PreVelbeniaDatabase.getInstance(requireContext()).historyScheduleDateDao().insertHistoryScheduledDate(historyScheduledDate);
                                                                }
                                                            });

                                                            LogUtils.i(TAG, "cerrarRuta customLocation history data " + historyScheduledDate);

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        // The closing amount is montoTotal, the latest sales
                                                        // total. estadoCashRegister 2 makes returnResult
                                                        // treat the reply as a closing. Example: a total of
                                                        // 350.5 is sent as closingAmount 350.5 with note
                                                        // "cierra".
                                                        CajaRequest cajaRequest = new CajaRequest();
                                                        cajaRequest.setClosingAmount(montoTotal.doubleValue());
                                                        cajaRequest.setClosingNote("cierra");
                                                        cajaRequest.setCustom(customLocationJson.toString());
                                                        estadoCashRegister = 2;
                                                        LogUtils.i(TAG, "cerrando recorrido " + cajaRequest);
                                                        MyPreference.setValor(requireContext(), "estado_accion", "nada");
                                                        LogUtils.i(TAG, "cerrarRuta customLocation send cajarequestclose " + cajaRequest);
                                                        CashRegisterTask.cerrarCaja(getContext(), ListaClientesFragment.this, MyPreference.getValor(getContext(), "id_business"), cajaRequest);

                                                    }
                                                }
                                            });
                                            if (mListener != null) {
                                                mListener.onAccionFragment(null, 266, null);
                                            }


                                        }
                                        if (workInfo != null && workInfo.getState() == WorkInfo.State.FAILED) {
                                            LogUtils.i(TAG, "Work sync sells failed!!");
                                            if (mListener != null) {
                                                mListener.onAccionFragment(null, 124, null);
                                            }
                                        }
                                    }
                                });
                    } else {
                        MyPreference.setValor(requireContext(), "estado_accion", "action_nada");
                        mListener.onAccionFragment(null, 1004, getString(R.string.texto_end_routa));
                    }
                }

                break;
            case R.id.logout:
                mListener.onAccionFragment(null, 15009, null);
                break;
            case R.id.menu_backupdb:
                backup();
                break;
            case R.id.menu_calc_distance:
                calcularDistancias();
                break;
            // Manual update, which needs a connection. The list is emptied and the wait dialog
            // shown while contacts, check-ins and sells sync as one chain. Success calls
            // actualizarDatos and shows the wait dialog again until getUpdateData reports; failure
            // posts false and dismisses the dialog.
            case R.id.menu_update_data:
                final boolean isConnected = Conexion.estaConectado(getContext());
                if (isConnected) {
                    estaActualizando = true;
                    estadoCAmbios = false;
                    direccionAdapter.setLista(new ArrayList<>());
                    rvClientes.invalidate();

                    openProgressDialog();
                    WorkManager.getInstance(getContext()).cancelAllWorkByTag("mysync");
                    OneTimeWorkRequest onDemandSyncCli = new OneTimeWorkRequest.Builder(SyncContactProgressWorker.class)
                            .addTag("mysync").build();
                    OneTimeWorkRequest onDemandSyncCheckin = new OneTimeWorkRequest.Builder(SyncCheckinWorker.class)
                            .addTag("mysync").build();
                    OneTimeWorkRequest onDemandSyncSells = new OneTimeWorkRequest.Builder(SyncSellWorker.class)
                            .addTag("mysync").build();

                    WorkManager.getInstance(getContext()).beginWith(onDemandSyncCli).then(onDemandSyncCheckin).then(onDemandSyncSells)
                            .enqueue()
                            .getState();
                    WorkManager.getInstance(getContext()).getWorkInfoByIdLiveData(onDemandSyncSells.getId()).observe(this, new Observer<WorkInfo>() {
                        @Override
                        public void onChanged(WorkInfo workInfo) {
                            if (workInfo != null && workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                                LogUtils.i(TAG, "work sync clis dirs finished!!");
                                contactsViewmodel.actualizarDatos(requireContext(), ListaClientesFragment.this);
                                openProgressDialog();
                            }
                            if (workInfo != null && workInfo.getState() == WorkInfo.State.FAILED) {
                                LogUtils.i(TAG, "Work sync clis dirs failed!!");
                                contactsViewmodel.getUpdateData().postValue(false);
                                if (progressDialogFrag != null) {
                                    progressDialogFrag.dismiss();
                                }
                            }
                        }
                    });
                    SystemClock.sleep(200);
                } else {
                    mListener.onAccionFragment(null, 1004, getString(R.string.txt_have_inter_date));
                }
                break;
            default:
                Log.i("onOptionsItemSelected", "default");
                break;
        }


        return super.onOptionsItemSelected(item);
    }


    /**
     * Gate for location-dependent actions that also informs the user. It checks the fine and
     * coarse permissions, then that the GPS or network provider is enabled, then the secure
     * provider setting. Each failure sends 124 and then 1003 with a message before returning
     * false, so any call can produce a message; true means every check passed and nothing was
     * sent.
     */
    private boolean isValidLocation() {
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mListener.onAccionFragment(null, 124, null);
            mListener.onAccionFragment(null, 1003, getString(R.string.texto_requiere_per_loc));
            return false;
        } else {
            LogUtils.i(TAG, "isValidLocation ACCESS_FINE_LOCATION ");
        }
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mListener.onAccionFragment(null, 124, null);
            mListener.onAccionFragment(null, 1003, getString(R.string.texto_requiere_per_loc));
            return false;
        } else {
            LogUtils.i(TAG, "isValidLocation ACCESS_COARSE_LOCATION ");
        }
        LogUtils.i(TAG, "isValidLocation locationmanager " + locationManager);
        // The first call in a fragment instance obtains the LocationManager before the providers
        // are checked.
        if (locationManager == null) {
            locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        }
        // A null system service returns false without sending any message.
        if (locationManager == null) {
            return false;
        } else {
            LogUtils.i(TAG, "isValidLocation isLocationEnabled() " + isLocationEnabled());
            if (!isLocationEnabled()) {
                mListener.onAccionFragment(null, 124, null);
                mListener.onAccionFragment(null, 1003, getString(R.string.texto_requis_acti_gps));
                return false;
            } else {
                LogUtils.i(TAG, "isValidLocation checkIfLocationOpened() " + checkIfLocationOpened());
                if (!checkIfLocationOpened()) {
                    mListener.onAccionFragment(null, 124, null);
                    mListener.onAccionFragment(null, 1003, "Es requisito activar la localización (GPS)");
                    return false;
                } else {
                    LogUtils.i(TAG, "isValidLocation TODO PASO");
                    return true;
                }
            }
        }
    }

    /**
     * Reads the comma-separated LOCATION_PROVIDERS_ALLOWED secure setting and looks for "gps" or
     * "network" as substrings. For example, "network" alone passes and an empty string fails.
     */
    private boolean checkIfLocationOpened() {
        String provider = Settings.Secure.getString(requireActivity().getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

        LogUtils.i(TAG, "checkIfLocationOpened Provider contains=> " + provider);
        return provider.contains("gps") || provider.contains("network");
    }

    /**
     * Needs locationManager to be set; isValidLocation calls this only after its null check.
     */
    private boolean isLocationEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Asks the host for a distance calculation with 267, only when the location is valid and no
     * request is pending. Example: onResume followed quickly by the menu item sends 267 once; the
     * next request is possible after the host answers with 1500.
     */
    private void calcularDistancias() {
        LogUtils.i(TAG, "calcularDistancias " + estadoLocation);
        if (isValidLocation()) {
            if (!estadoLocation) {
                estadoLocation = true;
                mListener.onAccionFragment(null, 267, null);
            }
        }
    }

    /**
     * The hosting context must implement OnFragmentInteractionListener3, otherwise attaching
     * throws, since nearly every path here sends action codes to it.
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
        mListener = null;
    }

    /**
     * Handles every successful CashRegisterTask reply for this fragment: openings, closings, the
     * current register and the register report, told apart by estadoCashRegister and by which
     * fields the Data holds. It ends by reporting the register state with 265 and sending 124.
     */
    @Override
    public void returnResult(Data dataResponse) {
        LogUtils.i(TAG, "ok response " + dataResponse);
        // Reset at the start of every reply, so neither route observer consumes a later JSON.
        MyPreference.setValor(requireContext(), "estado_accion", "action_nada");
        // An opening reply with an id: store the id, request the current register, swap the menu
        // items and stop. A later reply with estadoCashRegister still 1 but no id falls through to
        // the checks below.
        if (estadoCashRegister == 1 && dataResponse.getCashRegisterId() != null) {
            MyPreference.setValor(requireContext(), "cash_register_id", dataResponse.getCashRegisterId() + "");
            CashRegisterTask.obtenerCajaActual(getContext(), ListaClientesFragment.this, MyPreference.getValor(requireActivity(), "id_business"));
            cerrarRecorrido.setVisible(true);
            iniciarRecorrido.setVisible(false);
            return;
        }
        else if (estadoCashRegister == 2) {
            // A closing reply marks the register closed, keeps any returned id, swaps the menu
            // items and, if online, replaces earlier "mysyncend" work with a check-in sync. If the
            // same reply also carries a register, the "abierto" write below overrides this
            // "cerrado".
            MyPreference.setValor(requireActivity(), "estado_caja", "cerrado");
            if (dataResponse.getCashRegisterId() != null) {
                MyPreference.setValor(requireContext(), "cash_register_id", dataResponse.getCashRegisterId() + "");
            }
            cerrarRecorrido.setVisible(false);
            iniciarRecorrido.setVisible(true);
            final boolean isConnected27 = Conexion.estaConectado(requireContext());
            if (isConnected27) {
                WorkManager.getInstance(requireContext()).cancelAllWorkByTag("mysyncend");
                OneTimeWorkRequest onDemandSyncContacts = new OneTimeWorkRequest.Builder(SyncCheckinWorker.class)
                        .addTag("mysyncend").build();
                WorkManager.getInstance(requireContext()).enqueue(onDemandSyncContacts).getState();
            }

        }
        // A reply carrying a register marks it open, keeps it in cashRegister, replaces the stored
        // register rows, deletes synced sells and requests the report for its id. The delete and
        // the insert share one background task, so the insert always follows the delete.
        if (dataResponse.getCashRegister() != null) {
            MyPreference.setValor(requireActivity(), "estado_caja", "abierto");
            cashRegister = dataResponse.getCashRegister();
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    PreVelbeniaDatabase.getInstance(getContext()).cashRegisterDao().deleteAllCashRegisters();
                    PreVelbeniaDatabase.getInstance(getContext()).cashRegisterDao().insertCashRegister(cashRegister);
                }
            });
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    PreVelbeniaDatabase.getInstance(getContext()).sellDao().deleteAllSellsSync();
                }
            });
            CashRegisterTask.obtenerReporteCaja(getContext(), ListaClientesFragment.this, MyPreference.getValor(requireActivity(), "id_business"), cashRegister.getId() + "");
        }
        // Report reply: queues a check-in sync under "mysyncstar" when online, and links the
        // report to the cashRegister kept from the earlier reply.
        if (dataResponse.getCashRegisterReport() != null) {

            final boolean isConnected41 = Conexion.estaConectado(requireContext());

            if (isConnected41) {
                WorkManager.getInstance(requireContext()).cancelAllWorkByTag("mysyncstar");
                OneTimeWorkRequest onDemandSyncContacts = new OneTimeWorkRequest.Builder(SyncCheckinWorker.class)
                        .addTag("mysyncstar").build();

                WorkManager.getInstance(requireContext()).enqueue(onDemandSyncContacts).getState();
            }

            CashRegisterReport cashRegisterReport = dataResponse.getCashRegisterReport();
            cashRegisterReport.setIdCashRegister(cashRegister.getId());

            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    // Off the UI thread, the report's total cash (or 0) plus each synced sell's
                    // finalTotal, rounded to 2 decimals HALF_EVEN after every addition, becomes
                    // the new total. Each sell line's variation and quantity go to
                    // actualizarStock, and old report rows are deleted before the new one is
                    // inserted. Example: 100.00 plus sells of 20.25 and 5.5 gives 125.75.
                    List<Sell> sellsList = PreVelbeniaDatabase.getInstance(getContext()).sellDao().getAllSellsSync();
                    BigDecimal totalSell = new BigDecimal(0);
                    if (cashRegisterReport.getTotalCash() != null) {
                        totalSell = new BigDecimal(cashRegisterReport.getTotalCash().doubleValue());
                    }
                    PreVelbeniaDatabase.getInstance(requireContext()).cashRegisterReportDao().deleteAllCashRegisterReports();
                    //Actualizar Stock
                    for (Sell sell : sellsList) {
                        BigDecimal finalTotal = new BigDecimal(sell.getFinalTotal());
                        totalSell = totalSell.add(finalTotal).setScale(2, RoundingMode.HALF_EVEN);
                        // Pauses 100 ms per sell and per line, so a sell with 3 lines adds at
                        // least 400 ms.
                        SystemClock.sleep(100);
                        for (SellLine sellLine : sell.getSellLines()) {
                            PreVelbeniaDatabase.getInstance(requireContext()).variacionDao().actualizarStock(sellLine.getVariationId(), sellLine.getQuantity().longValue());
                            SystemClock.sleep(100);
                        }
                    }
                    cashRegisterReport.setTotalCash(totalSell.doubleValue());
                    PreVelbeniaDatabase.getInstance(getContext()).cashRegisterReportDao().insertCashRegisterReport(cashRegisterReport);
                }
            });

        }
        // Reports the register state as the preference now holds it, after the updates above.
        if (mListener != null) {
            if (MyPreference.getValor(getContext(), "estado_caja").equals("abierto")) {
                mListener.onAccionFragment(null, 265, "caja_abierta");
            } else {
                mListener.onAccionFragment(null, 265, "caja_cerrada");
            }
            mListener.onAccionFragment(null, 124, null);
        }
    }

    /**
     * Every failed CashRegisterTask call sends 124 and then 1004 with the error. "estado_accion"
     * and the menu are left as they were.
     */
    @Override
    public void returnError(Throwable error) {
        LogUtils.i(TAG, "error " + error);
        if (mListener != null) {
            mListener.onAccionFragment(null, 124, null);
            mListener.onAccionFragment(null, 1004, error);
        }
    }

    /**
     * Creates the shared dialog once, on the calling thread, and shows it on the UI thread only if
     * it is not already visible, so repeated calls, such as a tab change during an update, show a
     * single dialog.
     */
    protected void openProgressDialog() {
        if (progressDialogFrag == null) {
            progressDialogFrag = new ProgressDialog(getContext());
            progressDialogFrag.setMessage(getString(R.string.texto_porfavor_wait));
            progressDialogFrag.setTitle(getString(R.string.txt_update));
            progressDialogFrag.setCancelable(false);
        }
        requireActivity().runOnUiThread(new Runnable() {
            public void run() {
                if (!progressDialogFrag.isShowing()) {
                    progressDialogFrag.show();
                }
            }
        });
    }

    /**
     * Builds the horizontal 0-100 dialog fed by "PROGRESS" values, once while the field holds it,
     * and shows it on the UI thread if it is hidden.
     */
    protected void openProgressDialogImage() {
        if (progressDialogFragImage == null) {
            progressDialogFragImage = new ProgressDialog(getContext());
            progressDialogFragImage.setMessage(getString(R.string.txt_subiendo_espere));
            progressDialogFragImage.setTitle(getString(R.string.texto_sincronizar));
            progressDialogFragImage.setCancelable(false);
            progressDialogFragImage.setIndeterminate(false);
            progressDialogFragImage.setMax(100);
            progressDialogFragImage.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        }
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                if (!progressDialogFragImage.isShowing()) {
                    progressDialogFragImage.show();
                }
            }
        });
    }

    /**
     * Same as openProgressDialogImage but for the "PROGRESSIMG" dialog; it is built again after
     * the sync observer sets the field to null.
     */
    protected void openProgressDialogImagePercent() {
        if (progressDialogFragImagePercent == null) {
            progressDialogFragImagePercent = new ProgressDialog(getContext());
            progressDialogFragImagePercent.setMessage(getString(R.string.txt_subiendo_espere));
            progressDialogFragImagePercent.setTitle(getString(R.string.texto_sincronizar));
            progressDialogFragImagePercent.setCancelable(false);
            progressDialogFragImagePercent.setIndeterminate(false);
            progressDialogFragImagePercent.setMax(100);
            progressDialogFragImagePercent.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        }
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                if (!progressDialogFragImagePercent.isShowing()) {
                    progressDialogFragImagePercent.show();
                }
            }
        });
    }

    /**
     * Opens the inventory screen unless another navigation is pending, after sending 13004 with
     * "ocultar" and clearing the sale variation list. rvClientes supplies the navigation
     * controller, so the view must already be built.
     */
    public void mostrarInventario() {
        if (!estadoCAmbios) {
            estadoCAmbios = true;
            mListener.onAccionFragment(null, 13004, "ocultar");
            productsViewModel.cargarListaVariationVenta(new HashMap<>());
            Navigation.findNavController(rvClientes).navigate(R.id.action_clientesFragment_to_inventarioFragment);
        }
    }

    /**
     * Writes every action log record, passed through ConfigEmizor.encript, one per CRLF-terminated
     * line followed by a blank line. The file is a timestamped "backup...data.db" in the external
     * storage root. The toast appears only when writing succeeded.
     */
    private void backup() {

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on AsyncTask's background thread, so the whole action log is read
                // synchronously into memory before the file is opened.
                List<RegistroAcciones> registroAccionesList = PreVelbeniaDatabase.getInstance(requireContext()).registroAccionesDao().getAllRegistroAccionesNoLiveData();

                try {
                    File sdCard = Environment.getExternalStorageDirectory();
                    // A timestamp down to the second gives each run its own file name;
                    // createNewFile runs only when that name is still free.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'-'HH-mm-ss", Locale.getDefault());
                    String fecha = dateFormat.format(new Date());
                    String nombreArchivo = "backup" + fecha + "data" + ".db";
                    String entrada = "";
                    File file = new File(sdCard, nombreArchivo);
                    if (!file.exists())
                        file.createNewFile();
                    OutputStreamWriter fout = new OutputStreamWriter(new FileOutputStream(file));
                    for (RegistroAcciones registro : registroAccionesList) {
                        entrada = registro.toString();
                        entrada = ConfigEmizor.encript(entrada);
                        fout.write(entrada + "\r\n");
                    }
                    fout.write("\r\n");
                    fout.flush();
                    fout.close();

                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }

                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(requireContext(), "Los datos fueron grabados", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Builds, but does not show, a message dialog from dialogo_aviso_layout, so the caller must
     * call show(). The accept button only dismisses it.
     */
    public AlertDialog alertaMensajeDialog(String msg) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final View view = getLayoutInflater().inflate(R.layout.dialogo_aviso_layout, null);
        TextView tvTextoDialogoAviso = view.findViewById(R.id.tvMensajeDialogoAviso);
        tvTextoDialogoAviso.setText(msg);
        Button bntAceptarDialogoAviso = view.findViewById(R.id.bsbAceptarDialogoAviso);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        bntAceptarDialogoAviso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }
}
