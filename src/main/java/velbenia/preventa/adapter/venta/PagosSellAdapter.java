/*
 * Lists the payments of a sale in a RecyclerView, one row per PaymentLine from the caller's list.
 * onBindViewHolder writes the payment date as given and formats the amount with the ConfigEmizor
 * currency and decimal pattern. It also shows an optional note and a label and icon chosen from
 * the payment method. updateListaProductos refills the shared list in place and redraws all rows,
 * and a tap reports the row position to the shared click listener.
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

import java.text.DecimalFormat;
import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.adapter.RecyclerViewOnItemCickListener;
import velbenia.preventa.model.dominio.response.sells.PaymentLine;
import velbenia.preventa.utils.ConfigEmizor;

public class PagosSellAdapter extends RecyclerView.Adapter<PagosSellAdapter.ViewHolder> {


    /**
     * Held by reference; updateListaProductos clears and refills this same list.
     */
    private List<PaymentLine> listaPaymentLines;
    private RecyclerViewOnItemCickListener recyclerViewOnItemCickListener;
    private Context context;
    private DecimalFormat decimalFormat;

    public PagosSellAdapter(Context context, List<PaymentLine> listaPaymentLines, RecyclerViewOnItemCickListener recyclerViewOnItemCickListener) {
        this.context = context;
        this.listaPaymentLines = listaPaymentLines;
        this.recyclerViewOnItemCickListener = recyclerViewOnItemCickListener;
        this.decimalFormat = ConfigEmizor.obtenerDecimalFormatPos();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single row kind, so viewType is ignored and every row uses the payment
        // layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_sell, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PaymentLine paymentLine = listaPaymentLines.get(position);
        // The paid-on text is shown exactly as received, with no date parsing.
        holder.tvFechaPagoSell.setText(paymentLine.getPaidOn());
        // The amount is parsed with Double.valueOf, so a null or non-numeric amount throws here
        // before the rest of the row is filled.
        holder.tvMontoPagoSell.setText(String.format("%s %s", ConfigEmizor.MONEDA, decimalFormat.format(Double.valueOf(paymentLine.getAmount()))));
        // Hidden first because rows are recycled; a payment without a note would otherwise keep
        // the previous row's note.
        holder.tvNotaPagoSell.setVisibility(View.GONE);
        if (paymentLine.getNote() != null && paymentLine.getNote().length() > 0) {
            holder.tvNotaPagoSell.setText(paymentLine.getNote());
            holder.tvNotaPagoSell.setVisibility(View.VISIBLE);
        }

        // Switching on a String needs a non-null method. A value outside these five clears the
        // label and icon in this bind.
        switch (paymentLine.getMethod()) {
            case "cash":
                holder.tvTipoPagoSell.setText(context.getString(R.string.texto_efectivo));
                holder.ivTipoPago.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_pago));
                break;
            case "card":
                holder.tvTipoPagoSell.setText(context.getString(R.string.texto_tarjeta));
                holder.ivTipoPago.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_tarjeta_pos));
                break;
            // Cheque, bank transfer and other share the same icon and differ only by label.
            case "cheque":
                holder.tvTipoPagoSell.setText(context.getString(R.string.texto_cheque));
                holder.ivTipoPago.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_dinero_pos));
                break;
            case "bank_transfer":
                holder.tvTipoPagoSell.setText(context.getString(R.string.texto_tranferencia_bancaria));
                holder.ivTipoPago.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_dinero_pos));
                break;
            case "other":
                holder.tvTipoPagoSell.setText(context.getString(R.string.item_otros));
                holder.ivTipoPago.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_dinero_pos));
                break;
            default:
                holder.tvTipoPagoSell.setText("");
                holder.ivTipoPago.setImageDrawable(null);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return listaPaymentLines.size();
    }

    /**
     * Clears and refills the list passed to the constructor, then notifyDataSetChanged rebinds
     * every row.
     */
    public void updateListaProductos(List<PaymentLine> listaItems) {
        this.listaPaymentLines.clear();
        this.listaPaymentLines.addAll(listaItems);
        notifyDataSetChanged();
    }

    /**
     * Index lookup for callers resolving a clicked position; an out-of-range index throws
     * IndexOutOfBoundsException.
     */
    public PaymentLine getPaymentLine(int postion) {
        return listaPaymentLines.get(postion);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvTipoPagoSell;
        private TextView tvFechaPagoSell;
        private TextView tvMontoPagoSell;
        private ImageView ivTipoPago;
        private TextView tvNotaPagoSell;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTipoPagoSell = itemView.findViewById(R.id.tvTipoPagoSell);
            tvFechaPagoSell = itemView.findViewById(R.id.tvFechaPagoSell);
            tvMontoPagoSell = itemView.findViewById(R.id.tvMontoPagoSell);
            ivTipoPago = itemView.findViewById(R.id.ivTipoPago);
            tvNotaPagoSell = itemView.findViewById(R.id.tvNotaPagoSell);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the row position with a fixed 0 as the third argument; the position can be
            // RecyclerView.NO_POSITION during a pending update.
            recyclerViewOnItemCickListener.onClick(v, getAdapterPosition(), 0);
        }
    }
}
