/*
 * Shows a one-button alert with the message held in texto, and closes the fragment when Aceptar is
 * pressed.
 */
package velbenia.preventa.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class GenDialogFragment extends DialogFragment {

    /**
     * Package-private, so code in the same package can replace the message before onCreateDialog
     * reads it.
     */
    String texto = "Verficar los datos";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(texto) .
                setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dismiss();
                    }
                });
        return builder.create();
    }
}
