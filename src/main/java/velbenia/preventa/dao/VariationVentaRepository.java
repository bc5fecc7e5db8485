/*
 * Forwards variation_venta calls to the VariationVentaDao taken from PreVelbeniaDatabase, adding
 * no logic of its own. The whole table is available as a LiveData list or as a paging factory.
 * Inserts and deletes block the calling thread until their transaction ends.
 */
package velbenia.preventa.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import java.util.List;

import velbenia.preventa.model.dominio.response.product.VariationVenta;

public class VariationVentaRepository {
    /**
     * Set once in the constructor and used by every method below.
     */
    private VariationVentaDao parameticDao;

    public VariationVentaRepository(Application application) {
        PreVelbeniaDatabase database = PreVelbeniaDatabase.getInstance(application.getApplicationContext());
        parameticDao = database.variationVentaDao();
    }

    public LiveData<List<VariationVenta>> getAllVariationVentas(){
        return parameticDao.getAllVariationsVenta();
    }

    public DataSource.Factory<Integer, VariationVenta> getAllVariationVentasPage(){
        return parameticDao.getAllVariationsVentaPage();
    }

    public LiveData<VariationVenta> getVariationVentaById(final String id){
        return parameticDao.getVariationsVentaById(id);
    }

    public void insertVariationVenta(VariationVenta product){
        parameticDao.insertVariationVenta(product);
    }

    public void deleteAllVariationVentas(){
        parameticDao.deleteAllVariationsVenta();
    }
}
