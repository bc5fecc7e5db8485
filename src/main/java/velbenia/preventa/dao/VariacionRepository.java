/*
 * Forwards calls for the variations table to the VariacionDao obtained from PreVelbeniaDatabase,
 * without changing arguments or results. Reads come back as LiveData or as a paging
 * DataSource.Factory, and inserts and deletes run synchronously on the calling thread.
 */
package velbenia.preventa.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import java.util.List;

import velbenia.preventa.model.dominio.response.product.Variation;

public class VariacionRepository {
    private VariacionDao variacionDao;

    public VariacionRepository(Application application) {
        PreVelbeniaDatabase database = PreVelbeniaDatabase.getInstance(application.getApplicationContext());
        variacionDao = database.variacionDao();
    }

    public LiveData<List<Variation>> getAllVariaciones(){
        return variacionDao.getAllVariaciones();
    }

    public LiveData<Variation> getVariacionById(final String id){
        return variacionDao.getVariacionById(id);
    }

    public void insertVariacion(Variation product){
        variacionDao.insertVariacion(product);
    }

    public LiveData<List<Variation>> findVariacionByNombre (final String nombre){
        return variacionDao.findVariacionByNombre(nombre);
    }

    public void deleteAllVariaciones(){
        variacionDao.deleteAllVariaciones();
    }

    /**
     * The factory's data sources list only favourite rows unless nombre is exactly empty, ordered
     * by priority and then by falling stock. After each invalidation the pager creates a fresh
     * DataSource from the same factory.
     */
    public DataSource.Factory<Integer, Variation> getAllVariationFilter(Integer listas, String nombre){
        return variacionDao.getAllVariationFilterPaged( listas, nombre);
    }
}
