/*
 * Shows a paged list of product variations, lets the user build a sale by changing the quantity of
 * each variation, and keeps a running total on screen. The sale lives in variationMap, keyed by
 * variation id as a string. It is restored from saved state and replaced whenever the
 * activity-scoped ProductsViewModel emits a sale list. Adapter callbacks, the quantity and note
 * dialogs and the codes observer all change it, and each quantity change ends in recalcularMonto.
 * The selected category tab and the search text are combined into a FilterProducto, whose paged
 * result feeds the adapter. Actions that open a dialog or the capture screen first store the
 * tapped variation, its row and whether it was already in the sale; those stored values are read
 * later.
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
import velbenia.preventa.adapter.VariationInventoryAdapter;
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
 * onCreateView calls mListener straight away without a null check, so the fragment must already be
 * attached to a host implementing OnFragmentInteractionListener3; onAttach enforces this by
 * throwing otherwise.
 */
public class InventarioFragment extends Fragment {
    private final String TAG = InventarioFragment.class.getName();

    /**
     * Set in onAttach and cleared in onDetach; several asynchronous callbacks test it for null to
     * skip work once the fragment is detached.
     */
    private OnFragmentInteractionListener3 mListener;
    private CategoryViewModel categoryViewModel;
    private RecyclerView rvProductos;
    private SearchView svBuscar;
    private TabLayout tabLayout;
    private TextView tvTotalVenta;

    private ProductPageAdapter productoAdapter;


    private ProductsViewModel productsViewModel;
    private ContactAddressesViewModel contactAddressesViewModel;
    private TextView tvPdvClienteDireccion;
    private TextView tvClienteNombre;
    private View vistaCliente,vistaDetalle;
    /**
     * Sum of subtotals for entries with a positive quantity, rebuilt from zero by recalcularMonto;
     * the detail button needs it to be above zero.
     */
    private BigDecimal montoTotal;
    /**
     * Subscription of the latest total recalculation; a new recalculation disposes the previous
     * one, so an earlier pass stops before it can apply stale sums.
     */
    private Disposable disposableMonto;

    private VariationInventoryAdapter variationInventoryAdapter;

    /**
     * Key is the variation id concatenated with "", so id 42 is stored as "42". Values carry
     * cantidad, subtotal, nuevoStock and notas, and the adapter is handed this same map to draw
     * quantities.
     */
    private Map<String, Variation> variationMap;
    /**
     * Variation, row position and prior existence captured by actions 102, 103 and 104; the
     * dialogs and the codes observer act on these values, so they must be set before those run.
     */
    private Variation variation;
    private int position;
    private boolean existeVar;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inventario, container, false);
        // The product and contact view models are scoped to the activity, so the sale list and the
        // selected client are shared with other fragments of the same activity; the category model
        // belongs to this fragment alone.
        productsViewModel = ViewModelProviders.of(requireActivity()).get(ProductsViewModel.class);
        categoryViewModel = ViewModelProviders.of(this).get(CategoryViewModel.class);
        contactAddressesViewModel = ViewModelProviders.of(requireActivity()).get(ContactAddressesViewModel.class);
        // Fixed codes are sent to the host before any view is bound; their handling lives in the
        // listener implementation.
        mListener.onAccionFragment(null,123,null);
        mListener.onAccionFragment(null,-1003,4);
        mListener.onAccionFragment(null,13004,"ocultar");
        // Starts at zero, so the total is defined before the first recalculation runs.
        montoTotal=new BigDecimal(0);
        rvProductos = view.findViewById(R.id.rvProductos);
        tabLayout = view.findViewById(R.id.tabLayout);
        svBuscar = view.findViewById(R.id.svBuscar);
        tvTotalVenta = view.findViewById(R.id.tvTotalVenta);
        tvPdvClienteDireccion = view.findViewById(R.id.tvPdvClienteDireccion);
        tvClienteNombre = view.findViewById(R.id.tvClienteNombre);
        vistaCliente = view.findViewById(R.id.vistaCliente);
        vistaDetalle = view.findViewById(R.id.vistaDetalle);

        //aqui validamos si viene data guardada
        variationMap = new HashMap<>();
        // Reads back the JSON written by onSaveInstanceState. The TypeToken makes Gson build
        // Map<String, Variation> instead of untyped maps; without the key the map stays empty.
        if (savedInstanceState != null ){
            LogUtils.i(TAG, "savedInstanceState no null");
            if (savedInstanceState.containsKey("variationMap")) {
                LogUtils.i(TAG, "recuperando datos");
                String json = savedInstanceState.getString("variationMap");
                Type type = new TypeToken<Map<String, Variation>>(){}.getType();
                variationMap = new Gson().fromJson(json,type);
                LogUtils.i(TAG, "datos recuperados");
            }
        }

        // A non-null list from the view model replaces the local map, and the total is
        // recalculated from it. Because the model is activity-scoped, a sale pushed there before
        // navigating comes back here.
        productsViewModel.getListVariationVenta().observe(getViewLifecycleOwner(), new Observer<Map<String, Variation>>() {
            @Override
            public void onChanged(Map<String, Variation> novoLista) {
                    if (novoLista != null) {
                        variationMap = novoLista;
                        recalcularMonto();
                    }
            }
        });

        // Rows report an action code. 100 adds one unit, 101 removes one, 102 opens the quantity
        // dialog, 103 opens the capture screen and 104 opens the notes dialog. Any other code
        // falls through to the update with the current quantity unchanged.
        variationInventoryAdapter = new VariationInventoryAdapter(getContext(), (vista, position, accion, parametro) -> {
                Variation variation = variationInventoryAdapter.getData(position);
                LogUtils.i(TAG, "onClick");
                LogUtils.i(TAG, "Variation " + variation + " accion " + accion + " parameter " + parametro);
                if (variation != null) {
                    float cantidad = 0;
                    boolean existe = false;
                    // A stock-tracked variation with zero stock rejects every action, including
                    // notes and capture, before the map is consulted.
                    if (variation.getEnableStock() ==1 && variation.getStock() == 0){
                        //mostrar un mensaje no hay disponibilidad en stock
                        mListener.onAccionFragment(null, 1001, getString(R.string.texto_no_dispo_stock));
                        return;
                    }

                    //aqui consultamos si existe en el diccionario
                    if (variationMap.containsKey(variation.getId() + "")) {
                        cantidad = variationMap.get(variation.getId() + "").getCantidad();
                        LogUtils.i(TAG, "exist");
                        existe=true;
                    }
                    if (accion == 100) {
                        LogUtils.i(TAG, "onClick add 1");
                        if (cantidad < 0) {
                            cantidad = 0;
                        }
                        // The limit applies only when stock is tracked. With stock 5, a quantity
                        // of 5 stays at 5 and shows the message, while a quantity of 4 becomes 5.
                        if (variation.getEnableStock()==1 && cantidad >= variation.getStock() ) {
                            //mostrar mensaje que no hay suficiente stock
                            cantidad = variation.getStock();
                            mListener.onAccionFragment(null, 1002, getString(R.string.texto_cantidad_produc));
                        } else {
                            cantidad++;
                        }
                    } else if (accion == 101) {
                        LogUtils.i(TAG, "onClick restar 1");
                        // Subtracting never goes below zero, so repeated taps on an absent item
                        // keep it at 0 and nothing is inserted.
                        if (cantidad > 0) {
                            cantidad--;
                        } else {
                            cantidad = 0;
                        }
                    }else if (accion == 102) {
                        // Returning here skips the map update below; the dialog's accept button
                        // applies the entered quantity to the stored variation.
                        existeVar=existe;
                        InventarioFragment.this.position=position;
                        InventarioFragment.this.variation=variation;
                        InputMethodManager imattachment=(InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imattachment.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        AlertDialog dialog = createCustomDialog();
                        dialog.show();
                        return;
                    }
                    else if (accion == 103) {
                        existeVar=existe;
                        InventarioFragment.this.position=position;
                        InventarioFragment.this.variation=variation;
                        // The activity's startActivityForResult is used with request code 20012,
                        // so the result is delivered to the host activity and not to this
                        // fragment.
                        Intent intent = new Intent(getActivity().getApplicationContext(), ContinuousCaptureActivity.class);
                        getActivity().startActivityForResult(intent, 20012);
                        return;
                    }
                    else if(accion==104){
                        existeVar=existe;
                        InventarioFragment.this.position=position;
                        InventarioFragment.this.variation=variation;
                        InputMethodManager imattachment=(InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imattachment.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        AlertDialog dialog = createDialogNota();
                        dialog.show();
                        return;
                    }
                        // Subtotal is the parsed sell price times the quantity, and new stock is
                        // stock minus the truncated quantity. For example, price "12.50", quantity
                        // 3 and stock 10 give 37.5 and 7.
                        double subtotal = Double.parseDouble(variation.getDefaultSellPrice()) * Double.parseDouble(cantidad + "");
                        long nuevoStock=variation.getStock()-(long)cantidad;
                        // An existing entry is updated in place and dropped once its quantity
                        // reaches 0. A new variation is inserted only with a positive quantity, so
                        // zero-quantity entries are never added here.
                        if (existe) {
                            LogUtils.i(TAG, "onClick modificamos la cantidad " + cantidad);
                            variationMap.get(variation.getId() + "").setCantidad(cantidad);
                            variationMap.get(variation.getId() + "").setSubtotal(subtotal);
                            variationMap.get(variation.getId() + "").setNuevoStock(nuevoStock);
                            if (cantidad == 0) {
                                variationMap.remove(variation.getId() + "");
                            }
                            LogUtils.i(TAG, "onClick cantidad modificada");
                        } else {
                            LogUtils.i(TAG, "onClick variacion nueva");
                            if (cantidad > 0) {
                                variation.setCantidad(cantidad);
                                variation.setSubtotal(subtotal);
                                variation.setNuevoStock(nuevoStock);
                                // The inserted object is the same Variation instance the adapter
                                // returned, so its setters also change what the row displays.
                                variationMap.put(variation.getId() + "", variation);
                                LogUtils.i(TAG, "onClick variacion modificada cantidad " + cantidad);
                            }
                        }
                        //no es necesario actualizar todo el diccionario solo el objeto que se esta modificando
                        //solo debemos notificar al adapter para que actualiza el objeto modificado
                        LogUtils.i(TAG, "onClick notificamos los cambios position " + position);
                        // Only the tapped row is rebound, because the adapter reads quantities
                        // from the shared map.
                        variationInventoryAdapter.notifyItemChanged(position);
                        //recalcular el monto
                        recalcularMonto();
                    LogUtils.i(TAG, "onClick map " + variationMap.toString());
                }
        });

        // The adapter keeps this map reference to look up quantities while binding rows.
        variationInventoryAdapter.setVariationMap(variationMap);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvProductos.setAdapter(variationInventoryAdapter);
        rvProductos.setLayoutManager(linearLayoutManager);


        // A placeholder "all" tab tagged -1 is shown until categories arrive; the category
        // observer removes it.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.txt_todos).setTag(-1));
        categoryViewModel.getListaCategories().observe(getViewLifecycleOwner(), new Observer<List<Category>>() {
            @Override
            public void onChanged(List<Category> categories) {
                // The tabs are rebuilt on every category emission. One tab is added per category,
                // tagged with its id, then an "all" tab tagged -1 is added at the end; the tags
                // must be Integer because the selection handlers cast them.
                tabLayout.removeAllTabs();
                Observable.fromIterable(categories)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.Observer<Category>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Category category) {
                                // Tab additions arrive asynchronously on the main thread, so they
                                // are skipped once the listener has been cleared on detach.
                                if (mListener != null) {
                                    if (tabLayout != null) {
                                        tabLayout.addTab(tabLayout.newTab().setText(category.getName()).setTag(category.getId()));
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                if (mListener != null) {
                                    if (tabLayout != null) {
                                        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.txt_todos)).setTag(-1));
                                    }
                                }
                            }
                        });

            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab change re-queries with the current search text and the tab's category
                // id, where -1 is the "all" tab.
                FilterProducto filterProducto = new FilterProducto();
                filterProducto.setFilterName(svBuscar.getQuery().toString());
                filterProducto.setIdCategory((Integer) tab.getTag());
                productsViewModel.selectCategoryAndFilter(filterProducto);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        Button btnDetail = view.findViewById(R.id.btnDetail);
        btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sale proceeds only when the map has entries and the total is positive; every
                // other case shows the same message. The map is pushed into the view model before
                // navigating so the next screen can read it.
                if (variationMap != null) {
                    if (variationMap.size() > 0) {
                        //verificamos el monto de la venta
                        if(montoTotal!=null && montoTotal.doubleValue()>0){
                            productsViewModel.cargarListaVariationVenta(variationMap);
                            Navigation.findNavController(v).navigate(R.id.action_productosFragment_to_detailSaleFragment);

                        }else {
                            mListener.onAccionFragment(null, 1001, getString(R.string.txt_menos_tener_product));
                        }
                    } else {
                        mListener.onAccionFragment(null, 1001, getString(R.string.txt_menos_tener_product));
                    }
                } else {
                    mListener.onAccionFragment(null, 1001, getString(R.string.txt_menos_tener_product));
                }
            }
        });

        // Each new paged list replaces the adapter contents, and the host is notified first with a
        // fixed code.
        productsViewModel.variationList.observe(getViewLifecycleOwner(), new Observer<PagedList<Variation>>() {
            @Override
            public void onChanged(PagedList<Variation> list) {
                if (mListener != null) {
                    mListener.onAccionFragment(null, 124, null);
                }
                variationInventoryAdapter.submitList(list);
            }
        });

        // Shows the name and point-of-sale id of the client chosen elsewhere in the activity; a
        // null selection leaves the previous text.
        contactAddressesViewModel.getSelectContactAddress().observe(getViewLifecycleOwner(), new Observer<ContactAddress>() {
            @Override
            public void onChanged(ContactAddress contactAddress) {
                if(contactAddress!=null){
                    tvClienteNombre.setText(contactAddress.getName());
                    tvPdvClienteDireccion.setText("PDV: "+contactAddress.getContactAddressUniqueId());
                }
            }
        });


        // Closing the search re-queries with an empty name and the category of the currently
        // selected tab.
        svBuscar.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                LogUtils.i(TAG, "onClose ");
                //recuperar el valor de la seleccion category y enviarlo
                FilterProducto filterProducto = new FilterProducto();
                filterProducto.setFilterName("");
                filterProducto.setIdCategory((Integer) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag());
                productsViewModel.selectCategoryAndFilter(filterProducto);
                return false;
            }
        });
        svBuscar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                LogUtils.i(TAG, "onQueryTextChange " + newText);
                if (newText != null) {
                    // The filter is built in a posted task, so the selected tab is read when the
                    // task runs rather than when the text changed.
                    svBuscar.post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (newText) {
                                FilterProducto filterProducto = new FilterProducto();
                                filterProducto.setFilterName(newText);
                                filterProducto.setIdCategory((Integer) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag());
                                LogUtils.i(TAG, "onQueryTextChange " + filterProducto);
                                productsViewModel.selectCategoryAndFilter(filterProducto);
                            }
                        }
                    });
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                LogUtils.i(TAG, "onQueryTextSubmit " + query);
                return false;
            }
        });

        // A non-empty codes string becomes the notes of the last stored variation. An existing
        // entry is updated; otherwise the variation is inserted with those notes, whatever its
        // quantity. The total is not recalculated here.
        contactAddressesViewModel.getMiscodigos().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String miscodigos) {
                LogUtils.i(TAG, "los codigos " + miscodigos);
                if (miscodigos != null && variation != null) {
                    if (miscodigos.length() > 0) {
                        if (existeVar) {
                            variationMap.get(variation.getId() + "").setNotas(miscodigos);
                            LogUtils.i(TAG, "onClick cantidad modificada");
                        } else {
                            LogUtils.i(TAG, "onClick variacion nueva");
                                variation.setNotas(miscodigos);
                                variationMap.put(variation.getId() + "", variation);
                        }
                        LogUtils.i(TAG, "onClick notificamos los cambios position " + position);
                        variationInventoryAdapter.notifyItemChanged(position);
                    }
                }

            }
        });

        // Hiding the keyboard is posted so it runs after the view is attached and has a window
        // token.
        tvTotalVenta.post(new Runnable() {
            @Override
            public void run() { 
                InputMethodManager imattachment=(InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imattachment.hideSoftInputFromWindow(tvTotalVenta.getWindowToken(), 0);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same host call is repeated on every resume, not only on first view creation.
        mListener.onAccionFragment(null,13004,"ocultar");
    }

    /**
     * Resets the total, then iterates over a copy of the map values so later map changes don't
     * affect this pass. Entries with a positive quantity add their subtotal; for example,
     * subtotals 37.5 and 10 give 47.5. On completion a positive total shows the detail panel with
     * the formatted "Bs" amount, and otherwise the client panel is shown.
     */
    private void recalcularMonto() {
        synchronized (montoTotal){
        montoTotal=new BigDecimal(0);
        Observable.fromIterable(new ArrayList<>(variationMap.values()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Variation>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stops the previous pass so only the newest one reaches onComplete and
                        // updates the views.
                        if (disposableMonto != null) {
                            disposableMonto.dispose();
                        }
                        disposableMonto = d;
                    }

                    @Override
                    public void onNext(Variation variation) {
                        if(variation.getCantidad()>0) {
                            montoTotal = montoTotal.add(new BigDecimal(variation.getSubtotal()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if(montoTotal.doubleValue()>0) {
                            vistaCliente.setVisibility(View.GONE);
                            vistaDetalle.setVisibility(View.VISIBLE);
                            tvTotalVenta.setText(String.format("Bs %s", ConfigEmizor.obtenerDecimalFormat().format(montoTotal.doubleValue())));
                        }else{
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
        // Attaching to a host that doesn't implement the listener fails immediately instead of at
        // the first callback.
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
        // Cleared so callbacks that run after detaching skip their listener calls.
        mListener = null;
    }


    /**
     * Builds the quantity dialog for the stored variation, position and existeVar. It cannot be
     * cancelled by touch or back, so only its two buttons close it. Empty input counts as 0, which
     * removes an existing entry.
     */
    public AlertDialog createCustomDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View customLayout = getLayoutInflater().inflate(R.layout.dialogo_cantidad_layout, null);
        final EditText etCantidad = customLayout.findViewById(R.id.etCantidad);
        etCantidad.requestFocus();
        Button btnAceptar = customLayout.findViewById(R.id.bsbAceptarDialogo);
        Button btnCancelar = customLayout.findViewById(R.id.bsbCancelarDialogo);
        builder.setView(customLayout);
        final AlertDialog alertDialog = builder.setCancelable(false).create();

        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etCantidad.getWindowToken(), 0);
                float cantidad=0;
                if(!etCantidad.getText().toString().equals("")){
                    cantidad=Float.parseFloat(etCantidad.getText().toString());
                }
                // Same derivation as the tap path. Price "8" with quantity 2.5 gives a subtotal of
                // 20.0, and stock 10 gives new stock 8 because the cast truncates 2.5 to 2.
                double subtotal = Double.valueOf(variation.getDefaultSellPrice()) * cantidad;
                long nuevoStock=variation.getStock()-(long)cantidad;
                if (variation.getEnableStock() ==1) {
                     // When stock is tracked, the quantity is compared with the current stock.
                     // Amounts above the current stock leave the map
                     // unchanged and only show a message.
                     if(cantidad<=variation.getStock()){
                         // Within stock, the existing-versus-new rules match the tap path: update
                         // or remove on 0, or insert only when positive.
                         if (existeVar) {
                             LogUtils.i(TAG, "onClick modificamos la cantidad " + cantidad);
                             variationMap.get(variation.getId() + "").setCantidad(cantidad);
                             variationMap.get(variation.getId() + "").setSubtotal(subtotal);
                             variationMap.get(variation.getId() + "").setNuevoStock(nuevoStock);
                             if (cantidad == 0) {
                                 variationMap.remove(variation.getId() + "");
                             }
                             LogUtils.i(TAG, "onClick cantidad modificada");
                         } else {
                             if (cantidad > 0) {
                                 LogUtils.i(TAG, "onClick variacion nueva");
                                 variation.setCantidad(cantidad);
                                 variation.setSubtotal(subtotal);
                                 variation.setNuevoStock(nuevoStock);
                                 variationMap.put(variation.getId() + "", variation);
                                 LogUtils.i(TAG, "onClick variacion modificada cantidad " + cantidad);
                             }
                         }
                         LogUtils.i(TAG, "onClick notificamos los cambios position " + position);
                         variationInventoryAdapter.notifyItemChanged(position);
                         //recalcular el monto
                         recalcularMonto();
                     }else{
                         mListener.onAccionFragment(null, 1001, getString(R.string.txt_cantidad_mayor));
                     }

                } else {
                    // Without stock tracking, any entered quantity is applied under the same
                    // update, remove and insert rules.
                    if (existeVar) {
                        LogUtils.i(TAG, "onClick modificamos la cantidad " + cantidad);
                        variationMap.get(variation.getId() + "").setCantidad(cantidad);
                        variationMap.get(variation.getId() + "").setSubtotal(subtotal);
                        variationMap.get(variation.getId() + "").setNuevoStock(nuevoStock);
                        LogUtils.i(TAG, "onClick cantidad modificada");
                        if (cantidad == 0) {
                            variationMap.remove(variation.getId() + "");
                        }
                    } else {
                        if (cantidad > 0) {
                            LogUtils.i(TAG, "onClick variacion nueva");
                            variation.setCantidad(cantidad);
                            variation.setSubtotal(subtotal);
                            variation.setNuevoStock(nuevoStock);
                            variationMap.put(variation.getId() + "", variation);
                            LogUtils.i(TAG, "onClick variacion modificada cantidad " + cantidad);
                        }
                    }
                    LogUtils.i(TAG, "onClick notificamos los cambios position " + position);
                    variationInventoryAdapter.notifyItemChanged(position);
                    //recalcular el monto
                    recalcularMonto();
                }
                // The dialog closes in every branch, including after the over-stock message, so a
                // rejected amount must be entered again.
                alertDialog.dismiss();
            }
        });
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etCantidad.getWindowToken(), 0);
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }


    /**
     * Builds the notes dialog and pre-fills it with the notes already stored on the map entry for
     * the stored variation, if any.
     */
    public AlertDialog createDialogNota() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View customLayout = getLayoutInflater().inflate(R.layout.dialogo_nota_layout, null);
        final EditText etNotas = customLayout.findViewById(R.id.etNotas);
        etNotas.requestFocus();
        if(variation!=null){
            if(variationMap.containsKey(variation.getId()+"")){
                String notas=variationMap.get(variation.getId()+"").getNotas();
                if(notas!=null){
                    etNotas.setText(notas);
                }
            }
        }
        Button btnAceptar = customLayout.findViewById(R.id.bsbAceptarDialogo);
        Button btnCancelar = customLayout.findViewById(R.id.bsbCancelarDialogo);
        builder.setView(customLayout);
        final AlertDialog alertDialog = builder.setCancelable(false).create();

        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cant = etNotas.getText().toString();
                // Notes are saved only for variations already in the sale, and only when the text
                // is non-empty. Clearing the field keeps the earlier notes, and a new variation is
                // left out of the map.
                if (existeVar) {
                    LogUtils.i(TAG, "onClick modificamos la notas " + cant);
                    if (cant.length() > 0) {
                        variationMap.get(variation.getId() + "").setNotas(cant);
                    }
                    LogUtils.i(TAG, "onClick notas modificada");
                    LogUtils.i(TAG, "onClick notificamos los cambios position " + position);
                    variationInventoryAdapter.notifyItemChanged(position);
                }
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etNotas.getWindowToken(), 0);
                alertDialog.dismiss();
            }
        });
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etNotas.getWindowToken(), 0);
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.i(TAG, "onSaveInstanceState");
        // Serialises the whole map to JSON under the same key that onCreateView reads back when
        // the view is recreated.
        outState.putString("variationMap", new Gson().toJson(variationMap));
    }
}
