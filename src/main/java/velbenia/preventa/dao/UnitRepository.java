/*
 * Gives callers the units table through the UnitDao taken from PreVelbeniaDatabase, forwarding
 * every argument and result unchanged. The reads return LiveData that queries when observed, while
 * insertUnit and deleteAllUnits block the calling thread until their transaction ends.
 */
package velbenia.preventa.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import velbenia.preventa.model.dominio.response.unidad.Unit;

public class UnitRepository {
    private UnitDao unitDao;

    public UnitRepository(Application application) {
        PreVelbeniaDatabase database = PreVelbeniaDatabase.getInstance(application.getApplicationContext());
        unitDao = database.unitDao();
    }

    public LiveData<List<Unit>> getAllUnits(){
        return unitDao.getAllUnits();
    }

    public LiveData<List<Unit>> getUnitsById(final String id){
        return unitDao.getUnitsById(id);
    }

    public void insertUnit(Unit unit){
        unitDao.insertUnit(unit);
    }

    public LiveData<Unit> findUnitByNombre (final String nombre){
        return unitDao.findUnitByNombre(nombre);
    }


    public void deleteAllUnits(){
        unitDao.deleteAllUnits();
    }
}
