/*
 * Shows locations in a RecyclerView that can include a loading row. getItemViewType maps a null
 * entry to VIEW_TYPE_LOADING and any other entry to VIEW_TYPE_ITEM, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder then fills in name, phone, country and city, or
 * starts an indeterminate progress bar for the loading row. The adapter keeps the caller's list
 * object itself, so updateListaLocations, agregarListaLocations and any change the caller makes
 * all act on the same list.
 */
package velbenia.preventa.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.model.dominio.response.sucursal.Location;

public class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private final String TAG = LocationAdapter.class.getName();
    private Context context;
    /**
     * Shared with the caller. It may contain null entries, which become loading rows.
     */
    private List<Location> listaLocactions;
    private RecyclerViewOnItemCickListener recyclerViewOnItemCickListener;
    /**
     * View type constants; 10 and 11 only need to differ from each other.
     */
    private final int VIEW_TYPE_ITEM = 10;
    private final int VIEW_TYPE_LOADING = 11;


    public LocationAdapter(Context context,List<Location> listaLocactions, RecyclerViewOnItemCickListener recyclerViewOnItemCickListener) {
        this.context = context;
        this.listaLocactions = listaLocactions;
        this.recyclerViewOnItemCickListener = recyclerViewOnItemCickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View vista = null;
        if(viewType == VIEW_TYPE_ITEM) {
            vista = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_defecto_location, parent, false);
            vh = new ViewHolder(vista);
        }else if (viewType == VIEW_TYPE_LOADING){
            vista = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cargar, parent, false);
            vh = new LoadingClientViewHolder(vista);
        }else {
            vh=null;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound when the list is null or empty. A list holding only a null entry is not
        // empty, so it still binds as a loading row.
        if (listaLocactions != null && listaLocactions.size() > 0) {
            if (holder instanceof ViewHolder) {
                ViewHolder holderItem = (ViewHolder) holder;
                Location defecto = listaLocactions.get(position);
                holderItem.tvNombreLocation.setText(defecto.getName());
                holderItem.tvTelefonoLocation.setText(defecto.getMobile());
                holderItem.tvPaisLocation.setText(defecto.getCountry());
                holderItem.tvCiudadLocation.setText(defecto.getCity());

            } else if (holder instanceof LoadingClientViewHolder) {
                Log.i("inicia", " por el no es loading");
                LoadingClientViewHolder holderLoading = (LoadingClientViewHolder) holder;
                // Indeterminate mode makes the bar animate without a progress value.
                holderLoading.progressBar.setIndeterminate(true);
            }
        }

    }

    @Override
    public int getItemCount() {
        return listaLocactions.size();
    }



    @Override
    public int getItemViewType(int position) {
        Log.i("inicia"," get itemviewtype inicia metodo ");
        // A null entry stands for the loading row
        return listaLocactions.get(position) ==null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    class LoadingClientViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder{

        public ProgressBar progressBar;
        public  LoadingClientViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
            Log.i("inicia"," on loading contructor");
        }
    }
    /**
     * Replaces the contents of the shared list in place and rebinds all rows.
     */
    public void updateListaLocations(List<Location> datos){
        listaLocactions.clear();
        listaLocactions.addAll(datos);
        notifyDataSetChanged();
    }
    /**
     * Appends to the end of the list without touching existing entries, including any null loading
     * entry, then rebinds all rows.
     */
    public void agregarListaLocations(List<Location> datos){
        listaLocactions.addAll(datos);
        notifyDataSetChanged();
    }
    /**
     * Returns the entry at pos, which is null for a loading row.
     */
    public Location getLocation(int pos){
        return listaLocactions.get(pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvNombreLocation;
        private TextView tvPaisLocation;
        private TextView tvCiudadLocation;
        private TextView tvDireccionLocation;
        private TextView tvTelefonoLocation;
        private View vistaFullLocation;

        public ViewHolder(View itemView){
            super(itemView);
            tvNombreLocation= itemView.findViewById(R.id.tvNombreLocation);
            tvPaisLocation= itemView.findViewById(R.id.tvPaisLocation);
            tvCiudadLocation= itemView.findViewById(R.id.tvCiudadLocation);
            tvDireccionLocation= itemView.findViewById(R.id.tvDireccionLocation);
            tvTelefonoLocation= itemView.findViewById(R.id.tvTelefonoLocation);
            vistaFullLocation= itemView.findViewById(R.id.vistaFullLocation);

            // Both the row and its inner vistaFullLocation area report clicks, and either one
            // sends action code 1 with the current adapter position.
            itemView.setOnClickListener(this);
            vistaFullLocation.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            recyclerViewOnItemCickListener.onClick(v,getAdapterPosition(), 1);
        }
    }
}
