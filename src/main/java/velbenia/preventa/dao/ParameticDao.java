/*
 * Declares Room access to the parametics table: a replacing insert, a full delete and a LiveData
 * read of every row.
 */
package velbenia.preventa.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import velbenia.preventa.model.dominio.response.account.Parametic;

@Dao
public interface ParameticDao {

    /**
     * A clashing row is overwritten by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertParametic(Parametic parametic);

    @Query("delete from parametics")
    void deleteAllParametics();

    @Query("select * from parametics")
    LiveData<List<Parametic>> getAllParametics();
}
