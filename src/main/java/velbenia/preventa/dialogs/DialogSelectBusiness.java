/*
 * Shows a business's details and a radio list of its locations in a dialog, then reports accept,
 * edit or cancel to the host activity. The caller hands in the business, the location list, the
 * preselected location and optional analytics loggers through setters, which must run before
 * onCreateDialog reads them. onAttach binds the host as NotificaDialogEmizorListener. The adapter
 * click callback keeps the chosen location and enables Accept. Each button click logs an analytics
 * event, then forwards the action and the business to that listener, plus the chosen location for
 * accept only.
 */
package velbenia.preventa.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.adapter.RecyclerViewOnItem2CickListener;
import velbenia.preventa.adapter.SelectSucursalAdapter;
import velbenia.preventa.model.dominio.response.account.Business;
import velbenia.preventa.model.dominio.response.sucursal.Location;
import velbenia.preventa.utils.LogUtils;

public class DialogSelectBusiness extends DialogFragment implements
        View.OnClickListener {

    /**
     * RadioButton this dialog checked last; it is unchecked when another row is picked, so only
     * one row stays checked.
     */
    private RadioButton vistaActual;
    private RecyclerView rvSucursales;
    private SelectSucursalAdapter sucursalAdapter;
    private List<Location> lista;
    /**
     * Id of the chosen location, seeded by setBusinessLocation and replaced on each row click; it
     * is passed to the adapter so it can mark the matching row.
     */
    private Integer idSucursalSeleccionada;
    private Button btnAceptar, btnEditar, btnCancel;

    private Business business;
    /**
     * Location sent on accept; it stays as the caller set it until a row click replaces it.
     */
    private Location businessLocation;

    private FirebaseAnalytics mFirebaseAnalytics;
    private AppEventsLogger logger;

    public void setmFirebaseAnalytics(FirebaseAnalytics mFirebaseAnalytics) {
        this.mFirebaseAnalytics = mFirebaseAnalytics;
    }

    public void setLogger(AppEventsLogger logger) {
        this.logger = logger;
    }

    public DialogSelectBusiness() {
    }

    /**
     * Host activity, set in onAttach and cleared in onDetach; every button and key action is
     * delivered through it.
     */
    private NotificaDialogEmizorListener mListener;

    public void setLista(List<Location> lista) {
        this.lista = lista;
    }
    public void setBusiness(Business business) {
        this.business = business;
    }

    /**
     * A null location, or one with a null id, leaves any earlier selected id in place.
     */
    public void setBusinessLocation(Location businessLocation) {
        this.businessLocation = businessLocation;
        if (businessLocation != null && businessLocation.getId()!=null) {
            this.idSucursalSeleccionada = businessLocation.getId();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_select_business_layout, null);

        btnAceptar = v.findViewById(R.id.btnAceptarBusiness);
        btnEditar = v.findViewById(R.id.btnEditarBusiness);
        btnCancel = v.findViewById(R.id.btnCancelarBusiness);

        btnAceptar.setOnClickListener(this);
        btnEditar.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // Accept starts disabled, and only the adapter callback below enables it, so accept cannot
        // be sent before the adapter has reported a selection.
        btnAceptar.setEnabled(false);

        // datos del negocio
        TextView tvNombre = v.findViewById(R.id.tvNombreSelBusiness);
        TextView tvSucursal = v.findViewById(R.id.tvSucursalSelBusiness);
        TextView tvRol = v.findViewById(R.id.tvRolSelBusiness);
        TextView tvEstado = v.findViewById(R.id.tvEstadoSelBusiness);
        TextView tvColaboradores = v.findViewById(R.id.tvColaboradoresBusiness);
        ImageView ivLogo = v.findViewById(R.id.ivLogoBusiness);

        if (business != null) {
            tvNombre.setText(business.getName());
            tvSucursal.setText(business.getLatestLocationName()!=null? business.getLatestLocationName() : "Ninguna");

            String texto = "Empleado";
            // The type match ignores case, so "OWNER" also gives Propietario; for example, role
            // "admin" with type "owner" shows "admin (Propietario)".
            if (this.business.getType() != null && this.business.getType().toLowerCase().equals("owner")) {
                texto = "Propietario";
            }
            tvRol.setText(String.format("%s (%s)", this.business.getRole(), texto));
            // The status match is case-sensitive: only the exact string "active" shows the success
            // color, while null or any other value shows inactive in the danger color.
            if (this.business.getStatus() != null && this.business.getStatus().equals("active")) {
                tvEstado.setText(R.string.texto_activo);
                tvEstado.setTextColor(getResources().getColor(R.color.bootstrap_brand_success));
            } else {
                tvEstado.setText(R.string.texto_inactivo);
                tvEstado.setTextColor(getResources().getColor(R.color.bootstrap_brand_danger));
            }
            if (this.business.getUsersCount() != null) {
                // For example, a count of 5 shows "5 colaboradores"; a null count shows "--
                // colaboradores".
                tvColaboradores.setText(this.business.getUsersCount() + " colaboradores");
            } else {
                tvColaboradores.setText( "-- colaboradores");
            }
            // The logo loads only for a non-null URL; a failed load shows the transparent
            // drawable, and with no URL the view keeps whatever the layout gives it.
            if (this.business.getLogoUrl()!=null) {
                Glide.with(getContext()).load(business.getLogoUrl())
                        .apply(RequestOptions.centerCropTransform().error(R.drawable.ic_transparente))
                        .into(ivLogo);
            }
        }
        rvSucursales = v.findViewById(R.id.rvListaSucursalesSelBusiness);
        sucursalAdapter =
                new SelectSucursalAdapter(getContext(), lista, new RecyclerViewOnItem2CickListener() {

                    @Override
                    public void onClick(RadioButton vistaResultado, int posicion, int idSucursal) {
                        // posición especial del adaptador: solo habilita el botón aceptar
                        if (posicion == -1252) {
                            btnAceptar.setEnabled(true);
                            return;
                        }

                        // Uncheck the previous choice. That is either the button this dialog
                        // checked last or, on the first click, the one the adapter checked for the
                        // preselected id. In the second case the adapter's reference is then
                        // cleared so it is not unchecked again.
                        if (vistaActual !=null) {
                           vistaActual.setChecked(false);
                        } else {
                            if (sucursalAdapter.getVistaSeleccionada() !=null) {
                                vistaActual = (RadioButton) sucursalAdapter.getVistaSeleccionada();
                                vistaActual.setChecked(false);
                                sucursalAdapter.setVistaSeleccionada(null);
                            }
                        }
                        vistaActual = vistaResultado;
                        btnAceptar.setEnabled(true);
                        idSucursalSeleccionada = idSucursal;
                        // Keep the location object for accept and give the adapter the new id, so
                        // its record of the selection matches the checked button.
                        businessLocation = sucursalAdapter.getLocation(posicion);
                        sucursalAdapter.setIdSucursalSeleccionada(idSucursalSeleccionada);
                        vistaActual.setChecked(true);
                        LogUtils.i( "Select Sucursal","SelectSucursalAdapter datos " +
                                vistaResultado + " - " + posicion + " - " + idSucursal);
                        LogUtils.i( "Select Sucursal","SelectSucursalAdapter businessLocation "
                                + businessLocation);
                    }
                });

        final LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSucursales.setLayoutManager(mLayoutManager);
        // The preselected id goes to the adapter before the adapter is attached to the list, so it
        // is known before any row is bound.
        if (idSucursalSeleccionada !=null) {
            sucursalAdapter.setIdSucursalSeleccionada(idSucursalSeleccionada);
        }
        rvSucursales.setAdapter(sucursalAdapter);
        builder.setView(v);

        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // Returning true consumes the key. Back (4) is swallowed, so the dialog closes
                // only through its buttons. Key code 5 sends accept only while Accept is enabled.
                // All other keys return false and get default handling.
                switch (keyCode) {
                    case 4:
                        // consume la tecla atrás sin cerrar el diálogo
                        break;
                    case 5:
                        if (btnAceptar.isEnabled()) {
                            mListener.onRealizaAccionDialogEmizor(DialogSelectBusiness.this,
                                    NotificaDialogEmizorListener.ACCION_ACEPTAR, business, businessLocation);
                        }
                        return true;
                    default:
                        return false;
                }
                return true;
            }
        });

        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other context fails at attach time
        // with a RuntimeException.
        if (context instanceof NotificaDialogEmizorListener) {
            mListener = (NotificaDialogEmizorListener) context;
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

    /**
     * Each button first logs an analytics event named after its item name, then forwards its
     * action code. Only accept passes the chosen location. The dialog does not dismiss itself
     * here; the listener that receives it decides what to do.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnAceptarBusiness) {
            enviarEventoContent(view.getId() + "", "press_btn_acept", "dialog_selbusiness");
            mListener.onRealizaAccionDialogEmizor(this, NotificaDialogEmizorListener.ACCION_ACEPTAR, business, businessLocation);
        } else if (id == R.id.btnEditarBusiness) {
            enviarEventoContent(view.getId() + "", "press_btn_edit", "dialog_selbusiness");
            mListener.onRealizaAccionDialogEmizor(this, NotificaDialogEmizorListener.ACCION_EDITAR, business, null);
        } else if (id == R.id.btnCancelarBusiness) {
            enviarEventoContent(view.getId() + "", "press_btn_cancel", "dialog_selbusiness");
            mListener.onRealizaAccionDialogEmizor(this, NotificaDialogEmizorListener.ACCION_CANCELAR, business, null);
        }
    }

    /**
     * Sends the same event to whichever of the Firebase and Facebook loggers was set, skipping a
     * null one. The event name is screenName_itemName, for example
     * "dialog_selbusiness_press_btn_acept", and the item id is the view id as text.
     */
    private void enviarEventoContent(String idContent, String itemName, String screenName) {
        if (mFirebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, idContent);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
            mFirebaseAnalytics.logEvent(screenName + "_" + itemName, bundle);
        }
        if (logger != null) {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
            params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + idContent);
            logger.logEvent(screenName + "_" + itemName, params);
        }
    }

    /**
     * Host callback: accion is one of the three codes below, and businessLocation is null for edit
     * and cancel.
     */
    public interface NotificaDialogEmizorListener {
        int ACCION_ACEPTAR = 10;
        int ACCION_EDITAR = 11;
        int ACCION_CANCELAR = 12;
        void onRealizaAccionDialogEmizor(DialogSelectBusiness dialog, int accion,
                                         Business business, Location businessLocation);
    }
}
