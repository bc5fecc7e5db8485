/*
 * Shows one business's details and lets the host edit it, change its logo or delete it. Every
 * server call goes through BusinessTask with this fragment as the Callback, all held in
 * mDisposable. returnResult tells replies apart by which field of Data is set: a business is
 * stored in cuenta and drawn by cargarDatos, a URL starts the logo PUT, and a business id marks a
 * finished update and triggers a reload. The host hears of everything through onAccionFragment
 * codes, with 1005 TRUE before a request and 1005 FALSE after its reply or error. Deletion takes
 * two steps: the menu sets clickEliminar and sends code 259, then the host calls eliminarBusiness,
 * which marks the next reply as the deletion's.
 */
package velbenia.preventa.views.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import velbenia.preventa.R;
import velbenia.preventa.fragmento.OnFragmentInteractionListener3;
import velbenia.preventa.model.dominio.request.BusinessRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.account.Business;
import velbenia.preventa.model.dominio.response.account.Currency;
import velbenia.preventa.restapi.rest.apitask.BusinessTask;
import velbenia.preventa.restapi.rest.utils.Callback;
import velbenia.preventa.utils.LogUtils;
import velbenia.preventa.views.PadreFragment;

public class DatosTiendaFragment extends PadreFragment implements Callback<Data>{

    private final String TAG = DatosTiendaFragment.class.getName();
    private OnFragmentInteractionListener3 mListener;
    // habilita o desabilita el evento eliminar
    private boolean estadoEliminar, clickEliminar;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private String idBusiness;
    /**
     * Set by subirLogo and reused on enviarLogo's success path, so the update request carries the
     * same key the upload URL was asked for.
     */
    private BusinessRequest businessRequestBucket;
    private String xllave;
    private String otrodato;
    /**
     * Last business received; null until the first load reply, which is what makes onCreateView
     * ask for it.
     */
    private Business cuenta;
    private EditText etNombreTienda, etNitTienda, etEmailTienda, etTaxLabelTienda;
    private TextView tvNombreTienda, tvNitTienda, tvEmailTienda, tvTaxLabelTienda;
    /**
     * Read with getInt, so a missing "param4" gives 0; the delete menu item acts only when this is
     * above 1.
     */
    private Integer cantidad;

    private String bucket = "DefaultEz";
    private FirebaseAnalytics mFirebaseAnalytics;
    private AppEventsLogger logger;

    public DatosTiendaFragment() {
        // Required empty public constructor
    }

    /**
     * The four values land in idBusiness, xllave, otrodato and cantidad, in that order, when
     * onCreate reads the arguments.
     */
    public static DatosTiendaFragment newInstance(String param1, String param2, String param3, Integer param4) {
        DatosTiendaFragment fragment = new DatosTiendaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putInt(ARG_PARAM4, param4);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the host never inflates menu_empresa, and the edit and delete items are
        // unreachable from this fragment.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            idBusiness = getArguments().getString(ARG_PARAM1);
            xllave = getArguments().getString(ARG_PARAM2);
            otrodato = getArguments().getString(ARG_PARAM3);
            cantidad = getArguments().getInt(ARG_PARAM4);
        }
    }

    /**
     * Cache copy of the picked image, written by subirLogo on the main thread and read by
     * enviarLogo's background task once the upload URL arrives.
     */
    private File archivoMv;
    private Currency monedaSeleccionada;
    private ImageView ivImagenLogo;
    private TextView tvUploadLogo, tvMonedaTienda;
    /**
     * returnResult writes the business currency symbol here under the key "moneda".
     */
    private SharedPreferences sharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_datos_tienda, container, false);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        logger = AppEventsLogger.newLogger(getContext());

        etNombreTienda = (EditText) v.findViewById(R.id.etNombreTienda);
        etNitTienda = (EditText) v.findViewById(R.id.etNitTienda);
        etEmailTienda = (EditText) v.findViewById(R.id.etEmailTienda);

        etTaxLabelTienda = (EditText) v.findViewById(R.id.etTaxLabelTienda);
        tvNombreTienda = (TextView) v.findViewById(R.id.tvNombreTienda);
        tvNitTienda = (TextView) v.findViewById(R.id.tvNitTienda);
        tvEmailTienda = (TextView) v.findViewById(R.id.tvEmailTienda);

        tvTaxLabelTienda = (TextView) v.findViewById(R.id.tvTaxLabelTienda);

        // The e-mail is shown only in tvEmailTienda; cargarDatos never fills this edit field.
        etEmailTienda.setVisibility(View.GONE);

        ivImagenLogo = (ImageView) v.findViewById(R.id.ivImagenLogo);
        tvUploadLogo = (TextView) v.findViewById(R.id.tvUploadLogo);
        tvMonedaTienda = (TextView) v.findViewById(R.id.tvMonedaTienda);

        mDisposable = new CompositeDisposable();
        sharedPreferences = getContext().getSharedPreferences("datos", Context.MODE_PRIVATE);

        // The logo is changed through the host, like the edit menu item.
        tvUploadLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onAccionFragment(null, 257, null);
                }
            }
        });

        // The load is asked only while no business has arrived; its reply goes to returnResult,
        // which fills the views through cargarDatos.
        if (cuenta == null) {
            mDisposable.add(BusinessTask.obtenerEmpresa(getContext(), this, idBusiness));
        }

        Button btnEditarBusiness = (Button) v.findViewById(R.id.btnEditarBusiness);
        // Hidden, so editing is reached through the menu item or the logo text, both of which send
        // code 257.
        btnEditarBusiness.setVisibility(View.GONE);
        btnEditarBusiness.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onAccionFragment(null, 257, null);
                }
            }
        });

        return v;
    }

    /**
     * Copies cuenta into the paired edit and text views, so cuenta must be set first. Optional
     * fields that are null leave whatever the views already held.
     */
    private void cargarDatos() {

        etNombreTienda.setText(cuenta.getName());
        tvNombreTienda.setText(cuenta.getName());
        if (cuenta.getNit() != null) {
            etNitTienda.setText(cuenta.getNit());
            tvNitTienda.setText(cuenta.getNit());
        }

        if (cuenta.getCurrency() != null) {
            tvMonedaTienda.setText(cuenta.getCurrency().getCurrency() + "(" + cuenta.getCurrency().getSymbol() + ")");
        }

        if (cuenta.getTaxLabel() != null) {
            etTaxLabelTienda.setText(cuenta.getTaxLabel());
            tvTaxLabelTienda.setText(cuenta.getTaxLabel());
        }

        // Runs after the NIT block, so the tax number wins the same two views: a NIT of "A" with a
        // tax number of "B" shows "B".
        if (cuenta.getTaxNumber() != null) {
            etNitTienda.setText(cuenta.getTaxNumber());
            tvNitTienda.setText(cuenta.getTaxNumber());
        }

        if (cuenta.getEmail() != null) {
            tvEmailTienda.setText(cuenta.getEmail());
        }

        if (cuenta.getLogoUrl() != null) {
            // A failed load shows ic_transparente in place of the logo.
            Glide.with(this).load(cuenta.getLogoUrl())
                    .apply(RequestOptions.centerCropTransform().error(R.drawable.ic_transparente))
                    .into(ivImagenLogo);
        }
    }

    /**
     * Uploads the picked image as the business logo: the file is copied to archivoMv, a PutObject
     * URL is asked for its key, the bytes are PUT there, and the business is updated with the key.
     */
    public void subirLogo(Uri uri) {
        if (uri == null || getContext() == null) {
            return;
        }
        try {
            // Named after the URI's last segment, e.g. a segment "1234" gives "logo_1234" and the
            // key "uploads/business/<idBusiness>/logo_1234".
            archivoMv = new File(getContext().getCacheDir(), "logo_" + uri.getLastPathSegment());
            try (InputStream input = getContext().getContentResolver().openInputStream(uri);
                 OutputStream output = new FileOutputStream(archivoMv)) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = input.read(buffer)) > 0) output.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On a failed copy the host gets the exception with code 1004 and no URL is requested.
            mListener.onAccionFragment(null, 1004, e);
            return;
        }
        businessRequestBucket = new BusinessRequest();
        businessRequestBucket.setAction("PutObject");
        businessRequestBucket.setKey("uploads/business/" + idBusiness + "/" + archivoMv.getName());
        // Marks a request in flight; the URL reply reaches returnResult, whose getUrl branch calls
        // enviarLogo.
        mListener.onAccionFragment(null, 1005, Boolean.TRUE);
        mDisposable.add(BusinessTask.urlFileS3Business(getContext(), this, idBusiness, businessRequestBucket));
    }

    /**
     * PUTs archivoMv to the URL of the bucket reply; on HTTP 200 the business is updated with the
     * file's key, and that reply reloads the business.
     */
    private void enviarLogo(final String url) {
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... params) {
                // Runs off the main thread because it does network I/O; any IOException becomes 0,
                // which onPostExecute treats as failure.
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setDoOutput(true);
                    connection.setRequestMethod("PUT");
                    connection.setRequestProperty("Content-Type", "application/octet-stream");
                    try (OutputStream out = connection.getOutputStream();
                         InputStream input = new FileInputStream(archivoMv)) {
                        byte[] buffer = new byte[4096];
                        int n;
                        while ((n = input.read(buffer)) > 0) out.write(buffer, 0, n);
                        out.flush();
                    }
                    // Only the status code is returned; the response body is never read.
                    return connection.getResponseCode();
                } catch (IOException e) {
                    e.printStackTrace();
                    return 0;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }

            @Override
            protected void onPostExecute(Integer resp) {
                // The task can finish after the fragment is detached; then nothing is reported.
                if (mListener == null) {
                    return;
                }
                // Only exactly 200 counts as success; any other code, including 0 from an
                // exception, sends the error message with 1004.
                if (resp == 200) {
                    mListener.onAccionFragment(null, 1005, Boolean.TRUE);
                    // The update reply carries a business id, which returnResult answers with a
                    // reload, so the new logo is drawn through cargarDatos.
                    mDisposable.add(BusinessTask.actualizarEmpresa(getContext(), DatosTiendaFragment.this, idBusiness, businessRequestBucket));
                } else {
                    mListener.onAccionFragment(null, 1004, "No se pudo subir el logo, intente nuevamente");
                }
            }
        }.execute();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener3; otherwise attaching throws and
        // the fragment never runs.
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
        // Cleared so late replies, which check mListener, stop reporting to a detached host.
        mListener = null;
    }

    @Override
    public void returnResult(final Data data) {
       LogUtils.i(TAG,"returnResult "+data);
        // A reply arriving while detached is dropped whole, including the 1005 FALSE.
        if (mListener != null && getActivity() != null) {
            // Replies may come off the main thread, and the branches below touch views.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Checked before the reply's content, so a deletion reply is reported as
                        // 1006 whatever fields it has; the flag is cleared so the next reply is
                        // read normally.
                        if (estadoEliminar) {
                            estadoEliminar = false;
                            mListener.onAccionFragment(null, 1006, null);
                        } else if (data != null) {
                            // The order of checks sets the reply type: a reply with a business id
                            // is taken as an update acknowledgement even if a URL or business is
                            // also set.
                            if (data.getBusinessId() != null) {
                                mListener.onAccionFragment(null, 1004, data.getMessage());
                                mDisposable.add(BusinessTask.obtenerEmpresa(getContext(), DatosTiendaFragment.this, idBusiness));
                            } else if (data.getUrl() != null) {
                                enviarLogo(data.getUrl());
                            } else if (data.getBusiness() != null) {

                                final Business business = data.getBusiness();
                                business.prepararBusiness();

                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                // Without a currency nothing is put, so the previously stored
                                // symbol stays.
                                if (business.getCurrency() != null) {
                                    editor.putString("moneda", business.getCurrency().getSymbol());
                                }
                                editor.apply();
                                editor.commit();

                                // Stored before cargarDatos, which reads cuenta.
                                cuenta = business;
                                mListener.onAccionFragment(null, 254, business);
                                cargarDatos();
                            }
                        }
                    } catch (Exception e) {
                        // A failure in any branch is only printed, so the 1005 FALSE below is
                        // still sent.
                        e.printStackTrace();
                    }
                    if (mListener != null) {
                        mListener.onAccionFragment(null, 1005, Boolean.FALSE);
                    }
                }
            });

        }

    }

    @Override
    public void returnError(Throwable error) {
        // Cleared so a failed deletion does not make the next reply look like a deletion.
        estadoEliminar = false;
        if (error != null)
            error.printStackTrace();
        if (mListener != null) {
           LogUtils.i(TAG,"returnError "+error);
            // The error goes first with 1004, then 1005 FALSE closes the request.
            mListener.onAccionFragment(null, 1004, error);
            mListener.onAccionFragment(null, 1005, Boolean.FALSE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every request this fragment added to mDisposable.
        if (mDisposable != null)
            mDisposable.dispose();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_empresa, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.menu_edit_business:
                if (mListener != null)
                    mListener.onAccionFragment(null, 257, null);
                break;
            case R.id.menu_delete_business:
               LogUtils.i(TAG,"menu_eliminar empresa datos tienda");
                // With cantidad of 1 or less the item does nothing; otherwise clickEliminar arms
                // eliminarBusiness and the host gets code 259.
                if (cantidad>1) {
                    LogUtils.i(TAG,"contadorowner > 1");
                    clickEliminar = true;
                    mListener.onAccionFragment(null, 259, null);
                }
                break;
        }
        // True is returned for every item, handled or not.
        return true;
    }

    /**
     * Second deletion step, called by the host; DetailBusinessFragment.eliminarBusiness forwards
     * here. clickEliminar is consumed at once, so a second call without another menu click does
     * nothing.
     */
    public void eliminarBusiness() {
        if (clickEliminar) {
            clickEliminar = false;
            // Returns when the activity is finishing or there is no business id, with the flag
            // already cleared.
            if (getActivity().isFinishing()) {
                return;
            } else if (idBusiness == null) {
                return;
            } else {
                mListener.onAccionFragment(null, 1005, Boolean.TRUE);
                // Set before the request so its reply takes returnResult's first branch.
                estadoEliminar = true;
                mDisposable.add(BusinessTask.eliminarEmpresa(getContext(), DatosTiendaFragment.this, idBusiness));
            }
        }
    }

}
