package velbenia.preventa;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet of actions; the screen that opens it implements ItemClickListener and gets the
 * index of the chosen action.
 */
public class ActionBottomDialogFragment extends BottomSheetDialogFragment {

    public interface ItemClickListener {
        void onItemClick(int item);
    }
}
