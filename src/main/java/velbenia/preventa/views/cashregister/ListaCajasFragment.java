/*
 * Lists the transactions of one cash register as a page of the register pager, with pull to
 * refresh and tap to open a transaction. The register must be set with setCashRegister before the
 * view is created, because onCreateView fires the first request and realizarPeticion does nothing
 * without it. Replies come back to returnResult, which swaps the adapter's list on the UI thread.
 * Each request is bracketed by code 1005 true and 1005 false to the host listener.
 */
package velbenia.preventa.views.cashregister;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.adapter.CajaTransactionAdapter;
import velbenia.preventa.fragmento.OnFragmentInteractionListener3;
import velbenia.preventa.fragmento.OnFragmentInteractionListener5;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.caja.CashRegister;
import velbenia.preventa.model.dominio.response.caja.CashRegisterTransaction;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.rest.Conexion;
import velbenia.preventa.restapi.rest.apitask.CashRegisterTask;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;
import velbenia.preventa.views.PadreFragment;

/**
 * Use the {@link ListaCajasFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ListaCajasFragment extends PadreFragment implements Callback<Data> {
    private final String TAG=ListaCajasFragment.class.getName();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private RecyclerView rvListaCajas;
    private CashRegister cashRegister;

    private OnFragmentInteractionListener3 mListener;
    private CajaTransactionAdapter cajaTransactionAdapter;
    /**
     * Blocks repeat taps: set by the first tap, and cleared only when the view is rebuilt or the
     * tapped row has no transaction id.
     */
    private boolean clickAccion;
    /**
     * Set by the parent pager and told with code 402 after navigating away; in CajasFragment that
     * clears its pager and tabs.
     */
    private OnFragmentInteractionListener5 onFragmentInteractionListener5;
    private SwipeRefreshLayout srlRefrescarListadeCajas;


    private String mParam1;
    private String mParam2;

    public static ListaCajasFragment newInstance(String param1, String param2) {
        ListaCajasFragment fragment = new ListaCajasFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ListaCajasFragment() {
        // Required empty public constructor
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
        // Inflate the layout for this fragment
        LogUtils.i(TAG,"ON CREATE VIEW");
        View vista = inflater.inflate(R.layout.fragment_lista_cajas, container, false);
        clickAccion=false;
        // Each view gets a fresh container for its requests.
        mDisposable=new CompositeDisposable();

        srlRefrescarListadeCajas=vista.findViewById(R.id.srlRefrescarListadeCajas);
        rvListaCajas=vista.findViewById(R.id.rvListaCajas);

        cajaTransactionAdapter = new CajaTransactionAdapter(new ArrayList<>(), (adapterView, posicion, accionTipo) -> {
            LogUtils.i(TAG,"Click position "+posicion+" accionTipo "+accionTipo);

            if(!clickAccion){
                clickAccion=true;

                // Rows without a transaction id do nothing and release the tap guard; otherwise
                // the id is passed as a string under "id_sell".
                CashRegisterTransaction cashRegisterTransactionPosicion = cajaTransactionAdapter.getCashRegisterTransactionPosicion(posicion);
                if(cashRegisterTransactionPosicion!=null && cashRegisterTransactionPosicion.getTransactionId()!=null ){
                    Bundle bundle = new Bundle();
                    bundle.putString("id_sell",""+cashRegisterTransactionPosicion.getTransactionId());
                    // The controller is found from the RecyclerView, so the list must sit inside a
                    // navigation host.
                    NavController navController= Navigation.findNavController(rvListaCajas);
                    navController.navigate(R.id.action_cajasFragment_to_vistaTransaccionFragment, bundle);

                    if(onFragmentInteractionListener5!=null){
                        onFragmentInteractionListener5.onAccionFragment(402,null);
                    }

                }else{
                    clickAccion=false;
                }
            }
        });

        rvListaCajas.setAdapter(cajaTransactionAdapter);
        final LinearLayoutManager layoutManagerRecycler=new LinearLayoutManager(vista.getContext());
        layoutManagerRecycler.setOrientation(LinearLayoutManager.VERTICAL);
        rvListaCajas.setLayoutManager(layoutManagerRecycler);

        srlRefrescarListadeCajas.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once; progress is reported through code 1005 instead.
                srlRefrescarListadeCajas.setRefreshing(false);
                if(!Conexion.estaConectado(getContext())){
                    if(mListener!=null) mListener.onAccionFragment(null,1004,getString(R.string.no_tiene_conexion_a_internet));
                    return;
                }
                // Without a register there is nothing to load, so the refresh ends silently.
                if(mListener!=null && cashRegister!=null) {
                    realizarPeticion();
                }
            }
        });

        // First load; it works only if setCashRegister ran before the view was created.
        realizarPeticion();

        return vista;
    }


    public void setOnFragmentInteractionListener5(OnFragmentInteractionListener5 onFragmentInteractionListener5) {
        this.onFragmentInteractionListener5 = onFragmentInteractionListener5;
    }

    /**
     * Queues the transaction list request for cashRegister under the inherited mDisposable and
     * reports 1005 true; returnResult or returnError later reports 1005 false. mListener is called
     * without a check, so this must run while attached.
     */
    public void realizarPeticion(){
        if(cashRegister!=null){
            mDisposable.add(CashRegisterTask.listaTransacciones(getContext(), this, MyPreference.getValor(requireContext(), "id_business"), cashRegister.getId().toString()));
            mListener.onAccionFragment(null, 1005, true);
        }
    }

    public void setCashRegister(CashRegister cashRegister) {
        this.cashRegister = cashRegister;
    }

    @Override
    public void onAttach(Context context) {
        LogUtils.i(TAG,"ON ATTACH");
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
        LogUtils.i(TAG,"ON DEATTACH");
        super.onDetach();
        // With the listener null, returnResult drops the reply, while returnError still posts its
        // runnable, which then skips the listener calls.
        mListener = null;
    }




    @Override
    public void returnResult(final Data data) {
        LogUtils.i(TAG,"returnResult "+data);
        if(mListener!=null){
            // Runs only while attached and with an activity; a reply without a transaction list
            // leaves the current list in place and still sends 1005 false.
            if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if(data!=null && data.getCashRegisterTransactions()!=null){

                            try {
                                final List<CashRegisterTransaction> lista=data.getCashRegisterTransactions();
                                // The list is first emptied, then the new one is applied in a
                                // later message posted to the RecyclerView, so the clearing and
                                // the fill run as separate UI steps.
                                cajaTransactionAdapter.actualizarLista(new ArrayList<>());
                                rvListaCajas.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        rvListaCajas.invalidate();
                                        cajaTransactionAdapter.actualizarLista(lista);

                                    }
                                });
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if(mListener!=null){
                        mListener.onAccionFragment(null, 1005, false);
                    }

                }
            });
        }

    }

    @Override
    public void returnError(final Throwable errorResponse) {
        LogUtils.i(TAG,"returnError "+errorResponse);
        if(errorResponse!=null){
            errorResponse.printStackTrace();
        }
        // Unlike returnResult, this posts even without a listener; the listener check happens
        // inside the runnable.
        if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onAccionFragment(null, 1005, false);
                    mListener.onAccionFragment(null, 1004, errorResponse);
                }
            }
        });

    }



}
