/*
 * Passes callers holding an Application through to the address-image DAO. The constructor takes
 * the DAO from the database returned by PreVelbeniaDatabase.getInstance, and each method forwards
 * one call to it unchanged.
 */
package velbenia.preventa.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import velbenia.preventa.model.dominio.utils.ImagenDireccion;

public class ImagenDireccionRepository {
    private ImagenDireccionDao imagenDireccionDao;

    public ImagenDireccionRepository(Application application) {
        // Uses the application context, which is not tied to the lifetime of any single activity.
        PreVelbeniaDatabase database = PreVelbeniaDatabase.getInstance(application.getApplicationContext());
        imagenDireccionDao = database.imagenDireccionDao();
    }

    public LiveData<List<ImagenDireccion>> getAllImagenDireccions() {
        return imagenDireccionDao.getAllImagenDirecciones();
    }

    public LiveData<List<ImagenDireccion>> getImagenDireccionsById(String id) {
        return imagenDireccionDao.getImagenDireccionesById(id);
    }

    /**
     * Writes are forwarded synchronously, so the insert and the deletes block the calling thread
     * until their transaction ends.
     */
    public void insertImagenDireccion(ImagenDireccion imagenDireccion) {
        imagenDireccionDao.insertImagenDireccion(imagenDireccion);
    }

    public void deleteAllImagenDireccions() {
        imagenDireccionDao.deleteAllImagenDirecciones();
    }

    public void deleteImagenDireccion(Integer idDireccion) {
        imagenDireccionDao.deleteImagenDireccion(idDireccion);
    }

    public void deleteImagenDireccionById(Integer id) {
        imagenDireccionDao.deleteImagenDireccionbyId(id);
    }


}
