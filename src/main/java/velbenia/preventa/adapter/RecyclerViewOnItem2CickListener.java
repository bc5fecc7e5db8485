/*
 * Callback passing the pressed RadioButton with its list position and action code.
 */
package velbenia.preventa.adapter;

import android.widget.RadioButton;

public interface RecyclerViewOnItem2CickListener {

    public void onClick (RadioButton radioButton, int position, int Action);

}
