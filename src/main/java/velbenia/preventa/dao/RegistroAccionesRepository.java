/*
 * Forwards each call unchanged to one RegistroAccionesDao taken from the database singleton. The
 * read methods return LiveData that queries when observed, while insert and the two deletes run on
 * the calling thread.
 */
package velbenia.preventa.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import velbenia.preventa.model.dominio.utils.RegistroAcciones;

/**
 * Wraps RegistroAccionesDao from the shared PreVelbeniaDatabase. The application context is passed
 * so the database holds no Activity.
 */
public class RegistroAccionesRepository {
    /**
     * Assigned once in the constructor and then used by every method.
     */
    private RegistroAccionesDao registroAccionesDao;

    public RegistroAccionesRepository(Application application){
        PreVelbeniaDatabase database = PreVelbeniaDatabase.getInstance(application.getApplicationContext());
        registroAccionesDao = database.registroAccionesDao();
    }

    public LiveData<List<RegistroAcciones>> getAllRegistroAcciones() {
        return registroAccionesDao.getAllRegistroAcciones();
    }

    public LiveData<List<RegistroAcciones>> getRegistroAccionesById(String id) {
        return registroAccionesDao.getRegistroAccionesById(id);
    }

    public LiveData<List<RegistroAcciones>> getRegistroAccionesByFecha(String fecha) {
        return registroAccionesDao.getRegistroAccionesByFecha(fecha);
    }

    /**
     * Replaces any existing row with the same id, and an id of 0 makes the table assign a new key.
     */
    public void insertRegistroAcciones(RegistroAcciones accion) {
        registroAccionesDao.insertRegistroAcciones(accion);
    }

    public void deleteAllRegistroAcciones() {
        registroAccionesDao.deleteAllRegistroAcciones();
    }

    /**
     * Passing null deletes nothing, because the query compares id = NULL.
     */
    public void deleteRegistroAccionesbyId(Integer id) {
        registroAccionesDao.deleteRegistroAccionesbyId(id);
    }
}
