/*
 * Loads one sale by id from the server and shows its header (amount, status, invoice number,
 * contact, creator, debt and document icon) above two tabs for items and payments. onCreateView
 * reads the id, sends action code 123 to the host, and starts SellTask.obtenerVenta with this
 * fragment as the callback. returnResult stores the sale, fills the views through actualizarDatos,
 * then sends code 124. returnError sends the error as code 1004, then 124. The request is held in
 * mDisposable and disposed in onDetach.
 */
package velbenia.preventa.views.venta;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.adapter.PagerAdapterSell;
import velbenia.preventa.fragmento.OnFragmentInteractionListener3;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.sells.Sell;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.rest.apitask.SellTask;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.ConfigEmizor;
import velbenia.preventa.utils.LogUtils;
import velbenia.preventa.views.PadreFragment;

public class VistaTransaccionFragment extends PadreFragment implements Callback<Data> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Host activity, set in onAttach and cleared in onDetach; returnError checks it because the
     * request can end after detach.
     */
    private OnFragmentInteractionListener3 mListener;
    private final String TAG = VistaTransaccionFragment.class.getName();

    private ImageView ivTipoDocumento;
    private TextView tvMontoSell, tvEstadoSell, tvNroInvoiceSell, tvNombreContactoSell, tvDeudaSell, tvNombreUsuarioSell;
    private ViewPager viewPager;
    private DecimalFormat decimalFormat;

    /**
     * The last sale received from the server; actualizarDatos does nothing while it is null.
     */
    private Sell venta;

    public VistaTransaccionFragment() {
        // Required empty public constructor
    }

    public static VistaTransaccionFragment newInstance(String param1, String param2) {
        VistaTransaccionFragment fragment = new VistaTransaccionFragment();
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
        // Inflate the layout for this fragment
        View vista = inflater.inflate(R.layout.fragment_vista_transaccion, container, false);

        // The sale id comes from the "id_sell" argument, not from newInstance's param1 or param2,
        // so callers must add it to the bundle themselves.
        String idSell = getArguments().getString("id_sell");

        tvMontoSell = vista.findViewById(R.id.tvMontoSell);
        tvEstadoSell = vista.findViewById(R.id.tvEstadoSell);
        tvNroInvoiceSell = vista.findViewById(R.id.tvNroInvoiceSell);
        tvNombreContactoSell = vista.findViewById(R.id.tvNombreContactoSell);
        tvDeudaSell = vista.findViewById(R.id.tvDeudaSell);
        tvNombreUsuarioSell = vista.findViewById(R.id.tvNombreUsuarioSell);
        ivTipoDocumento = vista.findViewById(R.id.ivTipoDocumento);

        decimalFormat = ConfigEmizor.obtenerDecimalFormatPos();

        // A new CompositeDisposable on each view creation holds the sale request so onDetach can
        // dispose of it.
        mDisposable = new CompositeDisposable();
        // Code 123 is sent before the request, and code 124 after it ends, whether it succeeds or
        // fails.
        mListener.onAccionFragment(null, 123, null);
        // The business id is read from preferences under "id_business"; the reply arrives through
        // returnResult or returnError.
        mDisposable.add(SellTask.obtenerVenta(requireContext(), this, MyPreference.getValor(requireContext(), "id_business"), idSell));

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
        // Disposing ends the pending sale request once the fragment leaves its host; any exception
        // thrown here is printed, not propagated.
        try {
            mDisposable.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Fills the header from venta, then builds the tabs and the pager inside the given root view.
     * The header has to be filled before the status switch, because the switch appends to the
     * amount text set here.
     */
    private void actualizarDatos(final View vista) {
        if(venta != null) {

            // Code 269 sends the host a title built from the raw final total, not the formatted
            // amount shown below.
            mListener.onAccionFragment(null, 269, "Venta " + ConfigEmizor.MONEDA + " " + venta.getFinalTotal());

            tvMontoSell.setText(ConfigEmizor.MONEDA + " " + decimalFormat.format(Double.valueOf(venta.getFinalTotal())));

            tvNroInvoiceSell.setText(getString(R.string.texto_numeral) + venta.getInvoiceNo());

            tvNombreContactoSell.setText(venta.getContact().getName());

            tvNombreUsuarioSell.setText(" " + venta.getCreatedByName());

            // The debt line starts hidden; only the due and partial cases below show it, and a
            // missing or zero debt leaves its text blank.
            tvDeudaSell.setVisibility(View.GONE);
            if(venta.getTotalDebt() != null && venta.getTotalDebt() > 0) {
                tvDeudaSell.setText(ConfigEmizor.MONEDA + " " + decimalFormat.format(venta.getTotalDebt()));
            } else {
                tvDeudaSell.setText("");
            }

            // A suspended sale gets the order icon. Otherwise sell-note 0 or none gets the invoice
            // icon and any other value the delivery note icon.
            if(venta.getIsSuspend() != null && venta.getIsSuspend() == 1) {
                ivTipoDocumento.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_pedido));
            } else {
                if(venta.getIsSellNote() == null || venta.getIsSellNote() == 0) {
                    ivTipoDocumento.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_factura));
                } else {
                    ivTipoDocumento.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_nota_entrega));
                }
            }

            // Any status other than "due" or "partial", or none, is shown as paid. The appended "/"
            // sets the amount beside the debt.
            switch (venta.getPaymentStatus() == null ? "" : venta.getPaymentStatus()) {
                case "due":
                    tvEstadoSell.setText(R.string.texto_por_pagar);
                    tvMontoSell.setText(tvMontoSell.getText().toString() + "/");
                    tvEstadoSell.setTextColor(getResources().getColor(R.color.bootstrap_brand_danger));
                    tvDeudaSell.setTextColor(getResources().getColor(R.color.bootstrap_brand_danger));
                    tvDeudaSell.setVisibility(View.VISIBLE);
                    break;
                case "partial":
                    tvEstadoSell.setText(R.string.texto_por_pagar);
                    tvMontoSell.setText(tvMontoSell.getText().toString() + "/");
                    tvEstadoSell.setTextColor(getResources().getColor(R.color.bootstrap_brand_warning));
                    tvDeudaSell.setTextColor(getResources().getColor(R.color.bootstrap_brand_warning));
                    tvDeudaSell.setVisibility(View.VISIBLE);
                    break;
                default:
                    tvEstadoSell.setText(getString(R.string.texto_pagado));
                    tvEstadoSell.setTextColor(getResources().getColor(R.color.bootstrap_brand_success));
                    break;
            }

            // Runs after the switch, so a revoked sale shows the annulled text and colour whatever
            // its payment status.
            try {
                if(venta.getIsRevocate() != null) {
                    if(venta.getIsRevocate() == 1) {
                        tvEstadoSell.setText(getString(R.string.texto_anulada));
                        tvEstadoSell.setTextColor(getResources().getColor(R.color.bootstrap_brand_info));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // One entry per tab, added in the same order as the tabs; the list goes to
            // PagerAdapterSell together with the sale's string form.
            List<Integer> listaIconos = new ArrayList<>();

            TabLayout tabLayout = vista.findViewById(R.id.tab_layout_sell);
            tabLayout.addTab(tabLayout.newTab().setText(R.string.texto_items)); listaIconos.add(225);
            tabLayout.addTab(tabLayout.newTab().setText(R.string.texto_pagos)); listaIconos.add(226);

            viewPager = vista.findViewById(R.id.pager_sell);
            PagerAdapterSell adapterSell = new PagerAdapterSell(getChildFragmentManager(), listaIconos, null, venta.toString());
            viewPager.setAdapter(adapterSell);
            // Paging updates the selected tab, and the tab listener moves the pager, so the two
            // stay in step both ways.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    LogUtils.i(TAG, "pestania seleccionada " + tab.getPosition());
                    viewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    LogUtils.i(TAG, "pestania UNseleccionada " + tab.getPosition());
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    LogUtils.i(TAG, "pestania REseleccionada " + tab.getPosition());
                }
            });
        }
    }

    @Override
    public void returnResult(Data resultado) {
        LogUtils.i(TAG, "returnResult " + resultado);
        try {
            if (resultado != null) {

                if (resultado.getSell() != null) {
                    venta = resultado.getSell();
                    // getView() is the root returned by onCreateView, where actualizarDatos looks
                    // up the tab layout and pager.
                    actualizarDatos(getView());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mListener.onAccionFragment(null, 124, null);
    }

    @Override
    public void returnError(Throwable error) {
        LogUtils.i(TAG, "errorVolleyCall2 ", error);
        // The error and the closing code 124 are forwarded only while attached; after onDetach
        // both calls are skipped.
        if(mListener != null) {
            mListener.onAccionFragment(null, 1004, error);
            mListener.onAccionFragment(null, 124, null);
        }
    }

}
