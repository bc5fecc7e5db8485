/*
 * Builds an order-type sale from the product variations another screen puts in the activity-scoped
 * ProductsViewModel, shows them in a table where each row's quantity can be edited, and keeps a
 * running total. The selected contact address comes from ContactAddressesViewModel, and a location
 * JSON comes from MyLocationViewModel. Pressing accept only disables the button and sends code 266
 * to the host. The save happens later, in the location observer, when a non-null location arrives
 * while the button is disabled: a check-in record, the sale, stock decrements and the cash amount
 * are written to the local database in the background, and sync workers are queued. The fields
 * venta, variationMap and montoTotal are shared by the loading, editing, total and saving steps.
 */
package velbenia.preventa.views.venta;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.facebook.FacebookSdk;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import velbenia.preventa.R;
import velbenia.preventa.dao.PreVelbeniaDatabase;
import velbenia.preventa.fragmento.OnFragmentInteractionListener3;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.model.dominio.response.contactAddress.HistoryScheduledDate;
import velbenia.preventa.model.dominio.response.product.Variation;
import velbenia.preventa.model.dominio.response.sells.PaymentLine;
import velbenia.preventa.model.dominio.response.sells.Sell;
import velbenia.preventa.model.dominio.response.sells.SellLine;
import velbenia.preventa.model.dominio.utils.AdicionalPayment;
import velbenia.preventa.model.dominio.utils.NewPagoEz;
import velbenia.preventa.model.dominio.utils.RegistroAcciones;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.restapi.rest.Conexion;
import velbenia.preventa.service.SyncCheckinWorker;
import velbenia.preventa.service.SyncSellWorker;
import velbenia.preventa.utils.ConfigEmizor;
import velbenia.preventa.utils.LogUtils;
import velbenia.preventa.viewmodel.ContactAddressesViewModel;
import velbenia.preventa.viewmodel.MyLocationViewModel;
import velbenia.preventa.viewmodel.ProductsViewModel;

/**
 * Fields are set up in onActivityCreated rather than at construction, and several are cleared
 * again in onDetach, so they are usable only between those two callbacks.
 */
public class DetailSaleFragment extends Fragment {

    private final String TAG = DetailSaleFragment.class.getName();

    private MyLocationViewModel myLocationViewModel;
    /**
     * Hash generated once when the screen is created and stamped onto the sale at save time,
     * replacing whatever hash loadData may have put there.
     */
    private String myHashcode;

    /**
     * Host activity, cast in onAttach and cleared in onDetach; most callbacks check it for null
     * before sending action codes.
     */
    private OnFragmentInteractionListener3 mListener;

    private TextView tvmilistatest;
    /**
     * The sale being assembled; its sell lines are rebuilt from variationMap on every table load
     * and every quantity edit.
     */
    private Sell venta;

    private TextView tvPdvClienteDireccion, tvTotalVenta;
    private Button btnAceptarVenta;

    /**
     * Sum of the subtotals of entries with a positive quantity, kept at two decimals; it becomes
     * the sale totals, the payment amount and the cash register increment.
     */
    private BigDecimal montoTotal;

    private ProgressDialog mProgressBar;
    private static final int REQUEST_CHECK_SETTINGS = 102;

    private TableLayout mTableLayout;

    private ContactAddress contactAddress;
    private TextView tvClienteNombre;

    /**
     * Entry picked by the last row tap; the quantity dialog reads it, so it must be set before
     * createCustomDialog is shown.
     */
    private Variation variation;
    /**
     * Row picked by the last tap; the dialog finds its quantity and subtotal cells through tags
     * built from the row's tag.
     */
    private TableRow rowSel;
    /**
     * Keyed by the variation id as a string; rows are tagged with the same string, which is how a
     * tapped row finds its entry.
     */
    private Map<String, Variation> variationMap;

    /**
     * Device and app details, later joined by the location values, serialized with Gson into the
     * sale's extras just before the save.
     */
    private Map<String, String> extras;
    /**
     * Only its extra payment data is used, copied onto the cash payment line.
     */
    private NewPagoEz nuevoPagoEz;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.detail_sale_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // All three view models are scoped to the activity, so the selected address, the chosen
        // products and the location are shared with the activity's other fragments.
        ProductsViewModel mModel = ViewModelProviders.of(requireActivity()).get(ProductsViewModel.class);
        ContactAddressesViewModel modeladdress = ViewModelProviders.of(requireActivity()).get(ContactAddressesViewModel.class);
        myLocationViewModel = new ViewModelProvider(requireActivity()).get(MyLocationViewModel.class);

        tvmilistatest = getView().findViewById(R.id.tvmilistatest);
        montoTotal = new BigDecimal(0);
        variationMap = new HashMap<>();
        venta = new Sell();
        venta.setStatus("final");
        venta.setIsDirectSale(0);
        venta.setIsSellNote(1);  // esto es una nota de pedido

        // Computed now so the sale keeps one hash from screen creation to save, even if the table
        // is reloaded several times.
        myHashcode = venta.generateHashCode(requireContext());

        try {
            // If the stored location id is missing or not numeric, valueOf throws, the exception
            // is only logged, and the sale is left without a location id.
            Integer var = Integer.valueOf(MyPreference.getValor(getContext(), "id_location"));
            venta.setLocationId(var);
        } catch (Exception ev) {
            ev.printStackTrace();
        }

        extras = new HashMap<>();
        // Holds the first non-loopback IPv4 address found, or an empty string when there is none.
        extras.put("ip", getIPAddress(true));
        extras.put("version", MyPreference.getValor(FacebookSdk.getApplicationContext(), "versionapp"));

        try {
            extras.put("MODEL_DISP", Build.MODEL);
            extras.put("MANUFACTURER_DISP", Build.MANUFACTURER);
            extras.put("BRAND_DISP", Build.BRAND);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        nuevoPagoEz = new NewPagoEz();
        try {

            AdicionalPayment datosExtras = new AdicionalPayment();
            datosExtras.setModeloDispositivo(Build.MODEL);
            datosExtras.setVersionApp(MyPreference.getValor(FacebookSdk.getApplicationContext(), "versionapp"));
            datosExtras.setDeviceTypeId(4);
            nuevoPagoEz.setDatosExtras(datosExtras);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        tvClienteNombre = getView().findViewById(R.id.tvClienteNombre);
        tvPdvClienteDireccion = getView().findViewById(R.id.tvPdvClienteDireccion);
        btnAceptarVenta = getView().findViewById(R.id.btnAceptarVenta);
        tvTotalVenta = getView().findViewById(R.id.tvTotalVenta);

        mProgressBar = new ProgressDialog(getContext());

        mTableLayout = getView().findViewById(R.id.tableDetails);
        mTableLayout.setStretchAllColumns(true);
        // Each address emission fills in the sale's contact ids and the header. If the contact id
        // is not numeric, the address id is already set when the parse fails, the contact id is
        // not, and the labels are still updated.
        modeladdress.getSelectContactAddress().observe(getViewLifecycleOwner(), new Observer<ContactAddress>() {
            @Override
            public void onChanged(ContactAddress contactAdd) {
                if (contactAdd != null) {
                    try {
                        venta.setContactAddressId(contactAdd.getContactAddressId());
                        venta.setContactId(Integer.valueOf(contactAdd.getContactId()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    contactAddress = contactAdd;
                    tvClienteNombre.setText(contactAdd.getName());
                    tvPdvClienteDireccion.setText("PDV: " + contactAdd.getContactAddressUniqueId());
                }
            }
        });
        // Each product emission replaces the local map with the emitted object itself and rebuilds
        // the table after a short spinner. Emissions arriving while detached or carrying null are
        // ignored.
        mModel.getListVariationVenta().observe(getViewLifecycleOwner(), new Observer<Map<String, Variation>>() {
            @Override
            public void onChanged(final Map<String, Variation> mapVariation) {
                if (mListener != null && mapVariation != null) {
                    variationMap = mapVariation;
                    startLoadData();
                    // Counts every entry in the map, including ones with zero quantity; loadData
                    // later overwrites this with the number of lines it actually built.
                    tvmilistatest.setText(String.format("%s%d", requireContext().getString(R.string.txt_canti_pro), mapVariation.size()));
                    tvmilistatest.setTextSize(16);
                    tvmilistatest.setTextColor(Color.parseColor("#000000"));
                }
            }
        });

        // Checking isEnabled and then disabling stops a second tap from sending a second request.
        // The disabled state is also the signal the location observer waits for.
        btnAceptarVenta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnAceptarVenta.isEnabled()) {
                    btnAceptarVenta.setEnabled(false);
                    if (mListener != null) {
                        // Code 266 goes to the host; nothing is saved here. The sale is written
                        // only when the location observer later receives a non-null value while
                        // this button is still disabled.
                        mListener.onAccionFragment(null, 266, null);
                    }
                }
            }
        });

        // The observer is tied to the activity's lifecycle, not the view's, so each time this
        // method runs it would otherwise add another observer on the same LiveData; removing the
        // activity-owned observers first leaves one.
        myLocationViewModel.getMyCustomLocation().removeObservers(requireActivity());
        myLocationViewModel.getMyCustomLocation().observe(requireActivity(), new Observer<JSONObject>() {
            @Override
            public void onChanged(final JSONObject jsonObject) {
                try {
                    LogUtils.i(TAG, "detail     json == " + jsonObject);
                    if (jsonObject != null) {
                        // Location values that arrive while the button is enabled, that is, with
                        // no pending confirmation, pass through without doing anything.
                        if (!btnAceptarVenta.isEnabled()) {
                            // Clearing the value consumes it, so a later observer does not get the
                            // same location replayed and save a second sale; the resulting null
                            // emission re-enters here and is skipped by the null check.
                            myLocationViewModel.setMyCustomLocation(null);
                            // One timestamp is shared by the payment's paid-on date and the
                            // transaction date so that the two match.
                            final Date mifecha = new Date();
                            // Needs the host, an address and a sale. Without them only a toast and
                            // code 1009 are produced; the button stays disabled and nothing is
                            // written.
                            if (mListener != null && contactAddress != null && venta != null) {
                                mListener.onAccionFragment(null, 123, null);
                                final HistoryScheduledDate historyScheduledDate = new HistoryScheduledDate();
                                historyScheduledDate.setId(null);
                                historyScheduledDate.setContactAddressId(contactAddress.getContactAddressId());
                                historyScheduledDate.setDate(ConfigEmizor.obtenerSimpleDateTimeFormatPos().format(Calendar.getInstance().getTime()));
                                historyScheduledDate.setLatitude(jsonObject.getString("latitude"));
                                historyScheduledDate.setLongitude(jsonObject.getString("longitude"));
                                // Without a stored sale option id the host gets code 1004 with a
                                // message, but the record is still built and saved without a
                                // check-in option id.
                                if (MyPreference.getValor(requireContext(), "id_sale") != null) {
                                    historyScheduledDate.setCheckInOptionId(Integer.parseInt(MyPreference.getValor(requireContext(), "id_sale")));
                                } else {
                                    mListener.onAccionFragment(null, 1004, "Debe sincronizar los datos para realizar esta acción");
                                }
                                if (jsonObject.has("address")) {
                                    historyScheduledDate.setAddress(jsonObject.getString("address"));
                                }
                                historyScheduledDate.setContactAddress(contactAddress.getAddress());
                                historyScheduledDate.setContactAddressId(contactAddress.getContactAddressId());
                                // A non-numeric contact id throws here; the outer catch then hides
                                // progress with code 124, shows the error and re-enables the
                                // button, and nothing is queued for saving.
                                historyScheduledDate.setContactId(Integer.valueOf(contactAddress.getContactId()));
                                historyScheduledDate.setContactName(contactAddress.getName());
                                historyScheduledDate.setUrlPhotos(null);
                                historyScheduledDate.setUserFirstName(MyPreference.getValor(getContext(), "first_name_user"));
                                historyScheduledDate.setUserLastName(MyPreference.getValor(getContext(), "last_name_user"));
                                historyScheduledDate.setEstadoAbm(1);
                                // The hash is taken after the fields are filled and is later
                                // copied onto the sale, linking the sale to this check-in record.
                                historyScheduledDate.setHashCode(historyScheduledDate.generateHashCode(getContext()));
                                historyScheduledDate.setCustom(jsonObject.toString());
                                // The static AsyncTask.execute runs runnables one at a time in
                                // submission order, so this check-in insert runs before the sale
                                // insert queued below.
                                AsyncTask.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // An action log entry holding the app version, the
                                        // operation name and the record's text is written before
                                        // the record itself.
                                        RegistroAcciones ex = new RegistroAcciones();
                                        ex.setFecha(ConfigEmizor.obtenerSimpleDateTimeFormatPos().format(new Date()));
                                        ex.setTag(MyPreference.getValor(FacebookSdk.getApplicationContext(),
                                                "versionapp") + " insertHistoryScheduledDate " + TAG);
                                        ex.setAccion(historyScheduledDate.toString());
                                        PreVelbeniaDatabase.getInstance(getContext()).registroAccionesDao().
                                                insertRegistroAcciones(ex);
                                        PreVelbeniaDatabase.getInstance(getContext()).
                                                historyScheduleDateDao().insertHistoryScheduledDate(historyScheduledDate);
                                    }
                                });
                                // Runs after the check-in insert on the same serial executor. It
                                // reads montoTotal and the sell lines as they stand at that
                                // moment.
                                AsyncTask.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        venta.setEstadoAbm(1);
                                        venta.setHashCode(myHashcode);
                                        PaymentLine pagoLine = new PaymentLine();
                                        // A single cash payment line carries the whole total; for
                                        // example, a total of 9.83 gives one payment of "9.83".
                                        pagoLine.setAmount(montoTotal.toString());
                                        pagoLine.setPaidOn(ConfigEmizor.obtenerSimpleDateTimeFormatPos().format(mifecha));
                                        pagoLine.setMethod("cash");
                                        pagoLine.setExtras(nuevoPagoEz.getDatosExtras());
                                        pagoLine.setCustom(jsonObject.toString());
                                        List<PaymentLine> misLineas = new ArrayList<>();
                                        misLineas.add(pagoLine);
                                        venta.setPaymentLines(misLineas);
                                        // preparando información adicional para el envío
                                        try {
                                            // Location keys are added to the shared extras map. If
                                            // latitude or longitude is missing, getString throws,
                                            // and the keys put before the failure stay in the map.
                                            extras.put("custom", jsonObject.toString() + "");
                                            extras.put("latitude", jsonObject.getString("latitude") + "");
                                            extras.put("longitude", jsonObject.getString("longitude") + "");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // Serialized only after the location keys are added, so
                                        // the stored extras include them when the lookups succeed.
                                        venta.setExtras(new Gson().toJson(extras));
                                        LogUtils.i(TAG, "detail venta = " + venta);

                                        venta.setTransactionDate(ConfigEmizor.obtenerSimpleDateTimeFormatPos().format(mifecha));
                                        venta.setContactAddress(contactAddress);
                                        venta.setHistoryScheduledDateHashcode(historyScheduledDate.getHashCode());
                                        PreVelbeniaDatabase.getInstance(getContext()).sellDao().insertSell(venta);
                                        // Each line decrements the stock of its variation.
                                        // longValue truncates fractional quantities, so a quantity
                                        // of 2.5 reduces stock by 2.
                                        for (SellLine sellLine : venta.getSellLines()) {
                                            PreVelbeniaDatabase.getInstance(getContext()).
                                                    variacionDao().actualizarStock(sellLine.getVariationId(), sellLine.getQuantity().longValue());
                                        }
                                        // The cash register total grows by the same amount that
                                        // was written as the cash payment.
                                        PreVelbeniaDatabase.getInstance(getContext()).
                                                cashRegisterReportDao().actualizarMontoCash(montoTotal.doubleValue());
                                    }
                                });
                                // Cancelling everything tagged "mysyncsell" first means the pair
                                // enqueued below replaces earlier pending sync requests instead of
                                // adding to them.
                                WorkManager mWM = WorkManager.getInstance(getContext());
                                mWM.cancelAllWorkByTag("mysyncsell");
                                // The 500 ms delay, plus the workers' own initial delays, places
                                // the sync after the queued inserts in time, though nothing
                                // actually waits for the inserts to finish.
                                btnAceptarVenta.postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        // Offline, no workers are queued here, but the host still
                                        // receives codes 124 and 1008 below.
                                        if (Conexion.estaConectado(getContext())) {
                                            List<OneTimeWorkRequest> worker = new ArrayList<>();
                                            // The check-in worker starts after 150 ms and the sale
                                            // worker after 220 ms. Both come from one enqueue call
                                            // but are not chained, so neither waits for the other
                                            // to finish.
                                            worker.add(new OneTimeWorkRequest.Builder(SyncCheckinWorker.class)
                                                    .addTag("mysyncsell")
                                                    .setInitialDelay(150, TimeUnit.MILLISECONDS).build());
                                            worker.add(new OneTimeWorkRequest.Builder(SyncSellWorker.class)
                                                    .addTag("mysyncsell")
                                                    .setInitialDelay(220, TimeUnit.MILLISECONDS).build());
                                            mWM.enqueue(worker).getState();
                                        }
                                        mListener.onAccionFragment(null, 124, null);
                                        mListener.onAccionFragment(null, 1008, null);
                                    }
                                }, 500);
                            } else {
                                Toast.makeText(getContext(), "Error en la validación. Favor de intentar nuevamente.", Toast.LENGTH_LONG).show();
                                mListener.onAccionFragment(null, 1009, null);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The sale was not saved: the progress closes, the error shows and the button
                    // can be pressed again.
                    if (mListener != null) {
                        mListener.onAccionFragment(null, 124, null);
                    }
                    Toast.makeText(getContext(), "Error en la validación. Favor de intentar nuevamente.", Toast.LENGTH_LONG).show();
                    btnAceptarVenta.setEnabled(true);
                }
            }
        });

    }

    private void startLoadData() {
        if (mListener != null) {
            // A non-cancelable spinner blocks input until LoadDataTask hides it just before the
            // table is built.
            mProgressBar.setCancelable(false);
            mProgressBar.setMessage(getString(R.string.txt_cargando_venta));
            mProgressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressBar.show();
            // The task only waits 400 ms in the background, then calls loadData from onPostExecute
            // on the UI thread.
            new LoadDataTask().execute(0); // vamos a cargar en main thread.
        }
    }

    /**
     * Rebuilds the whole table and the sale lines from variationMap. The header row is added only
     * if the map has any entry. Each entry with a positive quantity gets a data row and a divider
     * row. The total is then recalculated.
     */
    private void loadData() {
        List<SellLine> misLineas = new ArrayList<>();
        // Header text and row text use the same dimension value, converted to whole pixels.
        int valor = (int) getResources().getDimension(R.dimen.font_size_small);
        int valorTiulo = (int) getResources().getDimension(R.dimen.font_size_small);
        DecimalFormat format = ConfigEmizor.obtenerDecimalFormat();
        int itemCount = variationMap.size();

        // Clearing first keeps repeated loads from stacking duplicate rows.
        mTableLayout.removeAllViews();

        if (variationMap.size() > 0) {
            TextView textSpacer = new TextView(getContext());
            textSpacer.setText("");

            final TextView lblTition = new TextView(getContext());
            // In these layout params, -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
            lblTition.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, -1));
            lblTition.setGravity(Gravity.CENTER);
            lblTition.setPadding(5, 5, 1, 5);
            lblTition.setText(getString(R.string.texto_detalle));
            lblTition.setBackground(getResources().getDrawable(R.drawable.borde_table_sales));
            lblTition.setTextColor(Color.parseColor("#7226AC"));
            lblTition.setTextSize(TypedValue.COMPLEX_UNIT_PX, valorTiulo);
            lblTition.setTypeface(null, Typeface.BOLD);


            final TextView lblTotal = new TextView(getContext());
            lblTotal.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, -1));
            lblTotal.setTextSize(TypedValue.COMPLEX_UNIT_PX, valorTiulo);
            lblTotal.setGravity(Gravity.CENTER);
            lblTotal.setPadding(5, 5, 1, 5);
            lblTotal.setText(getString(R.string.texto_hint_cantidad_producto));
            lblTotal.setBackground(getResources().getDrawable(R.drawable.borde_table_sales));
            lblTotal.setTextColor(Color.parseColor("#7226AC"));
            lblTotal.setTypeface(null, Typeface.BOLD);

            final TextView lblPrecio = new TextView(getContext());
            lblPrecio.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, -1));
            lblPrecio.setTextSize(TypedValue.COMPLEX_UNIT_PX, valorTiulo);
            lblPrecio.setGravity(Gravity.CENTER);
            lblPrecio.setPadding(5, 5, 1, 5);
            lblPrecio.setText(getString(R.string.texto_del_precio_venta));
            lblPrecio.setBackground(getResources().getDrawable(R.drawable.borde_table_sales));
            lblPrecio.setTextColor(Color.parseColor("#7226AC"));
            lblPrecio.setTypeface(null, Typeface.BOLD);

            final TextView lblSubtotal = new TextView(getContext());
            lblSubtotal.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, -1));
            lblSubtotal.setPadding(5, 5, 1, 5);
            lblSubtotal.setGravity(Gravity.CENTER);
            lblSubtotal.setText(R.string.txt_subtotal);
            lblSubtotal.setBackground(getResources().getDrawable(R.drawable.borde_table_sales));
            lblSubtotal.setTextColor(Color.parseColor("#7226AC"));
            lblSubtotal.setTextSize(TypedValue.COMPLEX_UNIT_PX, valorTiulo);
            lblSubtotal.setTypeface(null, Typeface.BOLD);

            TableRow misCamposCabecera = new TableRow(getContext());
            misCamposCabecera.setId(0);
            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
            lp.setMargins(0, 0, 0, 0);
            misCamposCabecera.setPadding(0, 0, 0, 0);
            misCamposCabecera.setLayoutParams(lp);
            misCamposCabecera.addView(lblTition);
            misCamposCabecera.addView(lblTotal);
            misCamposCabecera.addView(lblPrecio);
            misCamposCabecera.addView(lblSubtotal);

            mTableLayout.addView(misCamposCabecera, lp);
        }

        // Rows and sale lines follow the map's own iteration order.
        for (final Variation itemVenta : variationMap.values()) {


            // An entry with zero or negative quantity gets neither a row nor a sale line, though
            // it stays in the map.
            if (itemVenta.getCantidad() <= 0) continue;


            final TextView mlblNombre = new TextView(getContext());
            mlblNombre.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, -2));
            mlblNombre.setGravity(Gravity.CENTER);
            mlblNombre.setPadding(5, 15, 0, 15);
            mlblNombre.setBackground(getResources().getDrawable(R.drawable.borde_table_sales));
            mlblNombre.setTextColor(Color.parseColor("#000000"));

            // Stock appears in parentheses only when stock tracking is on and a stock value
            // exists; a stock of 12 shows as "name(12)", and every other case shows "name(--)".
            if (itemVenta.getEnableStock() == 1) {
                if (itemVenta.getStock() != null) {
                    mlblNombre.setText(String.format(Locale.getDefault(), "%s(%d)", itemVenta.getNameView(), itemVenta.getStock()));
                } else {
                    mlblNombre.setText(String.format("%s(--)", itemVenta.getNameView()));
                }
            } else {
                mlblNombre.setText(String.format("%s(--)", itemVenta.getNameView()));
            }

            mlblNombre.setTextSize(TypedValue.COMPLEX_UNIT_PX, valor);

            final TextView mlblMCantidad = new TextView(getContext());
            mlblMCantidad.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, -1));
            mlblMCantidad.setTextSize(TypedValue.COMPLEX_UNIT_PX, valor);
            mlblMCantidad.setGravity(Gravity.CENTER);
            mlblMCantidad.setPadding(5, 15, 0, 15);
            mlblMCantidad.setBackground(getResources().getDrawable(R.drawable.borde_table_sales));
            mlblMCantidad.setTextColor(Color.parseColor("#000000"));
            mlblMCantidad.setText(ConfigEmizor.obtenerDecimalFormatPos().format(itemVenta.getCantidad()));
            // This tag is replaced a few lines below by the id plus the "121" suffix.
            mlblMCantidad.setTag(itemVenta.getId() + "");

            final TextView mlblPrecioVenta = new TextView(getContext());
            mlblPrecioVenta.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, -1));
            mlblPrecioVenta.setPadding(5, 0, 0, 5);
            mlblPrecioVenta.setTextSize(TypedValue.COMPLEX_UNIT_PX, valor);
            mlblPrecioVenta.setGravity(Gravity.CENTER);
            mlblPrecioVenta.setBackground(getResources().getDrawable(R.drawable.borde_table_sales));
            mlblPrecioVenta.setTextColor(Color.parseColor("#000000"));
            mlblPrecioVenta.setTextSize(TypedValue.COMPLEX_UNIT_PX, valorTiulo);
            mlblPrecioVenta.setText(itemVenta.getDefaultSellPrice());

            final TextView tvSubtotal = new TextView(getContext());
            tvSubtotal.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, -1));
            tvSubtotal.setPadding(5, 0, 1, 5);
            tvSubtotal.setGravity(Gravity.CENTER);
            tvSubtotal.setBackground(getResources().getDrawable(R.drawable.borde_table_sales));
            tvSubtotal.setTextColor(Color.parseColor("#000000"));
            tvSubtotal.setText(format.format(itemVenta.getSubtotal()));
            tvSubtotal.setTextSize(TypedValue.COMPLEX_UNIT_PX, valorTiulo);


            // The suffixes make cell tags unique within the row: for id 57 the row is tagged "57",
            // its quantity cell "57121" and its subtotal cell "57123", which is how the dialog
            // finds them.
            mlblMCantidad.setTag(itemVenta.getId() + "121");
            tvSubtotal.setTag(itemVenta.getId() + "123");

            TableRow misCampos = new TableRow(getContext());
            misCampos.setId(1);
            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, -2);
            lp.setMargins(0, 0, 0, 0);
            misCampos.setPadding(0, 0, 0, 0);
            misCampos.setLayoutParams(lp);
            misCampos.addView(mlblNombre);
            misCampos.addView(mlblMCantidad);
            misCampos.addView(mlblPrecioVenta);
            misCampos.addView(tvSubtotal);
            // The row tag is the same string as the map key, so the click handler can look the
            // entry up directly.
            misCampos.setTag(itemVenta.getId() + "");
            misCampos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    TableRow mRow = ((TableRow) v);
                    // If the lookup finds no entry, the tap does nothing: no keyboard and no
                    // dialog.
                    variation = variationMap.get(v.getTag());
                    LogUtils.i(TAG, "variante seleccionada " + variation);
                    if (variation != null) {
                        rowSel = mRow; // setiamos el elemento seleccionado
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is forced open before the dialog appears so the quantity
                        // field can be typed into right away.
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        final AlertDialog mtoast = createCustomDialog();
                        mtoast.show();
                    }
                }
            });

            mTableLayout.addView(misCampos, lp);

            // Divider row: a one-pixel grey cell spanning all four columns.
            TableRow row1 = new TableRow(getContext());
            TableLayout.LayoutParams tableParams1 =
                    new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                            TableLayout.LayoutParams.WRAP_CONTENT);
            tableParams1.setMargins(0, 0, 0, 0);
            row1.setLayoutParams(tableParams1);

            final TextView textView2 = new TextView(getContext());
            TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
            params.span = 4;
            textView2.setLayoutParams(params);
            textView2.setBackgroundColor(Color.parseColor("#d9d9d9")); //color d9d9d9
            textView2.setHeight(1);
            row1.addView(textView2);

            mTableLayout.addView(row1, tableParams1);

            // The same line-building logic as recargarSellProds, so a reload and an edit produce
            // identical lines for the same map.
            SellLine shortSell = new SellLine();
            shortSell.setProductId(itemVenta.getProductId());
            shortSell.setQuantity(itemVenta.getCantidad()); // cantidad necesaria
            shortSell.setUnitPrice(itemVenta.getDefaultSellPrice()); // precio necesario
            shortSell.setVariationId(itemVenta.getId());
            shortSell.setSellLineNote(itemVenta.getNotas()); // notas y códigos escaneados
            misLineas.add(shortSell);
        }

        // The sale has no hash after onActivityCreated (only myHashcode is computed there), so the
        // first load sets one; at save time it is replaced with myHashcode.
        if (venta.getHashCode() == null) {
            venta.setHashCode(venta.generateHashCode(getContext()));
        }

        venta.setSellLines(misLineas);
        recalcularMonto();

        // Reports the number of lines built, that is, entries with a positive quantity.
        tvmilistatest.setText(getString(R.string.txt_canti_pro) + misLineas.size());
    }

    /**
     * Rebuilds the sale lines and total without touching the table; used after the dialog has
     * already updated the tapped row's cells in place.
     */
    private void recargarSellProds() {
        List<SellLine> misLineas = new ArrayList<>();
        for (final Variation itemVenta : variationMap.values()) {
            // As in loadData: an entry with no quantity gives no sale line.
            if (itemVenta.getCantidad() <= 0) continue;
            SellLine shortSell = new SellLine();
            shortSell.setProductId(itemVenta.getProductId());
            shortSell.setQuantity(itemVenta.getCantidad()); // cantidad necesaria
            shortSell.setUnitPrice(itemVenta.getDefaultSellPrice()); // precio necesario
            shortSell.setVariationId(itemVenta.getId());
            shortSell.setSellLineNote(itemVenta.getNotas()); // notas y códigos escaneados
            misLineas.add(shortSell);
        }
        venta.setSellLines(misLineas);
        recalcularMonto();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the listener causes an exception at attach time.
        if (context instanceof OnFragmentInteractionListener3) {
            mListener = (OnFragmentInteractionListener3) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing these drops the references to the host, the sale and the location view model
        // once the fragment is detached.
        mListener = null;
        myHashcode = null;
        venta = null;
        myLocationViewModel = null;
        contactAddress = null;
    }

    /**
     * Builds a non-cancelable quantity dialog for the current variation and rowSel; both must be
     * set by a row tap before it is shown.
     */
    public AlertDialog createCustomDialog() {

        final AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialogo_cantidad_layout, null);
        final EditText etCantidad = dialogLayout.findViewById(R.id.etCantidad);
        etCantidad.requestFocus();
        Button bsbAceptarDialogo = dialogLayout.findViewById(R.id.bsbAceptarDialogo);
        Button bsbCancelarDialogo = dialogLayout.findViewById(R.id.bsbCancelarDialogo);
        myAlertDialog.setView(dialogLayout);
        final AlertDialog alertDialog = myAlertDialog.setCancelable(false).create();

        bsbAceptarDialogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etCantidad.getWindowToken(), 0);
                float cantidad = 0;
                // An empty field counts as a quantity of 0.
                if (!etCantidad.getText().toString().equals("")) {
                    cantidad = Float.parseFloat(etCantidad.getText().toString());
                }
                // The price is parsed from its string form; for example, quantity 3 at price
                // "2.50" gives a subtotal of 7.5.
                double totalLinea = cantidad * Double.valueOf(variation.getDefaultSellPrice());
                if (variation.getEnableStock() == 1) {
                    // With stock tracking on, the quantity may not exceed stock. For example, with
                    // a stock of 5, entering 6 sends code 1001 with a message and leaves the map
                    // and row unchanged.
                    if (cantidad <= variation.getStock()) {
                        LogUtils.i(TAG, "onClick modificamos la cantidad " + cantidad);
                        // The map is the same object the view model emitted, so this changes the
                        // shared entry in place. A quantity of 0 is kept here, but the next
                        // rebuild drops it from the sale lines.
                        variationMap.get(variation.getId() + "").setCantidad(cantidad);
                        variationMap.get(variation.getId() + "").setSubtotal(totalLinea);
                        TextView lblCantiadSeleccionado = rowSel.findViewWithTag(rowSel.getTag() + "121");
                        TextView tvSubtotalSeleccionado = rowSel.findViewWithTag(rowSel.getTag() + "123");
                        lblCantiadSeleccionado.setText(ConfigEmizor.obtenerDecimalFormatPos().format(cantidad));
                        tvSubtotalSeleccionado.setText(ConfigEmizor.obtenerDecimalFormat().format(totalLinea));
                        LogUtils.i(TAG, "onClick cantidad modificada");
                        recargarSellProds();
                    } else {
                        mListener.onAccionFragment(null, 1001, getString(R.string.txt_cantidad_mayor));
                    }
                } else {
                    LogUtils.i(TAG, "onClick modificamos la cantidad " + cantidad);
                    variationMap.get(variation.getId() + "").setCantidad(cantidad);
                    variationMap.get(variation.getId() + "").setSubtotal(totalLinea);
                    TextView lblCantiadSeleccionado = rowSel.findViewWithTag(rowSel.getTag() + "121");
                    TextView tvSubtotalSeleccionado = rowSel.findViewWithTag(rowSel.getTag() + "123");
                    lblCantiadSeleccionado.setText(ConfigEmizor.obtenerDecimalFormatPos().format(cantidad));
                    tvSubtotalSeleccionado.setText(ConfigEmizor.obtenerDecimalFormat().format(totalLinea));
                    LogUtils.i(TAG, "onClick cantidad modificada");
                    recargarSellProds();
                }
                // The dialog closes whether or not the quantity was accepted.
                alertDialog.dismiss();
            }
        });

        bsbCancelarDialogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etCantidad.getWindowToken(), 0);
                alertDialog.dismiss();
            }
        });

        return alertDialog;
    }

    /**
     * Resets the total to zero, then streams the map values on the io scheduler and receives them
     * on the main thread, so the total and the sale fields are updated after this method returns.
     * Each addition is rounded half-even to two places: 7.5 then adding 2.333 gives 7.50 then
     * 9.83, and an exact 0.125 would round to 0.12.
     */
    private void recalcularMonto() {
        synchronized (montoTotal) {
            montoTotal = new BigDecimal(0);
            Observable<Variation> integerObservable = Observable.fromIterable(variationMap.values());
            integerObservable.subscribeOn(Schedulers.io())
                    //observeOn recibe un scheluder (Contexto donde queremos recibir los datos)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<Variation>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Variation vent) {
                            if (vent.getCantidad() > 0) {
                                montoTotal = montoTotal.add(new BigDecimal(vent.getSubtotal()));
                                montoTotal = montoTotal.setScale(2, RoundingMode.HALF_EVEN);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            // A zero total means no entry has a positive quantity; the screen then
                            // shows "Bs 0.00" and navigates back instead of keeping an empty sale.
                            if (montoTotal.doubleValue() > 0) {
                                tvTotalVenta.setText(String.format("Bs %s", ConfigEmizor.obtenerDecimalFormat().format(montoTotal.doubleValue())));
                                venta.setTotalBeforeTax(montoTotal.toString());
                                venta.setTotalPaid(montoTotal.toString());
                                // Debt is zero because the whole total is recorded as paid in
                                // cash.
                                venta.setTotalDebt(0.0);
                                venta.setFinalTotal(montoTotal.toString());
                            } else {
                                tvTotalVenta.setText(String.format("Bs 0.00"));
                                NavController navController = Navigation.findNavController(tvTotalVenta);
                                navController.navigateUp();
                            }
                        }
                    });
        }
    }

    /**
     * Returns the first non-loopback address of the requested family, checking interfaces in the
     * order the platform lists them, or an empty string when none matches or the lookup throws.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        // A colon marks an IPv6 textual address, so its absence is taken as IPv4.
                        boolean isIPv4 = sAddr.indexOf(':') < 0;
                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                // For IPv6 the zone after '%' is dropped and the result
                                // upper-cased; for example, "fe80::1%wlan0" becomes "FE80::1".
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Provides only a delay: it sleeps in the background and then hands control back to the UI
     * thread to build the table.
     */
    class LoadDataTask extends AsyncTask<Integer, Integer, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(Integer... params) {
            try {
                // The 400 ms pause keeps the spinner visible; an interruption is only logged and
                // loading continues.
                Thread.sleep(400);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return "Task Completed.";
        }

        @Override
        protected void onPostExecute(String result) {
            // The spinner is hidden before the table is built on the UI thread; loadData then also
            // rebuilds the sale lines and starts the total recalculation.
            mProgressBar.hide();
            loadData();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }
    }
}
