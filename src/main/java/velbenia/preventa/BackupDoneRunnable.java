/*
 * Posted through runOnUiThread by BackupRegistrosRunnable after the backup file is written, it
 * shows a short confirmation toast with that runnable's activity as context.
 */
package velbenia.preventa;

import android.widget.Toast;

class BackupDoneRunnable implements Runnable {
    final BackupRegistrosRunnable backup;

    BackupDoneRunnable(BackupRegistrosRunnable backup) {
        this.backup = backup;
    }
    @Override
    public void run() {
        Toast.makeText(this.backup.activity,
                "Los datos fueron grabados",
                Toast.LENGTH_SHORT).show();
    }
}
