/*
 * Shows the businesses the signed-in user belongs to and their pending invitations, and lets the
 * user open a business, accept or reject an invitation, or delete a business. Every request is
 * started through a task class with this fragment as its Callback, so all replies come back
 * through returnResult, which picks a branch by which field of the returned Data is non-null.
 * Loading the business list also loads the invitations, and tapping an active business loads its
 * locations for DialogSelectBusiness. When actionFragment is called with a chosen location, the
 * choice is saved and the profile is updated, and a reply carrying a user id starts MyWorker.
 * Flags held in fields (estado, estadoEliminar, clickEliminar) and the last tapped business
 * cuentaSel tie these separate callbacks together.
 */
package velbenia.preventa.views.business;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.SearchView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import velbenia.preventa.R;
import velbenia.preventa.adapter.InvitacionUserAdapter;
import velbenia.preventa.adapter.RecyclerViewOnItemCickListener;
import velbenia.preventa.adapter.SeleccionBusinessAdapter;
import velbenia.preventa.dialogs.DialogSelectBusiness;
import velbenia.preventa.fragmento.OnFragmentInteractionListener3;
import velbenia.preventa.fragmento.OnFragmentInteractionListener5;
import velbenia.preventa.model.dominio.request.InvitacionRequest;
import velbenia.preventa.model.dominio.request.ProfileRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.account.Business;
import velbenia.preventa.model.dominio.response.account.User;
import velbenia.preventa.model.dominio.response.invitation.Invitation;
import velbenia.preventa.model.dominio.response.sucursal.Location;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.MyWorker;
import velbenia.preventa.restapi.rest.apitask.BusinessLocationTask;
import velbenia.preventa.restapi.rest.apitask.BusinessTask;
import velbenia.preventa.restapi.rest.apitask.ProfileTask;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;
import velbenia.preventa.viewmodel.ProfileViewModel;
import velbenia.preventa.views.PadreFragment;

/**
 * Fragment that receives every REST reply through Callback<Data> and handles the per-business
 * popup menu itself.
 */
public class ListaBusinessFragment extends PadreFragment implements Callback<Data>, PopupMenu.OnMenuItemClickListener {

    private final String TAG = ListaBusinessFragment.class.getName();

    private OnFragmentInteractionListener3 mListener;
    private SearchView buscar;
    private RecyclerView rvBusiness;
    private View vistaInvitaciones;
    private AppEventsLogger logger;
    private SeleccionBusinessAdapter businessAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Business last tapped in the list, shared by the popup menu, the location request, the saved
     * preferences, the worker input and deletion; null until the first tap.
     */
    private Business cuentaSel;
    private SwipeRefreshLayout srlRefrescarBusiness;
    private ProfileViewModel profileViewModel;
    private Business cuentaSeleccionada;
    /**
     * Business id read from the "idBusiness" preference when the view is created and later passed
     * to the host with code 116.
     */
    private int idBusinessSeleccionada;
    private View sinBusiness;
    private InvitacionUserAdapter invitacionUserAdapter;
    private RecyclerView rvInvitacionUser;
    /**
     * Guard against repeated invitation taps: set when an accept or reject request is sent,
     * cleared by returnError, by an unknown action type, or by the last branch of returnResult.
     */
    private boolean estado;
    private Button btnAceptarBusines;
    private OnFragmentInteractionListener5 actionFragment;
    /**
     * Location passed in with action 123, put into the profile's custom JSON and handed to
     * DialogSelectBusiness.
     */
    private Location sucursal;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Number of businesses of type "owner" in the last loaded list; deletion from the menu goes
     * ahead only when it is above one.
     */
    private Integer contadorOwner;
    /**
     * Set just before a delete request so the next reply reloads the business list instead of
     * being handled as data.
     */
    private boolean estadoEliminar;
    private User usuario;
    /**
     * Set by the delete menu item and consumed by eliminarBusiness, so that a delete request is
     * sent only once per menu click.
     */
    private boolean clickEliminar;

    public ListaBusinessFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lista_business, container, false);
        // Starts at zero so the delete check in onMenuItemClick fails until a business list has
        // been counted.
        contadorOwner = 0;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        logger = AppEventsLogger.newLogger(getContext());

        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        profileViewModel.loadCurrentUser(MyPreference.getAccessToken(getContext()), getContext());
        profileViewModel.currentUserRes().observe(getViewLifecycleOwner(), new Observer<Data>() {
            @Override
            public void onChanged(Data data) {
            }
        });
        profileViewModel.loadListBusinesses(MyPreference.getAccessToken(getContext()), getContext());
        profileViewModel.listBusinessesRes().observe(getViewLifecycleOwner(), new Observer<Data>() {
            @Override
            public void onChanged(Data data) {
                if(data != null) {
                    for (Business business : data.getBusinessList()) {
                        business.getId().intValue();
                        if (MyPreference.getValor(getContext(), "idBusiness") != null) {
                            int key_businness = Integer.parseInt(MyPreference.getValor(getContext(), "idBusiness"));
                        }
                    }
                }
            }
        });


        // The preference is stored as a string; a value that is not a number makes Integer.valueOf
        // throw NumberFormatException here.
        if(MyPreference.getValor(getContext(), "idBusiness") != null){
            idBusinessSeleccionada = Integer.valueOf(MyPreference.getValor(getContext(), "idBusiness"));

        }


        if(cuentaSeleccionada != null){
            idBusinessSeleccionada = cuentaSeleccionada.getId();
        }

        buscar = (SearchView) view.findViewById(R.id.svBuscarPosBusiness);
        View vistaSearch = view.findViewById(R.id.vistaSearchPos);
        vistaInvitaciones = view.findViewById(R.id.vistaInvitaciones);
        sinBusiness = view.findViewById(R.id.sinBusiness);
        sinBusiness.setVisibility(View.GONE);
        // Tapping anywhere in the search container expands the SearchView instead of only its
        // icon.
        vistaSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buscar.setIconified(false);
            }
        });
        rvBusiness = (RecyclerView) view.findViewById(R.id.rvBusiness);
        rvInvitacionUser = (RecyclerView) view.findViewById(R.id.rvInvitacionUser);
        // Starts empty; returnResult fills it when the business list arrives.
        businessAdapter = new SeleccionBusinessAdapter(getContext(), new ArrayList<>(), new RecyclerViewOnItemCickListener() {
            @Override
            public void onClick(View view, int position, int accionTipo) {
                // Action type 150 comes from the row's menu control and opens the popup for that
                // row; any other type counts as selecting the business.
                if(accionTipo == 150) {
                    LogUtils.i(TAG, "menu");
                    LogUtils.i(TAG, " position " + position + " accionTipo " + accionTipo
                            + " Business " + businessAdapter.getBusiness(position));
                    enviarEventoContent("1002004", "press_menu_emp", "co_sel_empresa");
                    cuentaSel = businessAdapter.getBusiness(position);
                    showMenu(view);
                }
                else {

                    LogUtils.i(TAG, " position " + position + " accionTipo " + accionTipo
                            + " Business " + businessAdapter.getBusiness(position));

                    cuentaSel = businessAdapter.getBusiness(position);

                    enviarEventoContent("1002004", "press_select_empresa", "co_sel_empresa");

                    // Only a business whose status is exactly "active" can be opened; a null or
                    // other status ignores the tap.
                    if (cuentaSel.getStatus() != null && cuentaSel.getStatus().equals("active")) {
                        mListener.onAccionFragment(null, 1005, true);
                        // The location list reply comes back to returnResult, whose locations
                        // branch opens DialogSelectBusiness for cuentaSel.
                        mDisposable.add(BusinessLocationTask.listaSucursales(getContext(), ListaBusinessFragment.this,
                                "" + cuentaSel.getId()));
                        mListener.onAccionFragment(null, 95, cuentaSel);
                        // This sends the id read from preferences at creation, not the id of the
                        // business just tapped.
                        mListener.onAccionFragment(null, 116, idBusinessSeleccionada );
                    }
                }
            }
        });
        rvBusiness.setAdapter(businessAdapter);
        linearLayoutManager = new LinearLayoutManager(view.getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvBusiness.setLayoutManager(linearLayoutManager);

        srlRefrescarBusiness = (SwipeRefreshLayout) view.findViewById(R.id.srlRefrescarBusiness);
        srlRefrescarBusiness.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                enviarEventoContent("1002005", "press_refresh_lista", "co_sel_empresa");
                // The spinner is stopped right away, and the list is cleared on the next frame
                // before a new list is requested.
                srlRefrescarBusiness.setRefreshing(false);
                rvBusiness.invalidate();
                rvBusiness.post(new Runnable() {
                    @Override
                    public void run() {
                        businessAdapter.updateListaBusiness(new ArrayList<>());
                    }
                });
                mDisposable.add(ProfileTask.listaBusiness(getContext(), ListaBusinessFragment.this));
                mListener.onAccionFragment(null, 1005, true);
            }
        });

        // Action type 1 accepts and 2 rejects the invitation at that position; while estado is
        // set, further taps are ignored until a reply or error clears it.
        invitacionUserAdapter = new InvitacionUserAdapter(new ArrayList<>(), new RecyclerViewOnItemCickListener() {
            @Override
            public void onClick(View view, int position, int accionTipo) {
                if(!estado) {
                    estado = true;
                    Invitation invitation = invitacionUserAdapter.getInvitationPosicion(position);
                    if(accionTipo == 1){
                        enviarEventoContent("1002009", "press_btn_aceptar_invitacion", "co_sel_empresa");
                        // aceptar invitacion
                        mListener.onAccionFragment(null, 1005, true);

                        InvitacionRequest invitacionRequest = new InvitacionRequest();
                        invitacionRequest.setId(invitation.getId());
                        mDisposable.add(ProfileTask.aceptarInvitacion(getContext(), invitation.getId(), ListaBusinessFragment.this));
                    }
                    else if(accionTipo == 2){
                        enviarEventoContent("1002008", "press_btn_rechazar_invitacion", "co_sel_empresa");
                        // rechazar invitacion
                        mListener.onAccionFragment(null, 1005, true);

                        InvitacionRequest invitacionRequest = new InvitacionRequest();
                        invitacionRequest.setId(invitation.getId());
                        mDisposable.add(ProfileTask.rechazarInvitacion(getContext(), invitation.getId(), ListaBusinessFragment.this));
                    }
                    else {
                        // An unknown action type sends no request, so the guard is released at
                        // once.
                        estado = false;
                    }
                }

            }
        });
        LinearLayoutManager llmInvitacion = new LinearLayoutManager(view.getContext());
        llmInvitacion.setOrientation(RecyclerView.VERTICAL);
        rvInvitacionUser.setAdapter(invitacionUserAdapter);
        rvInvitacionUser.setLayoutManager(llmInvitacion);

        // First load of the business list; the reply also triggers the invitation request in
        // returnResult.
        mDisposable.add(ProfileTask.listaBusiness(getContext(), ListaBusinessFragment.this));
        mListener.onAccionFragment(null, 1005, true);

        btnAceptarBusines = (Button) view.findViewById(R.id.btnAceptarBusines);

        // Listener handed to the host with code 3088; when it is called with action 123 and a
        // Location, it saves the selection and updates the profile.
        actionFragment = new OnFragmentInteractionListener5() {

            @Override
            public void onAccionFragment(int action, Object data) {
                if(action == 123) {
                    Location locationSeleccionado = (Location) data;
                    sucursal = locationSeleccionado;
                    // These preference writes depend on cuentaSel having been set by an earlier
                    // tap on a business.
                    MyPreference.setValor(getContext(), "name_business", cuentaSel.getName());
                    MyPreference.setValor(getContext(), "business_json", cuentaSel.toString());
                    MyPreference.setValor(getContext(), "id_business", "" + cuentaSel.getId());
                    MyPreference.setValor(getContext(), "id_location", "" + locationSeleccionado.getId());
                    MyPreference.setValor(getContext(), "idBusiness", "" + cuentaSel.getId());
                    ProfileRequest profileRequest = new ProfileRequest();
                    // Rebuilds the cached user from the "user_json" preference; a missing or empty
                    // value gives a null user, which the checks below allow for.
                    usuario = new Gson().fromJson(MyPreference.getValor(getContext(), "user_json"), User.class);
                    JSONObject jsonObject = null;
                    // Keeps any existing custom JSON so that only the business and location keys
                    // change; if it does not parse, an empty object is used instead.
                    try {
                        if (usuario != null && usuario.getCustom() != null) {
                            jsonObject = new JSONObject(usuario.getCustom());
                        } else {
                            jsonObject = new JSONObject();
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        jsonObject = new JSONObject();
                    }


                    try {
                        if (usuario != null) {
                            if (usuario.getFirstName() != null) {
                                profileRequest.setFirstName(usuario.getFirstName());
                            }
                            if (usuario.getEmail() != null) {
                                profileRequest.setEmail(usuario.getEmail());
                            }
                        }

                        // For example, custom {"a":1} with business 7 and location 3 becomes
                        // {"a":1,"id_business":"7","id_location":"3"}; put replaces earlier values
                        // of these keys.
                        jsonObject.put("id_business", String.valueOf(cuentaSel.getId()));
                        if (sucursal != null) {
                            jsonObject.put("id_location", String.valueOf(sucursal.getId()));
                        }
                        profileRequest.setCustom(jsonObject.toString());
                        // The reply to this update goes through returnResult; a reply carrying a
                        // user id starts the worker branch there.
                        mDisposable.add(ProfileTask.actualizatProfile(getContext(), profileRequest, ListaBusinessFragment.this));
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        };
        mListener.onAccionFragment(null,3088,actionFragment);


        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener3, otherwise attaching
        // fails with a RuntimeException.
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
        // Cleared here so that replies arriving after detach stop at the mListener checks in
        // returnResult and returnError.
        mListener = null;
    }

    /**
     * Sends one event to Firebase Analytics and to the app events logger under the name cont + "_"
     * + item; for example ("1002005", "press_refresh_lista", "co_sel_empresa") logs
     * "co_sel_empresa_press_refresh_lista" with that id and item name.
     */
    private void enviarEventoContent(String id, String item, String cont){
        if(mFirebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item);
            mFirebaseAnalytics.logEvent(cont+"_"+ item, bundle);
        }
        if(logger != null){
            Bundle parameters = new Bundle();
            parameters.putString("item_name", item);
            parameters.putString("item_id", ""+id);
            logger.logEvent(cont+"_"+ item, parameters);
        }
    }

    @Override
    public void returnResult(final Data data) {
        LogUtils.i(TAG, "returnResult "+data);
        // A reply that comes after the fragment is detached is dropped.
        if(mListener == null){
            return;
        }
        srlRefrescarBusiness.setRefreshing(false);

        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The reply to a delete request is not read; it only starts a fresh list
                        // load, and the flag is cleared first so the reload is handled normally.
                        if(estadoEliminar){
                            estadoEliminar = false;
                            mDisposable.add(ProfileTask.listaBusiness(getContext(), ListaBusinessFragment.this));
                            return;
                        }
                        if (data != null) {
                            if (data.getBusinessList() != null) {
                                try {
                                    Integer contadorAux = 0;
                                    List<Business> listaBusiness = data.getBusinessList();
                                    // For example, the types owner, member, owner give contadorAux
                                    // 2, so deletion stays allowed; each id is also replaced by
                                    // its businessId so that later getId() calls use the business
                                    // id.
                                    for (int i = 0; i < listaBusiness.size(); i++) {
                                        if(listaBusiness.get(i).getType().equals("owner")) {
                                            contadorAux += 1;
                                        }
                                        listaBusiness.get(i).setId(listaBusiness.get(i).getBusinessId());
                                    }
                                    mListener.onAccionFragment(null, 244, contadorAux);
                                    contadorOwner = contadorAux;
                                    rvBusiness.invalidate();
                                    businessAdapter.updateListaBusiness(listaBusiness);
                                    if(listaBusiness.size() > 0){
                                        sinBusiness.setVisibility(View.GONE);
                                    }
                                    else{
                                        sinBusiness.setVisibility(View.VISIBLE);
                                    }
                                    // Returns after asking for invitations, so that reply is
                                    // handled on a later call; an exception in this block falls
                                    // through to the checks below instead.
                                    mDisposable.add(ProfileTask.listaInvitaciones(getContext(), ListaBusinessFragment.this));
                                    return;
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            if (data.getInvitations() != null) {
                                final List lista = data.getInvitations();
                                // The invitation section is hidden when the list is empty; this
                                // branch does not return, so the checks below still run for the
                                // same Data.
                                if (lista.isEmpty()) {
                                    vistaInvitaciones.setVisibility(View.GONE);
                                } else {
                                    vistaInvitaciones.setVisibility(View.VISIBLE);
                                }
                                rvInvitacionUser.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        rvInvitacionUser.invalidate();
                                        invitacionUserAdapter.actualizarLista(lista);
                                    }
                                });
                            }
                            if (data.getLocations() != null) {
                                if(getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            List<Location> lista = data.getLocations();

                                            DialogSelectBusiness dialogSelectBusiness = new DialogSelectBusiness();
                                            dialogSelectBusiness.setmFirebaseAnalytics(mFirebaseAnalytics);
                                            dialogSelectBusiness.setLogger(logger);
                                            dialogSelectBusiness.setBusiness(cuentaSel);
                                            dialogSelectBusiness.setBusinessLocation(sucursal);
                                            dialogSelectBusiness.setLista(lista);
                                            // The dialog gets the tapped business, the current
                                            // location and the location list, plus both analytics
                                            // loggers so it can log its own events.
                                            dialogSelectBusiness.show(getFragmentManager(), null);
                                        }
                                    });
                                }
                                if(mListener != null) {
                                    mListener.onAccionFragment(null, 1005, false);
                                }
                                return;
                            }
                            if (data.getUserId() != null) {
                                if(mListener != null) {
                                    mListener.onAccionFragment(null, 1005, true);
                                }

                                // The worker input carries the businessId of cuentaSel, so a
                                // business must have been tapped before this reply arrives.
                                final androidx.work.Data datosWorker = new androidx.work.Data.Builder()
                                        .putInt("idbusiness", cuentaSel.getBusinessId())
                                        .putString("mllave", "millave")
                                        .build();

                                OneTimeWorkRequest syncImagesWorker =
                                        new OneTimeWorkRequest.Builder(MyWorker.class)
                                                .setInputData(datosWorker)
                                                .build();
                                WorkManager.getInstance(getContext()).enqueue(syncImagesWorker);
                                // The observer is bound to this fragment's lifecycle, so it stops
                                // when the fragment is destroyed, whether or not the work has
                                // finished.
                                WorkManager.getInstance(getContext())
                                        .getWorkInfoByIdLiveData(syncImagesWorker.getId())
                                        .observe(ListaBusinessFragment.this, new Observer<WorkInfo>() {
                                            @Override
                                            public void onChanged(WorkInfo workInfo) {
                                                if (workInfo != null) {
                                                    if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                                                        LogUtils.i(TAG, "work sync images finished!!");
                                                        if(mListener != null) {
                                                            // After a one-second delay it sends code 1006 and
                                                            // then 1005 with false; mListener is checked again
                                                            // because the fragment may detach during the delay.
                                                            rvBusiness.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    if(mListener != null) {
                                                                        mListener.onAccionFragment(null, 1006, null);
                                                                        mListener.onAccionFragment(null, 1005, false);
                                                                    }
                                                                }
                                                            }, 1000);
                                                        }

                                                    }

                                                }
                                                if (workInfo != null) {
                                                    // A failed run only sends 1005 with false; other
                                                    // states, such as running or enqueued, send nothing.
                                                    if (workInfo.getState() == WorkInfo.State.FAILED) {
                                                        LogUtils.i(TAG, "Work sync images failed!!");
                                                        if(mListener != null) {
                                                            mListener.onAccionFragment(null, 1005, false);
                                                        }
                                                    }

                                                }
                                            }
                                        });
                                return;
                            }
                            // A reply matching none of the fields above while an invitation
                            // request is pending ends that request: the guard is released and code
                            // 103 is sent.
                            if(estado){
                                estado = false;
                                mListener.onAccionFragment(null, 103, null);
                                return;
                            }
                        }
                    }
                    catch (Exception ex){
                        ex.printStackTrace();
                    }
                    if(mListener != null) {
                        mListener.onAccionFragment(null, 1005, false);
                    }
                }
            });
        }

    }

    @Override
    public void returnError(final Throwable errorData) {
        // Released before the detach check so a later invitation tap works even if this error is
        // dropped.
        estado = false;
        if(mListener == null){
            return;
        }
        srlRefrescarBusiness.setRefreshing(false);
        LogUtils.i(TAG, "returnError "+errorData);
        if(errorData != null) {
            errorData.printStackTrace();
        }

        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The error is passed to the host with code 1004, followed by 1005 with false,
                    // on the UI thread.
                    mListener.onAccionFragment(null, 1004, errorData);
                    mListener.onAccionFragment(null, 1005, false);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels tasks that are still pending, so their replies no longer reach this
        // fragment.
        if(mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * Opens the menu_empresa popup anchored to the tapped row's view; cuentaSel has already been
     * set to that row's business.
     */
    public void showMenu(View v) {
        LogUtils.i(TAG, "showMenu");
        PopupMenu popup = new PopupMenu(getContext(), v);

        // This fragment implements OnMenuItemClickListener
        popup.setOnMenuItemClickListener(ListaBusinessFragment.this);
        popup.inflate(R.menu.menu_empresa);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Deletion goes ahead only when the loaded list has more than one owner-type business;
        // otherwise the item does nothing, and the host gets code 259 with the business id.
        if (item.getItemId() == R.id.menu_delete_business) {
            LogUtils.i(TAG, "menu_eliminar empresa");
            if(contadorOwner > 1) {
                LogUtils.i(TAG, "contadorowner > 1");
                clickEliminar = true;
                mListener.onAccionFragment(null, 259, cuentaSel.getId());
            }
        }
        // Always returns false, reporting the click as not handled.
        return false;
    }

    /**
     * Deletes cuentaSel's business only if the delete menu item set clickEliminar, and clears the
     * flag so a second call does nothing.
     */
    public void eliminarBusiness(String idBussiness){
        if(clickEliminar){
            clickEliminar = false;
            if(!getActivity().isFinishing() && cuentaSel != null) {
                mListener.onAccionFragment(null, 1005, true);
                // Tells returnResult to treat the next reply as the delete result and reload the
                // list.
                estadoEliminar = true;
                mDisposable.add(BusinessTask.eliminarEmpresa(getContext(), ListaBusinessFragment.this, "" + cuentaSel.getId()));
            }
        }
    }
}
