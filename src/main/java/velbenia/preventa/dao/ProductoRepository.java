package velbenia.preventa.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import java.util.List;

import velbenia.preventa.model.dominio.response.product.Product;

/**
 * Delegates to ProductoDao from the shared PreVelbeniaDatabase instance. Reads return LiveData
 * queried while observed, while insert and delete block the calling thread.
 */
public class ProductoRepository {

    private ProductoDao productoDao;

    public ProductoRepository(Application application) {
        PreVelbeniaDatabase database = PreVelbeniaDatabase.getInstance(application.getApplicationContext());
        productoDao = database.productoDao();
    }

    public LiveData<List<Product>> getAllProductos() {
        return productoDao.getAllProductos();
    }

    public LiveData<List<Product>> findProductoByNombre(String nombre) {
        return productoDao.findProductoByNombre(nombre);
    }

    public LiveData<Product> getProductoById(String id) {
        return productoDao.getProductoById(id);
    }

    /**
     * Paged products of one category whose name starts with nombre; a categoriId of -1 takes every
     * category.
     */
    public DataSource.Factory<Integer, Product> getAllProductsFilter(Integer categoriId, String nombre) {
        return productoDao.getAllProductFilterPaged(categoriId, nombre);
    }

    public void insertProducto(Product product) {
        productoDao.insertProducto(product);
    }

    public void deleteAllProductos() {
        productoDao.deleteAllProductos();
    }
}
