/*
 * Callback passing a view, position, action code and an extra object.
 */
package velbenia.preventa.adapter;

import android.view.View;

public interface RecyclerViewOnDocumentCickListener {

    public void onClick (View v, int position, int Action, Object object);

}
