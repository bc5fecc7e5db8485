/*
 * Declares the Room queries over historicoCitaEntregas rows, each mapped to a
 * HistoryScheduledDate. Reads come in three forms: LiveData that re-emits on table changes, a
 * paging factory for large lists, and a blocking snapshot of rows whose estado_abm is positive.
 * Writes replace rows on insert, reset check-in flags in bulk, and delete either every row or only
 * the rows where both check-in flags are 0.
 */
package velbenia.preventa.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import velbenia.preventa.model.dominio.response.contactAddress.HistoryScheduledDate;

@Dao
public interface HistoryScheduleDateDao {

    @Query("select * from historicoCitaEntregas")
    LiveData<List<HistoryScheduledDate>> getAllHistoryScheduledDates();


    /**
     * Returns a factory that loads the same rows page by page with integer keys; the factory
     * produces a new source after the table changes.
     */
    @Query("SELECT * FROM historicoCitaEntregas")
    DataSource.Factory<Integer,HistoryScheduledDate> getAllHistoryScheduledDatesPage();

    /**
     * Blocks the caller and returns a snapshot of the rows still to be sent, which will not
     * update.
     */
    @Query("select * from historicoCitaEntregas where estado_abm > 0")
    List<HistoryScheduledDate> getAllHistoryScheduledDateSync();

    /**
     * The idDirecc argument is compared against the id column; no match gives null.
     */
    @Query("select * from historicoCitaEntregas where id = :idDirecc")
    LiveData<HistoryScheduledDate> getHistoryScheduledDateById(String idDirecc);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHistoryScheduledDate(HistoryScheduledDate historyScheduledDate);

    /**
     * Matches date by exact value, so the argument must use the same text format as the stored
     * dates.
     */
    @Query("select * from historicoCitaEntregas where date = :date")
    LiveData<List<HistoryScheduledDate>> findHistoryScheduledDateByDate(String date);

    @Query("delete from historicoCitaEntregas")
    void deleteAllHistoryScheduledDates();

    /**
     * Sets isCheckinCliente to estado on every row where it currently equals estado2; for example
     * (0, 1) turns every 1 into 0 and leaves other values alone.
     */
    @Query("update historicoCitaEntregas set isCheckinCliente = :estado WHERE isCheckinCliente = :estado2")
    void updateAllCheckinsCliente(Integer estado, Integer estado2);

    /**
     * Same bulk swap as updateAllCheckinsCliente, applied to the isCheckin column.
     */
    @Query("update historicoCitaEntregas set isCheckin = :estado WHERE isCheckin = :estado2")
    void updateAllCheckinsDireccion(Integer estado, Integer estado2);

    /**
     * Keeps any row that has either check-in flag set, and deletes only rows where both flags are
     * 0.
     */
    @Query("delete from historicoCitaEntregas where isCheckin = 0 and isCheckinCliente = 0")
    void deleteAllHistoryScheduledDatesFull();
}
