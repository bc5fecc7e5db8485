/*
 * Shows cash-register transactions in a RecyclerView, one row per transaction, with a label for
 * the payment method, a label for the kind of movement, an optional note and the amount after the
 * currency prefix. The adapter keeps its own copy of the items. The constructor fills it and
 * actualizarLista replaces it, then redraws every row. A tap on a row goes from its ViewHolder to
 * the listener given at construction, along with the row's adapter position. Callers turn that
 * position back into a transaction with getCashRegisterTransactionPosicion.
 */
package velbenia.preventa.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.model.dominio.response.caja.CashRegisterTransaction;
import velbenia.preventa.utils.ConfigEmizor;
import velbenia.preventa.utils.LogUtils;

public class CajaTransactionAdapter extends RecyclerView.Adapter<CajaTransactionAdapter.ViewHolder> {
    private final String TAG = CajaTransactionAdapter.class.getName();
    /**
     * The given items are copied in rather than keeping the caller's list, so later edits to that
     * list appear only after actualizarLista is called.
     */
    private List<CashRegisterTransaction> listaCashregisterTransaction = new ArrayList<>();
    private RecyclerViewOnItemCickListener recyclerViewOnItemCickListener;

    public CajaTransactionAdapter(List<CashRegisterTransaction> modelList, RecyclerViewOnItemCickListener recyclerViewOnItemCickListener) {
        listaCashregisterTransaction.addAll(modelList);
        LogUtils.i(TAG, " constructor");
        this.recyclerViewOnItemCickListener = recyclerViewOnItemCickListener;
    }

    @NonNull
    @Override
    public CajaTransactionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caja_transaction, parent, false);
        return new CajaTransactionAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CajaTransactionAdapter.ViewHolder holder, int position) {
        CashRegisterTransaction cashRegisterTransaction = listaCashregisterTransaction.get(position);

        // Only these four pay-method strings set a label. Any other value leaves the text
        // unchanged, so a recycled row keeps its earlier label. A null pay method throws, because
        // a switch on a String dereferences it.
        switch (cashRegisterTransaction.getPayMethod()) {
            case "cash":
                holder.tvTipoTransactionCaja.setText(R.string.texto_efectivo);
                break;
            case "card":
                holder.tvTipoTransactionCaja.setText(R.string.texto_pago_tarjeta);
                break;
            case "cheque":
                holder.tvTipoTransactionCaja.setText(R.string.texto_cheque);
                break;
            case "transaction":
                holder.tvTipoTransactionCaja.setText(R.string.texto_tranferencia_bancaria);
                break;
        }

        // The detail line is hidden first and shown only for a known transaction type, so a
        // recycled row can't carry old detail text onto an unknown type.
        holder.tvDetalleCaja.setVisibility(View.GONE);
        switch (cashRegisterTransaction.getTransactionType()) {
            case "initial":
                holder.tvDetalleCaja.setVisibility(View.VISIBLE);
                holder.tvDetalleCaja.setText(R.string.open_caja);
                break;
            case "sell":
                holder.tvDetalleCaja.setVisibility(View.VISIBLE);
                holder.tvDetalleCaja.setText(R.string.mas_venta);
                break;
            case "refund":
                holder.tvDetalleCaja.setVisibility(View.VISIBLE);
                holder.tvDetalleCaja.setText(R.string.menos_devolucion);
                break;
            case "movement_in":
                holder.tvDetalleCaja.setVisibility(View.VISIBLE);
                holder.tvDetalleCaja.setText(R.string.ingreso);
                break;
            case "movement_out":
                holder.tvDetalleCaja.setVisibility(View.VISIBLE);
                holder.tvDetalleCaja.setText(R.string.menos_egreso);
                break;
        }

        // The note row follows the same hide-then-show reset. Any non-null note, even an empty
        // one, makes the note row visible.
        holder.vistaNota.setVisibility(View.GONE);
        if(cashRegisterTransaction.getNote()!=null){
            holder.vistaNota.setVisibility(View.VISIBLE);
            holder.tvNotaTransaccionCaja.setText(cashRegisterTransaction.getNote());
        }

        // The amount is appended in its default string form with no number formatting, so an
        // amount of 12.5 shows as the prefix, a space and 12.5.
        holder.tvMontoTransaccionCaja.setText(ConfigEmizor.MONEDA+ " "+cashRegisterTransaction.getAmount());

    }

    /**
     * The list is refilled in place and a full change is reported, so every visible row is
     * rebound. No per-item diff is made.
     */
    public void actualizarLista(List<CashRegisterTransaction> datos) {
        listaCashregisterTransaction.clear();
        listaCashregisterTransaction.addAll(datos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listaCashregisterTransaction.size();
    }

    /**
     * The ViewHolder is an inner, non-static class so it can reach the adapter's listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvTipoTransactionCaja,tvMontoTransaccionCaja,tvDetalleCaja,tvNotaTransaccionCaja;
        private View vistaNota;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTipoTransactionCaja = (TextView) itemView.findViewById(R.id.tvTipoTransactionCaja);
            tvMontoTransaccionCaja = (TextView) itemView.findViewById(R.id.tvMontoTransaccionCaja);
            tvDetalleCaja = (TextView) itemView.findViewById(R.id.tvDetalleCaja);
            vistaNota = itemView.findViewById(R.id.vistaNota);
            tvNotaTransaccionCaja = (TextView) itemView.findViewById(R.id.tvNotaTransaccionCaja);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The third argument is always 0. getAdapterPosition can return
            // RecyclerView.NO_POSITION while a layout update is pending.
            recyclerViewOnItemCickListener.onClick(v, this.getAdapterPosition(), 0);
        }
    }

    /**
     * Positions past the end return null. For example, with 3 items, pos 2 gives the last item and
     * pos 3 gives null. Negative positions are not caught here and go straight to List.get, so
     * callers must pass a non-negative position.
     */
    public CashRegisterTransaction getCashRegisterTransactionPosicion(int pos) {
        LogUtils.i(TAG, " get getCashRegisterTransactionPosicion");
        if (pos <= listaCashregisterTransaction.size() - 1) {
            return listaCashregisterTransaction.get(pos);
        }
        return null;
    }
}
