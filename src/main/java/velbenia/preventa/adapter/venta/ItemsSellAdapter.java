/*
 * Displays the lines of a sale in a RecyclerView, choosing for each row between a plain item
 * layout and a header layout that also carries a group date and that date's total. getItemViewType
 * marks a row as a header whenever its SellLine has a non-null group date. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills quantity, name, price, subtotal,
 * discount icon and note from the same SellLine. The adapter keeps the caller's list itself, so
 * updateListaProductos refills that list in place and redraws every row. Taps on either kind of
 * row go to the shared click listener with the row position.
 */
package velbenia.preventa.adapter.venta;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.adapter.RecyclerViewOnItemCickListener;
import velbenia.preventa.model.dominio.response.sells.SellLine;
import velbenia.preventa.model.dominio.response.sells.Variations;
import velbenia.preventa.utils.ConfigEmizor;

public class ItemsSellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Shared with the caller by reference; updateListaProductos clears and refills this same list
     * instead of replacing it.
     */
    private List<SellLine> listaSellLines;
    private RecyclerViewOnItemCickListener recyclerViewOnItemCickListener;
    private Context context;
    /**
     * Built once per adapter from ConfigEmizor and reused for every quantity, price and subtotal
     * on each bind.
     */
    private DecimalFormat decimalFormat;
    /**
     * Row kinds returned by getItemViewType and checked in onCreateViewHolder; only these two
     * values are produced.
     */
    private final int VIEW_TYPE_NORMAL = 1;
    private final int VIEW_TYPE_HEADER = 2;

    public ItemsSellAdapter(Context context, List<SellLine> listaSellLines, RecyclerViewOnItemCickListener recyclerViewOnItemCickListener) {
        this.context = context;
        this.listaSellLines = listaSellLines;
        this.recyclerViewOnItemCickListener = recyclerViewOnItemCickListener;
        this.decimalFormat = ConfigEmizor.obtenerDecimalFormatPos();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only the two constants, so one of the branches below always
        // assigns the holder.
        RecyclerView.ViewHolder nuevoViewHolder = null;
        View view;
        if (viewType == VIEW_TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_mod_producto, parent, false);
            nuevoViewHolder = new ViewHolderHeader(view);
        } else if (viewType == VIEW_TYPE_NORMAL) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mod_producto, parent, false);
            nuevoViewHolder = new ViewHolder(view);
        }
        return nuevoViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder class chosen in onCreateViewHolder picks which branch fills the row; both
        // branches apply the same name, price, discount and note rules.
        if (holder instanceof ViewHolder) {
            ViewHolder miholder = (ViewHolder) holder;
            SellLine selectedSellLine = listaSellLines.get(position);
            // The quantity is formatted with the shared DecimalFormat and suffixed with x, so a
            // quantity of 3 reads as the formatted 3 followed by x.
            miholder.tvModCantidadProducto.setText(String.format("%sx", String.valueOf(decimalFormat.format(selectedSellLine.getQuantity()))));
            Variations variation = selectedSellLine.getVariations();
            // Fallback when the product or its name is missing; a product of type "variable" that
            // has a variation gets the variation name appended after " - ".
            String nameProducto = "Sin nombre";
            if (selectedSellLine.getProduct() != null && selectedSellLine.getProduct().getName() != null) {
                nameProducto = selectedSellLine.getProduct().getName();
                if (selectedSellLine.getProduct().getType().equals("variable") && variation != null) {
                    nameProducto += " - " + variation.getName();
                }
            }

            // Price and subtotal are set only when the variation has a default sell price.
            // Otherwise this bind clears them.
            if (variation != null && variation.getDefaultSellPrice() != null) {
                // The unit price arrives as text and is parsed to double before building the
                // BigDecimal, so a null or non-numeric price throws here.
                BigDecimal pesioBigDecimal = new BigDecimal(Double.valueOf(selectedSellLine.getUnitPrice()));
                // Hidden first so a recycled row that showed the icon for an earlier line does not
                // keep it; it reappears when the discount text is anything other than exactly
                // "0.00".
                miholder.ivDescuento.setVisibility(View.GONE);

                if (!selectedSellLine.getLineDiscountAmount().equals("0.00")) {
                    miholder.ivDescuento.setVisibility(View.VISIBLE);
                }
                // Unit price times quantity, rounded to two places with HALF_EVEN; unit price
                // "12.5" and quantity 2 give 25.00, and 0.125 times 1 gives 0.12. The quantity
                // passes through float, so fractional quantities carry float precision.
                BigDecimal subtotal = pesioBigDecimal.multiply(new BigDecimal(selectedSellLine.getQuantity().floatValue())).setScale(2, RoundingMode.HALF_EVEN);
                // The shown unit price is formatted from the parsed double rather than the
                // BigDecimal, prefixed by the ConfigEmizor currency and a space.
                miholder.tvModPrecioProducto.setText(String.format("%s %s", ConfigEmizor.MONEDA, decimalFormat.format(Double.valueOf(selectedSellLine.getUnitPrice()))));
                miholder.tvModSubTotalProducto.setText(String.format("%s %s", ConfigEmizor.MONEDA, decimalFormat.format(subtotal.doubleValue())));
            } else {
                // Clearing matters because holders are reused; without it a row could keep the
                // price of a line bound earlier.
                miholder.ivDescuento.setVisibility(View.GONE);
                miholder.tvModPrecioProducto.setText("");
                miholder.tvModSubTotalProducto.setText("");
            }
            miholder.tvModNombreProducto.setText(nameProducto);
            // The note panel is hidden by default and shown only for a non-null, non-empty note,
            // again so recycled rows don't keep an older note.
            miholder.detallesLine.setVisibility(View.GONE);
            if (selectedSellLine.getSellLineNote() != null && selectedSellLine.getSellLineNote().length() > 0) {
                miholder.tvDetalleSellLine.setText(selectedSellLine.getSellLineNote());
                miholder.detallesLine.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof ViewHolderHeader) {
            ViewHolderHeader miholder = (ViewHolderHeader) holder;
            // Header rows repeat the item binding and add the group date and that date's total,
            // both shown as the strings stored on the SellLine.
            SellLine selectedSellLine = listaSellLines.get(position);
            miholder.tvModCantidadProducto.setText(String.format("%sx", String.valueOf(decimalFormat.format(selectedSellLine.getQuantity()))));
            miholder.tvFecha.setText(selectedSellLine.getFechaGrupo());
            miholder.tvMontoTotalFecha.setText(selectedSellLine.getMontoFecha());
            Variations variation = selectedSellLine.getVariations();
            String nameProducto = "Sin nombre";
            if (selectedSellLine.getProduct() != null && selectedSellLine.getProduct().getName() != null) {
                nameProducto = selectedSellLine.getProduct().getName();
                if (selectedSellLine.getProduct().getType().equals("variable") && variation != null) {
                    nameProducto += " - " + variation.getName();
                }
            }

            if (variation != null && variation.getDefaultSellPrice() != null) {
                BigDecimal pesioBigDecimal = new BigDecimal(Double.valueOf(selectedSellLine.getUnitPrice()));
                miholder.ivDescuento.setVisibility(View.GONE);

                if (!selectedSellLine.getLineDiscountAmount().equals("0.00")) {
                    miholder.ivDescuento.setVisibility(View.VISIBLE);
                }
                BigDecimal subtotal = pesioBigDecimal.multiply(new BigDecimal(selectedSellLine.getQuantity().floatValue())).setScale(2, RoundingMode.HALF_EVEN);
                miholder.tvModPrecioProducto.setText(String.format("%s %s", ConfigEmizor.MONEDA, decimalFormat.format(Double.valueOf(selectedSellLine.getUnitPrice()))));
                miholder.tvModSubTotalProducto.setText(String.format("%s %s", ConfigEmizor.MONEDA, decimalFormat.format(subtotal.doubleValue())));
            } else {
                miholder.ivDescuento.setVisibility(View.GONE);
                miholder.tvModPrecioProducto.setText("");
                miholder.tvModSubTotalProducto.setText("");
            }

            miholder.tvModNombreProducto.setText(nameProducto);
            miholder.detallesLine.setVisibility(View.GONE);
            if (selectedSellLine.getSellLineNote() != null && selectedSellLine.getSellLineNote().length() > 0) {
                miholder.tvDetalleSellLine.setText(selectedSellLine.getSellLineNote());
                miholder.detallesLine.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public int getItemCount() {
        return listaSellLines.size();
    }

    /**
     * Copies the new items into the existing list rather than swapping references, so the caller's
     * list changes too; notifyDataSetChanged then rebinds every row and recomputes view types.
     */
    public void updateListaProductos(List<SellLine> listaItems) {
        this.listaSellLines.clear();
        this.listaSellLines.addAll(listaItems);
        notifyDataSetChanged();
    }

    /**
     * Index lookup used by getItemViewType and by callers resolving a clicked position; an index
     * outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public SellLine getSellLine(int postion) {
        return listaSellLines.get(postion);
    }


    @Override
    public int getItemViewType(int position) {
        // Any non-null group date, even an empty string, makes the row a header.
        return getSellLine(position).getFechaGrupo() != null ? VIEW_TYPE_HEADER : VIEW_TYPE_NORMAL;
    }

    /**
     * Caches the item layout's child views once per inflated row, so binds don't repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvModCantidadProducto;
        private TextView tvModNombreProducto;
        private TextView tvModPrecioProducto;
        private TextView tvModSubTotalProducto;
        private TextView tvDetalleSellLine;
        private View detallesLine;
        private ImageView ivDescuento;


        public ViewHolder(View itemView) {
            super(itemView);
            tvModCantidadProducto = (TextView) itemView.findViewById(R.id.tvModCantidadProducto);
            tvModNombreProducto = (TextView) itemView.findViewById(R.id.tvModNombreProducto);
            tvModPrecioProducto = (TextView) itemView.findViewById(R.id.tvModPrecioProducto);
            tvModSubTotalProducto = (TextView) itemView.findViewById(R.id.tvModSubTotalProducto);
            tvDetalleSellLine = (TextView) itemView.findViewById(R.id.tvDetalleSellLine);
            detallesLine = itemView.findViewById(R.id.detallesLine);
            ivDescuento = (ImageView) itemView.findViewById(R.id.ivDescuento);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Forwards the row position and a fixed 0 as the third argument; getAdapterPosition
            // can be RecyclerView.NO_POSITION while an update is pending, which a listener
            // indexing the list must handle.
            recyclerViewOnItemCickListener.onClick(v, getAdapterPosition(), 0);
        }
    }


    /**
     * The same views as ViewHolder plus the date and date-total views of the header layout; clicks
     * are reported the same way.
     */
    public class ViewHolderHeader extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvModCantidadProducto;
        private TextView tvModNombreProducto;
        private TextView tvModPrecioProducto;
        private TextView tvModSubTotalProducto;
        private TextView tvDetalleSellLine;
        private View detallesLine;
        private ImageView ivDescuento;
        private TextView tvFecha;
        private TextView tvMontoTotalFecha;

        public ViewHolderHeader(View itemView) {
            super(itemView);
            tvModCantidadProducto = itemView.findViewById(R.id.tvModCantidadProducto);
            tvModNombreProducto = itemView.findViewById(R.id.tvModNombreProducto);
            tvModPrecioProducto = itemView.findViewById(R.id.tvModPrecioProducto);
            tvModSubTotalProducto = itemView.findViewById(R.id.tvModSubTotalProducto);
            tvDetalleSellLine = itemView.findViewById(R.id.tvDetalleSellLine);
            detallesLine = itemView.findViewById(R.id.detallesLine);
            tvFecha = itemView.findViewById(R.id.tvFecha);
            tvMontoTotalFecha = itemView.findViewById(R.id.tvMontoTotalFecha);
            ivDescuento = itemView.findViewById(R.id.ivDescuento);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            recyclerViewOnItemCickListener.onClick(v, getAdapterPosition(), 0);
        }
    }
}
