/*
 * Lists cash registers in a RecyclerView, with each row showing its owner, open or closed status,
 * closing amount, opening time, closing time or a still-open text, and an optional closing note.
 * The owner is found by matching the register's user id against a user list that actualizarLista
 * loads together with the registers. Until a match is found, a row shows the "own" label. The
 * Context passed to the constructor supplies every label string used while binding. Taps go from
 * each ViewHolder to the listener with the row's adapter position, which getCashRegisterPosicion
 * turns back into a register.
 */
package velbenia.preventa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.model.dominio.response.account.User;
import velbenia.preventa.model.dominio.response.caja.CashRegister;
import velbenia.preventa.utils.ConfigEmizor;
import velbenia.preventa.utils.LogUtils;

public class CajasAdapter extends RecyclerView.Adapter<CajasAdapter.ViewHolder> {
    private final String TAG = CajasAdapter.class.getName();
    private List<CashRegister> listaCashregisters = new ArrayList<>();
    /**
     * The user list is static, so all CajasAdapter instances share it. Calling actualizarLista on
     * one instance replaces the users every other instance matches against.
     */
    private static List<User> listaUsuarios = new ArrayList<>();
    private RecyclerViewOnItemCickListener recyclerViewOnItemCickListener;
    /**
     * The Context is held for the adapter's lifetime and used only for getString during binding.
     */
    private Context context;

    public CajasAdapter(Context context, List<CashRegister> modelList, RecyclerViewOnItemCickListener recyclerViewOnItemCickListener) {
        listaCashregisters.addAll(modelList);
        LogUtils.i(TAG, " constructor");
        this.context = context;
        this.recyclerViewOnItemCickListener = recyclerViewOnItemCickListener;
    }

    @NonNull
    @Override
    public CajasAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cajas, parent, false);
        return new CajasAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CajasAdapter.ViewHolder holder, int position) {
        CashRegister cashRegister = listaCashregisters.get(position);

        // The default text marks the register as the current user's own. It is overwritten only
        // when a user with the same id is found below.
        holder.tvUsuarioCaja.setVisibility(View.VISIBLE);
        holder.tvUsuarioCaja.setText(context.getString(R.string.texto_adapter_usuario)+": "+context.getString(R.string.texto_adapter_propio));
        // This is a linear scan over the users, comparing ids by their string forms, so both ids
        // must be non-null. There is no break, so if several users share an id, the last one wins.
        for (int x = 0; x < listaUsuarios.size(); x++) {
            if (cashRegister.getUserId().toString().equals(listaUsuarios.get(x).getId().toString())) {
                holder.tvUsuarioCaja.setVisibility(View.VISIBLE);
                // A null last name adds nothing, not even a space. For example, first name A, no
                // last name and role R give the label, then "A, R".
                String apellido = listaUsuarios.get(x).getLastName() == null ? "" : " " + listaUsuarios.get(x).getLastName();
                String txtUsuario = context.getString(R.string.texto_adapter_usuario)+": "+listaUsuarios.get(x).getFirstName() + apellido + ", " + listaUsuarios.get(x).getRole();
                holder.tvUsuarioCaja.setText(txtUsuario);
            }
        }

        // Only "close" and "open" set the status text. Any other status leaves the recycled row's
        // earlier text, and a null status throws.
        switch (cashRegister.getStatus()){
            case "close":
                holder.tvEstadoCaja.setText(context.getString(R.string.texto_adapter_estado_caja)+": "+context.getString(R.string.texto_cerrada));
                break;
            case "open":
                holder.tvEstadoCaja.setText(context.getString(R.string.texto_adapter_estado_caja)+": "+context.getString(R.string.texto_abierta));
                break;
        }

        // The closing amount is hidden unless one exists, and it is shown in its default string
        // form after the currency prefix.
        holder.tvMontoCierreCaja.setVisibility(View.GONE);
        if(cashRegister.getClosingAmount()!=null){
            holder.tvMontoCierreCaja.setVisibility(View.VISIBLE);
            holder.tvMontoCierreCaja.setText(ConfigEmizor.MONEDA+" "+cashRegister.getClosingAmount());
        }

        // The opening date is hidden when createdAt is null, so a recycled row doesn't show
        // another register's date.
        holder.tvFechaAperturaCaja.setVisibility(View.GONE);
        if(cashRegister.getCreatedAt()!= null) {
            holder.tvFechaAperturaCaja.setVisibility(View.VISIBLE);
            holder.tvFechaAperturaCaja.setText(context.getString(R.string.fecha_apertura) + " " + cashRegister.getCreatedAt());
        }

        holder.tvFechaCierreCaja.setVisibility(View.GONE);
        // The closing-date line is visible in both branches. A null closedAt shows the still-open
        // text in place of a date.
        if(cashRegister.getClosedAt()==null) {
            holder.tvFechaCierreCaja.setVisibility(View.VISIBLE);
            holder.tvFechaCierreCaja.setText(context.getString(R.string.fecha_cierre) + " " + context.getString(R.string.texto_caja_aun_abierta));
        }else{
            holder.tvFechaCierreCaja.setVisibility(View.VISIBLE);
            holder.tvFechaCierreCaja.setText(context.getString(R.string.fecha_cierre) + " " + cashRegister.getClosedAt());
        }

        // The note container and its text are hidden and shown together, so neither is left
        // visible while the other is empty.
        holder.tvNotaCierreCaja.setVisibility(View.GONE);
        holder.vistaNotaCaja.setVisibility(View.GONE);
        if(cashRegister.getClosingNote()!=null){
            holder.vistaNotaCaja.setVisibility(View.VISIBLE);
            holder.tvNotaCierreCaja.setVisibility(View.VISIBLE);
            holder.tvNotaCierreCaja.setText(cashRegister.getClosingNote());
        }
    }

    /**
     * Both lists are replaced before a single full refresh, so rows never bind registers against
     * users from an older load.
     */
    public void actualizarLista(List<CashRegister> datos,List<User> usuarios) {
        listaCashregisters.clear();
        listaCashregisters.addAll(datos);
        listaUsuarios.clear();
        listaUsuarios.addAll(usuarios);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listaCashregisters.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvUsuarioCaja,tvEstadoCaja,tvMontoCierreCaja,tvFechaAperturaCaja,tvFechaCierreCaja,tvNotaCierreCaja;
        private View vistaNotaCaja;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvUsuarioCaja = (TextView) itemView.findViewById(R.id.tvUsuarioCaja);
            tvEstadoCaja = (TextView) itemView.findViewById(R.id.tvEstadoCaja);
            tvMontoCierreCaja = (TextView) itemView.findViewById(R.id.tvMontoCierreCaja);
            tvFechaAperturaCaja = (TextView) itemView.findViewById(R.id.tvFechaAperturaCaja);
            tvFechaCierreCaja = (TextView) itemView.findViewById(R.id.tvFechaCierreCaja);
            tvNotaCierreCaja = (TextView) itemView.findViewById(R.id.tvNotaCierreCaja);
            vistaNotaCaja = itemView.findViewById(R.id.vistaNotaCaja);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            recyclerViewOnItemCickListener.onClick(v, this.getAdapterPosition(), 0);
        }
    }

    /**
     * Positions past the end return null. For example, with 2 registers, pos 1 gives the last one
     * and pos 2 gives null. Negative positions reach List.get unchecked.
     */
    public CashRegister getCashRegisterPosicion(int pos) {
        LogUtils.i(TAG, " get getCashRegisterPosicion");
        if (pos <= listaCashregisters.size() - 1) {
            return listaCashregisters.get(pos);
        }
        return null;
    }

}
