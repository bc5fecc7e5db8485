/*
 * Stores a HistoryScheduledDate in the local database, after first recording the action in the
 * RegistroAcciones log. The log entry carries the current time formatted by ConfigEmizor and a tag
 * made of the stored "versionapp" preference, a fixed label and the activity's TAG. Its action is
 * the history object's toString.
 */
package velbenia.preventa;

import java.util.Date;

import velbenia.preventa.dao.PreVelbeniaDatabase;
import velbenia.preventa.model.dominio.response.contactAddress.HistoryScheduledDate;
import velbenia.preventa.model.dominio.utils.RegistroAcciones;
import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.utils.ConfigEmizor;

class InsertHistoryScheduledDateRunnable implements Runnable {
    final MainActivity activity;
    final HistoryScheduledDate historyScheduledDate;

    InsertHistoryScheduledDateRunnable(MainActivity activity, HistoryScheduledDate historyScheduledDate) {
        this.activity = activity;
        this.historyScheduledDate = historyScheduledDate;
    }
    @Override
    public void run() {
        RegistroAcciones registroAcciones = new RegistroAcciones();
        registroAcciones.setFecha(ConfigEmizor.obtenerSimpleDateTimeFormatPos().
                format(new Date()));
        registroAcciones.setTag(MyPreference.getValor(this.activity.getApplicationContext(), "versionapp") +
                " insertHistoryScheduledDate " + this.activity.TAG);
        registroAcciones.setAccion(historyScheduledDate.toString());
        // The log row is inserted before the history row, so if the second insert throws, the log
        // entry already exists.
        PreVelbeniaDatabase.getInstance(activity.getApplicationContext()).
                registroAccionesDao().insertRegistroAcciones(registroAcciones);
        PreVelbeniaDatabase.getInstance(activity.getApplicationContext()).
                historyScheduleDateDao().insertHistoryScheduledDate(historyScheduledDate);
    }
}
