/*
 * Loads a list of sales documents and shows it grouped by due date. A mode string in the fragment
 * arguments decides how each query is built, with values "buscar_usuario", "buscar_cliente",
 * "pedidos" or anything else. Before each call to SellTask.listaVentas the code calls
 * SellTask.resetParametros and then the SellTask setters, either directly or through
 * aplicarFiltro, so that order must be kept. SellTask.listaVentas reports back through
 * returnResult or returnError. returnResult groups the sells into DocumentoVistaFactura rows for
 * FacturaAdapter. Subscriptions are held in mDisposable and cleared when the view is destroyed.
 */
package velbenia.preventa.views.address;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import velbenia.preventa.R;
import velbenia.preventa.adapter.FacturaAdapter;
import velbenia.preventa.adapter.RecyclerViewOnDocumentCickListener;
import velbenia.preventa.fragmento.OnFragmentInteractionListener3;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.model.dominio.response.sells.Sell;
import velbenia.preventa.model.recycler.DocumentoVistaFactura;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.rest.apitask.SellTask;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.ConfigEmizor;
import velbenia.preventa.utils.FiltroTransaccion;
import velbenia.preventa.utils.LogUtils;
import velbenia.preventa.viewmodel.ContactAddressesViewModel;

/**
 * Receives query results from SellTask.listaVentas as the Callback passed in each call, and sends
 * action codes and titles to the host activity through mListener.
 */
public class ListaTransaccionesFragment extends Fragment implements Callback<Data> {
    private final String TAG = ListaTransaccionesFragment.class.getName();
    /**
     * Set by the address observer in "buscar_cliente" mode and cleared in onDetach.
     */
    private ContactAddress contactAddress;
    private static final String ARG_PARAM1 = "param1";
    /**
     * Mode string, read from ARG_PARAM1 in onCreate and replaced by the "parametro" argument when
     * that is present. Each mode check calls equals on it, so it must be non-null by then.
     */
    private String mParam1;
    /**
     * Holds an id as text. The "buscar_usuario" and "buscar_cliente" branches parse it with
     * Integer.valueOf, so it must hold a decimal integer when they run. The only assignment here
     * is the contact id taken from the observer.
     */
    private String mParam2;

    /**
     * Set in onAttach and nulled in onDetach. The result callbacks check it, so they stop touching
     * the UI once the fragment is detached.
     */
    private OnFragmentInteractionListener3 mListener;
    /**
     * Replaced with new instances in onCreateView and cleared in onDestroyView, which disposes the
     * pending queries.
     */
    protected CompositeDisposable mDisposable = new CompositeDisposable();
    private Button btnDetalleVentas;
    private Button btnCrearVentaCliente;


    private RecyclerView rvTransaccions;
    private LinearLayoutManager linearLayoutManager;
    private SwipeRefreshLayout srlRefrescarTransaccions;
    private FacturaAdapter facturaAdapter;
    private String parametros;
    private SearchView buscar;
    private String eventoVista;
    private View vistaSinTranssaciones;
    private DecimalFormat decimalFormat;
    private ContactAddressesViewModel contactAddressesViewModel;
    /**
     * JSON of a FiltroTransaccion, taken from preferences or built as a default in onCreateView.
     * Search submit and refresh reapply it through aplicarFiltro.
     */
    private String filtro;

    public ListaTransaccionesFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment ListaTransaccionesFragment.
     */
    public static ListaTransaccionesFragment newInstance(String param1) {
        // The mode is stored under ARG_PARAM1 so that onCreate can read it back after the fragment
        // is recreated.
        ListaTransaccionesFragment fragment = new ListaTransaccionesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lista_transacciones, container, false);
        // The ViewModel is scoped to the activity, so an address chosen by another fragment of the
        // same activity reaches the observer below.
        contactAddressesViewModel = ViewModelProviders.of(requireActivity()).get(ContactAddressesViewModel.class);
        // Needs mListener, which onAttach sets. The framework runs onAttach before onCreateView.
        mListener.onAccionFragment(null, -1003, new Integer(100));
        // An explicit "parametro" argument overrides the mode from ARG_PARAM1 and is also kept in
        // parametros.
        if (getArguments() != null && getArguments().getString("parametro") != null) {
            mParam1 = parametros = getArguments().getString("parametro");
        }
        // The same format is later used in returnResult for the overall totals and the group
        // amounts.
        decimalFormat = ConfigEmizor.obtenerDecimalFormatPos();
        eventoVista = null;
        buscar = (SearchView) view.findViewById(R.id.svBuscarPosTransaccions);
        View vistaBuscar = view.findViewById(R.id.vistaSearchPos);
        vistaSinTranssaciones = view.findViewById(R.id.sinTranssaciones);
        vistaSinTranssaciones.setVisibility(View.GONE);//Ocultar la vista al comienzo hasta que se demuseste que se necesita
        vistaBuscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buscar.setIconified(false);
            }
        });
        // Each mode keeps its saved filter JSON in this file: "filtro_cliente", "filtro_pedido" or
        // "filtro_normal".
        final SharedPreferences pref = getActivity().getSharedPreferences("pref_datos", Context.MODE_PRIVATE);
        vistaBuscar.setVisibility(View.GONE);// La opcion de busqueda queda oculta
        btnCrearVentaCliente = view.findViewById(R.id.btnCrearVentaCliente);
        // A submitted search rebuilds the query parameters the same way realizarConsulta does, but
        // leaves the current list on screen until the new results replace it.
        buscar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Resetting first stops an id, date range or status from the previous query from
                // carrying into this one.
                SellTask.resetParametros();
                if (mParam1.equals("buscar_usuario")) {
                    SellTask.setIdUsuario(Integer.valueOf(mParam2));
                    SellTask.setSoloSuspendidos(false);
                } else if (mParam1.equals("buscar_cliente")) {
                    SellTask.setIdCliente(Integer.valueOf(mParam2));
                    SellTask.setSoloSuspendidos(false);
                } else {
                    if (mParam1.equals("pedidos")) {
                        aplicarFiltro(filtro);
                    } else {
                        aplicarFiltro(filtro);
                    }
                }
                // The business id comes from preferences. The result arrives later in returnResult
                // or returnError, not as a return value.
                mDisposable.add(SellTask.listaVentas(getContext(), ListaTransaccionesFragment.this, MyPreference.getValor(getContext(), "id_business")));
                mListener.onAccionFragment(null, 123, true);
                // Returning false lets SearchView run its own default submit handling after this
                // listener.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        mDisposable = new CompositeDisposable();

        rvTransaccions = (RecyclerView) view.findViewById(R.id.rvTransaccions);
        // The adapter starts empty and is filled by returnResult. Tapping a row opens the detail
        // screen for that document.
        facturaAdapter = new FacturaAdapter(getContext(), new ArrayList<DocumentoVistaFactura>(), new RecyclerViewOnDocumentCickListener() {
            @Override
            public void onClick(View view, int posicion, int accionTipo, Object obj) {
                // A negative position is ignored, as is a position whose document lookup returns
                // null.
                if (posicion >= 0) {
                    DocumentoVistaFactura documentoVistaFactura = facturaAdapter.getDocumento(posicion);
                    if (documentoVistaFactura != null) {
                        LogUtils.i(TAG, " position " + posicion + " accionTipo " + accionTipo + "prodcuto " + documentoVistaFactura);
                        Bundle bundle = new Bundle();
                        bundle.putString("id_sell", documentoVistaFactura.getIdDocumento());
                        // Only the document id is passed, under "id_sell", and the detail screen
                        // works from that id.
                        Navigation.findNavController(rvTransaccions).navigate(R.id.action_listaTransaccionesFragment_to_vistaTransaccionFragment, bundle);
                    }
                }
            }
        });
        rvTransaccions.setAdapter(facturaAdapter);

        linearLayoutManager = new LinearLayoutManager(view.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTransaccions.setLayoutManager(linearLayoutManager);

        srlRefrescarTransaccions = (SwipeRefreshLayout) view.findViewById(R.id.srlRefrescarTransaccions);
        srlRefrescarTransaccions.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe-to-refresh clears the list and re-runs the query with the current mode and
                // filter.
                realizarConsulta();
            }
        });

        // Action 123 is sent before the first query starts. The search, refresh and observer paths
        // send it again when they query.
        mListener.onAccionFragment(null, 123, true);

        btnDetalleVentas = view.findViewById(R.id.btnDetalleVentas);
        btnDetalleVentas.setVisibility(View.GONE);

        // The observer is bound to the view's lifecycle, so it is removed when the view is destroyed.
        contactAddressesViewModel.getSelectContactAddress().observe(getViewLifecycleOwner(), new Observer<ContactAddress>() {
            @Override
            public void onChanged(ContactAddress contactAddress) {
                // Acts only in "buscar_cliente" mode while attached. It stores the selected
                // address, keeps its contact id in mParam2 for later queries, and reloads.
                if (mParam1 != null && mParam1.equals("buscar_cliente")) {
                    if (contactAddress != null && mListener != null) {
                        ListaTransaccionesFragment.this.contactAddress=contactAddress;
                        mParam2 = contactAddress.getContactId();
                        SellTask.resetParametros();
                        if (mParam1.equals("buscar_cliente")) {
                            SellTask.setIdCliente(Integer.valueOf(mParam2));
                            SellTask.setSoloSuspendidos(false);
                            filtro = pref.getString("filtro_cliente", "");
                            // With no saved client filter, a default is built with tipoVenta 3 and
                            // serialized. aplicarFiltro then parses it like any saved filter.
                            if (filtro != null && filtro.length() <= 0) {
                                FiltroTransaccion filtroTransaccion = new FiltroTransaccion();
                                filtroTransaccion.setTipoVenta(3);
                                filtro = new Gson().toJson(filtroTransaccion);
                            }
                            aplicarFiltro(filtro);
                            // The create-sale button is hidden, but it is given a listener that
                            // sends action 76 if it is shown later.
                            btnCrearVentaCliente.setVisibility(View.GONE);
                            btnCrearVentaCliente.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mListener.onAccionFragment(null, 76, null);
                                }
                            });
                            // Clearing first disposes any query still pending, so a slower earlier
                            // response cannot overwrite the newer list.
                            mDisposable.clear();
                            mDisposable.add(SellTask.listaVentas(getContext(), ListaTransaccionesFragment.this, MyPreference.getValor(getContext(), "id_business")));
                        }
                        mDisposable.clear();
                        mDisposable.add(SellTask.listaVentas(getContext(), ListaTransaccionesFragment.this, MyPreference.getValor(getContext(), "id_business")));
                    }
                }
            }
        });
        Log.i(TAG + " mParam1", mParam1);

        // This branch runs the initial query. The "buscar_cliente" mode has no branch here; it
        // queries only when the observer receives an address.
        SellTask.resetParametros();
        if (mParam1.equals("buscar_usuario")) {
            SellTask.setIdUsuario(Integer.valueOf(mParam2));
            SellTask.setSoloSuspendidos(false);
            mDisposable = new CompositeDisposable();
            mDisposable.add(SellTask.listaVentas(getContext(), this, MyPreference.getValor(getContext(), "id_business")));
        } else if (mParam1.equals("pedidos")) {
            // Orders mode. The default filter has tipoVenta 2, so aplicarFiltro sets
            // soloSuspendidos true. Its tipoBusquedaFecha 0 sends no date range.
            filtro = pref.getString("filtro_pedido", "");
            if (filtro != null) {
                if (filtro.length() > 0) {
                    aplicarFiltro(filtro);
                } else {
                    FiltroTransaccion filtroTransaccion = new FiltroTransaccion();
                    filtroTransaccion.setTipoVenta(2);
                    filtroTransaccion.setTipoBusquedaFecha(0);
                    filtro = new Gson().toJson(filtroTransaccion);
                }
            }
            aplicarFiltro(filtro);
            mDisposable = new CompositeDisposable();
            mDisposable.add(SellTask.listaVentas(getContext(), this, MyPreference.getValor(getContext(), "id_business")));
        } else {
            // Default mode. A missing saved filter becomes tipoVenta 1, which sets soloSuspendidos
            // false.
            filtro = pref.getString("filtro_normal", "");
            eventoVista = "co_list_transaccion";
            if (filtro != null) {
                if (filtro.length() > 0) {
                    aplicarFiltro(filtro);
                } else {
                    FiltroTransaccion filtroTransaccion = new FiltroTransaccion();
                    filtroTransaccion.setTipoVenta(1);
                    filtro = new Gson().toJson(filtroTransaccion);
                }
            }
            aplicarFiltro(filtro);
            mDisposable = new CompositeDisposable();
            mDisposable.add(SellTask.listaVentas(getContext(), this, MyPreference.getValor(getContext(), "id_business")));
        }
        return view;
    }

    /**
     * Parses filtro as a FiltroTransaccion and sends its date range, sale type, client, user,
     * payment status and branch to the SellTask setters. Callers reset SellTask first, so fields
     * left unset here stay at their reset values.
     */
    private void aplicarFiltro(String filtro) {
        LogUtils.i(TAG, "Fitlrado en aplicar filtro " + filtro);
        FiltroTransaccion filtroTransaccion = new Gson().fromJson(filtro, FiltroTransaccion.class);
        boolean usaFiltro = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // Both bounds start as the current moment, so case 1 and any value outside 0–6 give today
        // to today.
        Date desde = calendar.getTime();
        Date hasta = calendar.getTime();
        ConfigEmizor.obtenerDecimalFormatPos();
        try {
            switch (filtroTransaccion.getTipoBusquedaFecha()) {
                case 0: // sin rango de fechas
                    // Here usaFiltro true means the date setters below are skipped, so the query
                    // has no date bounds.
                    usaFiltro = true;
                    break;
                case 1: // dia actual
                    break;
                case 2: // dia anterior
                    // 1000*60*60*24 is 86,400,000 ms, one day, and fits in an int. hasta copies
                    // the moved desde, so both bounds fall on yesterday.
                    desde = new Date(desde.getTime() - 1000 * 60 * 60 * 24);
                    hasta = new Date(desde.getTime());
                    break;
                case 3: // semana actual
                    // Calendar counts Sunday as 1. On a Wednesday (4) the code subtracts 3 days to
                    // reach Sunday, and hasta is 7 days later. The largest product, 7 ×
                    // 86,400,000, still fits in an int.
                    int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                    desde = new Date(desde.getTime() - ((dayOfWeek - 1) * 1000 * 60 * 60 * 24));// Resta los dias transcurridos de la semana para encontrar el primer dia.
                    hasta = new Date(desde.getTime() + (1000 * 60 * 60 * 24 * 7));
                    break;
                case 4: // mes actual
                    // MONTH is zero-based, hence the +1. For month index 1 the strings are
                    // "…-2-01" and "…-2-28" or "-29", taken from getActualMaximum. Parsing accepts
                    // the single-digit month.
                    String fechaInicio = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-01";
                    String fechaFinal = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    desde = sdf.parse(fechaInicio);
                    hasta = sdf.parse(fechaFinal);
                    break;
                case 5: // año actual
                    // The year bounds are written into the filter first and then parsed back like
                    // case 6.
                    filtroTransaccion.setFechaInicial(calendar.get(Calendar.YEAR) + "-" + "01-01");
                    filtroTransaccion.setFechaFinal(calendar.get(Calendar.YEAR) + "-" + "12-31");
                    desde = sdf.parse(filtroTransaccion.getFechaInicial());
                    hasta = sdf.parse(filtroTransaccion.getFechaFinal());
                    break;
                case 6: // rango indicado
                    // Uses the dates stored in the filter. A missing or badly formed date throws
                    // and is handled by the catch below.
                    desde = sdf.parse(filtroTransaccion.getFechaInicial());
                    hasta = sdf.parse(filtroTransaccion.getFechaFinal());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            usaFiltro = false;
        }
        if (!usaFiltro) {
            // Formatting back to yyyy-MM-dd normalizes the dates, so "…-2-01" from case 4 becomes
            // "…-02-01".
            filtroTransaccion.setFechaInicial(sdf.format(desde));
            filtroTransaccion.setFechaFinal(sdf.format(hasta));

            SellTask.setFechaInicial(filtroTransaccion.getFechaInicial());
            SellTask.setFechaFinal(filtroTransaccion.getFechaFinal());
        }

        // tipoVenta 2 asks only for suspended sales and ignores tipoSell. Otherwise tipoSell 1 or
        // 2 sets the sale-note flag, and any other value leaves it at its reset value.
        if (filtroTransaccion.getTipoVenta() == 2) {
            SellTask.setSoloSuspendidos(true);
        } else {
            SellTask.setSoloSuspendidos(false);
            switch (filtroTransaccion.getTipoSell()) {
                case 1:
                    SellTask.setSoloNotaDeVenta(false);
                    break;
                case 2:
                    SellTask.setSoloNotaDeVenta(true);
                    break;
            }
        }
        // Ids of zero or below mean no restriction and are not sent.
        if (filtroTransaccion.getIdCliente() > 0) {
            SellTask.setIdCliente(filtroTransaccion.getIdCliente());
        }
        if (filtroTransaccion.getIdUsuario() > 0) {
            SellTask.setIdUsuario(filtroTransaccion.getIdUsuario());
        }
        // estadoVenta 1, 2 and 3 map to the payment status strings "due", "partial" and "paid".
        // Any other value leaves the status unset.
        switch (filtroTransaccion.getEstadoVenta()) {
            case 1:
                SellTask.setEstadoPago("due");
                break;
            case 2:
                SellTask.setEstadoPago("partial");
                break;
            case 3:
                SellTask.setEstadoPago("paid");
                break;
        }
        // A null location or the value -1520 leaves the branch unrestricted.
        if (filtroTransaccion.getIdLocation() != null && filtroTransaccion.getIdLocation() != -1520) {
            SellTask.setIdSucursal(filtroTransaccion.getIdLocation());
        }
    }

    /**
     * Public entry point for callers outside the fragment to reload the list.
     */
    public void refescarLista() {
        realizarConsulta();
    }

    private void realizarConsulta() {
        rvTransaccions.invalidate();
        // Clearing runs through post, so the empty list is set on the UI thread after the current
        // frame. The new results replace it in returnResult.
        rvTransaccions.post(new Runnable() {
            @Override
            public void run() {
                facturaAdapter.cambiarListaDocumentos(new ArrayList<DocumentoVistaFactura>());
            }
        });
        // Rebuilds the parameters the same way as the search submit, following the same
        // reset-then-set order.
        SellTask.resetParametros();

        if (mParam1.equals("buscar_usuario")) {
            SellTask.setIdUsuario(Integer.valueOf(mParam2));
            SellTask.setSoloSuspendidos(false);
        } else if (mParam1.equals("buscar_cliente")) {
            SellTask.setIdCliente(Integer.valueOf(mParam2));
            SellTask.setSoloSuspendidos(false);
        } else {
            if (mParam1.equals("pedidos")) {
                aplicarFiltro(filtro);
            } else {
                aplicarFiltro(filtro);
            }
        }
        mDisposable.add(SellTask.listaVentas(getContext(), ListaTransaccionesFragment.this, MyPreference.getValor(getContext(), "id_business")));
        // The spinner is stopped as soon as the query is issued. returnResult stops it again on
        // success.
        srlRefrescarTransaccions.setRefreshing(false);
        mListener.onAccionFragment(null, 123, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing disposes pending queries, so their callbacks are not delivered to a view that
        // no longer exists.
        mDisposable.clear();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener3; attaching to any other
        // context throws.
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
        contactAddress = null;
        // The ViewModel reference is dropped, and onCreateView fetches it again when the fragment
        // is next attached.
        contactAddressesViewModel = null;
    }

    // Callback

    @Override
    public void returnResult(final Data data) {
        // Null data is ignored. A detached fragment returns before touching any views.
        if (data != null) {
            LogUtils.i(TAG, "Callback returnResult " + data.toString());
            if (mListener == null) return;
            srlRefrescarTransaccions.setRefreshing(false);
        } else {
            return;
        }
        if (getActivity() != null) {
            // runOnUiThread makes sure the views and adapter are updated on the UI thread,
            // whatever thread delivered the result.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        List<Sell> sells = data.getSells();
                        // An empty result shows the no-transactions view.
                        if (sells.size() > 0)
                            vistaSinTranssaciones.setVisibility(View.GONE);
                        else
                            vistaSinTranssaciones.setVisibility(View.VISIBLE);

                        // Builds the rows in server order and groups consecutive sells that share
                        // a due date. For due dates A, A, B: row 0 is a type-2 header with the
                        // overall totals and gets montoGrupo equal to the sum of rows 0–1 and
                        // cantidadGrupo "2". Row 2 is a type-3 header with cantidadGrupo "1".
                        List<DocumentoVistaFactura> listDocumentoVistaProductos = new ArrayList<DocumentoVistaFactura>();
                        String fechaVencimientoPrincipal = "";
                        int posicionAnterior = -1;
                        int cantidadPosicionAnterior = 0;
                        int posion = 0;
                        BigDecimal totalAnterior = new BigDecimal(0);
                        String vendedor=null;
                        for (Sell sell : sells) {
                            try {
                                DocumentoVistaFactura documentoVistaProducto = new DocumentoVistaFactura(sell, getContext());
                                // The first row that builds without error becomes the type-2
                                // header and opens the first group.
                                if (fechaVencimientoPrincipal.length() == 0) {
                                    documentoVistaProducto.setTipoVista(2);
                                    fechaVencimientoPrincipal = documentoVistaProducto.getDueDate2();
                                    posicionAnterior = posion;
                                    // Los totales generales van solo en la primera cabecera y no aplican a pedidos
                                    if (!mParam1.equals("pedidos")) {
                                        documentoVistaProducto.setTotalVentas(decimalFormat.format(data.getTotalPaids()));
                                        documentoVistaProducto.setTotalPorCobrar(decimalFormat.format(data.getTotalDebts()));
                                    }
                                } else {
                                    // A change of due date closes the previous group: its header
                                    // gets the rounded total and count, then the counters restart
                                    // at this row.
                                    if (!documentoVistaProducto.getDueDate2().equals(fechaVencimientoPrincipal)) {
                                        totalAnterior = totalAnterior.setScale(2, RoundingMode.HALF_EVEN);
                                        listDocumentoVistaProductos.get(posicionAnterior).setMontoGrupo(decimalFormat.format(totalAnterior.doubleValue()));
                                        listDocumentoVistaProductos.get(posicionAnterior).setCantidadGrupo(Integer.toString(cantidadPosicionAnterior));

                                        documentoVistaProducto.setTipoVista(3);
                                        fechaVencimientoPrincipal = documentoVistaProducto.getDueDate2();
                                        posicionAnterior = posion;
                                        cantidadPosicionAnterior = 0;
                                        totalAnterior = new BigDecimal(0);
                                    }
                                }
                                // Runs after a possible group switch, so the current sell counts
                                // toward its own group, not the one just closed.
                                totalAnterior = totalAnterior.add(new BigDecimal(sell.getFinalTotal()));
                                cantidadPosicionAnterior++;
                                listDocumentoVistaProductos.add(documentoVistaProducto);
                                posion++;
                                // Keeps the first non-null contact name for the screen title.
                                if(vendedor==null && sell.getContactName()!=null){
                                    vendedor=sell.getContactName();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);

                            }
                        }
                        totalAnterior = totalAnterior.setScale(2, RoundingMode.HALF_EVEN);
                        // posicionAnterior stays -1 when no row was built. The final group is then
                        // not written, which avoids calling get(-1).
                        if (posicionAnterior >= 0) {
                            listDocumentoVistaProductos.get(posicionAnterior).setMontoGrupo(decimalFormat.format(totalAnterior.doubleValue()));
                            listDocumentoVistaProductos.get(posicionAnterior).setCantidadGrupo(Integer.toString(cantidadPosicionAnterior));
                        }
                        rvTransaccions.invalidate();
                        facturaAdapter.cambiarListaDocumentos(listDocumentoVistaProductos);
                        // The "normal" mode uses the fixed title "Ventas".
                        if(mParam1.equals("normal")) {
                            mListener.onAccionFragment(null, 269, "Ventas");
                        }else{
                            // Outside "normal" the title is the first non-null contact name. With
                            // none, it is empty.
                            mListener.onAccionFragment(null, 269, vendedor != null ? vendedor : "");
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);

                        e.printStackTrace();
                    }
                    // Action 124 with false is sent after every handled result, even when building
                    // the rows failed, as long as the fragment is still attached.
                    if (mListener != null) {
                        mListener.onAccionFragment(null, 124, false);
                    }
                }
            });
        }
    }

    @Override
    public void returnError(final Throwable errorResponse) {
        // A detached fragment ignores the error. Otherwise the spinner stops and the throwable
        // goes to the host as action 1004, followed by action 124 with false on the UI thread.
        if (mListener == null) return;
        srlRefrescarTransaccions.setRefreshing(false);
        LogUtils.i(TAG, "Callback returnError " + errorResponse.toString());
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onAccionFragment(null, 1004, errorResponse);
                        mListener.onAccionFragment(null, 124, false);
                    }
                }
            });
        }
    }
}
