/*
 * Fetches and shows the report of one cash register inside a fragment, and passes its totals to
 * the host activity. onCreateView binds the text views and calls realizarPeticion.
 * realizarPeticion requests the report through CashRegisterTask, and only does so when the device
 * is connected and setCashRegister has supplied a register. The reply comes back through
 * returnResult or returnError, which move to the UI thread, and cargarDatos fills each total. The
 * host must implement OnFragmentInteractionListener3 and receives numeric action codes with
 * payloads. The flags set by imprimirCierre and imprimirCierreMostrar change how the next reply is
 * handled.
 */
package velbenia.preventa.views.cashregister;

import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;

import velbenia.preventa.R;
import velbenia.preventa.fragmento.OnFragmentInteractionListener3;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.account.Business;
import velbenia.preventa.model.dominio.response.account.User;
import velbenia.preventa.model.dominio.response.caja.CashRegister;
import velbenia.preventa.model.dominio.response.caja.CashRegisterReport;
import velbenia.preventa.model.dominio.response.sucursal.Location;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.rest.Conexion;
import velbenia.preventa.restapi.rest.apitask.CashRegisterTask;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.ConfigEmizor;
import velbenia.preventa.utils.Impresora;
import velbenia.preventa.utils.LogUtils;
import velbenia.preventa.views.PadreFragment;

public class AperturaCierreCajaFragment extends PadreFragment  implements Runnable,Callback<Data>{

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set in onAttach and cleared in onDetach, so code that can run after a network reply checks
     * it for null first.
     */
    private OnFragmentInteractionListener3 mListener;
    private final String TAG = AperturaCierreCajaFragment.class.getName();
    private String mParam1;
    private String mParam2;

    private TextView tvTotalSellCaja;
    private TextView tvTotalDevolocionCaja;
    private TextView tvTotalCashCaja;
    private TextView tvTotalCardCaja;
    private TextView tvTotalEgresoCaja;
    private TextView tvTotalIngresoCaja;
    private TextView tvTotalDevolucionCashCaja;
    private TextView tvDevolucionCardCaja;


    private TextView tvTotalCaja;
    private TextView tvFechaAperturaCaja;
    private User usuario;
    private TextView tvMontoAperturaCaja;

    private TextView tvMontoCierreCaja;
    private View vistaCierreCaja;



    private Location sucursal;
    private Business empresa;

    /**
     * The register whose report is requested; its closedAt and closingAmount are also displayed,
     * and a print-only reply sets it back to null.
     */
    private CashRegister cashRegister;
    private CashRegisterReport cashRegisterReport;

    /**
     * Set by imprimirCierre and consumed by the next returnResult, which clears it.
     */
    private boolean estadoImprimir = false;
    /**
     * Only read inside the returnResult branch for estadoImprimir, so on its own it changes
     * nothing.
     */
    private boolean estadoImprimirMostrar = false;




    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
        }
    };

    public AperturaCierreCajaFragment() {
    }
    /**
     * Standard factory: the two strings travel in the arguments bundle so they are still there
     * when the fragment is recreated.
     */
    public static AperturaCierreCajaFragment newInstance(String param1, String param2) {
        AperturaCierreCajaFragment fragment = new AperturaCierreCajaFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        LogUtils.i(TAG,  "ON CREATE VIEW");


        View vi = inflater.inflate(R.layout.fragment_apertura_cierre_caja, container, false);
        // A new container is created on every view creation, and realizarPeticion adds the request
        // subscription to it.
        mDisposable = new CompositeDisposable();
        // Sends code 269 with only the label and no amount; cargarDatos later sends the same code
        // with the cash total appended. This call is unguarded because onAttach has already set
        // mListener.
        mListener.onAccionFragment(null, 269,"Total " + ConfigEmizor.MONEDA+" ");

        tvFechaAperturaCaja=(TextView)vi.findViewById(R.id.tvFechaAperturaCaja);
        tvTotalSellCaja=(TextView)vi.findViewById(R.id.tvTotalSellCaja);
        tvTotalDevolocionCaja=(TextView)vi.findViewById(R.id.tvTotalDevolocionCaja);
        tvTotalCashCaja=(TextView)vi.findViewById(R.id.tvTotalCashCaja);
        tvTotalDevolucionCashCaja=(TextView)vi.findViewById(R.id.tvTotalDevolucionCashCaja);
        tvTotalCardCaja=(TextView)vi.findViewById(R.id.tvTotalCardCaja);
        tvDevolucionCardCaja=(TextView)vi.findViewById(R.id.tvDevolucionCardCaja);
        tvTotalIngresoCaja=(TextView)vi.findViewById(R.id.tvTotalIngresoCaja);
        tvTotalEgresoCaja=(TextView)vi.findViewById(R.id.tvTotalEgresoCaja);
        tvTotalCaja=(TextView)vi.findViewById(R.id.tvTotalCaja);
        tvMontoAperturaCaja=(TextView)vi.findViewById(R.id.tvMontoAperturaCaja);
        tvMontoCierreCaja=(TextView)vi.findViewById(R.id.tvMontoCierreCaja);
        vistaCierreCaja=vi.findViewById(R.id.vistaCierreCaja);
        // Kept hidden until cargarDatos finds a non-zero closing amount.
        vistaCierreCaja.setVisibility(View.GONE);

        realizarPeticion();

        return vi;
    }

    /**
     * Without a connection the listener gets code 1004 with the no-internet text. With a
     * connection but no register, nothing is sent at all, not even the code 1005 pair. Otherwise
     * code 1005 with true goes out before the request, and both returnResult and returnError later
     * send 1005 with false.
     */
    public void realizarPeticion(){
        if(Conexion.estaConectado(getContext())) {
            if(cashRegister!=null) {
                mListener.onAccionFragment(null, 1005, true);
                // The business id comes from the stored preference "id_business", and this
                // fragment is the callback that receives the reply.
                mDisposable.add(CashRegisterTask.obtenerReporteCaja(getContext(), this, MyPreference.getValor(requireContext(), "id_business"), cashRegister.getId().toString()));
            }
        }else{
            if (mListener != null) {
                mListener.onAccionFragment(null, 1004,
                        getString(R.string.no_tiene_conexion_a_internet));
            }
        }
    }

    /**
     * Only stores the register and does not start a request, so it must be called before the view
     * is created or be followed by realizarPeticion.
     */
    public void setCashRegister(CashRegister cashRegister) {
        this.cashRegister = cashRegister;
    }

    @Override
    public void onAttach(Context context) {
        LogUtils.i(TAG,  "ON ATTACH");
        super.onAttach(context);
        // A host that does not implement the listener interface fails at attach time with a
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
        LogUtils.i(TAG,  "ON DEATTACH");
        super.onDetach();
        mListener = null;
    }
    /**
     * Posting to a view's queue runs the updates on the UI thread. Each present amount is shown as
     * MONEDA, a space and the value, so a total of "150.00" becomes MONEDA + " 150.00". A missing
     * amount shows a bare "0.00" without the currency.
     */
    private void cargarDatos(final CashRegisterReport cashRegisterReport) {
        tvTotalSellCaja.post(new Runnable() {
            @Override
            public void run() {
                // The date line is the opening time followed by either the register's closedAt or
                // the "until today" text. A report without an opening time shows the no-opening
                // text instead.
                if(cashRegisterReport.getOpenTime()!=null) {
                    String hastaHoy=getActivity().getString(R.string.texto_hasta_hoy);
                    if(cashRegister!=null&&cashRegister.getClosedAt()!=null){
                        hastaHoy=cashRegister.getClosedAt();
                    }

                    tvFechaAperturaCaja.setText(cashRegisterReport.getOpenTime() + " " + hastaHoy);
                }else{
                    tvFechaAperturaCaja.setText(R.string.texto_sin_apert_de_caja);
                }
                // The section is hidden again first, so reloading a register that has no closing
                // amount does not leave an old value visible.
                vistaCierreCaja.setVisibility(View.GONE);
                // The test compares text, so only the exact string "0.00" counts as zero, while an
                // empty or null amount also keeps the section hidden.
                if(cashRegister!=null&&cashRegister.getClosingAmount()!=null&&cashRegister.getClosingAmount().length()>0&&!cashRegister.getClosingAmount().equals("0.00")) {
                    vistaCierreCaja.setVisibility(View.VISIBLE);
                    tvMontoCierreCaja.setText(ConfigEmizor.MONEDA + " " + cashRegister.getClosingAmount());
                }
               if(cashRegisterReport.getCashInHand()!=null) {
                   tvMontoAperturaCaja.setText( ConfigEmizor.MONEDA + " " + cashRegisterReport.getCashInHand());
                }else{
                   tvMontoAperturaCaja.setText("0.00");
               }
                if(cashRegisterReport.getTotalSale()!=null){
                    tvTotalSellCaja.setText( ConfigEmizor.MONEDA + " " + cashRegisterReport.getTotalSale());
                }else{
                    tvTotalSellCaja.setText("0.00");
                }
                if(cashRegisterReport.getTotalCard()!=null){
                    tvTotalCardCaja.setText( ConfigEmizor.MONEDA + " " + cashRegisterReport.getTotalCard());
                }else{
                    tvTotalCardCaja.setText("0.00");
                }
                // When the cash total is present it is also sent with code 269, replacing the
                // label-only text sent in onCreateView. When it is absent, the listener keeps
                // whatever it had before.
                if(cashRegisterReport.getTotalCash()!=null){
                    tvTotalCashCaja.setText(ConfigEmizor.MONEDA + " "+ cashRegisterReport.getTotalCash());
                    if(mListener!=null){
                        mListener.onAccionFragment(null, 269,"Total " + ConfigEmizor.MONEDA+" "+cashRegisterReport.getTotalCash());
                    }
                }else{
                    tvTotalCashCaja.setText("0.00");
                }

                if(cashRegisterReport.getTotalRefund()!=null){
                    tvTotalDevolocionCaja.setText(ConfigEmizor.MONEDA + " "+ cashRegisterReport.getTotalRefund());
                }else {
                    tvTotalDevolocionCaja.setText("0.00");
                }
                if(cashRegisterReport.getTotalCashRefund()!=null){
                    tvTotalDevolucionCashCaja.setText(ConfigEmizor.MONEDA + " "+ cashRegisterReport.getTotalCashRefund());
                }else {
                    tvTotalDevolucionCashCaja.setText("0.00");
                }
                if(cashRegisterReport.getTotalCardRefund()!=null){
                    tvDevolucionCardCaja.setText(ConfigEmizor.MONEDA + " "+ cashRegisterReport.getTotalCardRefund());
                }else {
                    tvDevolucionCardCaja.setText("0.00");
                }

                if(cashRegisterReport.getTotalMovementOut()!=null){
                    tvTotalEgresoCaja.setText(ConfigEmizor.MONEDA + " "+ cashRegisterReport.getTotalMovementOut());
                }else{
                    tvTotalEgresoCaja.setText("0.00");
                }

                if(cashRegisterReport.getTotalMovementIn()!=null){
                    tvTotalIngresoCaja.setText(ConfigEmizor.MONEDA + " "+ cashRegisterReport.getTotalMovementIn());
                }else{
                    tvTotalIngresoCaja.setText("0.00");
                }

                // The register total goes to the listener with code 249, and "0" is sent when the
                // total is missing, so every loaded report gives the listener a value.
                if(cashRegisterReport.getTotalOnCashRegister()!=null){
                    tvTotalCaja.setText(ConfigEmizor.MONEDA + " "+ cashRegisterReport.getTotalOnCashRegister());

                    if(mListener!=null){
                        mListener.onAccionFragment(null,249,cashRegisterReport.getTotalOnCashRegister());
                    }
                }else{
                    tvTotalCaja.setText("0.00");
                    if(mListener!=null){
                        mListener.onAccionFragment(null,249,"0");
                    }
                }

            }
        });

    }

    /**
     * Takes effect only on the next returnResult, not immediately.
     */
    public void imprimirCierre(){
        estadoImprimir=true;
    }

    //cuando se imprime pero tambien le da en mostrar
    public void imprimirCierreMostrar(){
        estadoImprimirMostrar=true;
    }

    /**
     * Copies for printing, rebuilt by Gson from each object's toString output. They stay null if
     * that text does not parse.
     */
    private CashRegister cashRegisterPrinter;
    private CashRegisterReport cashRegisterReportPrinter;

    @Override
    public void run() {

    }

    private void prepararImpresion(final CashRegisterReport cashRegisterReport,final CashRegister cashRegister){

    }

    private void iniciarImprimir(){

    }

    private void obtainListaUsb(final Impresora impresora) {

    }

    private void requestPermission(final UsbDevice usbDevice) {

    }

    private void procesarImprUsb(){

    }

    private Handler mHandler2 = new Handler() {
        public void handleMessage(Message msg) {
        }
    };

    private Handler mHandlerUsb = new Handler() {
        public void handleMessage(Message msg) {
        }
    };

    /**
     * A null socket is skipped. A failed close is logged rather than thrown, so the caller
     * continues either way.
     */
    private void closeSocket(BluetoothSocket nOpenSocket) {

            try {
                if(nOpenSocket!=null)
                    nOpenSocket.close();
                LogUtils.d(TAG, "SocketClosed");
            }
            catch (IOException ex)
            {
                LogUtils.d(TAG, "CouldNotCloseSocket");
            }

    }


    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };

    /**
     * A null reply, or one that arrives after detach, is dropped entirely, and in that case code
     * 1005 with false is never sent. Otherwise the work runs on the UI thread. Exceptions are
     * printed and swallowed, and code 1005 with false follows in every case except the print-only
     * return.
     */
    @Override
    public void returnResult(Data data) {
        final Data cr=data;
        if (data != null && mListener != null) {
            LogUtils.i(TAG, "Callback returnResult " + data.toString());
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            CashRegisterReport cashRegisterReport = cr.getCashRegisterReport();

                            // Print-only case (imprimirCierre alone): copies are made,
                            // prepararImpresion runs, and the listener gets 249 with "0" and 1005
                            // with false. The register is then cleared and a fresh report is
                            // loaded before returning. When both flags are set, the same copies
                            // are made, then the flag is cleared and the fetched report is shown
                            // normally.
                            if (estadoImprimir) {
                                CashRegister icr = null;
                                try {
                                    Gson gson = new Gson();
                                    // If cashRegister is null here, the exception is caught and
                                    // icr stays null, which is then passed to prepararImpresion.
                                    icr = gson.fromJson(cashRegister.toString(), CashRegister.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                cashRegisterPrinter = icr;
                                try {
                                    Gson gson = new Gson();
                                    cashRegisterReportPrinter = gson.fromJson(cashRegisterReport.toString(), CashRegisterReport.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                prepararImpresion(cashRegisterReport,icr);
                                estadoImprimir = false;

                                if (!estadoImprimirMostrar) {

                                    if(mListener!=null){
                                        mListener.onAccionFragment(null,249,"0");
                                        mListener.onAccionFragment(null, 1005, false);
                                    }

                                    // With the register cleared, later calls to realizarPeticion
                                    // send no request until setCashRegister is called again.
                                    cashRegister = null;
                                    cargarDatos(new CashRegisterReport());
                                    return;
                                }
                                estadoImprimirMostrar = false;

                            }



                            // Reached on a normal reply, or after printing when
                            // imprimirCierreMostrar was set.
                            cargarDatos(cashRegisterReport);


                        } catch (Exception e) {

                            e.printStackTrace();

                        }
                        if (mListener != null) {
                            //Mostrar ventana de cargando o no
                            mListener.onAccionFragment(null, 1005, false);
                        }
                    }
                });
            }
        }
    }

    /**
     * Only runs when both a listener and an activity are present. On the UI thread it sends code
     * 1005 with false, then 1007 with null, then 1004 carrying the throwable itself.
     */
    @Override
    public void returnError(Throwable e) {
        LogUtils.i(TAG, "errorVolleyCall2 " + e);
        if (mListener != null && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //Ocultar ventana de cargando
                    mListener.onAccionFragment(null, 1005, false);
                    mListener.onAccionFragment(null, 1007, null);
                    mListener.onAccionFragment(null, 1004, e);
                }
            });
        }
    }
}
