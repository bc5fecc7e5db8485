/*
 * Shows the client information layout and, once the host activity is created, obtains an
 * InformacionClienteViewModel scoped to this fragment and keeps it in mViewModel.
 */
package velbenia.preventa.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import velbenia.preventa.R;

public class InformacionClienteFragment extends Fragment {

    private InformacionClienteViewModel mViewModel;

    public static InformacionClienteFragment newInstance() {
        return new InformacionClienteFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.informacion_cliente_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // comes back after a configuration change.
        mViewModel = ViewModelProviders.of(this).get(InformacionClienteViewModel.class);
    }

}
