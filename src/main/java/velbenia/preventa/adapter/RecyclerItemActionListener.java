/*
 * Callback carrying a view, position, action code and extra object; codes 102 to 104.
 */
package velbenia.preventa.adapter;

import android.view.View;

public interface RecyclerItemActionListener {

    public void onClick (View v, int position, int Action, Object object);

    int ADD_QTY = 102;
    int REST_QTY_ = 103;
    int CHANGE_QTY = 104;
}
