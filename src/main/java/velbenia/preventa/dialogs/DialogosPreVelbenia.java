/*
 * Builds an AlertDialog from the confirm layout, with a quantity field and two buttons that both
 * just dismiss it.
 */
package velbenia.preventa.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import velbenia.preventa.R;

public class DialogosPreVelbenia {

    /**
     * Focus is requested on the quantity field while building the view. The dialog is returned
     * without being shown, so the caller must call show(). It is created before the button
     * listeners are set because those listeners capture the final alertDialog to dismiss it.
     */
    public static AlertDialog createCustomDialog(LayoutInflater inflater, Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        final View dialogoConfirmar = inflater.inflate(R.layout.dialogo_confirma_layout, null);
        EditText etCantidad = dialogoConfirmar.findViewById(R.id.etCantidad);
        etCantidad.requestFocus();
        Button bsbAceptar = dialogoConfirmar.findViewById(R.id.bsbAceptarDialogoConfirma);
        Button bsbCancelar = dialogoConfirmar.findViewById(R.id.bsbCancelarDialogoConfirma);

        builder.setView(dialogoConfirmar);
        final AlertDialog alertDialog = builder.create();

        bsbAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        bsbCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        return alertDialog;
    }


}
