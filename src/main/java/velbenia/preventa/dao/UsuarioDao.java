/*
 * Declares the Room queries for the usuarios table: whole-table and by-id reads as LiveData, an
 * exact-name lookup, an insert that replaces a conflicting row, and a delete of every row.
 */
package velbenia.preventa.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import velbenia.preventa.model.dominio.response.account.User;

@Dao
public interface UsuarioDao {

    @Query("select * from usuarios")
    LiveData<List<User>> getAllUsuarios();

    @Query("select * from usuarios where id = :id")
    LiveData<User> getUsuarioById(final String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUsuario(User product);

    @Query("select * from usuarios where name = :nombre")
    LiveData<List<User>> findUsuarioByNombre(String nombre);

    @Query("delete from usuarios")
    void deleteAllUsuarios();
}
