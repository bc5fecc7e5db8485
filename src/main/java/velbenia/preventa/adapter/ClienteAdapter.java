/*
 * Shows customer contacts in a RecyclerView with name, address, code and distance from a reference
 * location held by the adapter. getItemViewType picks each row's kind from that distance. A
 * distance of zero or more gives a contact row, and a negative distance gives a group row that
 * only shows "0". Both kinds inflate the same layout. The adapter stores the caller's list object
 * itself, so setLista clears and refills that same list. setCLocation swaps the reference location
 * without redrawing, so callers must notify the adapter for rows to change.
 */
package velbenia.preventa.adapter;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.model.dominio.response.customer.Contact;

public class ClienteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "RecintoAdapter";
    private RecyclerViewItemCickListener recyclerViewItemCickListener;
    /**
     * The caller's list is kept, not copied, so changes from setLista are also seen by whoever
     * passed this list in.
     */
    private List<Contact> mClienteList;
    private Location cLocation;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_ITEMG = 1;

    public ClienteAdapter(List<Contact> mClienteList, RecyclerViewItemCickListener recyclerViewItemCickListener, Location cLocation) {
        this.recyclerViewItemCickListener = recyclerViewItemCickListener;
        this.mClienteList = mClienteList;
        this.cLocation = cLocation;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Contact cliente = mClienteList.get(position);
        if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;

            vh.tvClientName.setText(cliente.getName()+" ");
            vh.tvClientAddress.setText(cliente.getAddress());
            vh.tvClientId.setText("Codigo: "+cliente.getContactId());

            // Distances over 1000 are shown in km with two decimals, and others in m with one
            // decimal. For example, 3000 gives "3.00 Km." and 850 gives "850.0 m.". The "#"
            // pattern drops a leading zero, so 0.4 gives ".4 m.", and the decimal separator
            // follows the default locale.
            if (cliente.getDistancia(cLocation) > 1000) {
                DecimalFormat twoDigits = new DecimalFormat("#.00");
                double km = cliente.getDistancia(cLocation) / 1000;
                twoDigits.format(km);
                vh.tvDistance.setText(twoDigits.format(km) + " Km.");
            } else {
                DecimalFormat twoDigits = new DecimalFormat("#.0");
                vh.tvDistance.setText(twoDigits.format(cliente.getDistancia(cLocation)) + " m.");
            }
        } else if (holder instanceof ViewHolderGrupo) {
            ViewHolderGrupo vhg = (ViewHolderGrupo) holder;
            // Group rows don't read the contact and always show "0".
            vhg.tvRecintomin.setText("0");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cliente, parent, false);
            vh = new ClienteAdapter.ViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cliente, parent, false);
            vh = new ClienteAdapter.ViewHolderGrupo(v);
        }
        return vh;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvClientName, tvClientAddress, tvClientId, tvDistance;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvClientName = itemView.findViewById(R.id.tvClientName);
            tvClientAddress = itemView.findViewById(R.id.tvClientAddress);
            tvClientId = itemView.findViewById(R.id.tvClientCode);
            tvDistance = itemView.findViewById(R.id.tvDistancefromClient);

            // Only contact rows get a click handler. The third argument is always 0, and the
            // position can be RecyclerView.NO_POSITION during a pending layout.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recyclerViewItemCickListener.onClick(view, getAdapterPosition(), 0);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A distance of exactly 0 still counts as a contact row. Only negative values select the
        // group row.
        if (mClienteList.get(position).getDistancia(cLocation) >= 0) {
            return VIEW_TYPE_ITEM;
        } else {
            return VIEW_TYPE_ITEMG;
        }
    }

    public class ViewHolderGrupo extends RecyclerView.ViewHolder {
        TextView tvRecintomin;
        public ViewHolderGrupo(@NonNull View itemView) {
            super(itemView);
            tvRecintomin = itemView.findViewById(R.id.tvRecintomin);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        if (mClienteList != null && mClienteList.size() > 0) {
            return mClienteList.size();
        } else {
            return 0;
        }
    }

    /**
     * clear runs before addAll, so passing the list returned by getLista here would leave the
     * adapter empty.
     */
    public void setLista(List<Contact> datos) {
        mClienteList.clear();
        mClienteList.addAll(datos);
        notifyDataSetChanged();
    }


    public List<Contact> getLista() {
        return mClienteList;
    }
    /**
     * There is no bounds check, so an out-of-range position throws from List.get.
     */
    public Contact getData(int pos) {
        return mClienteList.get(pos);
    }

    /**
     * Rows are not rebound here, so distances and row kinds stay as they were until the adapter is
     * notified.
     */
    public void setCLocation(Location cLocation) {
        this.cLocation = cLocation;
    }

}
