/*
 * Declares Room queries on the units table, returning Unit rows sorted by name_unit, or matching
 * by id or by a name substring, plus replace-on-insert and delete-all.
 */
package velbenia.preventa.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import velbenia.preventa.model.dominio.response.unidad.Unit;

@Dao
public interface UnitDao {

    @Query("SELECT * FROM units ORDER BY name_unit ASC")
    LiveData<List<Unit>> getAllUnits();

    /**
     * LIMIT 1 keeps at most one element in the list, so the list is empty when no unit has this
     * id.
     */
    @Query("SELECT * FROM units WHERE id = :id LIMIT 1")
    LiveData<List<Unit>> getUnitsById(String id);

    /**
     * The observed value is null when no name contains the text; otherwise it is one matching
     * unit.
     */
    @Query("SELECT * FROM units WHERE name_unit LIKE '%' || :name || '%' LIMIT 1")
    LiveData<Unit> findUnitByNombre(String name);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUnit(Unit unit);

    @Query("DELETE FROM units")
    void deleteAllUnits();

}
