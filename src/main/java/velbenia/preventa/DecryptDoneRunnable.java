/*
 * Posted through runOnUiThread by DecryptFileRunnable once conversion ends without an escaping
 * exception, it shows a short toast with that runnable's activity as context.
 */
package velbenia.preventa;

import android.widget.Toast;

class DecryptDoneRunnable implements Runnable {
    final DecryptFileRunnable decrypt;

    DecryptDoneRunnable(DecryptFileRunnable decrypt) {
        this.decrypt = decrypt;
    }

    @Override
    public void run() {
        Toast.makeText(this.decrypt.activity,
                "Los datos fueron grabados android",
                Toast.LENGTH_SHORT).show();
    }
}
