/*
 * Binds the same contact-address rows as DireccionAdapter, but on top of PagedListAdapter, with a
 * DiffUtil callback that matches rows by contact address id. Row count, row data and view type all
 * come from the list passed to the constructor, which the adapter keeps and changes in place.
 * setLocationAndOrder posts its work to a Handler. Distances are therefore filled, the list sorted
 * nearest first and the rows rebound only after the caller has returned. Button taps reach the
 * listener with the row position and an action code, while a tap on the row itself does nothing.
 */
package velbenia.preventa.adapter;

import android.location.Location;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;

public class DireccionPagedAdapter extends PagedListAdapter<ContactAddress, RecyclerView.ViewHolder> {

    private static final String TAG = "RecintoAdapter";
    /**
     * Gets taps from tvEditar (0), tvChekin (1), tvPedido (2) and ivOpenInMaps (3), together with
     * the adapter position.
     */
    private RecyclerViewItemCickListener recyclerViewItemCickListener;
    /**
     * Kept by reference. getItemCount, getItemViewType and onBindViewHolder all index into this
     * list rather than into the base class's paged data, so it must hold every row that is shown.
     */
    private List<ContactAddress> mDireccionList;
    private Location cLocation;
    /**
     * VIEW_TYPE_ITEM is for rows whose contact address id is zero or more, and VIEW_TYPE_ITEMG is
     * for negative ids.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_ITEMG = 1;

    public DireccionPagedAdapter(List<ContactAddress> mDireccionList, RecyclerViewItemCickListener recyclerViewItemCickListener) {
        // DIFF_CALLBACK is a static field, so it is already set when this super call runs.
        super(DIFF_CALLBACK);
        this.recyclerViewItemCickListener = recyclerViewItemCickListener;
        this.mDireccionList = mDireccionList;
    }

    /**
     * Both checks compare only getContactAddressId with equals. Two rows with the same id
     * therefore count as unchanged even if their name, distance or other fields differ, and a null
     * id on the old item throws.
     */
    private static DiffUtil.ItemCallback<ContactAddress> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<ContactAddress>() {
                @Override
                public boolean areItemsTheSame(
                        @NonNull ContactAddress oldUser, @NonNull ContactAddress newUser) {
                    return oldUser.getContactAddressId().equals(newUser.getContactAddressId());
                }

                @Override
                public boolean areContentsTheSame(
                        @NonNull ContactAddress oldUser, @NonNull ContactAddress newUser) {
                    return oldUser.getContactAddressId().equals(newUser.getContactAddressId());
                }
            };



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.i(TAG, "onCreateViewHolder view type " + viewType + " ------");
        RecyclerView.ViewHolder viewHolder;
        View view;
        // Both types inflate item_cliente; only the holder class differs.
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
        // Row data is read from mDireccionList at this position.
        ContactAddress dir = mDireccionList.get(position);
        Log.i(TAG, "onBindViewHolder direccion  INI ------ position "+position);
        if (holder instanceof ViewHolder) {
            Log.i(TAG, "onBindViewHolder direccion " + dir.getAddress() + " ViewHolder ------");
            ViewHolder actualHolder = (ViewHolder) holder;
            actualHolder.tvClientName.setText(dir.getName() + " ");
            actualHolder.tvClientAddress.setText(dir.getAddress()+"");

            // A recycled holder may still show a previous row's zone or note, so both the visible
            // branch and the GONE branch are needed.
            if(dir.getZoneName() != null ){
                actualHolder.tvClientZone.setText("Zona: " + dir.getZoneName());
                actualHolder.tvClientZone.setVisibility(View.VISIBLE);
            } else {
                actualHolder.tvClientZone.setVisibility(View.GONE);
            }

            if (dir.getNotes() != null) {
                actualHolder.tvAddressNote.setText(dir.getNotes()+"");
                actualHolder.tvAddressNote.setVisibility(View.VISIBLE);
            } else {
                actualHolder.tvAddressNote.setVisibility(View.GONE);
            }

            actualHolder.tvCodAddress.setText("PDV: "+dir.getContactAddressUniqueId());
            actualHolder.tvClientId.setText("Cód. Cli.: "+dir.getContactUniqueId());
            // This default stays when no distance has been computed yet.
            actualHolder.tvDistance.setText("0.0 m.");
            actualHolder.subVista.setVisibility(View.VISIBLE);
            if(dir.getDistance() != null) {
                // Over 1000 shows kilometres to two decimals: 2047.8 gives 2.0478 and prints "2.05
                // Km.". Otherwise it shows metres to one decimal, so exactly 1000 prints "1000.0
                // m." and 0.25 prints ".2 m." because the pattern needs no integer digit.
                if (dir.getDistance() > 1000) {
                    DecimalFormat df = new DecimalFormat("#.00");
                    double dist = dir.getDistance() / 1000;
                    df.format(dist);
                    actualHolder.tvDistance.setText(String.valueOf(df.format(dist)) + " Km.");
                } else {
                    DecimalFormat df = new DecimalFormat("#.0");
                    actualHolder.tvDistance.setText(String.valueOf(df.format(dir.getDistance())) + " m.");
                }
            }
        } else if (holder instanceof DireccionPagedAdapter.ViewHolderGrupo) {
            Log.i(TAG, "onBindViewHolder direccion HolderGroup ------");
            ViewHolderGrupo actualHolder = (ViewHolderGrupo) holder;
            // Group rows always show "0" in tvDireccionesmin.
            actualHolder.tvDireccionesmin.setText("0");
        }
        Log.i(TAG, "onBindViewHolder END ------");
    }

    /**
     * Negative positions such as RecyclerView.NO_POSITION give null; positions that are too large
     * still throw.
     */
    public ContactAddress getDirPosition(int pos){
        if(pos>= 0 ){
            return mDireccionList.get(pos);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // A null contact address id throws when unboxed through intValue.
        return mDireccionList.get(position).getContactAddressId().intValue() >= 0 ? VIEW_TYPE_ITEM : VIEW_TYPE_ITEMG;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (mDireccionList != null && mDireccionList.size() > 0) {
            return mDireccionList.size();
        }
        return 0;
    }

    /**
     * Clears and then refills the same list instance, so passing the list from getLista empties
     * it.
     */
    public void setLista(List<ContactAddress> dir) {
        mDireccionList.clear();
        mDireccionList.addAll(dir);
        notifyDataSetChanged();
    }

    public void setLocationAndOrder(Location location){
        // new Handler() binds to the calling thread's Looper, so the caller must be on a thread
        // that has one, such as the main thread. The update runs later on that thread, not before
        // this method returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "setLocationAndOrder " + location + " ------");

                for (ContactAddress d : mDireccionList) {
                    // Every distance is recomputed from the given location before sorting, so the
                    // comparator and the later bind see the same values.
                    d.setDistance(d.generateDistancias(location));
                }
                Log.i(TAG, "setLocationAndOrder final setDist and ini order ------");
                // Sorts nearest first. A pair in which either distance is null compares as equal
                // and, because the sort is stable, keeps its order.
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
                Log.i(TAG, "setLocationAndOrder final order and notified change data------");
                // Any row may have moved, so every row is rebound.
                notifyDataSetChanged();
            }
        });

    }



    public class ViewHolderGrupo extends RecyclerView.ViewHolder {
        TextView tvDireccionesmin;

        public ViewHolderGrupo(@NonNull View itemView) {
            super(itemView);
            tvDireccionesmin = itemView.findViewById(R.id.tvRecintomin);
        }
    }

    /**
     * Caches every row view once and wires the button listeners when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvClientName, tvClientAddress, tvClientZone, tvDistance, tvClientId, tvAddressNote, tvAddressSublocality, tvEditar, tvChekin, tvPedido, tvCodAddress;
        View subVista;
        ImageView ivAOpenInMaps;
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

            tvClientZone.setVisibility(View.GONE);
            tvAddressNote.setVisibility(View.GONE);
            tvAddressSublocality.setVisibility(View.GONE);

            // The row itself gets an empty listener, so tapping outside the buttons sends nothing
            // to recyclerViewItemCickListener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            tvEditar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time, so it reflects any sorting; it can
                    // be NO_POSITION if the holder has been unbound.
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

        }
    }

    /**
     * Returns the live list, not a copy; edits appear only after a notify call.
     */
    public List<ContactAddress> getLista(){
        return mDireccionList;
    }

    /**
     * Throws for any out-of-range position, unlike getDirPosition.
     */
    public ContactAddress getData(int position){
        return mDireccionList.get(position);
    }

}
