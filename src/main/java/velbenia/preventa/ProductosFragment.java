/*
 * Shows a paged product list for building a sale, lets the user change the quantity and note of
 * each item, and keeps a running total. Chosen items live in variationMap, keyed by the item id as
 * a string. The adapter click callback, the quantity and note dialogs and the code observer all
 * edit that map, then refresh the row with notifyItemChanged and the total with recalcularMonto.
 * Category tabs and the search box each build a FilterProducto for the activity-scoped
 * ProductsViewModel, whose paged list is fed back into the adapter. The map is saved as JSON on
 * state save, read back on view creation, and handed to the view model before navigating to the
 * detail screen.
 */
package velbenia.preventa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import velbenia.preventa.activities.ContinuousCaptureActivity;
import velbenia.preventa.adapter.ProductPageAdapter;
import velbenia.preventa.adapter.VariationPageAdapter;
import velbenia.preventa.fragmento.OnFragmentInteractionListener3;
import velbenia.preventa.model.dominio.response.categoria.Category;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.model.dominio.response.product.Variation;
import velbenia.preventa.model.dominio.utils.FilterProducto;
import velbenia.preventa.utils.ConfigEmizor;
import velbenia.preventa.utils.LogUtils;
import velbenia.preventa.viewmodel.CategoryViewModel;
import velbenia.preventa.viewmodel.ContactAddressesViewModel;
import velbenia.preventa.viewmodel.ProductsViewModel;

/**
 * The host activity must implement OnFragmentInteractionListener3, because most user-facing
 * messages go out through mListener.onAccionFragment with a numeric code and a payload.
 */
public class ProductosFragment extends Fragment {
    private RecyclerView rvProductos;
    private ProductsViewModel productsViewModel;
    private CategoryViewModel categoryViewModel;
    private ContactAddressesViewModel contactAddressesViewModel;
    /**
     * Set in onAttach and cleared in onDetach, so the listener callbacks check it for null before
     * use.
     */
    private OnFragmentInteractionListener3 mListener;
    private final String TAG = ProductosFragment.class.getName();

    private TabLayout tabLayout;
    private VariationPageAdapter variationPageAdapter;
    private ProductPageAdapter productoAdapter;
    private SearchView svBuscar;
    private TextView tvTotalVenta;
    private TextView tvPdvClienteDireccion;
    private TextView tvClienteNombre;
    private View vistaCliente;
    private View vistaDetalle;
    /**
     * Whether the last tapped item was already in variationMap. The adapter callback sets this for
     * actions 102, 103 and 104, and the dialogs read it later to choose between updating the entry
     * and inserting a new one.
     */
    private boolean existeVar;
    /**
     * Adapter position of the last tapped item, kept so the dialogs and the code observer can
     * refresh that single row after the callback has returned.
     */
    private int position;
    /**
     * The last tapped item. createCustomDialog, createDialogNota and the getMiscodigos observer
     * all work on this object, so it must be set before any of them runs.
     */
    private Variation variation;
    /**
     * Chosen items keyed by String.valueOf(id). An entry whose quantity reaches zero is removed,
     * so most entries hold a positive quantity; entries added by the code observer only carry
     * notes.
     */
    private Map<String, Variation> variationMap;

    /**
     * Sum of the subtotals of entries with a positive quantity. recalcularMonto sets it to zero at
     * once and fills in the real sum only when its asynchronous pass completes.
     */
    private BigDecimal montoTotal;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View vista = inflater.inflate(R.layout.fragment_productos, container, false);

        // Products and contact addresses come from the activity scope, so other fragments of the
        // same activity share them. Categories are scoped to this fragment only.
        productsViewModel = ViewModelProviders.of(requireActivity()).get(ProductsViewModel.class);
        categoryViewModel = ViewModelProviders.of(this).get(CategoryViewModel.class);
        contactAddressesViewModel = ViewModelProviders.of(requireActivity()).get(ContactAddressesViewModel.class);

        // mListener is already set here because onAttach always runs before onCreateView, and
        // onAttach throws if the host does not implement the interface.
        mListener.onAccionFragment(null, 123, null);
        mListener.onAccionFragment(null, -1003, 4);
        mListener.onAccionFragment(null, 13004, "ocultar");
        montoTotal = new BigDecimal(0);

        rvProductos = vista.findViewById(R.id.rvProductos);

        tabLayout = vista.findViewById(R.id.tabLayout);

        svBuscar = vista.findViewById(R.id.svBuscar);
        tvTotalVenta = vista.findViewById(R.id.tvTotalVenta);
        tvPdvClienteDireccion = vista.findViewById(R.id.tvPdvClienteDireccion);
        tvClienteNombre = vista.findViewById(R.id.tvClienteNombre);
        vistaCliente = vista.findViewById(R.id.vistaCliente);
        vistaDetalle = vista.findViewById(R.id.vistaDetalle);

        // Starts with an empty map. It is replaced by the JSON saved in onSaveInstanceState when
        // present, and later by the view model's sale map when that LiveData delivers a non-null
        // value.
        variationMap = new HashMap<>();
        if (savedInstanceState != null) {
            LogUtils.i(TAG, "savedInstanceState no null");
            if (savedInstanceState.containsKey("variationMap")) {
                LogUtils.i(TAG, "recuperando datos");
                String data = savedInstanceState.getString("variationMap");
                // The TypeToken keeps the generic Map<String, Variation> type, so Gson builds
                // Variation values rather than generic maps.
                Type type = new TypeToken<Map<String, Variation>>(){}.getType();
                variationMap = new Gson().fromJson(data, type);
                LogUtils.i(TAG, "datos recuperados");
            }
        }

        // When the shared view model holds a sale map, for example after returning from the detail
        // screen, it replaces the local map and the total is recomputed from it.
        productsViewModel.getListVariationVenta().observe(getViewLifecycleOwner(), new Observer<Map<String, Variation>>() {
            @Override
            public void onChanged(Map<String, Variation> variationSale) {
                if (variationSale != null) {
                    variationMap = variationSale;
                    recalcularMonto();
                }
            }
        });

        /**
         * Hace un insert si no existe el producto, caso contrario actualiza.
         * si no existe va incribir en el map.
         * si existe actualiza la cantida del adapter en el coutdesde el map
         *
         * si la cantidad es 0 lo elimina del map y actualiza en el adapter detro del total del vloor
         */
        (variationPageAdapter =
                new VariationPageAdapter(getContext(), (view, position, accion, object) -> {
                        // The adapter passes the row position and an action code: 100 adds one,
                        // 101 removes one, 102 opens the quantity dialog, 103 starts barcode
                        // capture and 104 opens the note dialog.
                        final Variation producto = variationPageAdapter.getData(position);
                        LogUtils.i(TAG, "onClick");
                        LogUtils.i(TAG, "Variation " + producto + " accion " + accion + " parameter " + object);

                        if (producto != null) {
                            // An item that tracks stock and has none left is refused for every
                            // action, including the dialogs, and only a message is sent.
                            if (producto.getEnableStock() == 1 && producto.getStock() == 0) {
                                mListener.onAccionFragment(null, 1001,
                                        getString(R.string.texto_no_dispo_stock));
                                return;
                            }

                            // The current quantity starts at 0 and is taken from the map entry
                            // when the item is already chosen; existe records which of the two
                            // cases applies.
                            float cantidadNumero = 0;
                            boolean existe = false;
                            if (variationMap.containsKey("" + producto.getId())) {
                                cantidadNumero = variationMap.get("" + producto.getId()).getCantidad();
                                existe = true;
                                LogUtils.i(TAG, "exist");
                            }

                            switch (accion) {
                                case 100:
                                    LogUtils.i(TAG, "onClick add 1");
                                    // The add step can never exceed tracked stock. For example,
                                    // with stock 5 and quantity 5, the quantity stays 5 and
                                    // message code 1002 is sent; with quantity 4 it becomes 5.
                                    cantidadNumero = cantidadNumero < 0 ? 0 : cantidadNumero;
                                    if (producto.getEnableStock() == 1 && cantidadNumero >= producto.getStock()) {
                                        cantidadNumero = producto.getStock();
                                        mListener.onAccionFragment(null, 1002,
                                                getString(R.string.texto_cantidad_produc));
                                    } else {
                                        cantidadNumero = cantidadNumero + 1.0f;
                                    }
                                    break;
                                case 101:
                                    LogUtils.i(TAG, "onClick restar 1");
                                    // The quantity never goes below zero: 1 becomes 0 and 0 stays
                                    // 0.
                                    cantidadNumero = cantidadNumero <= 0 ? 0 : cantidadNumero - 1.0f;
                                    break;
                                case 102:
                                    // Actions 102 to 104 copy the tap state into fields and return
                                    // early; the dialog or the capture result applies the change
                                    // later, using these fields.
                                    existeVar = existe;
                                    ProductosFragment.this.position = position;
                                    variation = producto;
                                    InputMethodManager imgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                                    createCustomDialog().show();
                                    return;
                                case 103:
                                    existeVar = existe;
                                    ProductosFragment.this.position = position;
                                    variation = producto;
                                    // The activity, not this fragment, starts the capture, so the
                                    // result with request code 20012 reaches the host activity's
                                    // onActivityResult.
                                    Intent intent = new Intent(getActivity().getApplicationContext(), ContinuousCaptureActivity.class);
                                    getActivity().startActivityForResult(intent, 20012);
                                    return;
                                case 104:
                                    existeVar = existe;
                                    ProductosFragment.this.position = position;
                                    variation = producto;
                                    InputMethodManager imgr2 = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imgr2.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                                    createDialogNota().show();
                                    return;
                                default:
                                    break;
                            }

                            // The subtotal is price times quantity, and nuevoStock is stock minus
                            // the quantity cut to a whole number. For example, a price of "12.50"
                            // and a quantity of 3 give 37.5; stock 10 with quantity 2.5 gives 8.
                            double subtotal = (Double.parseDouble(producto.getDefaultSellPrice()) * Double.parseDouble(cantidadNumero + ""));
                            long nuevoStock = producto.getStock() - (long) cantidadNumero;

                            // An existing entry is updated in place, and it is dropped when its
                            // quantity has reached zero. A new item is only inserted when its
                            // quantity is positive, so removing from an unchosen item leaves the
                            // map unchanged.
                            if (existe) {
                                LogUtils.i(TAG, "onClick modificamos la cantidad " + cantidadNumero);
                                variationMap.get("" + producto.getId()).setCantidad(cantidadNumero);
                                variationMap.get("" + producto.getId()).setSubtotal(subtotal);
                                variationMap.get("" + producto.getId()).setNuevoStock(nuevoStock);

                                if (cantidadNumero == 0) {
                                    variationMap.remove("" + producto.getId());
                                }
                                LogUtils.i(TAG, "onClick cantidad modificada");
                            } else {
                                LogUtils.i(TAG, "onClick variacion nueva");
                                if (cantidadNumero > 0) {
                                    producto.setCantidad(cantidadNumero);
                                    producto.setSubtotal(subtotal);
                                    producto.setNuevoStock(nuevoStock);
                                    variationMap.put("" + producto.getId(), producto);
                                    LogUtils.i(TAG, "onClick variacion modificada cantidad " + cantidadNumero);
                                }
                            }
                            LogUtils.i(TAG, "onClick notificamos los cambios position " + position);
                            // Only the tapped row is redrawn, because the adapter reads quantities
                            // from the map it was given.
                            variationPageAdapter.notifyItemChanged(position);
                            recalcularMonto();
                            LogUtils.i(TAG, "onClick map " + variationMap.toString());
                        }
                }))
                        .setVariationMap(variationMap);

        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        // The list scrolls vertically, and the adapter is set before the layout manager on this
        // RecyclerView.
        layout.setOrientation(RecyclerView.VERTICAL);
        rvProductos.setAdapter(variationPageAdapter);
        rvProductos.setLayoutManager(layout);

        // Adds a placeholder "all" tab tagged -1 until the categories arrive; the tab listener
        // below reads the tag as an Integer category id.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.txt_todos).setTag(-1));

        categoryViewModel.getListaCategories().observe(getViewLifecycleOwner(), new Observer<List<Category>>() {
            @Override
            public void onChanged(List<Category> categories) {
                // Each delivery rebuilds the tabs from scratch. Categories are added in list order
                // and the "all" tab, tagged -1, is appended last once the stream completes.
                tabLayout.removeAllTabs();
                // The categories are emitted on the io scheduler and observed on the main thread,
                // so tab changes stay on the UI thread.
                Observable.fromIterable(categories)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.Observer<Category>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Category category) {
                                // Skips tab creation once the fragment is detached, because
                                // mListener is null after onDetach.
                                if (mListener != null && tabLayout != null) {
                                    tabLayout.addTab(tabLayout.newTab().setText(category.getName()).setTag(category.getId()));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                if (mListener != null && tabLayout != null) {
                                    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.txt_todos)).setTag(-1));
                                }
                            }
                        });
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab keeps the current search text and swaps in the tab's category
                // id, so the search and the category filter combine.
                FilterProducto filter = new FilterProducto();
                filter.setFilterName(svBuscar.getQuery().toString());
                filter.setIdCategory((Integer) tab.getTag());
                productsViewModel.selectCategoryAndFilter(filter);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        final Button btnDetail = vista.findViewById(R.id.btnDetail);
        btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving to the sale detail needs at least one chosen item and a positive total;
                // every other case sends message code 1001 with the same text.
                if (variationMap != null) {
                    if (variationMap.size() > 0) {
                        // Because recalcularMonto sets the total to zero before its asynchronous
                        // sum finishes, a tap made just after a change can still see zero here.
                        if (montoTotal != null && montoTotal.doubleValue() > 0) {
                            // Hands the map to the shared view model before navigating, so the
                            // detail screen can read the chosen items from it.
                            productsViewModel.cargarListaVariationVenta(variationMap);
                            Navigation.findNavController(v).navigate(R.id.action_productosFragment_to_detailSaleFragment);
                        } else {
                            mListener.onAccionFragment(null, 1001,
                                    getString(R.string.txt_menos_tener_product));
                        }
                    } else {
                        mListener.onAccionFragment(null, 1001,
                                getString(R.string.txt_menos_tener_product));
                    }

                } else {
                    mListener.onAccionFragment(null, 1001,
                            getString(R.string.txt_menos_tener_product));
                }
            }
        });

        // Each new page list from the view model replaces the adapter's list, and code 124 is sent
        // to the host first.
        productsViewModel.variationList.observe(getViewLifecycleOwner(), new Observer<PagedList<Variation>>() {
            @Override
            public void onChanged(PagedList<Variation> variations) {
                if (mListener != null) {
                    mListener.onAccionFragment(null, 124, null);
                }
                // submitList swaps the paged data; quantities for the new rows still come from
                // variationMap.
                variationPageAdapter.submitList(variations);
            }
        });

        contactAddressesViewModel.getSelectContactAddress().observe(getViewLifecycleOwner(), new Observer<ContactAddress>() {
            @Override
            public void onChanged(ContactAddress contactAddress) {
                if (contactAddress != null) {
                    tvClienteNombre.setText(contactAddress.getName());
                    // The address line shows the fixed prefix "PDV: " followed by the contact
                    // address unique id.
                    tvPdvClienteDireccion.setText("PDV: " + contactAddress.getContactAddressUniqueId());
                }

            }
        });

        svBuscar.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search clears the name filter but keeps the selected tab's category.
                final FilterProducto filter = new FilterProducto();
                LogUtils.i(TAG, "onClose " );
                filter.setFilterName("");
                filter.setIdCategory((Integer) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag());
                productsViewModel.selectCategoryAndFilter(filter);
                // Returning false lets SearchView run its default close handling.
                return false;
            }
        });

        svBuscar.setOnQueryTextListener(onQueryTextListener());

        contactAddressesViewModel.getMiscodigos().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LogUtils.i(TAG, "los codigos " + s);
                // A non-empty code string received while an item is selected is stored as that
                // item's notes. An item not yet in the map is added with only its notes set, so
                // its quantity stays as the object already held it.
                if (s != null && s.length() > 0 && variation != null) {
                    if (variationMap.containsKey("" + variation.getId())) {
                        variationMap.get("" + variation.getId()).setNotas(s);
                        LogUtils.i(TAG, "onClick cantidad modificada");
                    } else {
                        LogUtils.i(TAG, "onClick variacion nueva");
                        variation.setNotas(s);
                        variationMap.put("" + variation.getId(), variation);
                    }
                    LogUtils.i(TAG, "onClick notificamos los cambios position " + position);
                    // Refreshes the row but not the total, since only notes changed.
                    variationPageAdapter.notifyItemChanged(position);
                }
            }
        });
        // Posting the call defers the keyboard hide until the view is attached and has a window
        // token.
        tvTotalVenta.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imgr.hideSoftInputFromWindow(tvTotalVenta.getWindowToken(), 0);
            }
        });
        return vista;
    }

    /**
     * Repeats the same code and payload sent during view creation each time the fragment becomes
     * visible again.
     */
    @Override
    public void onResume() {
        super.onResume();
        mListener.onAccionFragment(null, 13004, "ocultar");
    }

    /**
     * Sums the subtotals of entries with a positive quantity. For example, subtotals 37.5 and 10
     * give 47.5, which shows the detail bar with "Bs " plus the formatted number; a sum of zero
     * shows the client bar instead.
     */
    private void recalcularMonto() {
        synchronized (montoTotal) {
            montoTotal = new BigDecimal(0);
            // Copies the values into a new list first, so the io-thread pass does not walk the
            // live map while the UI thread edits it.
            Observable.fromIterable(new ArrayList<>(variationMap.values()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<Variation>() {
                        // The running sum belongs to this subscriber, so each call of
                        // recalcularMonto starts from zero without touching the field until
                        // onComplete.
                        private BigDecimal suma = new BigDecimal(0);
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Variation productVenta) {
                            if (productVenta.getCantidad() > 0) {
                                suma = suma.add(new BigDecimal(productVenta.getSubtotal()));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // onComplete runs on the main thread, so the total and the view
                            // visibility are updated on the UI thread.
                            montoTotal = suma;
                            if (montoTotal.doubleValue() > 0) {
                                vistaCliente.setVisibility(View.GONE);
                                vistaDetalle.setVisibility(View.VISIBLE);
                                tvTotalVenta.setText(String.format("Bs %s", ConfigEmizor.obtenerDecimalFormat().format(montoTotal.doubleValue())));
                            } else {
                                vistaCliente.setVisibility(View.VISIBLE);
                                vistaDetalle.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host activity does not implement the
        // listener interface.
        if (context instanceof OnFragmentInteractionListener3) {
            mListener = (OnFragmentInteractionListener3) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Each change in search text rebuilds the filter with the selected tab's category id;
     * submitting the query does nothing but log.
     */
    private SearchView.OnQueryTextListener onQueryTextListener() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                LogUtils.i(TAG, "onQueryTextSubmit " + s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {
                LogUtils.i(TAG, "onQueryTextChange " + newText);
                if (newText != null) {
                    // The filter update is posted to the search view's queue, so it runs on the
                    // main thread after the current text event ends.
                    svBuscar.post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (newText) {
                                final FilterProducto filter = new FilterProducto();
                                filter.setFilterName(newText);
                                // Reads the tag of the currently selected tab, so a tab must be
                                // selected for the cast to an Integer category id to work.
                                filter.setIdCategory((Integer) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag());
                                LogUtils.i(TAG, "onQueryTextChange " + filter);
                                productsViewModel.selectCategoryAndFilter(filter);
                            }
                        }
                    });
                }
                // Returning false lets SearchView handle the text change in its default way as
                // well.
                return false;
            }
        };
    }

    /**
     * Builds a quantity dialog for the item stored in the variation field. It must be shown only
     * after the adapter callback has set variation, existeVar and position.
     */
    public AlertDialog createCustomDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        final View dialogView = getLayoutInflater().inflate(R.layout.dialogo_cantidad_layout, null);
        final EditText etCantidad = dialogView.findViewById(R.id.etCantidad);
        etCantidad.requestFocus();

        final Button btnAceptar = dialogView.findViewById(R.id.bsbAceptarDialogo);
        final Button btnCancelar = dialogView.findViewById(R.id.bsbCancelarDialogo);

        dialogBuilder.setView(dialogView);

        // The dialog is not cancelable, so only the two buttons close it, and each one hides the
        // keyboard first.
        final AlertDialog dialogo = dialogBuilder.setCancelable(false).create();
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imgr.hideSoftInputFromWindow(etCantidad.getWindowToken(), 0);

                float cantidadNumero = 0;
                // An empty field counts as zero, which removes an existing entry and leaves an
                // unchosen item out of the map.
                if (!etCantidad.getText().toString().equals("")) {
                    cantidadNumero = Float.parseFloat(etCantidad.getText().toString());
                }
                // The quantity typed in replaces the old one instead of adding to it; for example,
                // price 12.5 and quantity 4 give a subtotal of 50.
                double subtotal = (Double.valueOf(variation.getDefaultSellPrice()) * cantidadNumero);
                long nuevoStock = variation.getStock() - (long) cantidadNumero;

                if (variation.getEnableStock() == 1) {
                    // For stock-tracked items, a quantity above stock is refused with code 1001
                    // and nothing changes; the dialog still closes afterward. For example, with
                    // stock 5, typing 7 is refused and typing 5 is accepted.
                    if (cantidadNumero > variation.getStock()) {
                        mListener.onAccionFragment(null, 1001,
                                getString(R.string.txt_cantidad_mayor));
                    } else {
                        // Same update, remove and insert rules as the add and remove buttons:
                        // update in place, drop at zero, insert only when positive.
                        if (existeVar) {
                            LogUtils.i(TAG, "onClick modificamos la cantidad " + cantidadNumero);
                            variationMap.get("" + variation.getId()).setCantidad(cantidadNumero);
                            variationMap.get("" + variation.getId()).setSubtotal(subtotal);
                            variationMap.get("" + variation.getId()).setNuevoStock(nuevoStock);

                            if (cantidadNumero == 0) {
                                variationMap.remove("" + variation.getId());
                            }
                            LogUtils.i(TAG, "onClick cantidad modificada");
                        } else {
                            if (cantidadNumero > 0) {
                                LogUtils.i(TAG, "onClick variacion nueva");
                                variation.setCantidad(cantidadNumero);
                                variation.setSubtotal(subtotal);
                                variation.setNuevoStock(nuevoStock);
                                variationMap.put("" + variation.getId(), variation);
                                LogUtils.i(TAG, "onClick variacion modificada cantidad " + cantidadNumero);
                            }
                        }
                        LogUtils.i(TAG, "onClick notificamos los cambios position " + position);
                        variationPageAdapter.notifyItemChanged(position);
                        recalcularMonto();
                    }
                } else {
                    // Items that do not track stock accept any typed quantity, following the same
                    // map rules.
                    if (existeVar) {
                        LogUtils.i(TAG, "onClick modificamos la cantidad " + cantidadNumero);
                        variationMap.get("" + variation.getId()).setCantidad(cantidadNumero);
                        variationMap.get("" + variation.getId()).setSubtotal(subtotal);
                        variationMap.get("" + variation.getId()).setNuevoStock(nuevoStock);
                        LogUtils.i(TAG, "onClick cantidad modificada");
                        if (cantidadNumero == 0) {
                            variationMap.remove("" + variation.getId());
                        }
                    } else {
                        if (cantidadNumero > 0) {
                            LogUtils.i(TAG, "onClick variacion nueva");
                            variation.setCantidad(cantidadNumero);
                            variation.setSubtotal(subtotal);
                            variation.setNuevoStock(nuevoStock);
                            variationMap.put("" + variation.getId(), variation);
                            LogUtils.i(TAG, "onClick variacion modificada cantidad " + cantidadNumero);
                        }
                    }
                    LogUtils.i(TAG, "onClick notificamos los cambios position " + position);
                    variationPageAdapter.notifyItemChanged(position);
                    recalcularMonto();
                }

                // Runs for every branch, including the refused one, so the dialog closes after any
                // press on accept.
                dialogo.dismiss();
            }
        });

        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imgr.hideSoftInputFromWindow(etCantidad.getWindowToken(), 0);
                dialogo.dismiss();
            }
        });
        return dialogo;
    }

    /**
     * Builds the note dialog for the item stored in the variation field, filling it with that
     * item's saved notes when the item is already in the map.
     */
    public AlertDialog createDialogNota() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        final View dialogView = getLayoutInflater().inflate(R.layout.dialogo_nota_layout, null);
        final EditText etCantidad = dialogView.findViewById(R.id.etNotas);
        etCantidad.requestFocus();
        if (variation != null && variationMap.containsKey("" + variation.getId())) {
            String nota = variationMap.get("" + variation.getId()).getNotas();
            if (nota != null) {
                etCantidad.setText(nota);
            }
        }
        final Button btnAceptar = dialogView.findViewById(R.id.bsbAceptarDialogo);
        final Button btnCancelar = dialogView.findViewById(R.id.bsbCancelarDialogo);

        dialogBuilder.setView(dialogView);

        final AlertDialog dialogo = dialogBuilder.setCancelable(false).create();
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nota = etCantidad.getText().toString();
                // Notes are only stored for items already in the map, and an empty text keeps the
                // previous notes. For an unchosen item, accept only closes the dialog.
                if (existeVar) {
                    LogUtils.i(TAG, "onClick modificamos la notas " + nota);
                    if (nota.length() > 0) {
                        variationMap.get("" + variation.getId()).setNotas(nota);
                    }
                    LogUtils.i(TAG, "onClick notas modificada");
                    LogUtils.i(TAG, "onClick notificamos los cambios position " + position);
                    variationPageAdapter.notifyItemChanged(position);
                }

                // The keyboard is hidden with the field's window token before the dialog is
                // dismissed, while the token is still valid.
                InputMethodManager imgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imgr.hideSoftInputFromWindow(etCantidad.getWindowToken(), 0);
                dialogo.dismiss();
            }
        });

        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imgr.hideSoftInputFromWindow(etCantidad.getWindowToken(), 0);
                dialogo.dismiss();
            }
        });
        return dialogo;
    }

    /**
     * Saves the map as JSON under "variationMap", the same key that onCreateView checks when
     * rebuilding the view.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.i(TAG, "onSaveInstanceState");
        Gson gson = new Gson();
        String hashMapString = gson.toJson(variationMap);
        outState.putString("variationMap", hashMapString);
    }
}
