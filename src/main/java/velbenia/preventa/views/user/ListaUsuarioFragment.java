/*
 * Shows the users of one business and, after they load, that business's invitations, in two lists
 * filled through the Callback methods. onCreateView starts the user request. When the users
 * arrive, returnResult fills the user list and chains the invitation request; the invitation reply
 * fills the second list and hides the progress bar. Taps, search submit, refresh and menu actions
 * are passed to the host activity as numeric codes through onAccionFragment. When mParam2 is
 * "seleccion", a user tap returns the User itself instead of its id, the invitation section stays
 * hidden and extra analytics events are sent. All requests go into the shared mDisposable, which
 * is replaced on each view creation and disposed in onDestroy.
 */
package velbenia.preventa.views.user;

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
import velbenia.preventa.adapter.InvitacionAdapter;
import velbenia.preventa.adapter.RecyclerViewOnItemCickListener;
import velbenia.preventa.adapter.SeleccionUsuarioAdapter;
import velbenia.preventa.fragmento.OnFragmentInteractionListener3;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.account.User;
import velbenia.preventa.restapi.rest.apitask.InvitationTask;
import velbenia.preventa.restapi.rest.apitask.UserTask;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;
import velbenia.preventa.views.PadreFragment;

/**
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener3} interface
 * to handle interaction events.
 */
public class ListaUsuarioFragment extends PadreFragment implements Callback<Data> {

    /**
     * Tag for the LogUtils calls in this class.
     */
    private final String TAG = ListaUsuarioFragment.class.getName();
    /**
     * Bundle keys written by newInstance and read back in onCreate, one per constructor argument
     * in the same order.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";

    private String mParam1;
    /**
     * Mode string; "seleccion" turns on selection behaviour in the listeners, in returnResult and
     * at the end of onCreateView.
     */
    private String mParam2;
    /**
     * Business id passed to both the user and the invitation requests.
     */
    private String idBusiness;
    private String xllave;

    private OnFragmentInteractionListener3 mListener;
    private RecyclerView rvUsuarios;
    private RecyclerView rvInvitacion;
    private SeleccionUsuarioAdapter usuarioAdapter;
    private InvitacionAdapter invitacionAdapter;
    private LinearLayoutManager linearLayoutManager;
    private SearchView buscar;
    private SwipeRefreshLayout srlRefrescarUsuarios;

    private FirebaseAnalytics mFirebaseAnalytics;
    private AppEventsLogger logger;
    private View sinUsuarios,vistaInvitacionUsuario,vistaBoton;


    public ListaUsuarioFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ListaUsuarioFragment.
     */
    public static ListaUsuarioFragment newInstance(String param1, String param2,String param3,String param4) {
        // Values go through the arguments Bundle rather than constructor fields, so the
        // framework's no-argument constructor can rebuild the fragment and onCreate still reads
        // them.
        ListaUsuarioFragment fragment = new ListaUsuarioFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, param4);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which adds the invite menu item.
        setHasOptionsMenu(true);
        // Reads the four strings back under the same keys newInstance stored them with.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            idBusiness=getArguments().getString(ARG_PARAM3);
            xllave=getArguments().getString(ARG_PARAM4);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lista_usuario, container, false);
        // Both loggers are created before any listener can fire; enviarEventoContent skips either
        // one while it is null.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        logger=AppEventsLogger.newLogger(getContext());
        buscar=view.findViewById(R.id.svBuscarPosUsuarios);
        View vistaSearch=view.findViewById(R.id.vistaSearchPos);
        sinUsuarios=view.findViewById(R.id.sinUsuarios);
        vistaInvitacionUsuario=view.findViewById(R.id.vistaInvitacionUsuario);
        vistaBoton=view.findViewById(R.id.vistaBoton);
        vistaProgress = view.findViewById(R.id.vista_detail_users_progress);
        // The empty-list message stays hidden until returnResult knows the user count.
        sinUsuarios.setVisibility(View.GONE);
        vistaSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mParam2.equals("seleccion")){
                    enviarEventoContent(""+view.getId(),"press_view_search","co_seleccion_user");
                }
                // Tapping anywhere on the search container expands the SearchView and focuses it
                // for typing.
                buscar.setIconified(false);
            }
        });
        buscar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // The typed text is not used: submitting reloads the full list for idBusiness, and
                // the reply comes back through returnResult. Returning false leaves the default
                // handling to the SearchView.
                mDisposable.add(UserTask.listaUsuarios(getContext(),ListaUsuarioFragment.this,idBusiness));
                mListener.onAccionFragment(null,1005,true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
        rvUsuarios = view.findViewById(R.id.rvUsuarios);
        rvInvitacion = view.findViewById(R.id.rvInvitacion);
        // Starts empty; returnResult replaces the list once users arrive.
        usuarioAdapter = new SeleccionUsuarioAdapter(getContext(), new ArrayList<User>(), new RecyclerViewOnItemCickListener() {
            @Override
            public void onClick(View view, int position, int accionTipo) {
                LogUtils.i(TAG ," position " + position +" accionTipo " +accionTipo+"prodcuto "+usuarioAdapter.getUsuario(position));
                enviarEventoContent(""+view.getId(),"press_btn_selecionar_usuario_lista","co_list_user");
                // In selection mode the host gets code 90 with the whole User; otherwise it gets
                // code 91 with only the user's id.
                if(mParam2.equals("seleccion")){
                    enviarEventoContent("5201478","press_select_usuario","co_seleccion_user");
                    User user = usuarioAdapter.getUsuario(position);
                    mListener.onAccionFragment(null,90,user);
                }else{
                    mListener.onAccionFragment(null,91,usuarioAdapter.getUsuario(position).getId());
                }
            }
        });

        rvUsuarios.setAdapter(usuarioAdapter);
        linearLayoutManager = new LinearLayoutManager(view.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvUsuarios.setLayoutManager(linearLayoutManager);

        // Tapping an invitation sends code 102 with that invitation's id.
        invitacionAdapter= new InvitacionAdapter(new ArrayList<>(), new RecyclerViewOnItemCickListener() {
            @Override
            public void onClick(View view, int position, int accionTipo) {
                mListener.onAccionFragment(null,102,invitacionAdapter.getInvitationPosicion(position).getId());
            }
        });
        rvInvitacion.setAdapter(invitacionAdapter);
        LinearLayoutManager invitacionLayoutManager = new LinearLayoutManager(view.getContext());
        invitacionLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvInvitacion.setLayoutManager(invitacionLayoutManager);

        // The swipe layout is stored both here and in the inherited vistaPrincipal.
        vistaPrincipal=srlRefrescarUsuarios = view.findViewById(R.id.srlRefrescarUsuarios);
        srlRefrescarUsuarios.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(mParam2.equals("seleccion")){
                    enviarEventoContent("5201478","press_refresh_lista","co_seleccion_user");
                }
                // The swipe spinner stops at once; the shared progress view shown below tracks the
                // reload instead.
                srlRefrescarUsuarios.setRefreshing(false);
                rvUsuarios.invalidate();
                // The clear runs later on the UI queue, so the list empties before the new reply
                // refills it.
                rvUsuarios.post(new Runnable() {
                    @Override
                    public void run() {
                        usuarioAdapter.updateListaUsuarios(new ArrayList<User>());
                    }
                });
                // Added to mDisposable so the refresh request is disposed with the others in
                // onDestroy.
                mDisposable.add(UserTask.listaUsuarios(getContext(),ListaUsuarioFragment.this,idBusiness));
                mostrarProgressBar(true);
            }
        });

        Button btnNuevo = view.findViewById(R.id.btnNuevoUsuario);
        btnNuevo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onAccionFragment(null,92,null);
            }
        });

        Button btnAgregar = view.findViewById(R.id.btnAgregarInvitacion);
        // The add button and its container start hidden, so new invitations are reachable through
        // the options menu, which sends the same code 105.
        btnAgregar.setVisibility(View.GONE);
        vistaBoton.setVisibility(View.GONE);
        btnAgregar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enviarEventoContent(""+view.getId(),"press_btn_agregar_invitacion","co_list_user");
                mListener.onAccionFragment(null,105,null);
            }
        });

        // The view can be recreated while the fragment lives on, so any requests from the previous
        // view are disposed before the set is replaced.
        if(mDisposable!=null){
            mDisposable.dispose();
        }
        mDisposable = new CompositeDisposable();
        mDisposable.add(UserTask.listaUsuarios(getContext(),this,idBusiness));
        mostrarProgressBar(true);
        btnNuevo.setVisibility(View.GONE);
        // Selection mode hides the invitation section here, and returnResult will not show it
        // again in that mode.
        if(mParam2.equals("seleccion")){
            vistaInvitacionUsuario.setVisibility(View.GONE);
            vistaBoton.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or attaching fails with a
        // RuntimeException.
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
        // Cleared here, so the callbacks below can tell by the null check that no host is left to
        // update or notify.
        mListener = null;
    }


    /**
     * Sends one event to both Firebase Analytics and the Facebook logger, named contentType + "_"
     * + name; for example "co_list_user" and "press_btn_agregar_invitacion" give
     * "co_list_user_press_btn_agregar_invitacion". The id and name go in the payload.
     */
    private void enviarEventoContent(String id, String name, String contentType){
        if(mFirebaseAnalytics!=null) {
            Bundle payload = new Bundle();
            payload.putString(FirebaseAnalytics.Param.ITEM_ID, id);
            payload.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
            mFirebaseAnalytics.logEvent( contentType+"_"+name, payload);
        }
        if(logger!=null){
            Bundle payload2 = new Bundle();
            payload2.putString("item_name", name);
            payload2.putString("item_id", ""+id);
            logger.logEvent( contentType+"_"+name, payload2);
        }
    }

    /**
     * Handles both replies: a Data with users comes from the user request, one with invitations
     * from the invitation request. The users branch is checked first.
     */
    @Override
    public void returnResult(final Data data) {
        LogUtils.i(TAG,"returnResult "+data);
        if(mListener!=null) {
            srlRefrescarUsuarios.setRefreshing(false);
            // With no activity there is nothing to post to, so the reply is dropped.
            if(getActivity()!=null){
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception while updating views is only printed, so the code still
                        // reaches the progress-bar hide below.
                        try {
                            if (data != null) {
                                if (data.getUsers() != null) {
                                    final List<User> listUsuario = data.getUsers();
                                    rvUsuarios.invalidate();
                                    usuarioAdapter.updateListaUsuarios(listUsuario);
                                    // For example, a reply with 0 users shows the "no users" view,
                                    // and a reply with 3 users hides it.
                                    if(listUsuario.size()>0){
                                        sinUsuarios.setVisibility(View.GONE);
                                    }else{
                                        sinUsuarios.setVisibility(View.VISIBLE);
                                    }

                                    mDisposable.add(InvitationTask.listaInvitacion(getContext(),ListaUsuarioFragment.this,idBusiness));
                                    // the progress bar stays until the invitation list arrives
                                    return;
                                }else if(data.getInvitations()!=null){
                                    final List listInvitation = data.getInvitations();
                                    // An empty invitation list hides the whole invitation section;
                                    // a non-empty one shows it again outside selection mode.
                                    if(listInvitation.isEmpty()){
                                        vistaInvitacionUsuario.setVisibility(View.GONE);
                                    }else if(!mParam2.equals("seleccion")){
                                        vistaInvitacionUsuario.setVisibility(View.VISIBLE);
                                    }
                                    // The adapter update is queued on the invitation list's own
                                    // view, after the visibility change made above.
                                    rvInvitacion.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            rvInvitacion.invalidate();
                                            invitacionAdapter.actualizarLista(listInvitation);
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached for invitation replies, for a null Data and for a Data with
                        // neither list, so the progress bar is hidden in each of these cases.
                        if(mListener!=null){
                            mostrarProgressBar(false);
                        }
                    }
                });
            }
        }
    }

    /**
     * Hides the progress bar and the swipe spinner, then sends code 1004 with the error to the
     * host on the UI thread.
     */
    @Override
    public void returnError(final Throwable errorResponse) {
        LogUtils.i(TAG,"returnError "+errorResponse);
        if(errorResponse!=null)
            errorResponse.printStackTrace();
        if(mListener!=null){
            mostrarProgressBar(false);
            srlRefrescarUsuarios.setRefreshing(false);
            if(getActivity()!=null){
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the fragment may detach between posting and
                        // running this Runnable.
                        if(mListener!=null){
                            mListener.onAccionFragment(null,1004,errorResponse);
                        }
                    }
                });
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the shared set here covers every request added from the listeners and from
        // returnResult.
        if(mDisposable!=null){
            mDisposable.dispose();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_colaborador, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Uses the same code 105 as the hidden add button. Returning true marks every selected
        // item as handled, not only this one.
        if(item.getItemId() == R.id.menu_invitar_colaborador){
            if(mListener!=null){
                enviarEventoContent(""+item.getItemId(),"press_btn_agregar_invitacion","co_list_user");
                mListener.onAccionFragment(null,105,null);
            }
        }
        return true;
    }
}
