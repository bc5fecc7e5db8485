/*
 * Shows a list of Business records in a RecyclerView with three kinds of row, chosen per position:
 * a null entry gets a loading row with an indeterminate progress bar, an entry whose id is -1500
 * gets the new-item row, and any other entry gets a full business row. The adapter works on the
 * caller's own list, so updateListaBusiness and agregarListaBusiness change that same list and
 * then rebind every row. During binding, the row whose business id equals idBusinessSeleccionada
 * is drawn checked and highlighted, and its radio button is kept in vistaSeleccionada. Taps are
 * passed to the listener with the adapter position and a code: 1 for the row and 150 for the menu
 * icon.
 */
package velbenia.preventa.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;
import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.model.dominio.response.account.Business;
import velbenia.preventa.utils.ConfigEmizor;
import velbenia.preventa.utils.LogUtils;

public class SeleccionBusinessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = SeleccionBusinessAdapter.class.getName();

    private RecyclerViewOnItemCickListener recyclerViewOnItemCickListener;
    private List<Business> listaBusiness;
    private Context context;

    private final int VIEW_TYPE_ITEM=10;
    private final int VIEW_TYPE_LOADING=11;
    private final int VIEW_TYPE_NUEVO_ITEM=12;

    private DecimalFormat decimalFormat;
    private String moneda;
    /**
     * Each bound business id is compared with this value, and a match is drawn checked. The setter
     * does not notify the adapter, so the change shows only on rows bound after it is set.
     */
    private int idBusinessSeleccionada;

    /**
     * Radio button of the selected row. It is reassigned each time that row is bound, and callers
     * read or replace it through the accessors below.
     */
    private View vistaSeleccionada;

    public void setIdBusinessSeleccionada(int idBusinessSeleccionada) {
        this.idBusinessSeleccionada = idBusinessSeleccionada;
    }

    public void setVistaSeleccionada(View vistaSeleccionada) {
        this.vistaSeleccionada = vistaSeleccionada;
    }

    public View getVistaSeleccionada() {
        return vistaSeleccionada;
    }

    /**
     * Keeps a reference to the given list, not a copy, so later updates change the caller's list.
     * The decimal format and currency are read once here, and an unset currency becomes an empty
     * string.
     */
    public SeleccionBusinessAdapter(Context context, List<Business> listaBusiness, RecyclerViewOnItemCickListener recyclerViewOnItemCickListener) {
        this.context=context;
        this.listaBusiness = listaBusiness;
        this.recyclerViewOnItemCickListener=recyclerViewOnItemCickListener;
        this.decimalFormat= ConfigEmizor.obtenerDecimalFormat();
        this.moneda = ConfigEmizor.MONEDA;
        if (this.moneda==null) this.moneda="";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for any viewType other than the three constants. This class's getItemViewType
        // returns only those three.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (viewType == VIEW_TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_defecto_business, parent, false);
            viewHolder = new ViewHolder(view);
        } else if (viewType == VIEW_TYPE_NUEVO_ITEM) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_nuevo_producto, parent, false);
            viewHolder = new ViewHolderNuevo(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_cargar, parent, false);
            viewHolder = new LoadingClientViewHolder(view);
        }


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // A null or empty list skips binding entirely and leaves the holder's views as they were.
        if (listaBusiness != null && listaBusiness.size() > 0) {
            if (holder instanceof ViewHolder) {

                final ViewHolder viewHolder = (ViewHolder) holder;
                final Business business = listaBusiness.get(position);

                LogUtils.i(TAG,"position "+position+" user "+business);

                // A type of "owner" in any letter case maps to Propietario, and any other value or
                // null maps to Empleado. For example, "OWNER" gives Propietario and "admin" gives
                // Empleado.
                String tipoEmpleado = business.getType()!=null ? (business.getType().toLowerCase().equals("owner") ? "Propietario" : "Empleado") : "Empleado";

                viewHolder.tvNombreBusiness.setText(business.getName());
                // Only the exact lowercase status "active" counts as active. A null or any other
                // status shows the inactive text in the danger color.
                if (business.getStatus()!= null && business.getStatus().equals("active")){
                    viewHolder.tvEstadoBusiness.setText(R.string.texto_activo);
                    viewHolder.tvEstadoBusiness.setTextColor(context.getResources().getColor(R.color.bootstrap_brand_success));
                }else{
                    viewHolder.tvEstadoBusiness.setText(R.string.texto_inactivo);
                    viewHolder.tvEstadoBusiness.setTextColor(context.getResources().getColor(R.color.bootstrap_brand_danger));
                }

                // Resets the check and the background first, because a recycled holder may still
                // show the selected state of the business it displayed before.
                viewHolder.rbSeleccionarBusiness.setChecked(false);
                // Restores the background captured in the ViewHolder constructor, undoing the
                // highlight drawable set for a selected row.
                viewHolder.vistaFullItemDefectoBusiness.setBackground(viewHolder.fondoItemDefectoBusiness);
                if (idBusinessSeleccionada == business.getId()){
                    viewHolder.rbSeleccionarBusiness.setChecked(true);
                    vistaSeleccionada = viewHolder.rbSeleccionarBusiness;
                    viewHolder.vistaFullItemDefectoBusiness.setBackground(context.getResources().getDrawable(R.drawable.boton_borde_empresa_sel));
                }

                // Glide loads the logo, with a transparent drawable on error. With no URL,
                // clearing the request stops an earlier load on this recycled ImageView from
                // filling it with another business's logo.
                if (business.getLogoUrl() != null){
                    Glide.with(context)
                            .load(business.getLogoUrl())
                            .apply(RequestOptions
                                    .centerCropTransform()
                                    .error(R.drawable.ic_transparente))
                            .into(viewHolder.ivLogoBusiness);
                }else{
                    Glide.with(context).clear(viewHolder.ivLogoBusiness);
                    viewHolder.ivLogoBusiness.setImageDrawable(null);
                }

                if (business.getLatestLocationName() != null) {
                    viewHolder.tvSucursalBusiness.setText(business.getLatestLocationName());
                }else {
                    // Shown when the business has no latest location name.
                    viewHolder.tvSucursalBusiness.setText("Ninguna");
                }
                // Joins role and employee type. For example, role "Admin" with type "owner" gives
                // "Admin (Propietario)". A null role prints as "null" through %s.
                String datoUsuarioMostrar = String.format("%s (%s)", business.getRole(), tipoEmpleado);
                viewHolder.tvRolBusiness.setText(datoUsuarioMostrar);


            }else if (holder instanceof LoadingClientViewHolder){
                Log.i("inicia"," por el no es loading");

                ((LoadingClientViewHolder)holder).progressBar.setIndeterminate(true);
            }


        }



    }



    @Override
    public int getItemCount() {
        return listaBusiness.size();
    }

    @Override
    public int getItemViewType(int position) {
        Log.i("inicia"," get itemviewtype inicia metodo ");
        // Null entries map to the loading row and id -1500 maps to the new-item row. For example,
        // the list [business id 7, null] yields ITEM at position 0 and LOADING at position 1.
        return listaBusiness.get(position) == null ? VIEW_TYPE_LOADING : listaBusiness.get(position).getId() == -1500 ? VIEW_TYPE_NUEVO_ITEM : VIEW_TYPE_ITEM;

    }


    /**
     * Holder for the entry with id -1500. A tap on the whole row or on its inner layout reports
     * the position with code 1 and a null view.
     */
    public class ViewHolderNuevo extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvNombreProducto;

        public ViewHolderNuevo(View itemView) {
            super(itemView);

            this.tvNombreProducto = (TextView) itemView.findViewById(R.id.tvNombreProducto);
            View relativeLayoutProAdd = itemView.findViewById(R.id.relativeLayoutproadd);




            itemView.setOnClickListener(this);
            relativeLayoutProAdd.setOnClickListener(this);




        }

        @Override
        public void onClick(View view) {

            recyclerViewOnItemCickListener.onClick(null,getAdapterPosition(),1);

        }


    }

    /**
     * Caches the row's views. It also captures the layout's original background so
     * onBindViewHolder can restore it after a highlighted row is recycled.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvNombreBusiness, tvEstadoBusiness, tvSucursalBusiness, tvRolBusiness;
        private ImageView ivLogoBusiness, ivMenuBusiness;
        private RadioButton rbSeleccionarBusiness;
        private View relativeNombreFactBusiness, vistaFullItemDefectoBusiness;
        private Drawable fondoItemDefectoBusiness;

        public ViewHolder(View itemView) {

            super(itemView);

            this.tvNombreBusiness = (TextView) itemView.findViewById(R.id.tvNombreItemDefectoBusiness);
            this.tvEstadoBusiness = (TextView) itemView.findViewById(R.id.tvEstadoBusiness);
            this.tvSucursalBusiness = (TextView) itemView.findViewById(R.id.tvSucursalBusiness);
            this.tvRolBusiness = (TextView) itemView.findViewById(R.id.tvRolBusiness);
            this.ivLogoBusiness = (ImageView) itemView.findViewById(R.id.ivLogoBusiness);
            this.ivMenuBusiness = (ImageView) itemView.findViewById(R.id.ivMenuBusiness);
            this.rbSeleccionarBusiness = (RadioButton) itemView.findViewById(R.id.rbSeleccionarBusiness);
            this.relativeNombreFactBusiness = itemView.findViewById(R.id.relativeNombreFactBusiness);
            this.vistaFullItemDefectoBusiness = itemView.findViewById(R.id.vistaFullItemDefectoBusiness);
            this.fondoItemDefectoBusiness = this.vistaFullItemDefectoBusiness.getBackground();



            itemView.setOnClickListener(this);
            this.rbSeleccionarBusiness.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Handled here: this flips the radio button's checked state and does not call
                    // the listener, unlike taps on the row, the full item view or the name area.
                    rbSeleccionarBusiness.setChecked(!rbSeleccionarBusiness.isChecked());
                }
            });
            this.vistaFullItemDefectoBusiness.setOnClickListener(this);
            this.relativeNombreFactBusiness.setOnClickListener(this);

            this.ivMenuBusiness.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the menu icon view with code 150, so the listener can tell it apart
                    // from a row tap, which uses code 1.
                    recyclerViewOnItemCickListener.onClick(view, getAdapterPosition(), 150);
                }
            });
        }

        @Override
        public void onClick(View view) {

            // Row, full-item and name-area taps all arrive here and pass a null view, so the
            // listener gets only the position.
            recyclerViewOnItemCickListener.onClick(null, getAdapterPosition(), 1);
        }


    }


    /**
     * Replaces the contents in place, keeping the list object given to the constructor, then
     * rebinds every row.
     */
    public void updateListaBusiness(List<Business> listaBusiness) {
        this.listaBusiness.clear();
        this.listaBusiness.addAll(listaBusiness);




        notifyDataSetChanged();
    }

    /**
     * Appends the entries to the end of the held list and rebinds every row, not only the inserted
     * range.
     */
    public void agregarListaBusiness(List<Business> listaBusiness) {
        this.listaBusiness.addAll(listaBusiness);
        notifyDataSetChanged();

    }

    /**
     * Returns the raw entry, which may be null for a loading row or the entry with id -1500.
     */
    public Business getBusiness(int posicion){
        return this.listaBusiness.get(posicion);
    }


    /**
     * Holder for null entries; onBindViewHolder sets its progress bar to indeterminate.
     */
    class LoadingClientViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingClientViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
            Log.i("inicia"," on loading contructor");
        }
    }
}
