/*
 * Fragment that inflates the product layout and requires its host activity to implement
 * OnFragmentInteractionListener3, holding that listener only while attached.
 */
package velbenia.preventa;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import velbenia.preventa.adapter.ClienteAdapter;
import velbenia.preventa.fragmento.OnFragmentInteractionListener3;
import velbenia.preventa.viewmodel.ApiRestDisvenViewModel;
import velbenia.preventa.viewmodel.ClienteViewModel;
import velbenia.preventa.viewmodel.ContactAddressesViewModel;
import velbenia.preventa.viewmodel.ContactsViewModel;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 * The hosting activity must implement {@link OnFragmentInteractionListener3}.
 */
public class ProductoFragment extends Fragment {

    private String TAG=ProductoFragment.class.getName();
    private OnFragmentInteractionListener3 mListener;
    private Location myLocation;
    private RecyclerView rvClientes;
    private Menu menu;

    private SwipeRefreshLayout rflListaCliente;
    private FloatingActionButton fabtnAgregarCliente;

    private ApiRestDisvenViewModel apiRestDisvenViewModel;
    private ClienteViewModel clienteViewModel;
    private ContactsViewModel contactsViewmodel;
    private ContactAddressesViewModel contactAddressesViewModel;

    private ClienteAdapter clienteAdapter;

    public ProductoFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(
                R.layout.fragment_producto, container, false);

        return rootView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checking the host at attach time makes a wrong host fail immediately with a
        // RuntimeException, not later when the listener is first used.
        if (context instanceof OnFragmentInteractionListener3) {
            mListener = (OnFragmentInteractionListener3) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference on detach avoids holding the old activity; mListener is null
        // until the next onAttach.
        mListener = null;
    }
}
