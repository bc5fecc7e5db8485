/*
 * Lists Product entries in a RecyclerView, using the item_cliente layout for both row kinds.
 * getItemViewType sends products with an id of zero or more to ViewHolder and negative ids to
 * ViewHolderGrupo. onBindViewHolder writes nothing to ViewHolder rows and sets the group row's
 * counter to "0". Each ViewHolder forwards presses on tvEditar, tvChekin, tvPedido and
 * ivAOpenInMaps to the shared RecyclerViewItemCickListener as actions 0 to 3, together with the
 * adapter position. setLista refills the list given to the constructor in place.
 */
package velbenia.preventa.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.model.dominio.response.product.Product;

public class ProductosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //----------------------Propiedades-----------------------------------

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_ITEMG = 1;
    private RecyclerViewItemCickListener recyclerViewItemCickListener;
    private List<Product> mProductoList;

    private static final String TAG = "ProductosAdapter";

    //------------------------Constructor----------------------------------------

    public ProductosAdapter(List<Product> mProductoList, RecyclerViewItemCickListener recyclerViewItemCickListener) {

        this.recyclerViewItemCickListener = recyclerViewItemCickListener;
        this.mProductoList = mProductoList;
    }

    //------------------------------------onBindViewHolder---------------------------
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Product product = mProductoList.get(position);
        if (holder instanceof ProductosAdapter.ViewHolder) {

        } else if (holder instanceof ProductosAdapter.ViewHolderGrupo) {

            ((ProductosAdapter.ViewHolderGrupo) holder).tvDireccionesmin.setText("0");

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Any type other than VIEW_TYPE_ITEM gets a group holder, so this method never returns
        // null; both branches inflate the same layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View vistaItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cliente, viewGroup, false);
            viewHolder = new ProductosAdapter.ViewHolder(vistaItem);

        } else {
            View vistaItemLoading = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cliente, viewGroup, false);
            viewHolder = new ProductosAdapter.ViewHolderGrupo(vistaItemLoading);
        }

        return viewHolder;
    }

    //---------------------------------

    public Product getDirPosition(int position) {

        // Negative positions, such as NO_POSITION (-1) from a detached holder, return null instead
        // of throwing; positions past the end still throw.
        if (position >= 0) {
            return this.mProductoList.get(position);
        }
        return null;
    }


    @Override
    public int getItemViewType(int position) {
        // An id of 5 gives VIEW_TYPE_ITEM (0), and an id of -1 gives VIEW_TYPE_ITEMG (1).
        return mProductoList.get(position).getId() >= 0 ? VIEW_TYPE_ITEM : VIEW_TYPE_ITEMG;
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty and gives zero rows.
        if (mProductoList != null && mProductoList.size() > 0) {
            return mProductoList.size();
        }
        return 0;
    }

    public void setLista(List<Product> list) {
        // Changes the constructor's list object in place, so the caller sees the new contents.
        mProductoList.clear();
        mProductoList.addAll(list);
        notifyDataSetChanged();
    }

    public List<Product> getLista() {
        // Returns the live list rather than a copy, so edits made through it show only after a
        // notify call.
        return mProductoList;
    }

    public Product getData (int position) {
        return mProductoList.get(position);

    }


    //------------------------Direccion Row -------------------------------------

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvClientName;
        TextView tvClientAddress;
        TextView tvClientZone;
        TextView tvClientId;
        TextView tvDistance;
        TextView tvAddressNote;
        TextView tvAddressSublocality;
        TextView tvCodAddress;
        View subVista;
        TextView tvEditar;
        TextView tvChekin;
        TextView tvPedido;
        ImageView ivAOpenInMaps;

        public ViewHolder(View itemView) {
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

            // The zone, note and sublocality labels start hidden, and nothing in this adapter
            // shows them again.
            tvClientZone.setVisibility(View.GONE);
            tvAddressNote.setVisibility(View.GONE);
            tvAddressSublocality.setVisibility(View.GONE);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            tvEditar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each child view sends its own action code: 0 here, then 1, 2 and 3 below.
                    // The position is read at click time, so it follows later changes to the list.
                    recyclerViewItemCickListener.onClick(v, getAdapterPosition(), 0);
                }
            });

            tvChekin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerViewItemCickListener.onClick(v, getAdapterPosition(), 1);
                }
            });

            tvPedido.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerViewItemCickListener.onClick(v, getAdapterPosition(), 2);
                }
            });

            ivAOpenInMaps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerViewItemCickListener.onClick(v, getAdapterPosition(), 3);
                }
            });


        }

    }

    //------------------------Direccion Grupo Row -------------------------------------

    public class ViewHolderGrupo extends RecyclerView.ViewHolder {

        TextView tvDireccionesmin;

        public ViewHolderGrupo(@NonNull View itemView) {
            super(itemView);

            tvDireccionesmin = itemView.findViewById(R.id.tvRecintomin);
        }
    }


}
