/*
 * Declares Room access to the dosificacion table keyed by llave_dosificacion: list reads, a
 * single-row lookup, an insert that skips conflicts, and a full wipe.
 */
package velbenia.preventa.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import velbenia.preventa.model.dominio.response.sucursal.Dosage;

@Dao
public interface DosificacionDao {

    @Query("SELECT * FROM dosificacion ORDER BY llave_dosificacion ASC")
    LiveData<List<Dosage>> getAllDosificacion();

    /**
     * Filters on equality with llave_dosificacion, so the descending sort only orders rows that
     * share one key.
     */
    @Query("SELECT * FROM dosificacion WHERE llave_dosificacion = :dosage ORDER BY llave_dosificacion DESC")
    LiveData<List<Dosage>> getDosificacionById(String dosage);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertDosificacion(Dosage dosage);

    /**
     * Emits null when no row has that key.
     */
    @Query("SELECT * FROM dosificacion WHERE llave_dosificacion = :llave_dosificacion")
    LiveData<Dosage> findDosificacionByKey(String llave_dosificacion);

    @Query("DELETE FROM dosificacion")
    void deleteAllDosificacion();
}
