/*
 * Shows a paged list of products, each with a name, a price and stock line, and a quantity field
 * between subtract and add icons. PagedListAdapter provides the items and uses DIFF_CALLBACK,
 * which matches products by id and compares them with equals, to update rows that changed. The
 * icons call the listener with the adapter position and code 101 for subtract or 100 for add. The
 * adapter keeps no quantities itself, and getData lets the listener fetch the product at a
 * position.
 */
package velbenia.preventa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import velbenia.preventa.R;
import velbenia.preventa.model.dominio.response.product.Product;
import velbenia.preventa.utils.LogUtils;

public class ProductPageAdapter extends PagedListAdapter<Product, ProductPageAdapter.ProductViewHolder> {

    private Context mCtx;
    /**
     * Matching by id lets an edited product keep its row, and equals decides whether that row is
     * rebound.
     */
    private static DiffUtil.ItemCallback<Product> DIFF_CALLBACK = new DiffUtil.ItemCallback<Product>() {

        @Override
        public boolean areItemsTheSame(Product oldItem, Product newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(Product oldItem, Product newItem) {
            return oldItem.equals(newItem);
        }
    };

    private RecyclerItemActionListener recyclerViewItemCickListener;


    public ProductPageAdapter(Context mCtx, RecyclerItemActionListener recyclerViewOnItemCickListener) {
        super(DIFF_CALLBACK);
        this.mCtx = mCtx;
        this.recyclerViewItemCickListener = recyclerViewOnItemCickListener;
    }


    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_producto_prev, parent, false);
        return new ProductViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        Product item = getItem(position);
        if (item != null) {
            holder.tvProductName.setText(item.getName());
            // For a product of type single, the first variation's price and stock are shown. For
            // any other type, the line shows how many variations there are and the stock text is
            // replaced by a fixed string resource; a product with 3 variations, for example, shows
            // the variations label followed by 3.
            if (item.getType().equals("single")) {
                holder.tvPrecioProducto.setText(mCtx.getString(R.string.txt_proc_precio) + item.getVariations().get(0).getDefaultSellPrice());
                holder.tvProductStock.setText(mCtx.getString(R.string.texto_de_stock) + item.getVariations().get(0).getStock());
            } else {
                holder.tvPrecioProducto.setText(mCtx.getString(R.string.txt_variations) + item.getVariations().size());
                holder.tvProductStock.setText(R.string.txt_sin_stock);
            }
            // The quantity is reset to 0 on every bind, so a recycled row does not carry another
            // product's quantity; any running count has to be kept by the listener.
            holder.etCantidadProducto.setText("0");
        } else {

            // A null item, such as a page placeholder that has not loaded yet, only produces a
            // long toast, and the row's views are left as they were.
            Toast.makeText(mCtx, "Item is null", Toast.LENGTH_LONG).show();

        }
    }

    public Product getData(int position) {
        // Negative positions give null. getAdapterPosition returns RecyclerView.NO_POSITION, which
        // is -1, when a holder has no position, so a click handler can pass that value straight
        // in.
        if (position >= 0) {
            return getItem(position);
        } else {
            return null;
        }
    }


    class ProductViewHolder extends RecyclerView.ViewHolder {
        private final String TAG = ProductViewHolder.class.getName();
        TextView tvProductName, tvProductStock, tvPrecioProducto;
        private EditText etCantidadProducto;

        private ImageView ivRestar, ivAgregar;

        public ProductViewHolder(View itemView) {
            super(itemView);
            tvProductName = itemView.findViewById(R.id.tvProductName);
            tvProductStock = itemView.findViewById(R.id.tvProductStock);
            tvPrecioProducto = itemView.findViewById(R.id.tvPrecioProducto);
            ivRestar = itemView.findViewById(R.id.ivRestar);
            ivAgregar = itemView.findViewById(R.id.ivAgregar);
            etCantidadProducto = itemView.findViewById(R.id.etCantidadProducto);


            // Tapping the row body only writes a log line.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.i(TAG, "Click item");

                }
            });
            ivRestar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.i(TAG, "Rest setOnClickListener");
                    // The fourth argument carries no payload for these actions.
                    recyclerViewItemCickListener.onClick(view, getAdapterPosition(), 101, null);
                }
            });
            ivAgregar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.i(TAG, "Add setOnClickListener");
                    recyclerViewItemCickListener.onClick(view, getAdapterPosition(),100, null);
                }
            });
        }
    }

}
