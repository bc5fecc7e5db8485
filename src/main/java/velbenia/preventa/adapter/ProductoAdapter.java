/*
 * Shows a list of Product rows in a RecyclerView for building an order. getItemViewType picks a
 * row kind from each product's getIsInactive value, and onCreateViewHolder inflates the matching
 * holder. onBindViewHolder fills product rows with a two-letter badge and the name. When a
 * quantity is set, it also shows the price and quantity on a green background. Taps and long
 * presses go back through the RecyclerViewItemCickListener with the adapter position. setLista
 * replaces the contents of the list given to the constructor in place and redraws every row.
 */
package velbenia.preventa.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.model.dominio.response.product.Product;
import velbenia.preventa.utils.ConfigEmizor;

public class ProductoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //----------------------Propiedades-----------------------------------

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_ITEMG = 1;
    /**
     * Shares the value 1 with VIEW_TYPE_ITEMG, so onCreateViewHolder maps type 1 to the loading
     * holder.
     */
    private final int VIEW_TYPE_LOADING = 1;
    private RecyclerViewItemCickListener recyclerViewItemCickListener;
    private List<Product> mProductoList;

    private static final String TAG = "ProductoAdapter";
    private final Context context;
    private final int VIEW_TYPE_ITEM_CREAR = 2;

    //------------------------Constructor----------------------------------------

    public ProductoAdapter(List<Product> mProductoList, RecyclerViewItemCickListener recyclerViewItemCickListener, Context context) {

        this.recyclerViewItemCickListener = recyclerViewItemCickListener;
        this.mProductoList = mProductoList;
        this.context = context;
    }

    //------------------------------------onBindViewHolder---------------------------
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Product product = mProductoList.get(position);
        // Holders are recycled, so both quantity branches below set the colours as well as the
        // text; otherwise a row would show the look of the product it displayed before.
        if (holder instanceof ViewHolder) {
            Log.i("inicia", " Por elsi no es loading");
            ViewHolder vh = (ViewHolder) holder;
            Product productoItem = mProductoList.get(position);

            // A null or empty name skips both labels, which then keep the text they already held.
            if (productoItem.getName() != null && productoItem.getName().length() > 0) {

                // The badge is the first two characters, or fewer for short names: "Arroz" gives
                // "Ar" and "A" gives "A".
                vh.tvImagenProducto.setText
                        (productoItem.getName().substring(0, Math.min(2, productoItem.getName().length())));

                vh.tvNombreProducto.setText
                        (productoItem.getName());

            }
            if (productoItem.getCantidad() != 0) {
                Log.i("inicia", " cantidad diferente de 0");
                // The quantity is shown with two decimals using half-even rounding, so 3 becomes
                // "3.00".
                BigDecimal result = new BigDecimal(productoItem.getCantidad());
                result = result.setScale(2, RoundingMode.HALF_EVEN);
                Log.i("inicia", " estado limpiar false");
                // The text is the currency, a space, the default sell price, the
                // variable_x_producto string and then the rounded quantity.
                vh.tvPrecioProducto.setText(ConfigEmizor.MONEDA + " " + productoItem.getDefaultSellPrice()
                        + context.getString(R.string.variable_x_producto) + result.toString());

                //Si el producto esta agregado al pedido colorearlo
                vh.colorearSeleccionado();
            } else {
                // A zero quantity clears the price line and returns the row to the unselected
                // colours.
                vh.tvPrecioProducto.setText("");
                vh.pordefecto();
            }

        } else if (holder instanceof LoadingViewHolder) {
            // Loading rows still read their Product at the top of this method, so they need an
            // entry in the list like any other row.
            Log.i("inicia", " por el no es loading");
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        } else if (holder instanceof ViewHolderGrupo) {

            ((ViewHolderGrupo) holder).tvRecintomin.setText("0");

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        Log.i("inicia", " on create view holder");
        Log.i("inicia", "view type "+ viewType + " ------");

        // Type 1 reaches the loading branch, and any type other than 0, 1 or 2 leaves viewHolder
        // null.
        if (viewType == VIEW_TYPE_ITEM) {


            View vistaItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_producto_pos, viewGroup, false);
            viewHolder = new ViewHolder(vistaItem);

        } else if (viewType == VIEW_TYPE_LOADING) {

            View vistaItemLoading = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cargar, viewGroup, false);
            viewHolder = new LoadingViewHolder(vistaItemLoading);


        } else if (viewType == VIEW_TYPE_ITEM_CREAR) {

            View vistaItemLoading = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_nuevo_producto, viewGroup, false);
            viewHolder = new CrearViewHolder(vistaItemLoading);


        }
        Log.i("inicia", " on create view holder");
        return viewHolder;
    }


    @Override
    public int getItemViewType(int position) {
        // A product with getIsInactive of zero or more gets a product row. A negative value such
        // as -1 gets type 1, the loading row.
        return mProductoList.get(position).getIsInactive() >= 0 ? VIEW_TYPE_ITEM : VIEW_TYPE_LOADING;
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
        // Clears and refills the list object held since construction, so the caller's original
        // list changes too; notifyDataSetChanged then rebinds every row.
        mProductoList.clear();
        mProductoList.addAll(list);
        notifyDataSetChanged();
    }

    public Product getData (int position) {
        // List.get throws IndexOutOfBoundsException for positions outside the list.
        return mProductoList.get(position);

    }

    //------------------------ViewHolderGrupo----------------------------------------

    public class ViewHolderGrupo extends RecyclerView.ViewHolder {

        TextView tvRecintomin;

        public ViewHolderGrupo(@NonNull View itemView) {
            super(itemView);

            tvRecintomin = itemView.findViewById(R.id.tvRecintomin);
        }
    }

    class CrearViewHolder extends RecyclerView.ViewHolder {

        public View view;

        public CrearViewHolder(View itemView) {
            super(itemView);

            view = itemView.findViewById(R.id.relativeLayoutproadd);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports a press on this row with a null view and -150 as both the position
                    // and the action.
                    recyclerViewItemCickListener.onClick(null, -150, -150);

                }
            });

            Log.i("inicia", " on loading crear");
        }
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;


        public LoadingViewHolder(View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.progressBar1);
            Log.i("inicia", " on loading contructor");

        }

    }

    //------------------------ViewHolder----------------------------------------

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private TextView tvImagenProducto;
        private TextView tvNombreProducto;
        private TextView tvPrecioProducto;
        private ProgressBar pbProdItem;
        private View vista;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvImagenProducto = itemView.findViewById(R.id.tvImagenProducto);
            tvNombreProducto = itemView.findViewById(R.id.tvNombreProducto);
            tvPrecioProducto = itemView.findViewById(R.id.tvPrecioProducto);
            pbProdItem = itemView.findViewById(R.id.item_prod_progressFrag);
            // The per-row progress bar starts hidden.
            pbProdItem.setVisibility(View.GONE);
            vista = itemView.findViewById(R.id.relativeLayout10);

            // Clicks and long presses are taken on the inner layout, not the whole itemView, and
            // onClick checks the view id against this layout.
            vista.setOnClickListener(this);
            vista.setOnLongClickListener(this);

            Log.i("inicia", "constructor view holder iniciado");


        }

        public void pordefecto() {
            Log.i("inicia", " por defecto");
            // The reset runs only when the name text is not already black, so rows already in the
            // default look are not repainted.
            if(tvNombreProducto.getTextColors().getDefaultColor() != Color.BLACK) {
                Log.i("inicia", " no es negro");
                this.itemView.setBackgroundColor(Color.WHITE);
                tvNombreProducto.setTextColor(Color.BLACK);
                tvPrecioProducto.setTextColor(Color.BLACK);
            }
        }

        public void colorearSeleccionado() {
            Log.i("inicia", " xolorearseleccionado");
            // Skipped when the name is already white, which is the state this method leaves a
            // coloured row in.
            if(tvNombreProducto.getCurrentTextColor() != Color.WHITE){
                Log.i("inicia", " no es blanco");
                this.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorVerde));
                tvNombreProducto.setTextColor(Color.WHITE);
                tvPrecioProducto.setTextColor(Color.WHITE);
            }
        }

        @Override
        public void onClick(View v) {
            Log.i("inicia", " on click");
            if (v.getId() == R.id.relativeLayout10) { //Click en el item
                Log.i("inicia", " click en item");
                // getAdapterPosition returns NO_POSITION (-1) while the row is being removed, and
                // the listener receives that value unchanged.
                recyclerViewItemCickListener.onClick(v, ViewHolder.this.getAdapterPosition(), RecyclerViewItemCickListener.ADD_UNIDAD);
            }
            Log.i("inicia", " termina onclick");
        }

        @Override
        public boolean onLongClick(View v) {
            Log.i("inicia", " onlongclick");
            recyclerViewItemCickListener.onClick(v, ViewHolder.this.getAdapterPosition(), RecyclerViewItemCickListener.PRESS_LONG);

            // Returning true consumes the long press, so no ordinary click is sent after it.
            return true;
        }
    }

}
