/*
 * Shows a list of DocumentoVistaFactura documents in a RecyclerView, using four row kinds: a plain
 * document row, a row that adds a group date, a group amount and an optional totals strip, a row
 * that adds only a group date and amount, and a spinner row for null entries. getItemViewType
 * picks the kind from each entry, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it according to the holder's class. Each document holder keeps the text
 * colors its layout started with, so a recycled row can drop the red or amber coloring of an
 * earlier item. For paging, agregarNulo appends a null entry to show the spinner, and
 * agregarListaDocumentos or removerNulo take it off the end. Taps on document rows go to the
 * listener along with the row's adapter position.
 */
package velbenia.preventa.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;

import velbenia.preventa.R;
import velbenia.preventa.model.recycler.DocumentoVistaFactura;
import velbenia.preventa.utils.ConfigEmizor;
import velbenia.preventa.utils.LogUtils;

public class FacturaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Stored without copying, and the four list methods below change it in place, so the caller's
     * list and the adapter share the same contents.
     */
    private List<DocumentoVistaFactura> listaDocumentoVista;
    /**
     * getItemViewType returns these values, partly straight from getTipoVista(), so they must
     * match what the model reports: 0 gives a plain row, 2 the row with group date, amount and
     * totals, and 3 the row with group date and amount. The value 1 is used for null placeholder
     * entries.
     */
    private final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_ITEMHI = 2;
    private final int VIEW_TYPE_ITEMH = 3;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * All three document holders call this on a tap, always passing 0 and null as the last two
     * arguments.
     */
    private RecyclerViewOnDocumentCickListener recyclerViewOnDocumentCickListener;

    /**
     * Tag for the per-bind debug log of each item as JSON.
     */
    private final String TAG = FacturaAdapter.class.getName();


    /**
     * getItemCount counts a null list as empty, but the other list methods call methods on the
     * list directly.
     */
    public FacturaAdapter(Context context, List<DocumentoVistaFactura> listaDocumentoVista, RecyclerViewOnDocumentCickListener recyclerViewOnDocumentCickListener) {
        this.context = context;
        this.listaDocumentoVista = listaDocumentoVista;
        this.recyclerViewOnDocumentCickListener = recyclerViewOnDocumentCickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh = null;
        View view = null;
        if (viewType == VIEW_TYPE_ITEM) {

            // Passing the parent with attachToRoot false gives the row the parent's LayoutParams
            // and leaves it to RecyclerView to attach.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vista_sell_normal, parent, false);
            vh = new ViewHolder(view);

        } else if (viewType == VIEW_TYPE_LOADING) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cargar, parent, false);

            vh = new LoadingViewHolder(view);
        } else if (viewType == VIEW_TYPE_ITEMHI) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vista_sell_inicial, parent, false);
            vh = new ViewHolderCabeceza(view);
        } else if (viewType == VIEW_TYPE_ITEMH) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vista_sell, parent, false);
            vh = new ViewHolderFinal(view);
        }



        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder's class, chosen in onCreateViewHolder from the view type, decides which
        // fields get filled. position indexes the same list that getItemViewType read.
        if (holder instanceof ViewHolder) {
            // This is not null, because a null entry maps to the loading type and therefore gets a
            // LoadingViewHolder.
            DocumentoVistaFactura item = listaDocumentoVista.get(position);

            ViewHolder itemViewholder = (ViewHolder) holder;
            itemViewholder.tvEstadoSell.setText(item.getEstadoFactura());
            itemViewholder.tvHoraFactura.setText(item.getDueDate());
            itemViewholder.tvItemsSell.setText(item.getRazonSocialClienteFactura());
            // The amount is shown as ConfigEmizor.MONEDA, a space, then getImporteNetoFactura().
            // String concatenation prints a null amount as the text null.
            itemViewholder.tvMontoSell.setText(ConfigEmizor.MONEDA + " " + item.getImporteNetoFactura());
            itemViewholder.tvNumeroSell.setText(item.getNumeroDocumentoFactura());
            itemViewholder.tvDeudaFactura.setText(item.getDeudaFactura());

            if (item.getRazonSocialClienteFactura() != null)
                itemViewholder.tvItemsSell.setText(item.getRazonSocialClienteFactura());

            itemViewholder.tvEstadoSell.setText(item.getEstadoFactura());

            // A null getEstadoDueDate() is switched on as "". Values other than "due" and "partial"
            // restore the colors the row had when it was inflated.
            switch (item.getEstadoDueDate() == null ? "" : item.getEstadoDueDate()) {
                default:
                    itemViewholder.tvEstadoSell.setTextColor(itemViewholder.colorEstadoInicial);
                    itemViewholder.tvDeudaFactura.setTextColor(itemViewholder.colorDeudaInicial);
                    break;
                case "due":
                    itemViewholder.tvEstadoSell.setTextColor(context.getResources().getColor(R.color.bootstrap_brand_danger));
                    itemViewholder.tvDeudaFactura.setTextColor(context.getResources().getColor(R.color.bootstrap_brand_danger));
                    break;
                case "partial":
                    itemViewholder.tvEstadoSell.setTextColor(context.getResources().getColor(R.color.bootstrap_brand_warning));
                    itemViewholder.tvDeudaFactura.setTextColor(context.getResources().getColor(R.color.bootstrap_brand_warning));
                    break;

            }

            // Only these four document types set an icon. Any other value leaves the drawable the
            // ImageView already shows, which on a recycled row is the previous item's icon.
            switch (item.getTipoDocumento()) {
                case "anulada":
                    itemViewholder.ivTipoDocumento.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_anulada));
                    break;
                case "nota":
                    itemViewholder.ivTipoDocumento.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_nota_entrega));
                    break;
                case "factura":
                    itemViewholder.ivTipoDocumento.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_factura));
                    break;
                case "pedido":
                    itemViewholder.ivTipoDocumento.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_pedido));
                    break;
            }
            // Every bind builds a new Gson and writes the whole item through LogUtils.d.
            LogUtils.d(TAG, new Gson().toJson(item));

        } else if (holder instanceof ViewHolderCabeceza) {
            // Fills the same document fields as the plain row, then the group header and the
            // totals strip.
            DocumentoVistaFactura item = listaDocumentoVista.get(position);

            ViewHolderCabeceza itemViewholder = (ViewHolderCabeceza) holder;
            itemViewholder.tvEstadoSell.setText(item.getEstadoFactura());
            itemViewholder.tvHoraFactura.setText(item.getDueDate());
            itemViewholder.tvItemsSell.setText(item.getRazonSocialClienteFactura());
            itemViewholder.tvMontoSell.setText(ConfigEmizor.MONEDA + " " + item.getImporteNetoFactura());
            itemViewholder.tvNumeroSell.setText(item.getNumeroDocumentoFactura());
            itemViewholder.tvDeudaFactura.setText(item.getDeudaFactura());

            // The group date and the group amount come from the item itself, so whatever builds
            // the list must put the group values on the item that gets view type 2.
            itemViewholder.tvFechaHeaderIni.setText(item.getFechaGrupo());
            itemViewholder.tvDatosHeaderIni.setText(ConfigEmizor.MONEDA + " " + item.getMontoGrupo());

            if (item.getRazonSocialClienteFactura() != null)
                itemViewholder.tvItemsSell.setText(item.getRazonSocialClienteFactura());

            // The totals row shows when either total is set. If only one is set, the other is
            // shown as empty text.
            if (item.getTotalVentas() != null || item.getTotalPorCobrar() != null) {
                itemViewholder.vistaTotales.setVisibility(View.VISIBLE);
                // For example, a non-null getTotalVentas() with a null getTotalPorCobrar() fills
                // only tvTotalPagadas, prefixed with MONEDA and a space, and sets tvTotalPorCobrar
                // to an empty string.
                itemViewholder.tvTotalPagadas.setText(item.getTotalVentas() != null ? ConfigEmizor.MONEDA + " " + item.getTotalVentas() : "");
                itemViewholder.tvTotalPorCobrar.setText(item.getTotalPorCobrar() != null ? ConfigEmizor.MONEDA + " " + item.getTotalPorCobrar() : "");
            } else {
                // The totals row is hidden when both totals are null and shown again above when a
                // recycled header holder binds an item that has totals.
                itemViewholder.vistaTotales.setVisibility(View.GONE);
            }

            itemViewholder.tvEstadoSell.setText(item.getEstadoFactura());

            // The same due and partial coloring as the plain row, reset from this holder's own
            // cached colors.
            switch (item.getEstadoDueDate() == null ? "" : item.getEstadoDueDate()) {
                default:
                    itemViewholder.tvEstadoSell.setTextColor(itemViewholder.colorEstadoInicial);
                    itemViewholder.tvDeudaFactura.setTextColor(itemViewholder.colorDeudaInicial);
                    break;
                case "due":
                    itemViewholder.tvEstadoSell.setTextColor(context.getResources().getColor(R.color.bootstrap_brand_danger));
                    itemViewholder.tvDeudaFactura.setTextColor(context.getResources().getColor(R.color.bootstrap_brand_danger));
                    break;
                case "partial":
                    itemViewholder.tvEstadoSell.setTextColor(context.getResources().getColor(R.color.bootstrap_brand_warning));
                    itemViewholder.tvDeudaFactura.setTextColor(context.getResources().getColor(R.color.bootstrap_brand_warning));
                    break;

            }

            switch (item.getTipoDocumento()) {
                case "anulada":
                    itemViewholder.ivTipoDocumento.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_anulada));
                    break;
                case "nota":
                    itemViewholder.ivTipoDocumento.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_nota_entrega));
                    break;
                case "factura":
                    itemViewholder.ivTipoDocumento.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_factura));
                    break;
                case "pedido":
                    itemViewholder.ivTipoDocumento.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_pedido));
                    break;
            }
            LogUtils.d(TAG, new Gson().toJson(item));

        } else if (holder instanceof ViewHolderFinal) {

            // This holder has a group header but no totals strip, and its header uses
            // tvFechaHeader and tvDatosHeader rather than the views ending in Ini.
            DocumentoVistaFactura item = listaDocumentoVista.get(position);

            ViewHolderFinal itemViewholder = (ViewHolderFinal) holder;
            itemViewholder.tvHoraFactura.setText(item.getDueDate());
            itemViewholder.tvItemsSell.setText(item.getRazonSocialClienteFactura());
            itemViewholder.tvMontoSell.setText(ConfigEmizor.MONEDA + " " + item.getImporteNetoFactura());
            itemViewholder.tvNumeroSell.setText(item.getNumeroDocumentoFactura());
            itemViewholder.tvDeudaFactura.setText(item.getDeudaFactura());

            itemViewholder.tvFechaHeader.setText(item.getFechaGrupo());
            itemViewholder.tvDatosHeader.setText(ConfigEmizor.MONEDA + " " + item.getMontoGrupo());

            if (item.getRazonSocialClienteFactura() != null)
                itemViewholder.tvItemsSell.setText(item.getRazonSocialClienteFactura());

            // The status text is set here only once, after the header, unlike the other two
            // branches, which also set it earlier.
            itemViewholder.tvEstadoSell.setText(item.getEstadoFactura());

            switch (item.getEstadoDueDate() == null ? "" : item.getEstadoDueDate()) {
                default:
                    itemViewholder.tvEstadoSell.setTextColor(itemViewholder.colorEstadoInicial);
                    itemViewholder.tvDeudaFactura.setTextColor(itemViewholder.colorDeudaInicial);
                    break;
                case "due":
                    itemViewholder.tvEstadoSell.setTextColor(context.getResources().getColor(R.color.bootstrap_brand_danger));
                    itemViewholder.tvDeudaFactura.setTextColor(context.getResources().getColor(R.color.bootstrap_brand_danger));
                    break;
                case "partial":
                    itemViewholder.tvEstadoSell.setTextColor(context.getResources().getColor(R.color.bootstrap_brand_warning));
                    itemViewholder.tvDeudaFactura.setTextColor(context.getResources().getColor(R.color.bootstrap_brand_warning));
                    break;

            }

            switch (item.getTipoDocumento()) {
                case "anulada":
                    itemViewholder.ivTipoDocumento.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_anulada));
                    break;
                case "nota":
                    itemViewholder.ivTipoDocumento.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_nota_entrega));
                    break;
                case "factura":
                    itemViewholder.ivTipoDocumento.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_factura));
                    break;
                case "pedido":
                    itemViewholder.ivTipoDocumento.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_pedido));
                    break;
            }
            LogUtils.d(TAG, new Gson().toJson(item));

        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never asks for a position.
        return (listaDocumentoVista != null) ? listaDocumentoVista.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // A null entry is the loading placeholder. Any other entry decides its own row kind
        // through getTipoVista().
        return listaDocumentoVista.get(position) == null ? VIEW_TYPE_LOADING : listaDocumentoVista.get(position).getTipoVista();
    }

    /**
     * Holder for view type 0. It needs the views that onBindViewHolder fills in its first branch,
     * and a tvEstadoSell and tvDeudaFactura from which to read the starting colors.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private TextView tvEstadoSell, tvMontoSell, tvHoraFactura, tvItemsSell, tvNumeroSell, tvDeudaFactura;
        private ColorStateList colorEstadoInicial, colorDeudaInicial;
        private View vistaItemSellCompleto, vistaColorDocumento;
        private ImageView ivTipoDocumento;
        private final String TAG = "ViewHolderFactura";

        public ViewHolder(View view) {
            super(view);

            tvEstadoSell = (TextView) view.findViewById(R.id.tvEstadoSell);
            tvMontoSell = (TextView) view.findViewById(R.id.tvMontoSell);
            tvHoraFactura = (TextView) view.findViewById(R.id.tvHoraFactura);
            tvItemsSell = (TextView) view.findViewById(R.id.tvItemsSell);
            tvNumeroSell = (TextView) view.findViewById(R.id.tvNumeroSell);
            tvDeudaFactura = (TextView) view.findViewById(R.id.tvDeudaFactura);
            // Read right after inflation, before any bind has recolored the views, so the default
            // case in onBindViewHolder can put back the layout's own colors.
            colorEstadoInicial = tvEstadoSell.getTextColors();
            colorDeudaInicial = tvDeudaFactura.getTextColors();

            vistaItemSellCompleto = view.findViewById(R.id.vistaItemSellCompleto);
            vistaColorDocumento = view.findViewById(R.id.vistaColorDocumento);

            ivTipoDocumento = (ImageView) view.findViewById(R.id.ivTipoDocumento);

            // The root and vistaItemSellCompleto both call the same onClick, so the listener
            // receives the tapped view as v and can tell the two apart.
            view.setOnClickListener(this);

            vistaItemSellCompleto.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {

            // getAdapterPosition() returns RecyclerView.NO_POSITION, which is -1, while the holder
            // is being removed or before pending adapter changes are laid out. The listener gets
            // that value unchanged.
            recyclerViewOnDocumentCickListener.onClick(v, getAdapterPosition(), 0, null);

        }
    }

    /**
     * Holder for view type 2. It adds the group header views and vistaTotales, whose visibility
     * onBindViewHolder switches for each item.
     */
    class ViewHolderCabeceza extends RecyclerView.ViewHolder implements View.OnClickListener {


        private TextView tvEstadoSell, tvMontoSell, tvHoraFactura, tvItemsSell, tvNumeroSell, tvFechaHeaderIni, tvDatosHeaderIni, tvTotalPagadas, tvTotalPorCobrar, tvDeudaFactura;
        private ColorStateList colorEstadoInicial, colorDeudaInicial;
        private View vistaItemSellCompleto, vistaColorDocumento, vistaTotales;
        private ImageView ivTipoDocumento;
        private final String TAG = "ViewHolderFactura";

        public ViewHolderCabeceza(View view) {
            super(view);

            tvEstadoSell = (TextView) view.findViewById(R.id.tvEstadoSell);
            tvMontoSell = (TextView) view.findViewById(R.id.tvMontoSell);
            tvHoraFactura = (TextView) view.findViewById(R.id.tvHoraFactura);
            tvItemsSell = (TextView) view.findViewById(R.id.tvItemsSell);
            tvNumeroSell = (TextView) view.findViewById(R.id.tvNumeroSell);
            tvFechaHeaderIni = (TextView) view.findViewById(R.id.tvFechaHeaderIni);
            tvDatosHeaderIni = (TextView) view.findViewById(R.id.tvDatosHeaderIni);
            tvTotalPagadas = (TextView) view.findViewById(R.id.tvTotalPagadas);
            tvTotalPorCobrar = (TextView) view.findViewById(R.id.tvTotalPorCobrar);
            tvDeudaFactura = (TextView) view.findViewById(R.id.tvDeudaFactura);
            // Cached for the same reason as in ViewHolder: the default coloring case restores
            // these, one copy per holder.
            colorEstadoInicial = tvEstadoSell.getTextColors();
            colorDeudaInicial = tvDeudaFactura.getTextColors();

            vistaItemSellCompleto = view.findViewById(R.id.vistaItemSellCompleto);
            vistaColorDocumento = view.findViewById(R.id.vistaColorDocumento);
            vistaTotales = view.findViewById(R.id.vistaTotales);

            ivTipoDocumento = (ImageView) view.findViewById(R.id.ivTipoDocumento);

            view.setOnClickListener(this);

            vistaItemSellCompleto.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {

            // Sends the same arguments as the plain row's onClick, so the listener cannot tell
            // from its arguments which row kind was tapped.
            recyclerViewOnDocumentCickListener.onClick(v, getAdapterPosition(), 0, null);

        }
    }

    /**
     * Holder for view type 3. Its layout has tvFechaHeader and tvDatosHeader but no totals strip.
     */
    class ViewHolderFinal extends RecyclerView.ViewHolder implements View.OnClickListener {


        private TextView tvEstadoSell, tvMontoSell, tvHoraFactura, tvItemsSell, tvNumeroSell, tvFechaHeader, tvDatosHeader, tvDeudaFactura;
        private ColorStateList colorEstadoInicial, colorDeudaInicial;
        private View vistaItemSellCompleto, vistaColorDocumento;
        private ImageView ivTipoDocumento;
        private final String TAG = "ViewHolderFactura";

        public ViewHolderFinal(View view) {
            super(view);

            tvEstadoSell = (TextView) view.findViewById(R.id.tvEstadoSell);
            tvMontoSell = (TextView) view.findViewById(R.id.tvMontoSell);
            tvHoraFactura = (TextView) view.findViewById(R.id.tvHoraFactura);
            tvItemsSell = (TextView) view.findViewById(R.id.tvItemsSell);
            tvNumeroSell = (TextView) view.findViewById(R.id.tvNumeroSell);
            tvFechaHeader = (TextView) view.findViewById(R.id.tvFechaHeader);
            tvDatosHeader = (TextView) view.findViewById(R.id.tvDatosHeader);
            tvDeudaFactura = (TextView) view.findViewById(R.id.tvDeudaFactura);
            colorEstadoInicial = tvEstadoSell.getTextColors();
            colorDeudaInicial = tvDeudaFactura.getTextColors();

            vistaItemSellCompleto = view.findViewById(R.id.vistaItemSellCompleto);
            vistaColorDocumento = view.findViewById(R.id.vistaColorDocumento);

            ivTipoDocumento = (ImageView) view.findViewById(R.id.ivTipoDocumento);

            view.setOnClickListener(this);

            vistaItemSellCompleto.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {

            // Like the other holders, it passes the tapped view and adapter position with fixed 0
            // and null.
            recyclerViewOnDocumentCickListener.onClick(v, getAdapterPosition(), 0, null);

        }
    }

    /**
     * Returns null when posicion is at or past the end. For example, with 5 rows, posicion 5 gives
     * null. It also returns null for a loading placeholder, and a negative posicion reaches
     * List.get unchecked.
     */
    public DocumentoVistaFactura getDocumento(int posicion) {

        return (getItemCount() > posicion) ? listaDocumentoVista.get(posicion) : null;
    }

    /**
     * Replaces the contents in place, so the list object the adapter holds stays the same. Passing
     * that same list object empties it, because clear runs before addAll. notifyDataSetChanged
     * then rebinds every visible row.
     */
    public void cambiarListaDocumentos(List<DocumentoVistaFactura> listaNueva) {
        listaDocumentoVista.clear();
        listaDocumentoVista.addAll(listaNueva);
        notifyDataSetChanged();
    }

    /**
     * Meant for appending the next page. It takes off a trailing spinner placeholder first, so the
     * spinner does not end up between the old and new documents.
     */
    public void agregarListaDocumentos(List<DocumentoVistaFactura> listaNueva) {

        if (listaDocumentoVista.size() > 0)
            if (listaDocumentoVista.get(listaDocumentoVista.size() - 1) == null) {
                listaDocumentoVista.remove(listaDocumentoVista.size() - 1);
                // The size after removal equals the placeholder's old index. For example, 10
                // documents plus the null placeholder make 11 entries; removing index 10 leaves
                // size 10, and notifyItemRemoved(10) is reported.
                notifyItemRemoved(listaDocumentoVista.size());
            }
        listaDocumentoVista.addAll(listaNueva);
        // A full refresh follows the removal notice, so the appended rows are bound even though no
        // range insert is reported.
        notifyDataSetChanged();
    }

    /**
     * Appends a null entry, which getItemViewType turns into a spinner row at the end. Calling
     * this twice adds two placeholders, and each of the removal methods takes off only one.
     */
    public void agregarNulo() {
        listaDocumentoVista.add(null);
        // After the add, the new entry's index is size minus one.
        notifyItemInserted(listaDocumentoVista.size() - 1);
    }

    /**
     * Takes off only a trailing null. An empty list, or one whose last entry is a document, is
     * left unchanged and sends no notification.
     */
    public void removerNulo() {
        if (listaDocumentoVista.size() > 0)
            if (listaDocumentoVista.get(listaDocumentoVista.size() - 1) == null) {
                listaDocumentoVista.remove(listaDocumentoVista.size() - 1);
                // As in agregarListaDocumentos, the size after removal is the removed row's former
                // position.
                notifyItemRemoved(listaDocumentoVista.size());
            }
    }


    /**
     * Holder for the placeholder row. Its layout must have a ProgressBar with the id progressBar1,
     * which onBindViewHolder sets to indeterminate.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder {

        private ProgressBar progressBar;
        private final String TAG = "LoadingHolderFactura";

        public LoadingViewHolder(View view) {
            super(view);

            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }
}
