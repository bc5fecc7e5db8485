/*
 * Shows contact addresses in a RecyclerView, each row with name, address, optional zone and note,
 * two codes and a formatted distance. The caller supplies the backing list and a click listener.
 * The adapter keeps that same list instance, so setLista, setLocationAndOrder and getLista all
 * read or change the caller's list. setLocationAndOrder fills each address's distance from a
 * location and sorts the list nearest first, and binding then prints that distance in metres or
 * kilometres. Taps on a row or its buttons reach the listener with the row position and an action
 * code.
 */
package velbenia.preventa.adapter;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.utils.LogUtils;

public class DireccionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "RecintoAdapter";
    /**
     * Receives clicks with the adapter position and an action code: 0 from tvEditar, 1 from
     * tvChekin, 2 from the row itself or tvPedido, 3 from ivOpenInMaps, 4 from ivOpenInDialer.
     */
    private RecyclerViewItemCickListener recyclerViewItemCickListener;
    /**
     * Held by reference, not copied. Every position the adapter reports indexes into this list,
     * and setLista and setLocationAndOrder change it in place.
     */
    private List<ContactAddress> mDireccionList;
    /**
     * Returned by getItemViewType: a distance that is zero or more, or missing, gives
     * VIEW_TYPE_ITEM, and a negative distance gives VIEW_TYPE_ITEMG.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_ITEMG = 1;

    private Location cLocation;

    public DireccionAdapter(List<ContactAddress> mDireccionList, RecyclerViewItemCickListener recyclerViewItemCickListener, Location clocation) {
        this.recyclerViewItemCickListener = recyclerViewItemCickListener;
        this.mDireccionList = mDireccionList;
        this.cLocation = clocation;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        View view;
        // Both view types inflate item_cliente; only the holder class differs, and
        // onBindViewHolder picks its branch by that class.
        if (viewType == VIEW_TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cliente, parent, false);
            viewHolder = new ViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cliente, parent, false);
            viewHolder = new ViewHolderGrupo(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Row data is read straight from mDireccionList at this position, so the list must still
        // hold the count that getItemCount reported.
        ContactAddress dir = mDireccionList.get(position);

        if (holder instanceof ViewHolder) {
            ViewHolder actualHolder = (ViewHolder) holder;
            // Concatenating with a string turns a null name or address into the text "null"
            // instead of failing.
            actualHolder.tvClientName.setText(dir.getName() + " ");
            actualHolder.tvClientAddress.setText(dir.getAddress()+"");

            // Holders are recycled, so each optional field must be both shown and hidden here;
            // without the GONE branch a previous row's zone or note would stay visible.
            if(dir.getZoneName() != null ){
                actualHolder.tvClientZone.setText("Zona: " + dir.getZoneName());
                actualHolder.tvClientZone.setVisibility(View.VISIBLE);
            }else{
                actualHolder.tvClientZone.setVisibility(View.GONE);
            }

            if (dir.getNotes() != null) {
                actualHolder.tvAddressNote.setText(dir.getNotes()+"");
                actualHolder.tvAddressNote.setVisibility(View.VISIBLE);
            }else{
                actualHolder.tvAddressNote.setVisibility(View.GONE);
            }

            actualHolder.tvCodAddress.setText("PDV: "+dir.getContactAddressUniqueId());
            actualHolder.tvClientId.setText("Cód. Cli.: "+dir.getContactUniqueId());
            // This default stays when the distance is null, for example before setLocationAndOrder
            // has run.
            actualHolder.tvDistance.setText("0.0 m.");
            actualHolder.subVista.setVisibility(View.VISIBLE);
            if(dir.getDistance() != null){
                // Over 1000 is shown in kilometres with two decimals: 1534.2 becomes 1.5342 and
                // prints "1.53 Km.". Up to and including 1000 stays in metres with one decimal, so
                // 250.46 prints "250.5 m." and 0.4 prints ".4 m." because the pattern needs no
                // integer digit. The decimal separator follows the default locale.
                if(dir.getDistance() >1000){
                    DecimalFormat df = new DecimalFormat("#.00");
                    double dist = dir.getDistance()/1000;
                    df.format(dist);
                    actualHolder.tvDistance.setText(String.valueOf(df.format(dist))+" Km.");
                }else{
                    DecimalFormat df = new DecimalFormat("#.0");
                    actualHolder.tvDistance.setText(String.valueOf(df.format(dir.getDistance()))+" m.");
                }
            }
        } else if (holder instanceof DireccionAdapter.ViewHolderGrupo) {
            // Group rows only log here; none of their text is set.
            LogUtils.i("direccionAdapter","holder not instance of View holder group");

        }
    }

    /**
     * Negative positions, such as RecyclerView.NO_POSITION from a holder that is no longer bound,
     * return null; positions at or past the end still throw from List.get.
     */
    public ContactAddress getDirPosition(int pos){
        if(pos>= 0 ){
            return mDireccionList.get(pos);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // A missing distance counts as 0.0, so rows that have not been measured still get the full
        // item layout.
        Double dist_ = mDireccionList.get(position).getDistance() != null ? mDireccionList.get(position).getDistance() : 0.0;

        if (dist_ >= 0) {
            return VIEW_TYPE_ITEM;
        } else {
            return VIEW_TYPE_ITEMG;
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        if (mDireccionList != null && mDireccionList.size() > 0) {
            return mDireccionList.size();
        }
        return 0;
    }

    /**
     * Replaces the contents in place. Because the list is cleared first, passing the adapter's own
     * list (such as the one from getLista) leaves it empty.
     */
    public void setLista(List<ContactAddress> dir) {
        mDireccionList.clear();
        mDireccionList.addAll(dir);
        notifyDataSetChanged();
    }

    /**
     * Each address's stored distance is overwritten before sorting, so the comparator and later
     * binding see the same values.
     */
    public void setLocationAndOrder(Location location){
        for (ContactAddress d : mDireccionList) {
            d.setDistance(d.generateDistancias(location));
        }

        // Sorts ascending by distance, nearest first. A pair where either distance is null
        // compares as equal, and because Collections.sort is stable such a pair keeps its relative
        // order.
        Collections.sort(mDireccionList, new Comparator<ContactAddress>() {
            @Override
            public int compare(ContactAddress o1, ContactAddress o2) {
                if (o1.getDistance() != null && o2.getDistance() != null) {
                    return o1.getDistance().compareTo(o2.getDistance());
                } else {
                    return 0;
                }
            }
        });
        // Any row may have moved, so all rows are rebound.
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy; changes made to it appear only after a notify
     * call.
     */
    public List<ContactAddress> getLista(){
        return mDireccionList;
    }

    /**
     * Unlike getDirPosition, this throws for any out-of-range position, negative ones included.
     */
    public ContactAddress getData(int position){
        return mDireccionList.get(position);
    }
    /**
     * Only stores the location and rebinds every row; distances change only through
     * setLocationAndOrder.
     */
    public void setCLocation(Location location){
        this.cLocation = location;
        notifyDataSetChanged();
    }

    /**
     * Holder for VIEW_TYPE_ITEMG rows; it looks up only the tvRecintomin text view.
     */
    public class ViewHolderGrupo extends RecyclerView.ViewHolder {
        TextView tvDireccionesmin;

        public ViewHolderGrupo(@NonNull View itemView) {
            super(itemView);
            tvDireccionesmin = itemView.findViewById(R.id.tvRecintomin);
        }
    }

    /**
     * Caches every row view once, so binding needs no lookups, and wires all click listeners when
     * the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvClientName, tvClientAddress, tvClientZone, tvDistance, tvClientId, tvAddressNote, tvAddressSublocality, tvEditar, tvChekin, tvPedido,tvCodAddress;
        View subVista;
        ImageView ivAOpenInMaps,ivAOpenInDialer;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvClientName = itemView.findViewById(R.id.tvClientName);
            tvClientAddress = itemView.findViewById(R.id.tvClientAddress);
            tvClientZone = itemView.findViewById(R.id.tvClientZone);
            tvClientId = itemView.findViewById(R.id.tvClientCode);
            tvDistance = itemView.findViewById(R.id.tvDistancefromClient);
            tvAddressNote = itemView.findViewById(R.id.tvAddressNote);
            tvAddressSublocality = itemView.findViewById(R.id.tvAddressSublocality);
            tvCodAddress = itemView.findViewById(R.id.tvCodAddress);

            subVista = itemView.findViewById(R.id.sub_item);
            tvEditar = itemView.findViewById(R.id.tvEditar);
            tvChekin = itemView.findViewById(R.id.tvChekin);
            tvPedido = itemView.findViewById(R.id.tvPedido);
            ivAOpenInMaps = itemView.findViewById(R.id.ivOpenInMaps);
            ivAOpenInDialer = itemView.findViewById(R.id.ivOpenInDialer);

            // Zone, note and sublocality start hidden; binding reveals the zone and the note.
            tvClientZone.setVisibility(View.GONE);
            tvAddressNote.setVisibility(View.GONE);
            tvAddressSublocality.setVisibility(View.GONE);

            // getAdapterPosition is read at click time, not captured here, so the listener gets
            // the row's current position after sorting or list changes.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recyclerViewItemCickListener.onClick(view, getAdapterPosition(),2);
                }
            });

            tvEditar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recyclerViewItemCickListener.onClick(view, getAdapterPosition(),0);
                }
            });

            tvChekin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recyclerViewItemCickListener.onClick(view, getAdapterPosition(),1);
                }
            });
            tvPedido.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recyclerViewItemCickListener.onClick(view, getAdapterPosition(),2);
                }
            });
            ivAOpenInMaps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recyclerViewItemCickListener.onClick(view, getAdapterPosition(),3);
                }
            });
            ivAOpenInDialer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recyclerViewItemCickListener.onClick(view, getAdapterPosition(),4);
                }
            });

        }
    }

}
