/*
 * Lists invitations addressed to the user, one row per entry showing the business and status, with
 * accept and cancel buttons. The entries live in an owned copy that the constructor and
 * actualizarLista fill, and binding, counting and getInvitationPosicion read it. Button presses,
 * not row taps, reach the listener with the row's adapter position and an action code: 1 for
 * accept, 2 for cancel.
 */
package velbenia.preventa.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.model.dominio.response.invitation.Invitation;
import velbenia.preventa.utils.LogUtils;

public class InvitacionUserAdapter extends RecyclerView.Adapter<InvitacionUserAdapter.ViewHolder> {
    private final String TAG = InvitacionUserAdapter.class.getName();
    private final int VIEW_TYPE_ITEM = 0;
    /**
     * Owned copy of the invitations; it changes only through the constructor and actualizarLista.
     */
    private List<Invitation> listaInvitation;
    private RecyclerViewOnItemCickListener recyclerViewOnItemCickListener;


    /**
     * Copies the entries so that later changes to the caller's list do not reach the adapter until
     * actualizarLista is called.
     */
    public InvitacionUserAdapter(List<Invitation> listaInvitation, RecyclerViewOnItemCickListener recyclerViewOnItemCickListener) {

        this.listaInvitation= new ArrayList<>();
        this.listaInvitation.addAll(listaInvitation);

        LogUtils.i("inicia"," constructor");
        this.recyclerViewOnItemCickListener = recyclerViewOnItemCickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogUtils.i("inicia"," on create view holder");
        LogUtils.i("inicia","view type "+viewType);

        // All rows share one layout, and viewType is only logged.
        View vista = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invitacion_user, parent, false);
        ViewHolder vh = new ViewHolder(vista);
        LogUtils.i("inicia"," on create view holder");
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Log.i("inicia"," onBindViewHolder");

        // Only the business and status are bound. The buttons hold no per-row state, so nothing
        // else has to be reset when a row is recycled.
        Invitation invitacion =listaInvitation.get(position);
        holder.tvBusinessInvitacion.setText(invitacion.getBusiness());
        holder.tvEstadoInvitacion.setText(invitacion.getStatus());
    }

    /**
     * Clears and refills the owned copy, then notifyDataSetChanged rebinds every visible row.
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
        // Returns the entry for positions 0 to size - 1 and null past the end. For example, with 2
        // entries, position 2 gives null.
        if(posicion <= listaInvitation.size()-1){
            return listaInvitation.get(posicion);
        }else {
            return null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{

        private TextView tvBusinessInvitacion;
        private TextView tvEstadoInvitacion;
        private Button btnAceptar;
        private Button btnCancelar;


        public ViewHolder(View itemView) {
            super(itemView);
            tvBusinessInvitacion = itemView.findViewById(R.id.tvBusinessInvitacion);
            tvEstadoInvitacion = itemView.findViewById(R.id.tvEstadoInvitacion);
            btnAceptar = itemView.findViewById(R.id.btnAceptar);
            btnCancelar = itemView.findViewById(R.id.btnCancelar);
            // Only the two buttons are registered as listeners; the row itself is not made
            // clickable here.
            btnAceptar.setOnClickListener( this);
            btnCancelar.setOnClickListener( this);

        }

        @Override
        public void onClick(View v) {
            // The listener's third argument is the action: btnAceptar sends 1 and btnCancelar
            // sends 2. A view with any other id matches no case, so no callback is made.
            int accion =0;
            switch (v.getId()){
                case R.id.btnAceptar:
                    accion = 1;
                    recyclerViewOnItemCickListener.onClick(v,getAdapterPosition(), accion);
                    break;
                case R.id.btnCancelar:
                    accion = 2;
                    recyclerViewOnItemCickListener.onClick(v,getAdapterPosition(), accion);
                    break;
            }

        }
    }
}
