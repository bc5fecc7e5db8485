/*
 * Displays a paged list of product Variation rows inflated from item_producto_prev, with each
 * variation's name, price, sub-SKU, stock, chosen quantity and subtotal. Name, price and stock are
 * taken from the paged item through getItem. Quantity and subtotal are taken from a map, keyed by
 * the variation id as a string, that the caller must set with setVariationMap before rows are
 * bound. Taps on the add, subtract, notes, barcode and quantity controls go to a
 * RecyclerItemActionListener as (view, adapter position, action code, null). Neither the map nor
 * the list is modified here.
 */
package velbenia.preventa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import velbenia.preventa.R;
import velbenia.preventa.model.dominio.response.product.Variation;
import velbenia.preventa.utils.ConfigEmizor;
import velbenia.preventa.utils.LogUtils;

public class VariationPageAdapter extends PagedListAdapter<Variation, VariationPageAdapter.VariationViewHolder> {

    private RecyclerItemActionListener recyclerViewItemCickListener;

    private final String TAG = VariationPageAdapter.class.getName();

    private Context mCtx;

    /**
     * Read-only selection state, keyed by "" + id. onBindViewHolder calls containsKey on it, so it
     * has to be set before the first bind.
     */
    private Map<String, Variation> variationMap;

    /**
     * One callback shared by all instances. Because areItemsTheSame includes cantidad, a quantity
     * change makes DiffUtil report a removal and an insertion instead of a content change for that
     * row.
     */
    private static DiffUtil.ItemCallback<Variation> DIFF_CALLBACK = new DiffUtil.ItemCallback<Variation>() {
        @Override
        public boolean areItemsTheSame(Variation oldItem, Variation newItem) {
            return oldItem.getId() == newItem.getId()
                    && oldItem.getCantidad() == newItem.getCantidad();
        }

        @Override
        public boolean areContentsTheSame(Variation oldItem, Variation newItem) {
            return oldItem.equals(newItem)
                    && oldItem.getCantidad() == newItem.getCantidad();
        }
    };

    public VariationPageAdapter(Context mCtx, RecyclerItemActionListener recyclerViewItemCickListener) {
        super(DIFF_CALLBACK);
        this.mCtx = mCtx;
        this.recyclerViewItemCickListener = recyclerViewItemCickListener;
    }

    public void setVariationMap(Map<String, Variation> variationMap) {
        this.variationMap = variationMap;
    }

    @Override
    public VariationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_producto_prev, parent, false);
        return new VariationViewHolder(view);

    }

    @Override
    public void onBindViewHolder(VariationViewHolder holder, int position) {
        // For a position whose page is not loaded yet, getItem returns null when the PagedList
        // uses placeholders.
        Variation item = getItem(position);

        if (item != null) {
            holder.tvProductName.setText(item.getNameView());
            holder.tvPrecioProducto.setText("" + mCtx.getString(R.string.txt_proc_precio) + item.getDefaultSellPrice());

            if (item.getSubSku() != null) {
                holder.codigo_barra.setText(item.getSubSku());
            } else {
                holder.codigo_barra.setText("--");
            }

            // getEnableStock() == 1 turns stock tracking on. The text starts green and turns red
            // only when stock is exactly 0. Any other enableStock value replaces the number with
            // the txt_sin_stock string.
            if (item.getEnableStock() == 1) {
                holder.tvProductStock.setTextColor(mCtx.getResources().getColor(R.color.colorGreen));

                if (item.getStock() == 0) {
                    holder.tvProductStock.setTextColor(mCtx.getResources().getColor(R.color.colorRojo));
                }

                holder.tvProductStock.setText("" + mCtx.getString(R.string.texto_de_stock) + item.getStock());
            } else {
                holder.tvProductStock.setText(mCtx.getString(R.string.txt_sin_stock));
            }

            double subtotal = 0;

            float cantidad = 0;

            // The chosen quantity and subtotal come from the map, not from the paged item. For
            // example, id 15 is looked up under the key "15".
            if (variationMap.containsKey("" + item.getId())) {
                LogUtils.i(TAG, "onBindViewHolder existe el prod");
                cantidad = variationMap.get("" + item.getId()).getCantidad();
                subtotal = variationMap.get("" + item.getId()).getSubtotal();
            }

            // Recycled holders still show the previous row's values, so the defaults are set
            // before the map values are applied.
            holder.etCantidadProducto.setText("0");
            holder.tvSubTotal.setText("0");
            holder.vistaOpciones.setVisibility(View.GONE);

            // Example: cantidad 3 with subtotal 45 shows both formatted values and makes
            // vistaOpciones visible. cantidad 3 with subtotal 0 shows the values but keeps the
            // options hidden. A missing entry or cantidad 0 leaves "0" and GONE.
            if (cantidad > 0) {
                LogUtils.i(TAG, "onBindViewHolder cantidad " + cantidad);
                holder.etCantidadProducto.setText("" + ConfigEmizor.obtenerDecimalFormatPos().format(cantidad));
                holder.tvSubTotal.setText("" + ConfigEmizor.obtenerDecimalFormat().format(subtotal));
                if (subtotal > 0) {
                    holder.vistaOpciones.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // Nothing in the holder is rewritten for a null item, so the recycled row keeps its
            // previous content behind the toast.
            Toast.makeText(mCtx, "Item is null", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Negative indices, including RecyclerView.NO_POSITION from a holder tap, return null. Indices
     * beyond the item count are not checked here.
     */
    public Variation getData(int index) {
        if (index >= 0) {
            return getItem(index);
        }
        return null;
    }

    // Codigos de accion enviados al listener: 100 agregar, 101 restar, 102 cantidad, 103 codigo de barra, 104 notas
    class VariationViewHolder extends RecyclerView.ViewHolder {

        private final String TAG = VariationViewHolder.class.getName();

        TextView tvProductName, tvPrecioProducto, tvProductStock, etCantidadProducto,
                tvSubTotal, codigo_barra, tvNotas, tvCodigoBarra;

        private ImageView ivRestar, ivAgregar;

        private View vistaOpciones;

        private boolean estadoEdicion;

        public VariationViewHolder(View itemView) {
            super(itemView);

            tvProductName = itemView.findViewById(R.id.tvProductName);

            tvProductStock = itemView.findViewById(R.id.tvProductStock);

            tvPrecioProducto = itemView.findViewById(R.id.tvPrecioProducto);

            ivRestar = itemView.findViewById(R.id.ivRestar);

            ivAgregar = itemView.findViewById(R.id.ivAgregar);

            etCantidadProducto = itemView.findViewById(R.id.etCantidadProducto);

            tvSubTotal = itemView.findViewById(R.id.tvSubTotal);

            codigo_barra = itemView.findViewById(R.id.codigo_barra);

            tvNotas = itemView.findViewById(R.id.tvNotas);

            tvCodigoBarra = itemView.findViewById(R.id.tvCodigoBarra);

            vistaOpciones = itemView.findViewById(R.id.vistaOpciones);

            estadoEdicion = false;

            // A tap on the row body is only logged and sends nothing to the listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    LogUtils.i(TAG, "Click item");

                }
            });

            ivRestar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.i(TAG, "Rest setOnClickListener");
                    // Clearing focus first lets any focus-change handling on the quantity field
                    // run before the subtract action reaches the listener.
                    etCantidadProducto.clearFocus();
                    // The position can be NO_POSITION (-1) while the holder is being removed,
                    // which getData turns into null.
                    recyclerViewItemCickListener.onClick(v, getAdapterPosition(), 101, null);
                }
            });

            ivAgregar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.i(TAG, "Add setOnClickListener");
                    // As with subtract, focus leaves the quantity field before the add action is
                    // reported.
                    etCantidadProducto.clearFocus();
                    recyclerViewItemCickListener.onClick(v, getAdapterPosition(), 100, null);
                }
            });

            tvNotas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerViewItemCickListener.onClick(v, getAdapterPosition(), 104, null);
                }
            });

            tvCodigoBarra.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerViewItemCickListener.onClick(v, getAdapterPosition(), 103, null);
                }
            });

            etCantidadProducto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 102 is the only action sent with a null view, so the listener cannot
                    // use the view argument for quantity taps.
                    recyclerViewItemCickListener.onClick(null, getAdapterPosition(), 102, null);
                }
            });

        }
    }

}
