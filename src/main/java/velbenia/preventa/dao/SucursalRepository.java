/*
 * Each repository instance fetches its SucursalDao from the database singleton once, and every
 * method passes its argument straight through.
 */
package velbenia.preventa.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import velbenia.preventa.model.dominio.response.sucursal.Location;

/**
 * Delegates to SucursalDao from the shared PreVelbeniaDatabase instance. Reads return LiveData
 * queried while observed, while insert and delete block the calling thread.
 */
public class SucursalRepository {

    /**
     * Set once in the constructor and shared by every method.
     */
    private SucursalDao sucursalDao;

    public SucursalRepository(Application application){
        PreVelbeniaDatabase database = PreVelbeniaDatabase.getInstance(application.getApplicationContext());
        sucursalDao = database.sucursalDao();
    }


    public LiveData<List<Location>> getAllSucursales() {
        return sucursalDao.getAllSucursales();
    }

    /**
     * Emits null while no branch has this id.
     */
    public LiveData<Location> getSucursalById(String id) {
        return sucursalDao.getSucursalById(id);
    }

    /**
     * Replaces any stored branch that has the same key.
     */
    public void insertSucursal(Location location) {
        sucursalDao.insertSucursal(location);
    }

    /**
     * Despite returning a list, the query's LIMIT 1 keeps at most one match, with nothing deciding
     * which match comes first.
     */
    public LiveData<List<Location>> findSucursalesByNonmbre(String nombre) {
        return sucursalDao.findSucursalesByNonmbre(nombre);
    }


    /**
     * Removes every branch on the calling thread, and observers of the reads above then receive
     * empty results.
     */
    public void deleteAllSucursales() {
        sucursalDao.deleteAllSucursales();
    }

}
