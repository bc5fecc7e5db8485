/*
 * Gives callers access to Dosage storage by fetching DosificacionDao from the PreVelbeniaDatabase
 * instance and forwarding each call to it unchanged. The reads return LiveData that refreshes
 * itself when the dosages table changes. insertDosificacion writes synchronously on whatever
 * thread calls it.
 */
package velbenia.preventa.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import velbenia.preventa.model.dominio.response.sucursal.Dosage;

public class DosificacionRepository {

    private DosificacionDao dosificacionDao;

    public DosificacionRepository(Application application) {
        // The application context is used, so the database holder keeps no reference to a
        // shorter-lived screen context.
        PreVelbeniaDatabase database = PreVelbeniaDatabase.getInstance(application.getApplicationContext());
        dosificacionDao = database.dosificacionDao();
    }

    public LiveData<List<Dosage>> getAllDosificacion() {
        return dosificacionDao.getAllDosificacion();
    }

    public LiveData<List<Dosage>> getDosificacionById(String idDosage) {
        return dosificacionDao.getDosificacionById(idDosage);
    }

    /**
     * Blocks until the upsert commits, so it should be called off the main thread.
     */
    public void insertDosificacion(Dosage dosage) {
        dosificacionDao.insertDosificacion(dosage);
    }

    public LiveData<Dosage> findDosificacionByKey(String keyDosage) {
        return dosificacionDao.findDosificacionByKey(keyDosage);
    }
}
