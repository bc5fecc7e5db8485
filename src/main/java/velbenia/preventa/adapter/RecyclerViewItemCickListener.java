/*
 * Callback ProductoAdapter uses for row taps (ADD_UNIDAD) and long presses (PRESS_LONG).
 */
package velbenia.preventa.adapter;

import android.view.View;

public interface RecyclerViewItemCickListener {

    public void onClick (View v, int position, int Action);

    int ADD_UNIDAD = 102;
    int PRESS_LONG = 104;

}
