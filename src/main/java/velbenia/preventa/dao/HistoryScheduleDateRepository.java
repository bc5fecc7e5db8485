/*
 * Gives callers access to historicoCitaEntregas storage by fetching HistoryScheduleDateDao from
 * the PreVelbeniaDatabase instance and forwarding calls to it unchanged. It offers LiveData reads
 * for all rows, by id and by date, plus a paged factory for list screens. Inserts and delete-all
 * run synchronously on the calling thread. The DAO's pending-row snapshot, check-in flag updates
 * and selective delete are reached through the DAO itself.
 */
package velbenia.preventa.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import java.util.List;

import velbenia.preventa.model.dominio.response.contactAddress.HistoryScheduledDate;

public class HistoryScheduleDateRepository {

    private HistoryScheduleDateDao historyScheduleDateDao;

    public HistoryScheduleDateRepository(Application application) {
        PreVelbeniaDatabase database = PreVelbeniaDatabase.getInstance(application.getApplicationContext());
        // The DAO reference is fetched once here and reused by every method below.
        historyScheduleDateDao = database.historyScheduleDateDao();
    }

    public LiveData<List<HistoryScheduledDate>> getAllHistoryScheduledDates() {
        return historyScheduleDateDao.getAllHistoryScheduledDates();
    }

    /**
     * Passes the DAO's paging factory through unchanged; the caller builds the paged list from it.
     */
    public DataSource.Factory<Integer,HistoryScheduledDate> getAllHistoryScheduledDatesPage(){
        return historyScheduleDateDao.getAllHistoryScheduledDatesPage();

    }

    /**
     * Forwards to getHistoryScheduledDateById; the LiveData emits null when no row has this id.
     */
    public LiveData<HistoryScheduledDate> getHistoryScheduledDatesById(String idDirecc) {
        return historyScheduleDateDao.getHistoryScheduledDateById(idDirecc);
    }


    /**
     * Blocks the caller while the row is written; a row that conflicts on a key is replaced.
     */
    public void insertHistoryScheduledDate(HistoryScheduledDate historyScheduledDate) {
        historyScheduleDateDao.insertHistoryScheduledDate(historyScheduledDate);
    }

    /**
     * Forwards the exact-match date lookup; the date text must match the stored format.
     */
    public LiveData<List<HistoryScheduledDate>> findHistoryScheduledDateByDate(String date) {
        return historyScheduleDateDao.findHistoryScheduledDateByDate(date);
    }

    /**
     * Deletes every row regardless of check-in flags.
     */
    public void deleteAllHistoryScheduledDates() {
        historyScheduleDateDao.deleteAllHistoryScheduledDates();
    }
}
