/*
 * Shows the payments of one sale, passed in as JSON, together with the paid and owed totals.
 * onCreateView parses the sale, lists its payment lines, and sends a tapped payment to the host
 * activity as action code 97 with the payment id. When the payment status is due or partial, it
 * shows the debt view and an add-payment button that sends code 45 with the sale id and debt.
 * Later checks hide that button for revoked sales and relabel it for suspended ones.
 */
package velbenia.preventa.views.venta;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import velbenia.preventa.R;
import velbenia.preventa.adapter.RecyclerViewOnItemCickListener;
import velbenia.preventa.adapter.venta.PagosSellAdapter;
import velbenia.preventa.fragmento.OnFragmentInteractionListener3;
import velbenia.preventa.model.dominio.response.sells.Sell;
import velbenia.preventa.utils.ConfigEmizor;

public class PagosSellFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The sale as JSON; onCreateView parses it with Gson.
     */
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener3 mListener;

    /**
     * Kept as a field so the click listener, built inside the adapter's own constructor call, can
     * look up the tapped payment by position.
     */
    private PagosSellAdapter pagosSellAdapter;

    public PagosSellFragment() {
        // Required empty public constructor
    }

    public static PagosSellFragment newInstance(String param1, String param2) {
        PagosSellFragment fragment = new PagosSellFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View vista = inflater.inflate(R.layout.fragment_pagos_sell, container, false);

        final Sell venta = new Gson().fromJson(mParam1, Sell.class);

        RecyclerView lista = vista.findViewById(R.id.rvPaymentsSell);

        pagosSellAdapter = new PagosSellAdapter(getContext(), venta.getPaymentLines(), new RecyclerViewOnItemCickListener() {
            @Override
            public void onClick(View v, int position, int id) {
                // Action code 97 tells the host which payment was tapped, by its id.
                mListener.onAccionFragment(null, 97, pagosSellAdapter.getPaymentLine(position).getId());
            }
        });
        lista.setAdapter(pagosSellAdapter);
        LinearLayoutManager lManager = new LinearLayoutManager(vista.getContext());
        lManager.setOrientation(LinearLayoutManager.VERTICAL);
        lista.setLayoutManager(lManager);
        lista.setHasFixedSize(true);

        DecimalFormat decimalFormat = ConfigEmizor.obtenerDecimalFormatPos();
        Button btnAgregarPago = vista.findViewById(R.id.btnAgregarPago);
        View vistaDeuda = vista.findViewById(R.id.vistaDeuda);
        TextView tvSubTotalPagos = vista.findViewById(R.id.tvSubTotalPagos);
        TextView tvTotalDeuda = vista.findViewById(R.id.tvTotalDeuda);

        // Both start hidden and are shown only for sales that are due or partly paid.
        vistaDeuda.setVisibility(View.GONE);
        btnAgregarPago.setVisibility(View.GONE);

        if(venta.getPaymentStatus().equals("due") || venta.getPaymentStatus().equals("partial")) {
            btnAgregarPago.setVisibility(View.VISIBLE);
            vistaDeuda.setVisibility(View.VISIBLE);
            btnAgregarPago.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The host receives the sale id and the outstanding debt as strings, in that
                    // order.
                    String[] cadena = {venta.getId().toString(), venta.getTotalDebt().toString()};
                    mListener.onAccionFragment(null, 45, cadena);
                }
            });

            // The paid subtotal is the final total minus the debt. The debt passes through new
            // BigDecimal(double), which keeps its binary error: a debt of 0.1 against 150 gives a
            // value just under 149.90, which setScale(2, HALF_EVEN) turns into 149.90.
            BigDecimal bigFinalTotal = new BigDecimal(venta.getFinalTotal());
            BigDecimal resta = bigFinalTotal.subtract(new BigDecimal(venta.getTotalDebt().doubleValue()));

            resta = resta.setScale(2, RoundingMode.HALF_EVEN);

            tvSubTotalPagos.setText(ConfigEmizor.MONEDA + " " + decimalFormat.format(resta.doubleValue()));
            tvTotalDeuda.setText(ConfigEmizor.MONEDA + " " + decimalFormat.format(venta.getTotalDebt()));
        } else {
            // Any other status shows the whole final total as paid, and the debt view stays
            // hidden.
            tvSubTotalPagos.setText(ConfigEmizor.MONEDA + " " + decimalFormat.format(Double.valueOf(venta.getFinalTotal())));
        }

        // Checked after the status branch, so a revoked sale loses the add-payment button even
        // when it still owes.
        if(venta.getIsRevocate() != null) {
            if(venta.getIsRevocate() == 1) {
                btnAgregarPago.setVisibility(View.GONE);
            }
        }

        // A suspended sale keeps the button but gets the advance-payment label; if the sale is
        // also revoked, the button stays hidden.
        if(venta.getIsSuspend() != null) {
            if(venta.getIsSuspend() == 1) {
                btnAgregarPago.setText(getString(R.string.texto_adelantar_pago));
            }
        }

        return vista;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener3, or attaching throws a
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
        mListener = null;
    }

}
