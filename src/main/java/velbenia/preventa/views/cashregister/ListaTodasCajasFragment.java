/*
 * Shows every cash register of the current business in a swipe-to-refresh list and hands a tapped
 * register to the host activity. Loading runs in two steps through the Callback methods. First,
 * onCreateView requests the users for the business id kept in MyPreference. Next, returnResult
 * stores those users and calls realizarPeticion, and the following returnResult fills CajasAdapter
 * with the registers and users. The host, held in mListener between onAttach and onDetach, gets
 * action 1005 with true when a request starts and with false when it ends, plus 1004 for errors.
 */
package velbenia.preventa.views.cashregister;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import velbenia.preventa.R;
import velbenia.preventa.adapter.CajasAdapter;
import velbenia.preventa.adapter.RecyclerViewOnItemCickListener;
import velbenia.preventa.fragmento.OnFragmentInteractionListener3;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.account.User;
import velbenia.preventa.model.dominio.response.caja.CashRegister;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.rest.Conexion;
import velbenia.preventa.restapi.rest.apitask.CashRegisterTask;
import velbenia.preventa.restapi.rest.apitask.UserTask;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;
import velbenia.preventa.views.PadreFragment;

public class ListaTodasCajasFragment extends PadreFragment implements Callback<Data> {
    /**
     * Log tag taken from the fully qualified class name.
     */
    private final String TAG= ListaTodasCajasFragment.class.getName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener3 mListener;

    private RecyclerView rvListaTodasCajas;
    private CajasAdapter cajasAdapter;

    private SwipeRefreshLayout srlRefrescarListadeTodasCajas;

    /**
     * Display name rebuilt on each tap; it starts from the texto_adapter_propio string and is
     * replaced only when a user matches.
     */
    private String nomusuario="";

    /**
     * Users of the business, set from the first result that carries users; it stays null until
     * then, and the refresh handler checks that null to decide what to request.
     */
    private List<User> usuarios;

    private CashRegister cashRegister;

    public ListaTodasCajasFragment() {
    }


    /**
     * Packs both strings into the arguments Bundle, which onCreate reads back into mParam1 and
     * mParam2.
     */
    public static ListaTodasCajasFragment newInstance(String param1, String param2) {
        ListaTodasCajasFragment fragment = new ListaTodasCajasFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtils.i(TAG,"ON CREATE VIEW");
        View vista = inflater.inflate(R.layout.fragment_lista_todas_cajas, container, false);
        rvListaTodasCajas= (RecyclerView) vista.findViewById(R.id.rvListaTodasCajas);
        srlRefrescarListadeTodasCajas = (SwipeRefreshLayout) vista.findViewById(R.id.srlRefrescarListadeTodasCajas);
        // Starts the chain: the users come first, and their result triggers the register request
        // inside returnResult.
        mDisposable.add(UserTask.listaUsuarios(getContext(),this,MyPreference.getValor(requireContext(),"id_business")));

        cajasAdapter = new CajasAdapter(getContext(), new ArrayList<CashRegister>(), new RecyclerViewOnItemCickListener() {
            @Override
            public void onClick(View view, int position, int accionTipo) {
                LogUtils.i(TAG, "Click position " + position + " accionTipo " + accionTipo);

                // Falls back to the texto_adapter_propio string when no user has the register's
                // user id.
                nomusuario = getString(R.string.texto_adapter_propio);
                for(int i=0;i<usuarios.size();i++){

                // Matches on the register's user id; if several users match, the last one in the
                // list wins. The loop reads usuarios directly, so the user result has to have
                // arrived before a tap.
                if(usuarios.get(i).getId().equals(cajasAdapter.getCashRegisterPosicion(position).getUserId())) {

                    if (usuarios.get(i).getLastName() != null) {
                        // With first name F, last name L and role R this yields "F L, R"; without
                        // a last name the else branch yields "F, R".
                        nomusuario = usuarios.get(i).getFirstName() + " " + usuarios.get(i).getLastName() + ", " + usuarios.get(i).getRole();

                    } else {

                        nomusuario = usuarios.get(i).getFirstName() + ", " + usuarios.get(i).getRole();

                    }
                }

                }
                // The host receives a JSON string with the register id and the built name under
                // action 3001.
                JSONObject paramsCambio=new JSONObject();
                try {

                    paramsCambio.put("idCashRegister",cajasAdapter.getCashRegisterPosicion(position).getId());
                    paramsCambio.put("nameRegisterUser",nomusuario);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mListener.onAccionFragment(null, 3001, paramsCambio.toString());

            }
        });
        rvListaTodasCajas.setAdapter(cajasAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(vista.getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvListaTodasCajas.setLayoutManager(linearLayoutManager);

        srlRefrescarListadeTodasCajas.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once; loading is reported to the host through
                // action 1005 instead.
                srlRefrescarListadeTodasCajas.setRefreshing(false);
                // Without a connection nothing is requested, and the host gets action 1004 with
                // the no-connection message.
                if (Conexion.estaConectado(getContext())) {
                    if (mListener != null) {
                        LogUtils.i("srlrefresh", "xllave");
                        mListener.onAccionFragment(null, 1005, true);
                        // A refresh reloads only the registers and reuses the users already held;
                        // if no users are held yet, users are requested and the registers follow.
                        if (usuarios == null) {
                            mDisposable.add(UserTask.listaUsuarios(getContext(), ListaTodasCajasFragment.this, MyPreference.getValor(requireContext(), "id_business")));
                        } else {
                            mDisposable.add(CashRegisterTask.listaCajas(getContext(), ListaTodasCajasFragment.this, MyPreference.getValor(requireContext(), "id_business")));
                        }
                    }
                } else {
                    if (mListener != null) {
                        mListener.onAccionFragment(null, 1004, getString(R.string.no_tiene_conexion_a_internet));
                    }

                }
            }
        });

        return vista;
    }
    /**
     * Requests the registers for the stored business id and signals the start with action 1005;
     * mListener is used without a check, so call this only while attached.
     */
    public void realizarPeticion(){
        mDisposable.add(CashRegisterTask.listaCajas(getContext(), ListaTodasCajasFragment.this, MyPreference.getValor(requireContext(), "id_business")));
        mListener.onAccionFragment(null, 1005, true);


    }

    /**
     * Same as realizarPeticion but restarts from the user list, so the registers follow through
     * returnResult.
     */
    public void peticionUsuarios(){
        LogUtils.i(TAG,"peticionUsuarios ");

        mDisposable.add(UserTask.listaUsuarios(getContext(),this,MyPreference.getValor(requireContext(),"id_business")));
        mListener.onAccionFragment(null, 1005, true);

    }

    @Override
    public void onAttach(Context context) {
        LogUtils.i(TAG,"ON ATTACH");
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener3; any other context fails with a
        // RuntimeException at attach time.
        if (context instanceof OnFragmentInteractionListener3) {
            mListener = (OnFragmentInteractionListener3) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        LogUtils.i(TAG,"ON DEATTACH");
        super.onDetach();
        // Cleared so that results arriving after detach skip every host call.
        mListener = null;
    }

    @Override
    public void returnResult(final Data data) {
        // A null result is dropped with no host notification, so no 1005 false is sent for it.
        if(data!=null){

        if(mListener!=null){
            LogUtils.i(TAG,"Callback returnResult "+data.toString());

            if(getActivity()!=null){

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try{

                        if(data.getCashRegisters()!=null){

                            try {
                                final List lista = data.getCashRegisters();
                                // The adapter is emptied first and refilled on a later
                                // RecyclerView post, so the new list replaces the old one on a
                                // following pass of the message queue.
                                cajasAdapter.actualizarLista(new ArrayList<>(),usuarios);
                                LogUtils.i("usuarioslog",usuarios.toString());
                                rvListaTodasCajas.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        rvListaTodasCajas.invalidate();
                                        cajasAdapter.actualizarLista(lista,usuarios);
                                    }
                                });

                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        if(data.getUsers()!=null){

                            try{
                                // Stored before the register request so the click handler and
                                // adapter have the users when registers arrive.
                                usuarios=data.getUsers();
                                // the progress stays visible; the register list request follows
                                realizarPeticion();
                                // Leaves only run(), skipping the closing 1005 false below; a
                                // result holding both lists has already updated the adapter above.
                                return;
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                    } catch(Exception e){
                        e.printStackTrace();
                    }

                        // Reached for register-only results and after caught exceptions, ending
                        // the request signal.
                        if (mListener != null){
                            mListener.onAccionFragment(null, 1005, false);

                        }

                    }


            });

        }

        }

        }

    }

    @Override
    public void returnError(final Throwable errorResponse) {
        // Logs the error, then on the UI thread sends action 1005 with false, followed by 1004
        // carrying the Throwable.
        LogUtils.i(TAG,"Callback returnResult "+errorResponse.toString());
        if(getActivity()!=null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null){
                        mListener.onAccionFragment(null, 1005, false);
                        mListener.onAccionFragment(null, 1004, errorResponse);


                    }

                }
            });

        }
    }

}
