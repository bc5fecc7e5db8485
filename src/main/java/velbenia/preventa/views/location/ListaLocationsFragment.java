/*
 * Lists the locations of one business, whose id comes as the first argument, and forwards taps and
 * menu actions to the host activity. onCreateView wires a SearchView, a swipe-to-refresh list
 * backed by LocationAdapter and a hidden add button. It then requests the locations through
 * BusinessLocationTask, with this fragment as the Callback. returnResult replaces the adapter
 * content and shows the empty view when no location came back, and returnError passes the
 * Throwable to the host as action 1004. The host, held in mListener from onAttach to onDetach,
 * gets action 112 with a tapped location's id and action 113 to add one.
 */
package velbenia.preventa.views.location;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.adapter.LocationAdapter;
import velbenia.preventa.adapter.RecyclerViewOnItemCickListener;
import velbenia.preventa.fragmento.OnFragmentInteractionListener3;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.sucursal.Location;
import velbenia.preventa.restapi.rest.apitask.BusinessLocationTask;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;
import velbenia.preventa.views.PadreFragment;

public class ListaLocationsFragment extends PadreFragment implements Callback<Data> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


private final String TAG= ListaLocationsFragment.class.getName();
    /**
     * Business id from the first argument; it is concatenated with "" for each request, so a
     * missing argument is sent as the text "null".
     */
    private String idBusiness;
    private String xLlave;
    private LinearLayoutManager linearLayoutManager;
    private OnFragmentInteractionListener3 mListener;
    private RecyclerView rvlocations;
    private LocationAdapter locationAdapter;

    private SwipeRefreshLayout srlRefrescarLocations;
    private SearchView buscar;
    private FirebaseAnalytics mFirebaseAnalytics;
    private AppEventsLogger logger;
    /**
     * Empty-state view, shown only when a result holds no locations.
     */
    private View sinLocations;

    public ListaLocationsFragment() {
        // Required empty public constructor
    }


    /**
     * Stores the business id under param1 and a second string under param2 for onCreate to read.
     */
    public static ListaLocationsFragment newInstance(String param1, String param2) {
        ListaLocationsFragment fragment = new ListaLocationsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            idBusiness = getArguments().getString(ARG_PARAM1);
            xLlave= getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View vista= inflater.inflate(R.layout.fragment_lista_locations, container, false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        logger = AppEventsLogger.newLogger(getContext());
        buscar= (SearchView) vista.findViewById(R.id.svBuscarPosLocations);
        View linearVistaSearchPos=vista.findViewById(R.id.vistaSearchPos);
        sinLocations=vista.findViewById(R.id.sinLocations);
        sinLocations.setVisibility(View.GONE);
        // vistaProgress and vistaPrincipal are inherited fields, both assigned before the first
        // mostrarProgressBar call.
        vistaProgress= vista.findViewById(R.id.vista_detail_location_progress);
        // A tap anywhere on the search row expands the SearchView.
        linearVistaSearchPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buscar.setIconified(false);
            }
        });


        buscar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The submitted query is not used: submitting reloads the whole location list.
                // Returning false leaves the default submit handling to the SearchView.
                mDisposable.add(BusinessLocationTask.listaSucursales(getContext(), ListaLocationsFragment.this, "" + idBusiness));
                mListener.onAccionFragment(null, 1005, true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing does not filter the list.
                return false;
            }
        });

        rvlocations= (RecyclerView) vista.findViewById(R.id.rvLocations);
        locationAdapter= new LocationAdapter(getContext(), new ArrayList<Location>(), new RecyclerViewOnItemCickListener() {
            @Override
            public void onClick(View view, int position, int accionTipo) {

                LogUtils.i(TAG," position " + position+" accionTipo "+accionTipo+"prodcuto "+locationAdapter.getLocation(position));
                Location position_idProducto = locationAdapter.getLocation(position);
                // The host gets the tapped location's id under action 112.
                mListener.onAccionFragment(null,112,position_idProducto.getId());
            }
        });
        rvlocations.setAdapter(locationAdapter);
        linearLayoutManager= new LinearLayoutManager(vista.getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvlocations.setLayoutManager(linearLayoutManager);

        vistaPrincipal=srlRefrescarLocations= (SwipeRefreshLayout) vista.findViewById(R.id.srlRefrescarLocations);

        srlRefrescarLocations.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once and mostrarProgressBar shows the load
                // instead; the list is cleared on a later post before the reload result arrives.
                srlRefrescarLocations.setRefreshing(false);
                rvlocations.invalidate();

                rvlocations.post(new Runnable() {
                    @Override
                    public void run() {
                        locationAdapter.updateListaLocations(new ArrayList<Location>());
                    }
                });
                mDisposable.add(BusinessLocationTask.listaSucursales(getContext(), ListaLocationsFragment.this, ""+idBusiness));
                mostrarProgressBar(true);

            }
        });



        Button btnNuevo= vista.findViewById(R.id.btnNuevoLocation);
        // The add button is hidden but still wired to action 113, the same action as the add menu
        // item.
        btnNuevo.setVisibility(View.GONE);
        btnNuevo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mListener.onAccionFragment(null,113,null);
            }
        });
        // A new CompositeDisposable replaces the field before the first request; the listeners
        // above read the field when they run, so their requests go into this one.
        mDisposable= new CompositeDisposable();
        mDisposable.add(BusinessLocationTask.listaSucursales(getContext(), this, ""+idBusiness));
        mostrarProgressBar(true);
        return vista;
    }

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

    @Override
    public void returnResult(final Data data) {
        // Results that arrive after detach are ignored.
        if(mListener!=null){
            srlRefrescarLocations.setRefreshing(false);
            if(getActivity()!=null){
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A null data or null list throws inside the try and is only printed;
                            // the progress is still hidden below.
                            final List<Location> lista = data.getLocations();
                            rvlocations.invalidate();
                            locationAdapter.updateListaLocations(lista);
                            // Zero locations shows the empty view; one or more hides it.
                            if(lista.size()>0){
                                sinLocations.setVisibility(View.GONE);
                            }else {
                                sinLocations.setVisibility(View.VISIBLE);

                            }

                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        mostrarProgressBar(false);

                    }
                });
            }

        }

    }

    @Override
    public void returnError(final Throwable errorResponse) {
        if(mListener!=null){
            // Resets the swipe spinner before the host gets the error as action 1004 on the UI
            // thread.
            srlRefrescarLocations.setRefreshing(false);
            if(getActivity()!=null){
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onAccionFragment(null,1004,errorResponse);
                        mostrarProgressBar(false);

                    }
                });
            }

        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            inflater.inflate(R.menu.menu_sucursal,menu);
        super.onCreateOptionsMenu(menu,inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_add_location:
                // Same action as the hidden add button.
                mListener.onAccionFragment(null,113,null);
                break;
            case R.id.menu_delete_location:
                // Delete only writes a log line.
                LogUtils.i(TAG,"menu_eliminar location lista locations");
                break;
        }
        // Every item counts as handled, so no item is passed on for further handling.
        return true;
    }
}
