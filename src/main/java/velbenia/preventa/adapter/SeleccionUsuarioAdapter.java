/*
 * Shows a list of User records in a RecyclerView with the same three kinds of row as the business
 * list: null entries become a loading row, an entry with id -1500 becomes the new-item row, and
 * other entries show first name, email and role. The adapter changes the list passed to its
 * constructor through updateListaUsuarios, agregarListaUsuarios and validarRemoverNulo, each
 * followed by a change notification. Taps on either kind of content row send the tapped view and
 * adapter position to the listener with code 1.
 */
package velbenia.preventa.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.model.dominio.response.account.User;
import velbenia.preventa.utils.ConfigEmizor;
import velbenia.preventa.utils.LogUtils;

public class SeleccionUsuarioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = SeleccionUsuarioAdapter.class.getName();

    private RecyclerViewOnItemCickListener recyclerViewOnItemCickListener;
    private List<User> listaUsuarios;
    private Context context;

    private final int VIEW_TYPE_ITEM=10;
    private final int VIEW_TYPE_LOADING=11;
    private final int VIEW_TYPE_NUEVO_ITEM=12;

    private DecimalFormat decimalFormat;
    private String moneda;

    /**
     * Holds the caller's list by reference, so every update below changes that list. An unset
     * currency is replaced by an empty string.
     */
    public SeleccionUsuarioAdapter(Context context, List<User> listaUsuarios, RecyclerViewOnItemCickListener recyclerViewOnItemCickListener) {
        this.context=context;
        this.listaUsuarios = listaUsuarios;
        this.recyclerViewOnItemCickListener=recyclerViewOnItemCickListener;
        this.decimalFormat= ConfigEmizor.obtenerDecimalFormat();
        this.moneda = ConfigEmizor.MONEDA;
        if (this.moneda==null) this.moneda="";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for any viewType other than the three constants, which are the only values
        // getItemViewType returns.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (viewType == VIEW_TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_defecto_usuario, parent, false);
            viewHolder = new ViewHolder(view);
        } else if (viewType == VIEW_TYPE_NUEVO_ITEM) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_nuevo_producto, parent, false);
            viewHolder = new ViewHolderNuevo(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_cargar, parent, false);
            viewHolder = new LoadingClientViewHolder(view);
        }


        return viewHolder;
    }

    /**
     * Builds up to two letters from a name, the first upper-cased and the second lower-cased, so
     * "mARIA" gives "Ma". A name of one letter or none is returned as is, and null gives null.
     */
    private String obtenerPrimeros2LetrasUsuario(String nombreUsuario){
        if (nombreUsuario != null){
            StringBuilder primerasLetrasUsuario = new StringBuilder();
            if (nombreUsuario.length() > 1){
                primerasLetrasUsuario.append(nombreUsuario.substring(0, 1).toUpperCase());
                primerasLetrasUsuario.append(nombreUsuario.substring(1, 2).toLowerCase());
            }else{
                primerasLetrasUsuario.append(nombreUsuario);
            }
            return primerasLetrasUsuario.toString();
        }else{
            return null;
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // A null or empty list skips binding, so a holder keeps whatever it showed before.
        if (listaUsuarios != null && listaUsuarios.size() > 0) {
            if (holder instanceof ViewHolder) {

                final ViewHolder viewHolder = (ViewHolder) holder;
                User user = listaUsuarios.get(position);

                LogUtils.i(TAG,"position "+position+" user "+user);


                // Only first name, email and role are written. The status views cached by the
                // holder are left as inflated.
                viewHolder.tvNombreUsuario.setText(user.getFirstName());
                viewHolder.tvEmailUsuarioPos.setText(user.getEmail());
                viewHolder.tvNombreRolUsuario.setText(user.getRole());


            }else if (holder instanceof LoadingClientViewHolder){
                Log.i("inicia"," por el no es loading");

                ((LoadingClientViewHolder)holder).progressBar.setIndeterminate(true);
            }


        }



    }



    @Override
    public int getItemCount() {
        return listaUsuarios.size();
    }

    @Override
    public int getItemViewType(int position) {
        Log.i("inicia"," get itemviewtype inicia metodo ");
        // A null entry gives LOADING and id -1500 gives NUEVO_ITEM. For example, [user id 3, null]
        // yields ITEM at 0 and LOADING at 1.
        return listaUsuarios.get(position) == null ? VIEW_TYPE_LOADING : listaUsuarios.get(position).getId() == -1500 ? VIEW_TYPE_NUEVO_ITEM : VIEW_TYPE_ITEM;

    }


    public class ViewHolderNuevo extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvNombreProducto;

        public ViewHolderNuevo(View itemView) {
            super(itemView);

            this.tvNombreProducto = (TextView) itemView.findViewById(R.id.tvNombreProducto);
            View relativeLayoutProAdd = itemView.findViewById(R.id.relativeLayoutproadd);




            itemView.setOnClickListener(this);
            relativeLayoutProAdd.setOnClickListener(this);




        }

        @Override
        public void onClick(View view) {

            // Unlike the business adapter, this passes the tapped view rather than null.
            recyclerViewOnItemCickListener.onClick(view,getAdapterPosition(),1);

        }


    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvNombreUsuario, tvEmailUsuarioPos, tvNombreRolUsuario, tvEstadoUsuario;
        private ImageView ivEstadoUsuario;


        public ViewHolder(View itemView) {

            super(itemView);

            this.tvNombreUsuario = (TextView) itemView.findViewById(R.id.tvNombreItemDefectoUsuario);
            // Kept as a local and not a field, because it is only wired for clicks.
            View vistaFullItemDefectoUsuario = itemView.findViewById(R.id.vistaFullItemDefectoUsuario);
            this.tvEmailUsuarioPos = (TextView) itemView.findViewById(R.id.tvEmailUsuarioPos);
            this.tvNombreRolUsuario = (TextView) itemView.findViewById(R.id.tvNombreRolUsuario);
            this.tvEstadoUsuario = (TextView) itemView.findViewById(R.id.tvEstadoUsuario);
            this.ivEstadoUsuario = (ImageView) itemView.findViewById(R.id.ivEstadoUsuario);

            itemView.setOnClickListener(this);
            vistaFullItemDefectoUsuario.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Row taps and full-item taps both report code 1 with the view that was tapped.
            recyclerViewOnItemCickListener.onClick(view, getAdapterPosition(), 1);
        }


    }


    /**
     * Clears and refills the same list object, then rebinds every row.
     */
    public void updateListaUsuarios(List<User> listaUsuarios) {
        this.listaUsuarios.clear();
        this.listaUsuarios.addAll(listaUsuarios);




        notifyDataSetChanged();
    }

    /**
     * Appends to the end of the held list and rebinds every row.
     */
    public void agregarListaUsuarios(List<User> listaUsuarios) {
        this.listaUsuarios.addAll(listaUsuarios);
        notifyDataSetChanged();

    }

    public User getUsuario(int posicion){
        return this.listaUsuarios.get(posicion);
    }


    /**
     * Removes a lone null entry, the loading row, so a list holding only that row becomes empty,
     * and leaves lists of any other size untouched. After removal size() is 0, so
     * notifyItemRemoved(0) reports the position the loading row held.
     */
    public void validarRemoverNulo(){
        if (listaUsuarios != null && listaUsuarios.size() == 1 && listaUsuarios.get(0) == null){
            this.listaUsuarios.remove(0);
            this.notifyItemRemoved(this.listaUsuarios.size());
        }
    }

    /**
     * Holder for null entries; its progress bar is set indeterminate when bound.
     */
    class LoadingClientViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingClientViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
            Log.i("inicia"," on loading contructor");
        }
    }
}
