/*
 * Holds the state of the product and variation screens. Local lists come from ProductoRepository
 * and VariacionRepository through MediatorLiveData fields attached in the constructor. REST calls
 * through ProductTask put each response into its own field and each error into the shared failApi,
 * and return a Disposable that the caller keeps. A FilterProducto posted through
 * selectCategoryAndFilter drives two paged lists, one for products and one for variations, which
 * are rebuilt from the repositories each time the filter changes. listVariationVenta carries a map
 * of variations keyed by string that screens set and observe.
 */
package velbenia.preventa.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import velbenia.preventa.dao.ProductoRepository;
import velbenia.preventa.dao.VariacionRepository;
import velbenia.preventa.dao.VariationVentaRepository;
import velbenia.preventa.model.dominio.request.ProductsRequest;
import velbenia.preventa.model.dominio.response.Data;
import velbenia.preventa.model.dominio.response.product.Product;
import velbenia.preventa.model.dominio.response.product.Variation;
import velbenia.preventa.model.dominio.response.product.VariationVenta;
import velbenia.preventa.model.dominio.utils.FilterProducto;
import velbenia.preventa.restapi.rest.apitask.ProductTask;
import velbenia.preventa.restapi.rest.utils.Callback;

public class ProductsViewModel extends AndroidViewModel {

    private ProductoRepository productoRepository;
    private VariacionRepository variacionRepository;

    private MutableLiveData<Throwable> failApi = new MutableLiveData<>();
    private MediatorLiveData<List<Product>> listaProducto = new MediatorLiveData<>();
    private MediatorLiveData<List<Variation>> listaVariacion = new MediatorLiveData<>();
    private MutableLiveData<Data> listProducts = new MutableLiveData<>();
    private MutableLiveData<Data> registerProduct = new MutableLiveData<>();
    private MutableLiveData<Data> updateProduct = new MutableLiveData<>();
    private MutableLiveData<Data> deleteProduct = new MutableLiveData<>();
    /**
     * Single input for both paged lists, so one posted filter updates productList and
     * variationList together.
     */
    private MutableLiveData<FilterProducto> categorySelected = new MutableLiveData<>();
    /**
     * Assigned in the instance initializer below, so both are non-null once construction finishes.
     * They stay empty until a filter has been posted and they are observed.
     */
    public LiveData<PagedList<Product>> productList;
    public LiveData<PagedList<Variation>> variationList;
    /**
     * Built in the constructor, after the initializer has created the switchMap functions. Those
     * functions read this field only when a filter arrives, so they always see the built config.
     */
    private PagedList.Config pagedListConfig;
    private VariationVentaRepository variationVentaRepository;

    private final MutableLiveData<Map<String, Variation>> listVariationVenta = new MutableLiveData<>();
    private MediatorLiveData<List<VariationVenta>> listaVariacionVenta = new MediatorLiveData<List<VariationVenta>>();


    public ProductsViewModel(@NonNull Application application) {
        super(application);
        productoRepository = new ProductoRepository(application);
        variacionRepository = new VariacionRepository(application);
        variationVentaRepository = new VariationVentaRepository(application);
        getAllProductos();
        getAllVariaciones();
        // Pages of 50, with 150 items prefetched, which is three pages ahead of the visible
        // position. Placeholders let the list hold null slots for items not yet loaded, so
        // adapters must accept null items.
        pagedListConfig = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setPageSize(50)
                .setPrefetchDistance(150)
                .build();

    }


    public LiveData<Throwable> getFailApi() {
        return failApi;
    }

    public LiveData<List<Product>> getListaProductos() {
        return listaProducto;
    }

    public void getAllProductos() {
        // Attached once from the constructor. postValue lets the repository emit on any thread.
        listaProducto.addSource(productoRepository.getAllProductos(), new Observer<List<Product>>() {
            @Override
            public void onChanged(@Nullable List<Product> productos) {
                listaProducto.postValue(productos);
            }
        });
    }

    public LiveData<List<Product>> findProductoByNombre(String filterName) {
        return productoRepository.findProductoByNombre(filterName);
    }

    public LiveData<Product> getProductoById(String id) {
        return productoRepository.getProductoById(id);
    }

    /**
     * Runs on the caller's thread, so any threading is up to ProductoRepository. The same holds
     * for insertVariacion and the deleteAll methods.
     */
    public void insertProducto(Product product) {
        productoRepository.insertProducto(product);
    }

    public void deleteAllProductos() {
        productoRepository.deleteAllProductos();
    }

    public LiveData<List<Variation>> getListaContacto() {
        return listaVariacion;
    }

    public void getAllVariaciones() {
        // Also attached from the constructor. Each variation list emitted by the repository is
        // posted to listaVariacion.
        listaVariacion.addSource(variacionRepository.getAllVariaciones(), new Observer<List<Variation>>() {
            @Override
            public void onChanged(@Nullable List<Variation> variaciones) {
                listaVariacion.postValue(variaciones);
            }
        });
    }

    public LiveData<List<Variation>> findVariacionByNombre(String filterName) {
        return variacionRepository.findVariacionByNombre(filterName);
    }

    public LiveData<Variation> getVariacionById(String id) {
        return variacionRepository.getVariacionById(id);
    }

    public void insertVariacion(Variation variacion) {
        variacionRepository.insertVariacion(variacion);
    }

    public void deleteAllVariaciones() {
        variacionRepository.deleteAllVariaciones();
    }


    public LiveData<Data> listProductsRes() {
        return listProducts;
    }

    /**
     * The response, null included, goes to listProducts and errors go to failApi. myLocationId is
     * converted with + "", so a null id is sent as the text "null".
     */
    public Disposable loadListProducts(String customerId, String token, Integer myLocationId, Context context) {
        return ProductTask.listaProductos(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                listProducts.setValue(data);
            }

            @Override
            public void returnError(Throwable com_error) {
                failApi.setValue(com_error);
            }
        }, token, myLocationId + "", 1500, 0, null);
    }


    public LiveData<Data> registerProductRes() {
        return registerProduct;
    }

    /**
     * Creates a product through ProductTask.crearProducto for the location myLocationId. The
     * response goes to registerProduct.
     */
    public Disposable loadRegisterLocation(String customerId, ProductsRequest productsRequest, String token, Integer myLocationId, Context context) {
        return ProductTask.crearProducto(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                registerProduct.setValue(data);
            }

            @Override
            public void returnError(Throwable com_error) {
                failApi.setValue(com_error);
            }
        }, token, myLocationId + "", productsRequest);
    }

    public LiveData<Data> updateProductRes() {
        return updateProduct;
    }

    /**
     * productId is passed as a Long beside the stringified location id. The response is stored in
     * updateProduct.
     */
    public Disposable loadUpdateProduct(String customerId, ProductsRequest productsRequest, String token, Integer myLocationId, Long productId, Context context) {

        return ProductTask.actualizarProducto(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                updateProduct.setValue(data);
            }

            @Override
            public void returnError(Throwable com_error) {
                failApi.setValue(com_error);
            }
        }, token, myLocationId + "", productId, productsRequest);
    }


    public LiveData<Data> deleteProductRes() {
        return deleteProduct;
    }


    /**
     * Deletes productId through ProductTask.eliminarProducto, with idCustomer converted to a
     * string. The response is stored in deleteProduct.
     */
    public Disposable loadDeleteLocation(String customerId, String myToken, Integer idCustomer, Long productId, Context context) {
        return ProductTask.eliminarProducto(context, new Callback<Data>() {
            @Override
            public void returnResult(Data data) {
                deleteProduct.setValue(data);
            }

            @Override
            public void returnError(Throwable com_error) {
                failApi.setValue(com_error);
            }
        }, myToken, idCustomer + "", productId);
    }


    /**
     * postValue allows calls from any thread. The filter must not be null, because both switchMap
     * functions read its fields.
     */
    public void selectCategoryAndFilter(FilterProducto filterProducto) {
        categorySelected.postValue(filterProducto);
    }

    { // Paged live data...
        // switchMap drops the previous paged list and builds a new one from the repository's
        // filtered factory each time categorySelected changes. For example, posting category 3 and
        // then category 5 leaves only the category 5 list live. The function runs only while
        // productList has an active observer, and then with the latest filter.
        productList = Transformations.switchMap(categorySelected,
                new Function<FilterProducto, LiveData<PagedList<Product>>>() {
                    @Override
                    public LiveData<PagedList<Product>> apply(FilterProducto filterProducto) {
                        return (new LivePagedListBuilder<>(
                                productoRepository
                                        .getAllProductsFilter(filterProducto.getIdCategory(), filterProducto.getFilterName()), pagedListConfig))
                                .build();
                    }
                });
        // Driven by the same categorySelected, so a single selectCategoryAndFilter call refreshes
        // both paged lists, each only while it is observed.
        variationList = Transformations.switchMap(categorySelected,
                new Function<FilterProducto, LiveData<PagedList<Variation>>>() {
                    @Override
                    public LiveData<PagedList<Variation>> apply(FilterProducto filterProducto) {
                        return (new LivePagedListBuilder<>(
                                variacionRepository
                                        .getAllVariationFilter(filterProducto.getIdCategory(), filterProducto.getFilterName()), pagedListConfig))
                                .build();
                    }
                });
    }

    public MutableLiveData<Map<String, Variation>> getListVariationVenta() {
        return listVariationVenta;
    }

    /**
     * postValue delivers the map on the main thread. If several maps are posted before it runs,
     * only the last one reaches observers.
     */
    public void cargarListaVariationVenta(Map<String, Variation> map) {
        listVariationVenta.postValue(map);
    }

    /*********VARIATION VENTA *****/

    public MediatorLiveData<List<VariationVenta>> getListaVariacionVenta() {
        return listaVariacionVenta;
    }

    public void loadListaVariacionesVenta() {

    }


}
