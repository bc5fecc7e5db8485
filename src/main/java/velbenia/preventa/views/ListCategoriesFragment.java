package velbenia.preventa.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import velbenia.preventa.R;

public class ListCategoriesFragment extends Fragment {

    private final String TAG = ListCategoriesFragment.class.getName();

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ListCategoriesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves it to the fragment manager, not the inflater, to attach the view to
        // the container.
        return inflater.inflate(R.layout.fragment_list_categories, container, false);
    }


}
