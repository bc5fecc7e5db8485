/*
 * Lists Location entries as rows with a name and a radio button, and reports taps and the
 * preselected row to a RecyclerViewOnItem2CickListener. The caller passes the list and listener to
 * the constructor and chooses the preselected id with setIdSucursalSeleccionada. Each bind
 * compares that id with the row's location id; the matching row gets its radio checked, and that
 * radio is kept in vistaSeleccionada. Taps on a row or on its radio go through ViewHolder.onClick
 * with the adapter position and location id. The list object is shared with the caller, and
 * updateListaSucursales replaces its contents in place.
 */
package velbenia.preventa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import velbenia.preventa.R;
import velbenia.preventa.model.dominio.response.sucursal.Location;
import velbenia.preventa.utils.LogUtils;

/**
 *
 * Adapatador para la seleccion de las sucursales.
 *
 */
public class SelectSucursalAdapter extends RecyclerView.Adapter<SelectSucursalAdapter.ViewHolder>{

    public final String TAG = "SUCURSALADAPTER";

    Context context;

    /**
     * Shared with the caller: updateListaSucursales clears and refills this same object, and
     * getItemCount reads its size directly.
     */
    List<Location> listaSucursales;

    /**
     * Receives taps as (radio view, adapter position, location id) and the preselection notice as
     * (null, -1252, 0).
     */
    RecyclerViewOnItem2CickListener recyclerViewOnItemCickListener;

    final long MILLSECS_POR_DAY = 24 * 60 * 60 * 1000; // Milliseconds in a day

    private SimpleDateFormat simpleDateFormat;

    private SimpleDateFormat simpleDateFormat2;

    /**
     * Stays -1 until setIdSucursalSeleccionada is called, so no row is checked unless a location
     * has id -1. Changing it does not rebind; rows on screen use the new value only on their next
     * bind.
     */
    private int idSucursalSeleccionada;

    /**
     * Radio button of the last bound row whose id matched idSucursalSeleccionada, or whatever view
     * was set through setVistaSeleccionada.
     */
    private View vistaSeleccionada;


    public SelectSucursalAdapter (Context context,
                                  List<Location> listaSucursales,
                                  RecyclerViewOnItem2CickListener recyclerViewOnItemCickListener){
        this.context = context;
        this.listaSucursales = listaSucursales;
        this.recyclerViewOnItemCickListener = recyclerViewOnItemCickListener;
        this.idSucursalSeleccionada = -1;
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        simpleDateFormat2 = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault());
    }

    public void setIdSucursalSeleccionada(int idSucursalSeleccionada){
        this.idSucursalSeleccionada = idSucursalSeleccionada;
    }

    public void setVistaSeleccionada(View vistaSeleccionada){
        this.vistaSeleccionada = vistaSeleccionada;
    }

    public View getVistaSeleccionada(){
        return this.vistaSeleccionada;
    }

    @Override
    public SelectSucursalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_sucursal, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SelectSucursalAdapter.ViewHolder holder, int position) {
        if( listaSucursales!=null && listaSucursales.size() > 0 ){

            final Location location = listaSucursales.get(position);

            holder.tvNombreSucursal.setText(location.getName());

            StringBuilder sbConector = new StringBuilder();

            // Kept on the holder so its click handler can report the id without looking the
            // location up again.
            holder.idSucursal = location.getId();

            LogUtils.i("SUCURSAL ADAPTER", "idsucursal "+this.idSucursalSeleccionada+" = "+location.getId());

            // Example: with idSucursalSeleccionada = 7, only the row whose location id is 7 is
            // checked. Every bind of that row sends the notice again, including a rebind after the
            // row scrolls back into view.
            if( this.idSucursalSeleccionada == location.getId() ){
                holder.vistaCheckSucursal.setChecked(true);

                vistaSeleccionada = holder.vistaCheckSucursal;

                // -1252: aviso de que la sucursal preseleccionada ya esta marcada
                recyclerViewOnItemCickListener.onClick(null, -1252, 0);
            } else {
                // Holders are reused across rows, so the radio is unchecked explicitly; otherwise
                // a check from a previous row would stay visible.
                holder.vistaCheckSucursal.setChecked(false);
            }

        }
    }

    @Override
    public int getItemCount() {
        return listaSucursales.size();
    }

    /**
     * Row holder. The row itself and its radio button share one click handler.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener{

        private int idSucursal;

        private TextView tvNombreSucursal;

        private RadioButton vistaCheckSucursal;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNombreSucursal = (TextView) itemView.findViewById(R.id.tvNombreSucursal);

            vistaCheckSucursal = (RadioButton) itemView.findViewById(R.id.cbxSeleccionarSucursal);

            itemView.setOnClickListener(this);

            vistaCheckSucursal.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Always passes the radio button rather than the tapped view, so the listener gets the
            // same view either way. getAdapterPosition returns RecyclerView.NO_POSITION (-1) if
            // the holder is no longer tied to a position.
            recyclerViewOnItemCickListener.onClick(vistaCheckSucursal, getAdapterPosition(), idSucursal);
        }
    }

    /**
     * Replaces the contents of the shared list in place and redraws every row. Passing the
     * adapter's own list object would leave it empty, because clear() runs before addAll.
     */
    public void updateListaSucursales(List<Location> nuevaListaSucursales){
        listaSucursales.clear();
        listaSucursales.addAll(nuevaListaSucursales);
        notifyDataSetChanged();
    }

    /**
     * Returns null for a negative position or for a null or empty list. A position at or past the
     * size is passed to List.get without a check.
     */
    public Location getLocation(int posicion){
        if( posicion >= 0 ){
            if( listaSucursales!=null && listaSucursales.size() > 0 ){
                Location location = listaSucursales.get(posicion);
                return location;
            }
        }
        return null;
    }

}
