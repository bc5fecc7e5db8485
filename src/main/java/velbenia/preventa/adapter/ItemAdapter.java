/*
 * Shows a paged list of contact addresses with name, address, optional zone and note, address and
 * client codes, distance, and four action controls per row. PagedListAdapter supplies the items
 * through getItem and uses DIFF_CALLBACK to work out which rows changed when a new paged list
 * arrives. The holder wires the edit, check-in, order and map controls to the listener, passing
 * the adapter position and an action code from 0 to 3. A tap on the row body does nothing.
 */
package velbenia.preventa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;

import velbenia.preventa.R;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;

public class ItemAdapter extends PagedListAdapter<ContactAddress, ItemAdapter.ItemViewHolder> {

    private Context mCtx;
    /**
     * Rows are matched by contact address id, and equals then decides whether a matched row needs
     * rebinding. Because of this split, an entry whose contents change but whose id stays the same
     * is updated in place instead of being removed and reinserted.
     */
    private static DiffUtil.ItemCallback<ContactAddress> DIFF_CALLBACK = new DiffUtil.ItemCallback<ContactAddress>() {

        @Override
        public boolean areItemsTheSame(ContactAddress oldItem, ContactAddress newItem) {
            return oldItem.getContactAddressId() == newItem.getContactAddressId();
        }

        @Override
        public boolean areContentsTheSame(ContactAddress oldItem, ContactAddress newItem) {
            return oldItem.equals(newItem);
        }
    };

    private RecyclerViewItemCickListener recyclerViewItemCickListener;


    /**
     * The context is kept so rows can be inflated with it in onCreateViewHolder, in place of the
     * parent's context.
     */
    public ItemAdapter(Context mCtx, RecyclerViewItemCickListener recyclerViewItemCickListener) {
        super(DIFF_CALLBACK);
        this.mCtx = mCtx;
        this.recyclerViewItemCickListener = recyclerViewItemCickListener;
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_cliente, parent, false);
        return new ItemViewHolder(view);

    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        // getItem returns null for a placeholder that has not loaded yet. In that case the
        // holder's text is cleared, so a recycled row does not keep its earlier text.
        ContactAddress item = getItem(position);
        double distancia =0.0;
        if (item != null) {
            // A trailing space is appended to the name. The address is concatenated onto an empty
            // string, so a null address shows as the text null rather than a blank.
            holder.tvClientName.setText(item.getName()+" ");
            holder.tvClientAddress.setText(""+item.getAddress() );
            // In this adapter, the zone's and the note's visibility is switched during bind. The holder constructor
            // sets these views GONE initially.
            if (item.getZoneName() != null) {
                holder.tvClientZone.setText("Zona: " + item.getZoneName());
                holder.tvClientZone.setVisibility(View.VISIBLE);
            } else {
                holder.tvClientZone.setVisibility(View.GONE);
            }
            if (item.getNotes() != null) {
                holder.tvAddressNote.setText("" + item.getNotes());
                holder.tvAddressNote.setVisibility(View.VISIBLE);
            } else {
                holder.tvAddressNote.setVisibility(View.GONE);
            }
            holder.tvCodAddress.setText("PDV: " + item.getContactAddressUniqueId());
            holder.tvClientId.setText("Cód. Cli.: " + item.getContactUniqueId());
            // Default distance label, kept when the entry has no distance.
            holder.tvDistance.setText("0.0 m.");
            // The sub-item area is made visible on every row that has an item.
            holder.subVista.setVisibility(View.VISIBLE);



            // Distances above 1000 are shown in kilometres with two decimals, and all others in
            // metres with one. For example, 1534.2 becomes 1.5342 and shows as 1.53 Km., while
            // 850.27 shows as 850.3 m. Exactly 1000.0 stays in the metre branch and shows as
            // 1000.0 m. Because both patterns start with #, a value below 1 loses its leading
            // zero, so 0.4 shows as .4 m.
            if(item.getDistance() != null) {
                if(item.getDistance() >1000.0) {
                    DecimalFormat formatDos = new DecimalFormat("#.00");
                    distancia = item.getDistance()/1000;
                    String distanciaFinal = formatDos.format(distancia);
                    holder.tvDistance.setText(formatDos.format(distancia) + " Km.");
                }else {
                    DecimalFormat formatDos = new DecimalFormat("#.0");
                    String distanciaFinal = formatDos.format(item.getDistance());
                    holder.tvDistance.setText(formatDos.format(item.getDistance()) + " m.");
                }
            }
        } else {

            holder.tvClientName.setText("");
            holder.tvClientAddress.setText("");
            holder.tvClientZone.setText("");
            holder.tvAddressNote.setVisibility(View.GONE);
            holder.tvCodAddress.setText("");
            holder.tvClientId.setText("");
            holder.tvDistance.setText("");

        }
    }

    /**
     * Looks up every row view once, hides the optional zone, note and sublocality views, and
     * attaches the click handlers, so the bind step only sets texts and visibility.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvClientName, tvClientId, tvClientAddress, tvClientZone, tvDistance, tvAddressNote,tvAddressSublocality, tvCodAddress;
        TextView tvEditar, tvChekin, tvPedido;
        View subVista;
        ImageView ivAOpenInMaps;

        public ItemViewHolder(View itemView) {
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

            // The row body gets an empty handler, so tapping it triggers no action; only the four
            // controls below call the listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Action codes sent to the listener are 0 for edit, 1 for check-in, 2 for order and 3
            // for open in maps. The position is read with getAdapterPosition at click time, so it
            // follows the row if the list shifts.
            tvEditar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int accion = 0;
                    recyclerViewItemCickListener.onClick(view, getAdapterPosition(), accion);

                }
            });

            tvChekin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int accion = 1;
                    recyclerViewItemCickListener.onClick(view, getAdapterPosition(), accion);
                }
            });

            tvPedido.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int accion = 2;
                    recyclerViewItemCickListener.onClick(view, getAdapterPosition(), accion);
                }
            });

            ivAOpenInMaps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int accion = 3;
                    recyclerViewItemCickListener.onClick(view, getAdapterPosition(), accion);
                }
            });

        }
    }

}
