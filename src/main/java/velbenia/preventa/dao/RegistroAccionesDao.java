/*
 * Room turns these declarations into SQL on the registro_acciones table. Reads come either as
 * LiveData that updates on table changes or as a plain list built at once on the calling thread.
 */
package velbenia.preventa.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import velbenia.preventa.model.dominio.utils.RegistroAcciones;

@Dao
public interface RegistroAccionesDao {

    /**
     * A row that clashes with the inserted action's key is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRegistroAcciones(RegistroAcciones accion);

    @Query("delete from registro_acciones")
    void deleteAllRegistroAcciones();

    /**
     * This removes every row whose id matches. A null id removes nothing, because id = NULL is
     * never true in SQL.
     */
    @Query("delete from registro_acciones where id = :id")
    void deleteRegistroAccionesbyId(Integer id);

    @Query("select * from registro_acciones")
    LiveData<List<RegistroAcciones>> getAllRegistroAcciones();

    /**
     * This query runs immediately on the calling thread, so Room rejects it on the main thread
     * unless the database allows main-thread queries.
     */
    @Query("select * from registro_acciones")
    List<RegistroAcciones> getAllRegistroAccionesNoLiveData();

    @Query("select * from registro_acciones where id = :id")
    LiveData<List<RegistroAcciones>> getRegistroAccionesById(String id);

    @Query("select * from registro_acciones where fecha = :fecha")
    LiveData<List<RegistroAcciones>> getRegistroAccionesByFecha(String fecha);
}
