/*
 * Shows an order screen for one client. It inflates its layout, turns on its options menu and gets
 * a view model scoped to itself. It wires an image tap to navigate to the product list and logs
 * the client and address codes read from its arguments. Once the view exists, it writes the
 * integer argument under ARG_OBJECT into a text view. The host activity must implement
 * OnFragmentInteractionListener3, and pressing the home button in the menu forwards code 11001 to
 * it.
 */
package velbenia.preventa;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import velbenia.preventa.fragmento.OnFragmentInteractionListener3;
import velbenia.preventa.viewmodel.ApiRestDisvenViewModel;

public class OrdenClienteFragment extends Fragment {

    private final String TAG = OrdenClienteFragment.class.getName();
    public static final String ARG_OBJECT = "object";
    private OnFragmentInteractionListener3 mListener;
    private ApiRestDisvenViewModel apiRestDisvenViewModel;
    private ImageView ivTagAgregarProducto;
    private Menu menu;

    public OrdenClienteFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView = inflater.inflate(
                R.layout.fragment_orden_cliente, container, false);

        // Without this flag the framework would not call onCreateOptionsMenu or
        // onOptionsItemSelected here, so the home action below would never reach this fragment.
        setHasOptionsMenu(true);
        //iniciamos el modelo de datos
        apiRestDisvenViewModel = ViewModelProviders.of(this).get(ApiRestDisvenViewModel.class);


        ivTagAgregarProducto= (ImageView)rootView.findViewById(R.id.ivTagAgregarProducto);


        ivTagAgregarProducto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The controller is looked up from the tapped view's hierarchy, so this fragment
                // must be shown inside a navigation host or the lookup throws
                // IllegalStateException.
                NavController navController= Navigation.findNavController(v);
                navController.navigate(R.id.action_ordenClienteFragment_to_listaProductoFragment);
            }
        });

        // Requires an arguments bundle, or getArguments() returns null and this line throws; a
        // missing key yields null, which the concatenation prints as "null", so "C01" and "D02"
        // give "C01 D02".
        String txtMesaje=getArguments().getString("codigo_cliente")+" "+getArguments().getString("codigo_direccion");
        Log.i("codigo_cliente_datos",txtMesaje);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getInt returns 0 when ARG_OBJECT is absent, so the text view then shows "0".
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.tvnew))
                .setText(Integer.toString(args.getInt(ARG_OBJECT)));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checking the host here makes a wrong host fail as soon as it attaches, not later at the
        // first callback.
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
        // Dropping the activity reference here means mListener is null between detach and the next
        // attach, so callbacks must not run in that window.
        mListener = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Kept in a field so the menu can be reached after this callback returns.
        this.menu=menu;
        inflater.inflate(R.menu.menu_cliente, menu);
        MenuItem search_item = menu.findItem(R.id.action_search);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // The home (Up) button sends code 11001 with null data to the host; the method still
            // returns super's result, so the item is not reported as consumed here.
            case android.R.id.home:
                mListener.onAccionFragment(null, 11001,null);
                break;
            default:
                Log.i("onOptionsItemSelected","default");
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
