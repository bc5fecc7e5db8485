/*
 * Lists Parametic entries as single-choice rows, each showing the entry's name beside a radio
 * button. The entry whose id equals the value set through setSelectedParametic is bound checked,
 * its radio button is stored in vistaSeleccionada, and the listener is called with position -1252
 * and value 0. A tap on a row or its radio button sends that row's radio button, adapter position
 * and bound entry id to the listener.
 */
package velbenia.preventa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.model.dominio.response.account.Parametic;
import velbenia.preventa.utils.LogUtils;

public class SelectParameticAdapter extends RecyclerView.Adapter<SelectParameticAdapter.ViewHolder> {

    public final String TAG = "SUCURSALADAPTER";

    Context context;
    List<Parametic> listaParametics;

    RecyclerViewOnItem2CickListener recyclerViewOnItemCickListener;

    /**
     * Starts at 0, so before setSelectedParametic is called, an entry whose id is 0 is drawn
     * checked.
     */
    private int selected;

    private SimpleDateFormat simpleDateFormat;
    private SimpleDateFormat simpleDateFormat2;

    private View vistaSeleccionada;

    final long MILLSECS_POR_DAY = 24 * 60 * 60 * 1000; // Number of milliseconds in a standard day
    public View getVistaSeleccionada() {
        return vistaSeleccionada;
    }

    public void setVistaSeleccionada(View vistaSeleccionada) {
        this.vistaSeleccionada = vistaSeleccionada;
    }

    public SelectParameticAdapter(Context context, List<Parametic> listaParametics, RecyclerViewOnItem2CickListener recyclerViewOnItemCickListener) {

        this.context=context;
        this.listaParametics=listaParametics;
        this.recyclerViewOnItemCickListener=recyclerViewOnItemCickListener;
        this.selected = 0;

    }
    /**
     * Does not notify the adapter, so only rows bound afterwards reflect the new selection.
     */
    public void setSelectedParametic(Integer id){
        this.selected = id;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_parametic, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {



        // A null or empty list leaves the holder unbound.
        if (listaParametics != null && listaParametics.size() > 0) {
            final Parametic parametic = listaParametics.get(position);


            holder.tvNombreParametic.setText(parametic.getName());
            StringBuilder stringBuilder = new StringBuilder();

            // Stores the id on the holder so onClick can report it without looking up the list.
            holder.idParametic=parametic.getId();
            LogUtils.i("PARAM", "id parametic " + parametic + " = " + parametic.getId());

            if (selected==parametic.getId()){
                holder.cbxSelectParametic.setChecked(true);
                vistaSeleccionada = holder.cbxSelectParametic;
                // Fires during binding, each time the selected row is bound, with -1252 in place
                // of a position and 0 as the value.
                this.recyclerViewOnItemCickListener.onClick(null,-1252,0);
            }else{
                // Explicit uncheck, because a recycled holder may still be checked from the
                // selected entry it showed before.
                holder.cbxSelectParametic.setChecked(false);
            }

        }




    }

    @Override
    public int getItemCount() {
        return listaParametics.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView tvNombreParametic;
        private RadioButton cbxSelectParametic;
        private int idParametic;


        public ViewHolder(View itemView) {
            super(itemView);

            this.tvNombreParametic = (TextView) itemView.findViewById(R.id.tvNombreParametic);
            this.cbxSelectParametic = (RadioButton) itemView.findViewById(R.id.cbxSelectParametic);
            itemView.setOnClickListener(this);
            this.cbxSelectParametic.setOnClickListener(this);




        }

        @Override
        public void onClick(View view) {


            // Reports the row's radio button whichever view was tapped, together with the id
            // stored at bind time.
            recyclerViewOnItemCickListener.onClick(cbxSelectParametic,getAdapterPosition(),idParametic);
        }



    }




    /**
     * Clears and refills the list object given to the constructor, then rebinds every row.
     */
    public void updateListaParametic(List<Parametic> listaParemtics) {

        this.listaParametics.clear();
        this.listaParametics.addAll(listaParemtics);




        notifyDataSetChanged();
    }

    /**
     * Returns null for a negative position or a null or empty list, for example
     * RecyclerView.NO_POSITION (-1) from a holder that is no longer in the adapter.
     */
    public Parametic getParametic(int posicion){
        if (posicion >= 0 && listaParametics !=null && listaParametics.size()>0 )
            return this.listaParametics.get(posicion);
        else
            return null;
    }

}
