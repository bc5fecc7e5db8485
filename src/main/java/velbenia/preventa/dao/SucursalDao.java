/*
 * Declares Room queries on the sucursal table, which maps rows to Location. Rows can be listed,
 * looked up by id, searched by name, replaced on insert, and cleared.
 */
package velbenia.preventa.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import velbenia.preventa.model.dominio.response.sucursal.Location;

@Dao
public interface SucursalDao {

    @Query("SELECT * FROM sucursal")
    LiveData<List<Location>> getAllSucursales();

    /**
     * The LiveData value is null when no row has this id.
     */
    @Query("SELECT * FROM sucursal WHERE id = :id LIMIT 1")
    LiveData<Location> getSucursalById(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSucursal(Location location);

    /**
     * Substring match: "cen" matches a name such as "Centro", ASCII case ignored by SQLite LIKE,
     * and LIMIT 1 keeps at most one element in the list.
     */
    @Query("SELECT * FROM sucursal WHERE nombre LIKE '%' || :nombre || '%' LIMIT 1")
    LiveData<List<Location>> findSucursalesByNonmbre(String nombre);

    @Query("DELETE FROM sucursal")
    void deleteAllSucursales();
}
