/*
 * Forwards calls for the usuarios table to the UsuarioDao taken from PreVelbeniaDatabase, passing
 * arguments and results through unchanged. LiveData reads run their query when observed, whereas
 * insertUsuario and deleteAllUsuarios run synchronously on the calling thread.
 */
package velbenia.preventa.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import velbenia.preventa.model.dominio.response.account.User;

public class UsuarioRepository {
    private UsuarioDao usuarioDao;

    public UsuarioRepository(Application application) {
        PreVelbeniaDatabase database = PreVelbeniaDatabase.getInstance(application.getApplicationContext());
        usuarioDao = database.usuarioDao();
    }

    public LiveData<List<User>> getAllUsuarios(){
        return usuarioDao.getAllUsuarios();
    }

    public LiveData<User> getUsuarioById(final String id){
        return usuarioDao.getUsuarioById(id);
    }

    public void insertUsuario(User product){
        usuarioDao.insertUsuario(product);
    }

    /**
     * name is compared with =, so only an exact name matches; a partial name returns an empty
     * list.
     */
    public LiveData<List<User>> findUsuarioByNombre (final String nombre){
        return usuarioDao.findUsuarioByNombre(nombre);
    }

    public void deleteAllUsuarios(){
        usuarioDao.deleteAllUsuarios();
    }
}
