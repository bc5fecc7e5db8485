/*
 * Callback for view presses with action codes. ACTION_ACEPTAR equals ADD_UNIDAD (1) and
 * ACTION_CANCELAR equals REST_UNIDAD (2), so receivers must know which set applies.
 */
package velbenia.preventa.adapter;

import android.view.View;

public interface RecyclerViewOnItemCickListener {

    public void onClick (View v, int position, int Action);

    int ADD_UNIDAD = 1;
    int REST_UNIDAD = 2;
    int PRESS_LONG = 5;
    int ACTION_ACEPTAR = 1;
    int ACTION_CANCELAR = 2;
    int SIN_ACCION_TIPO = 0;

}
