/*
 * Hosts the cash register screen: a tab strip over a pager whose three pages show the register
 * summary, its transaction detail and a history list. When the view is created it asks the server
 * for either the stored closed register or the current one, and every server reply arrives in
 * returnResult, which reads the estado field to know which request it answers. Opening, closing
 * and adding a movement set estado to 1, 2 or 3 and send the request, and the reply handler then
 * refetches the register; only a plain fetch (estado 0 or 4) stores the register and rebuilds the
 * pager. All requests join the inherited mDisposable so onDetach can cancel them, and mListener
 * being null after detach makes late replies do nothing.
 */
package velbenia.preventa.views.cashregister;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.fragmento.OnFragmentInteractionListener3;
import velbenia.preventa.fragmento.OnFragmentInteractionListener5;
import velbenia.preventa.model.dominio.request.CajaRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.caja.CashRegister;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.rest.Conexion;
import velbenia.preventa.restapi.rest.apitask.CashRegisterTask;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;
import velbenia.preventa.views.PadreFragment;

/**
 * Use the {@link CajasFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CajasFragment extends PadreFragment implements Callback<Data> {

    public static final String TAG = CajasFragment.class.getSimpleName();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private TabLayout tabLayout;
    private String mParam1;
    private String mParam2;
    private ViewPager viewPager;
    private AppBarLayout appBarLayout;
    private OnFragmentInteractionListener3 mListener;
    /**
     * Business id read from preferences in onCreateView; every request here uses this copy except
     * abrirCaja, which reads the preference again.
     */
    private String idBusiness;
    /**
     * Tells returnResult which request the next reply answers: 0 plain fetch, 1 opening, 2
     * closing, 3 movement, 4 fetch after a close whose pager rebuild must print the closing
     * report. With one field, two requests in flight would both be read under the latest value.
     */
    private int estado;
    /**
     * Built in onCreateView and handed to ListaCajasFragment; whatever action and data it
     * receives, it detaches the adapter and clears the pager and tabs.
     */
    private OnFragmentInteractionListener5 onFragmentInteractionListener5;
    /**
     * Last register returned by a plain fetch; null until then, in which case the pages are built
     * without one.
     */
    private CashRegister cashRegister;


    public CajasFragment() {
    }

    public CashRegister getCashRegister() {
        return cashRegister;
    }

    public static CajasFragment newInstance(String param1, String param2) {
        CajasFragment fragment = new CajasFragment();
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
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View vista = inflater.inflate(R.layout.fragment_cajas, container, false);
        LogUtils.i(TAG, "onCreateView CajsaFragment");
        // Read again on every view creation, before any request below needs it.
        idBusiness = MyPreference.getValor(requireContext(),"id_business");
        estado = 0;

        // The host receives numeric action codes; these three are sent on every view creation,
        // before any request.
        mListener.onAccionFragment(null,-1003,10);
        mListener.onAccionFragment(null, 265, null);
        mListener.onAccionFragment(null,270,null);
        onFragmentInteractionListener5 =new OnFragmentInteractionListener5() {
            @Override
            public void onAccionFragment(int accion, Object dato) {

                viewPager.setAdapter(null);

                viewPager.removeAllViews();
                tabLayout.removeAllTabs();
                tabLayout.setupWithViewPager(null);
                tabLayout.removeAllViews();
            }
        };

        // Disposing requests made for an earlier view stops their replies from reaching a pager
        // that is about to be rebuilt.
        if(mDisposable!=null){
            mDisposable.dispose();
        }
        mDisposable = new CompositeDisposable();
        tabLayout = vista.findViewById(R.id.tab_layout_caja);
        // Only styles the tab strip; tabs appear once poblarViewPager sets an adapter.
        insertarTabs(container);

        viewPager = vista.findViewById(R.id.pagervistacaja);
        viewPager.setPadding(0,0,0,0);

        // Linking here lets the tabs follow each later setAdapter call on this pager, so they
        // refresh with every rebuild.
        tabLayout.setupWithViewPager(viewPager);

        // A register stored as closed is reloaded by its saved id, so the closed register is shown
        // rather than the current one; if no id was saved, control falls through to
        // obtenerCajaActual.
        if(MyPreference.getValor(requireContext(),"estado_caja")!=null && MyPreference.getValor(requireContext(),"estado_caja").equals("cerrado")){
            // Offline, the host gets code 1004 with the message and the pager stays empty, since
            // no request is made.
            if(!Conexion.estaConectado(getContext())){
                mListener.onAccionFragment(null,1004,getString(R.string.no_tiene_conexion_a_internet));
                return vista;
            }
            mListener.onAccionFragment(null,123,null);
            if(MyPreference.getValor(requireContext(),"cash_register_id")!=null) {
                mDisposable.add(CashRegisterTask.obtenerCaja(getContext(), this, idBusiness, MyPreference.getValor(requireContext(), "cash_register_id")));
                return vista;
            }
        }

        obtenerCajaActual();
        return vista;
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtils.i(TAG,"onResume ");

    }

    /**
     * Requests the business's current register; the reply reaches returnResult. Does nothing while
     * detached and sends 1004 with a message instead when offline. Code 123 goes out before each
     * request, and 124 is sent once a reply is handled.
     */
    private void obtenerCajaActual() {
        LogUtils.i(TAG,"obtenerCajaActual "+mListener);
        if(mListener!=null){
            if(!Conexion.estaConectado(getContext())){
                mListener.onAccionFragment(null,1004,getString(R.string.no_tiene_conexion_a_internet));
                return;
            }
            mListener.onAccionFragment(null,123,null);
            mDisposable.add(CashRegisterTask.obtenerCajaActual(getContext(),this,idBusiness));
        }
    }

    /**
     * Reloads the register just closed, using the id of the stored cashRegister, so a plain fetch
     * must have set that field first. It runs with estado 4, so its reply rebuilds the pager and
     * prints the closing report.
     */
    private void obtenerCajaActualCerrada() {
        LogUtils.i(TAG,"obtener caja cerrada");
        if(mListener!=null) {
            if (!Conexion.estaConectado(getContext())) {
                mListener.onAccionFragment(null, 1004, getString(R.string.no_tiene_conexion_a_internet));
                return;
            }
            mListener.onAccionFragment(null, 123, null);
            mDisposable.add(CashRegisterTask.obtenerCaja(getContext(),this,idBusiness,cashRegister.getId().toString()));
        }
    }



    /**
     * Obtener fragment del adaptador
     */

    public Fragment obtenerFragment(int posicion) {
        // Returns the adapter's own page instance at posicion (0 summary, 1 detail, 2 history).
        // Needs poblarViewPager to have run first: with no adapter set, adaptadorCaja is null and
        // the call throws.
        AdaptadorCaja adaptadorCaja = (AdaptadorCaja) viewPager.getAdapter();

        return adaptadorCaja.getItem(posicion);
    }

    private void insertarTabs(ViewGroup container) {
        LogUtils.i(TAG,"insertar tabs");
        tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.colorPrimary));
        // set Indicator color
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        tabLayout.setBackgroundColor(getResources().getColor(R.color.white));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setPadding(16, 0, 16, 0);
        tabLayout.setVisibility(View.VISIBLE);
    }

    private void poblarViewPager(ViewPager viewPager) {
        LogUtils.i(TAG,"poblar view pager");
        if(mListener==null){
            LogUtils.i(TAG,"mListener null");
            return;
        }
        LogUtils.i(TAG,"paso poblar");
        // Each call builds a fresh adapter with three new pages, so the pages always reflect the
        // current cashRegister; they receive it before being added.
        AdaptadorCaja adaptadorCaja = new AdaptadorCaja(getChildFragmentManager());


        String cashRegisterId=cashRegister!=null?cashRegister.getId().toString():"";

        ListaCajasFragment listaCajasFragment=ListaCajasFragment.newInstance("","");
        AperturaCierreCajaFragment aperturaCierreCajaFragment=AperturaCierreCajaFragment.newInstance("","");
        ListaTodasCajasFragment listaTodasCajasFragment=ListaTodasCajasFragment.newInstance("","");

        if(cashRegister!=null){
            listaCajasFragment.setCashRegister(cashRegister);
            aperturaCierreCajaFragment.setCashRegister(cashRegister);
        }
        if(onFragmentInteractionListener5!=null){
            listaCajasFragment.setOnFragmentInteractionListener5(onFragmentInteractionListener5);
        }

        // After a close (estado 4) the summary page is asked to print the closing report;
        // resetting to 0 first keeps a later rebuild from printing it again.
        if(estado==4){
            estado=0;
            aperturaCierreCajaFragment.imprimirCierre();
        }


        // The order of addFragment sets tab order: summary at 0, detail at 1, history at 2.
        adaptadorCaja.addFragment(aperturaCierreCajaFragment,getString(R.string.texto_resumen));
        adaptadorCaja.addFragment(listaCajasFragment,getString(R.string.texto_detalle_caja) );
        adaptadorCaja.addFragment(listaTodasCajasFragment,"Historial" );


        if(viewPager!=null) {
            // Detaching the old adapter first lets the pager release its pages before the new set
            // is attached.
            viewPager.setAdapter(null);
            LogUtils.i(TAG, "view pager es diferente de null");
            viewPager.setAdapter(adaptadorCaja);
        }

        LogUtils.i(TAG,"view pager  "+ viewPager);
        LogUtils.i(TAG,"fin de poblar");
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener3; any other host fails at
        // once.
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
        // Both callbacks check the listener, so clearing it makes later replies skip their UI
        // work. Disposing then cancels pending requests, and a failure there is only printed.
        mListener = null;
        if(mDisposable!=null) {
            try{
                mDisposable.dispose();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Normalises the typed amount before parsing: null or empty becomes "0", ".5" becomes "0.5"
     * and a lone "." becomes "0"; any other non-numeric text still makes Double.valueOf throw
     * NumberFormatException. Sets estado 1 so the reply is read as an opening.
     */
    public void abrirCaja(String amount){

        if(amount==null){
            amount="0";
        }

        if (amount.length() <= 0) {
            amount="0";
        }
        if (amount.startsWith(".")) {
            if (amount.length() != 1) {
                amount = "0" + amount;
            }else{
                amount="0";
            }
        }
        estado=1;
        mListener.onAccionFragment(null,123,null);
        CajaRequest cajaRequest=new CajaRequest();
        cajaRequest.setAmount(Double.valueOf(amount));
        mDisposable.add(CashRegisterTask.abrirCaja(getContext(),this, MyPreference.getValor(requireContext(),"id_business"),cajaRequest));
    }

    /**
     * Uses the same normalisation for the closing amount, and a null note becomes empty. Sets
     * estado 2, so the reply marks the register closed in preferences and reloads it.
     */
    public void cerrarCaja(String cierre,String nota){
        if(cierre==null){
            cierre="0";
        }

        if (cierre.length() <= 0) {
            cierre="0";
        }
        if (cierre.startsWith(".")) {
            if (cierre.length() != 1) {
                cierre = "0" + cierre;
            }else{
                cierre="0";
            }
        }
        if(nota==null){
            nota="";
        }
        estado=2;
        mListener.onAccionFragment(null,123,null);
        CajaRequest cajaRequest=new CajaRequest();
        cajaRequest.setClosingAmount(Double.valueOf(cierre));
        cajaRequest.setClosingNote(nota);
        mDisposable.add(CashRegisterTask.cerrarCaja(getContext(),this,idBusiness,cajaRequest));
    }

    /**
     * Normalises amount, type and note as the other two actions do, then sets estado 3; the reply
     * only triggers a refetch of the current register.
     */
    public void agregarMovimientoCaja(String monto,String tipo,String nota){
        if(monto==null){
            monto="0";
        }
        if (monto.length() <= 0) {
            monto="0";
        }
        if (monto.startsWith(".")) {
            if (monto.length() != 1) {
                monto = "0" + monto;
            }else{
                monto="0";
            }
        }
        if(tipo==null){
            tipo="";
        }
        if(nota==null){
            nota="";
        }
        estado=3;
        mListener.onAccionFragment(null,123,null);
        CajaRequest cajaRequest=new CajaRequest();
        cajaRequest.setAmount(Double.valueOf(monto));
        cajaRequest.setTransactionType(tipo);
        cajaRequest.setNote(nota);
        mDisposable.add(CashRegisterTask.agregarMovimiento(getContext(),this,idBusiness,cajaRequest));
    }


    /**
     * Interacción de los listener
     */
    @Override
    public void returnResult(final Data data) {

        // Null data is ignored entirely, and nothing runs without a listener or an activity. The
        // branch work is posted to the UI thread because it touches views.
        if(data!=null){
            if(mListener!=null){
                LogUtils.i(TAG,"Callback returnResult " + data.toString());

                if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if(estado==1){
                                LogUtils.i(TAG,"estado1 ");
                                // Only a reply carrying the new register id counts as an opened
                                // register; without it, estado stays 1 and control just reaches
                                // the 124 notice below.
                                if(data.getCashRegisterId() != null){
                                        estado=0;
                                        // The route and the sale screens read the register's
                                        // state from these, as after a route start.
                                        MyPreference.setValor(requireContext(),"estado_caja","abierto");
                                        MyPreference.setValor(requireContext(),"cash_register_id",data.getCashRegisterId()+"");
                                        // The return skips the 124 below; the refetch sends 123,
                                        // and its own reply ends with 124.
                                        obtenerCajaActual();
                                        return;

                                }

                            }else if(estado==2){
                                LogUtils.i(TAG,"estado2 ");
                                // Estado 4 makes the refetch reply rebuild the pager and trigger
                                // the closing print.
                                MyPreference.setValor(requireContext(),"estado_caja","cerrado");
                                estado=4;
                                obtenerCajaActualCerrada();

                                return;
                            }else if(estado==3){
                                LogUtils.i(TAG,"estado3 ");
                                estado=0;
                                obtenerCajaActual();
                                return;
                            }else{
                                LogUtils.i(TAG,"estado0 ");
                                try{
                                    cashRegister=data.getCashRegister();
                                    viewPager.removeAllViews();
                                    poblarViewPager(viewPager);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Reached by the plain fetch branch and by an opening reply without an id;
                        // the listener may have gone null while this task waited on the UI queue.
                        if(mListener!=null){
                            mListener.onAccionFragment(null,124,false);
                        }
                    }
                });

            }

        }

    }

    @Override
    public void returnError(final Throwable errorResponse) {

        // errorResponse must not be null here, since toString is called before any check.
        LogUtils.i(TAG,"Callback returnError " + errorResponse.toString());
        if(mListener!=null){
            if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A failed reload after a close drops the pending print. The pages are then
                    // rebuilt from the last stored cashRegister, which may be null.
                    if(estado==4){
                        estado=0;
                    }
                    poblarViewPager(viewPager);
                    if(mListener!=null){
                        // 124 answers the 123 sent before the request, as in returnResult; 1004
                        // carries the Throwable itself rather than a message string.
                        mListener.onAccionFragment(null, 124, null);
                        mListener.onAccionFragment(null,1004,errorResponse);
                    }
                }
            });
        }

    }

    /**
     * Pager adapter over two parallel lists filled by addFragment: index i holds a page and its
     * tab title, so both lists keep the same size. getItem returns the stored instance rather than
     * creating a new one.
     */
    public class AdaptadorCaja extends FragmentStatePagerAdapter {
        private final List<Fragment> fragmentos=new ArrayList<>();
        private final List<String> titulosFragmentos=new ArrayList<>();


        public AdaptadorCaja(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentos.get(position);
        }

        @Override
        public int getCount() {
            return fragmentos.size();
        }

        public void addFragment(Fragment fragment,String title){
            fragmentos.add(fragment);
            titulosFragmentos.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titulosFragmentos.get(position);
        }
    }
}
