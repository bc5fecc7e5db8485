/*
 * Shows the lines of one sale, passed in as JSON, as a vertical list grouped by creation date, and
 * wires a two-tap delete button that starts hidden. onCreateView parses the sale, queues the
 * grouping of its lines into the adapter, and sets up the button. The first tap arms the button
 * for three seconds through ContadorButton. A second tap inside that window calls eliminarVenta,
 * which reports the confirmed tap to the host activity through OnFragmentInteractionListener3. The
 * estadoEliminar flag, shared by the click handler and the timer, records whether the button is
 * armed.
 */
package velbenia.preventa.views.venta;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.adapter.RecyclerViewOnItemCickListener;
import velbenia.preventa.adapter.venta.ItemsSellAdapter;
import velbenia.preventa.fragmento.OnFragmentInteractionListener3;
import velbenia.preventa.model.dominio.response.sells.Sell;
import velbenia.preventa.model.dominio.response.sells.SellLine;
import velbenia.preventa.restapi.rest.Conexion;
import velbenia.preventa.utils.ConfigEmizor;

public class ItemsSellFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The sale as JSON, parsed in onCreateView; eliminarVenta also requires it to be non-null
     * before reporting to the host.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Host activity, set in onAttach and cleared in onDetach; ContadorButton.onFinish uses its
     * null state to tell whether the fragment is still attached.
     */
    private OnFragmentInteractionListener3 mListener;

    private Button btnEliminarVenta;
    private ContadorButton contadorButton;
    /**
     * True while the delete button is armed: set by the first tap, cleared by
     * ContadorButton.onFinish.
     */
    private boolean estadoEliminar;
    private boolean clickEliminar;

    public ItemsSellFragment() {
        // Required empty public constructor
    }

    /**
     * param1 must be the sale as JSON, since onCreateView parses it into Sell; both values travel
     * in the arguments bundle so they survive fragment recreation.
     */
    public static ItemsSellFragment newInstance(String param1, String param2) {
        ItemsSellFragment fragment = new ItemsSellFragment();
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
        View vista = inflater.inflate(R.layout.fragment_items_sell, container, false);

        Sell venta = new Gson().fromJson(mParam1, Sell.class);

        RecyclerView lista = vista.findViewById(R.id.rvItemsSell);
        // The adapter starts empty and is filled by the posted runnable below; taps on a line do
        // nothing.
        final ItemsSellAdapter adapter = new ItemsSellAdapter(getContext(), new ArrayList<SellLine>(), new RecyclerViewOnItemCickListener() {
            @Override
            public void onClick(View v, int position, int id) {
            }
        });
        lista.setAdapter(adapter);
        LinearLayoutManager lManager = new LinearLayoutManager(vista.getContext());
        lManager.setOrientation(LinearLayoutManager.VERTICAL);
        lista.setLayoutManager(lManager);
        lista.setHasFixedSize(true);
        // The grouping runs in a runnable queued on the UI thread, after onCreateView has
        // returned, so the list first appears empty.
        lista.post(new Runnable() {
            @Override
            public void run() {

                List<SellLine> listSellLines = venta.getSellLines();

                String datePosition = "";
                double montoFecha = 0;
                DecimalFormat decimalFormat = ConfigEmizor.obtenerDecimalFormatPos();

                // aux is the index in listaSellLines of the current group's first line, and pos is
                // the index of the line being read. Every line is appended, so pos always equals
                // that line's index in listaSellLines.
                int aux = -1;
                int pos = -1;
                List<SellLine> listaSellLines = new ArrayList<>();

                // Group lines by creation date; the first line of each group carries the date and the group total
                for (SellLine sellLine : listSellLines) {
                    pos++;
                    // datePosition starts empty, so the first line opens the first group.
                    if(datePosition.isEmpty()) {
                        aux = 0;
                        datePosition = sellLine.getCreatedAt();
                    } else {
                        // Only adjacent lines are compared, so a date that comes back after a
                        // different date opens a new group. Closing a group writes its date and
                        // formatted total onto its first line, then the new group starts at pos
                        // with a zero total.
                        if(!datePosition.equals(sellLine.getCreatedAt())) {
                            listaSellLines.get(aux).setFechaGrupo(datePosition);
                            listaSellLines.get(aux).setMontoFecha(decimalFormat.format(montoFecha));
                            datePosition = sellLine.getCreatedAt();
                            aux = pos;
                            montoFecha = 0;
                        }
                    }
                    // Example: a unit price of 2.5 and a quantity of 4 add 10.0 to the running
                    // group total.
                    montoFecha += Double.valueOf(sellLine.getUnitPrice()) * sellLine.getQuantity().floatValue();
                    listaSellLines.add(sellLine);
                }
                // The last group is never closed inside the loop, so it is labelled here; aux
                // stays -1 only when the sale has no lines, and then nothing is labelled.
                if(aux >= 0) {
                    listaSellLines.get(aux).setMontoFecha(decimalFormat.format(montoFecha));
                    listaSellLines.get(aux).setFechaGrupo(datePosition);
                }

                adapter.updateListaProductos(listaSellLines);
            }
        });

        btnEliminarVenta = vista.findViewById(R.id.btnEliminarVenta);
        btnEliminarVenta.setVisibility(View.GONE);

        clickEliminar = false;
        btnEliminarVenta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Arming and confirming both need a connection; offline, each tap only sends code
                // 1004 with the no-connection message to the host.
                if(Conexion.estaConectado(getContext())) {
                    if(estadoEliminar) {

                        eliminarVenta();

                    } else {

                        if(contadorButton != null) {
                            contadorButton = null;
                        }
                        // Arms the button for 3000 ms. Ticks every 500 ms do nothing, and onFinish
                        // restores the unarmed look if no second tap came.
                        contadorButton = new ContadorButton(3000, 500);
                        contadorButton.start();
                        btnEliminarVenta.setBackgroundColor(getResources().getColor(R.color.red_error));
                        btnEliminarVenta.setTextColor(getResources().getColor(R.color.blanco));
                        estadoEliminar = true;
                        btnEliminarVenta.setText(R.string.texto_click_para_confirmar);

                    }
                } else {
                    mListener.onAccionFragment(null, 1004, getString(R.string.no_tiene_conexion_a_internet));
                }

            }
        });

        return vista;
    }

    /**
     * This runs only while armed, because contadorButton is dereferenced without a check. Calling
     * onFinish directly disarms now. The timer is cancelled first, so its own onFinish does not
     * run later.
     */
    public void eliminarVenta() {
        contadorButton.cancel();
        contadorButton.onFinish();
        contadorButton = null;
        if(mParam1 != null) {
            if(mListener != null) {

                clickEliminar = true;
                // The button stays disabled for 500 ms, so a quick extra tap cannot report the
                // sale twice.
                btnEliminarVenta.setEnabled(false);

                // Reports the confirmed tap to the host as action code 81, with no payload.
                mListener.onAccionFragment(null, 81, null);

                btnEliminarVenta.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnEliminarVenta.setEnabled(true);
                    }
                }, 500);

            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener3; any other context fails at
        // attach time with a RuntimeException.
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
        // Clearing the listener also marks the fragment as detached for ContadorButton.onFinish.
        mListener = null;
    }

    /**
     * The three-second window in which a second tap confirms; only onFinish does any work.
     */
    class ContadorButton extends CountDownTimer {

        public ContadorButton(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Skipped after onDetach, because getResources needs an attached fragment. Otherwise
            // the flag is cleared and the colours and label return to the unarmed look.
            if (mListener != null) {
                estadoEliminar = false;
                btnEliminarVenta.setBackgroundColor(getResources().getColor(R.color.Color_del_boton_eliminar_del_cliente));
                btnEliminarVenta.setTextColor(getResources().getColor(R.color.color_del_texto_de_sotck_inventarios));
                btnEliminarVenta.setText(getString(R.string.texto_de_boton_de_eliminar_venta));
            }
        }
    }

}
