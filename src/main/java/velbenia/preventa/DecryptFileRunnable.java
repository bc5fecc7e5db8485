/*
 * Converts a file at the root of external storage line by line. Each line of fileName is passed
 * through ConfigEmizor.decrypt and written, CRLF-terminated, to fileName plus ".txt" in the same
 * folder, replacing any earlier output. When no exception escapes, DecryptDoneRunnable is posted
 * to the UI thread to show a toast.
 */
package velbenia.preventa;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import velbenia.preventa.utils.ConfigEmizor;

class DecryptFileRunnable implements Runnable {
    final MainActivity activity;
    final String fileName;

    DecryptFileRunnable(MainActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void run() {

        try {
            File sdCard = Environment.getExternalStorageDirectory();

            File filefrom = new File(sdCard, fileName);
            File fileto = new File(sdCard, fileName + ".txt");

            // A missing source file writes nothing, yet the toast is still shown, because no
            // exception is thrown.
            if (filefrom.exists()) {
                InputStreamReader isr = new InputStreamReader(new FileInputStream(filefrom));
                BufferedReader br = new BufferedReader(isr);
                OutputStreamWriter foss;
                // If the output file cannot be opened, the reader is closed before rethrowing, so
                // the input file is not left open. The outer catch then skips the toast.
                try {
                    foss = new OutputStreamWriter(new FileOutputStream(fileto));
                } catch (Exception e) {
                    br.close();
                    throw e;
                }
                String linea;
                // A failure while reading or decoding a line is only printed. Lines already
                // written are kept, the streams are still closed and the toast still appears.
                try {
                    while ((linea = br.readLine()) != null) {
                        String textoTemp = ConfigEmizor.decrypt(linea);
                        foss.write(textoTemp + "\r\n");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                br.close();
                isr.close();
                foss.flush();
                foss.close();

            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // A file that could not be opened or written is not announced as saved.
            return;
        }

        this.activity.runOnUiThread(new DecryptDoneRunnable(this));
    }
}
