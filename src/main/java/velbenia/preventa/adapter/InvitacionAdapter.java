/*
 * Shows a list of invitations in a RecyclerView, one row per entry with its email, status, role
 * and status-update text. The adapter works from its own copy of the entries: the constructor and
 * actualizarLista fill that copy, and getItemCount, onBindViewHolder and getInvitationPosicion all
 * read it. A tap anywhere on a row is passed to the listener with the row's adapter position and
 * the constant 0.
 */
package velbenia.preventa.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.model.dominio.response.invitation.Invitation;
import velbenia.preventa.utils.LogUtils;

public class InvitacionAdapter extends RecyclerView.Adapter<InvitacionAdapter.ViewHolder> {
    private final String TAG = InvitacionAdapter.class.getName();
    private final int VIEW_TYPE_ITEM = 0;

    /**
     * Owned copy of the invitations, filled only by the constructor and actualizarLista, so
     * changes to the caller's list do not show until actualizarLista is called again.
     */
    private List<Invitation> listaInvitation;
    private RecyclerViewOnItemCickListener recyclerViewOnItemCickListener;


    /**
     * Copies the given entries into a new ArrayList instead of keeping the caller's list, so later
     * changes to that list do not reach this adapter.
     */
    public InvitacionAdapter(List<Invitation> listaInvitation, RecyclerViewOnItemCickListener recyclerViewOnItemCickListener) {

        this.listaInvitation= new ArrayList<>();
        this.listaInvitation.addAll(listaInvitation);

        LogUtils.i("inicia"," constructor");
        this.recyclerViewOnItemCickListener = recyclerViewOnItemCickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is only logged; every row uses the same layout whatever type is passed.
        LogUtils.i("inicia"," on create view holder");
        LogUtils.i("inicia","view type "+viewType);

            View vista = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invitacion_business, parent, false);
            ViewHolder vh = new ViewHolder(vista);
        LogUtils.i("inicia"," on create view holder");
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Log.i("inicia"," onBindViewHolder");

            // Each position maps directly to the entry at that index of the owned copy, and all
            // four texts are set on every bind, so a recycled row does not keep another
            // invitation's text.
            Invitation invitacion =listaInvitation.get(position);
            holder.tvCorreoElectronico.setText(invitacion.getEmail());
            holder.tvEstadoInvitacion.setText(invitacion.getStatus());
            holder.tvRolInvitacion.setText(invitacion.getRole());
            holder.tvFechaInvitacion.setText(invitacion.getStatusUpdate());
    }

    /**
     * Replaces all entries, then notifyDataSetChanged makes the RecyclerView rebind every visible
     * row without per-item animations.
     */
    public void actualizarLista(List<Invitation> listaActualizada){
        this.listaInvitation.clear();
        this.listaInvitation.addAll(listaActualizada);
        this.notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return listaInvitation.size();
    }

    public Invitation getInvitationPosicion(int posicion){
        LogUtils.i(TAG," get getInvitationPosicion");
        // Valid positions run from 0 to size - 1. With 3 entries, position 3 returns null instead
        // of reaching the list. An empty list gives size - 1 = -1, so position 0 also returns
        // null.
        if(posicion <= listaInvitation.size()-1){
            return listaInvitation.get(posicion);
        }else {
            return null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{

        private TextView tvCorreoElectronico;
        private TextView tvEstadoInvitacion;
        private TextView tvRolInvitacion;
        private TextView tvFechaInvitacion;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCorreoElectronico = itemView.findViewById(R.id.tvCorreoElectronico);
            tvEstadoInvitacion = itemView.findViewById(R.id.tvEstadoInvitacion);
            tvRolInvitacion = itemView.findViewById(R.id.tvRolInvitacion);
            tvFechaInvitacion = itemView.findViewById(R.id.tvFechaInvitacion);
            // The whole row is the click target, with the holder itself as the listener.
            itemView.setOnClickListener( this);

        }

        @Override
        public void onClick(View v) {
           // The third argument is the constant VIEW_TYPE_ITEM, 0, because rows here have no
           // separate actions.
           recyclerViewOnItemCickListener.onClick(v,getAdapterPosition(), VIEW_TYPE_ITEM);
        }
    }
}
