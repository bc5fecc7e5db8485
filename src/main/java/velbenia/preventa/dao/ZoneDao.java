/*
 * Declares Room access to the zone table: list and single-row LiveData reads by id, name or
 * nameCode, a replacing insert, and a delete of every row.
 */
package velbenia.preventa.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import velbenia.preventa.model.dominio.response.account.Zone;

@Dao
public interface ZoneDao {

    @Query("select * from zone")
    LiveData<List<Zone>> getAllZones();

    @Query("select * from zone where id = :id")
    LiveData<Zone> getZoneById(final Integer id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertZone(Zone product);

    /**
     * Single-row result: if several rows share this exact name only one is delivered, and if none
     * matches the LiveData holds null.
     */
    @Query("select * from zone where name = :nombre")
    LiveData<Zone> findZoneByNombre(String nombre);

    @Query("select * from zone where nameCode = :code")
    LiveData<Zone> findZoneByCode(String code);

    @Query("delete from zone")
    void deleteAllZones();
}
