/*
 * Reads every RegistroAcciones row from the local database and writes them to a new file at the
 * root of external storage. Only if no exception escapes does it post BackupDoneRunnable through
 * runOnUiThread, so the confirmation toast is shown on the UI thread.
 */
package velbenia.preventa;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import velbenia.preventa.dao.PreVelbeniaDatabase;
import velbenia.preventa.model.dominio.utils.RegistroAcciones;
import velbenia.preventa.utils.ConfigEmizor;

class BackupRegistrosRunnable implements Runnable {
    final MainActivity activity;


    BackupRegistrosRunnable(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        List<RegistroAcciones> listaRegistrosAcciones = PreVelbeniaDatabase.
                getInstance(this.activity.getApplicationContext()).
                registroAccionesDao().getAllRegistroAccionesNoLiveData();

        try {
            File tarjewta = Environment.getExternalStorageDirectory();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'-'HH-mm-ss", Locale.getDefault());
            // The name is "backup", then the current time as year-month-day-hour-minute-second
            // joined by hyphens, then "data.db". Backups taken in different seconds get separate
            // files, and two taken in the same second share one, with the later one overwriting
            // it.
            String nombreArchivo = "backup" + simpleDateFormat.format(new Date()) + "data.db";
            File file = new File(tarjewta, nombreArchivo);

            if (!file.exists()) {
                file.createNewFile();
            }
            try (OutputStreamWriter foss = new OutputStreamWriter(new FileOutputStream(file))) {
                for (RegistroAcciones temp : listaRegistrosAcciones) {
                    // Each record's toString is passed through ConfigEmizor.encript and written as
                    // its own CRLF-terminated line. One extra empty line ends the file, so an
                    // empty table yields a file holding only that line.
                    String textoTemp = ConfigEmizor.encript(temp.toString());
                    foss.write(textoTemp + "\r\n");
                }
                foss.write("\r\n");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // A backup that could not be written is not announced as saved.
            return;
        }

        this.activity.runOnUiThread(new BackupDoneRunnable(this));
    }
}
