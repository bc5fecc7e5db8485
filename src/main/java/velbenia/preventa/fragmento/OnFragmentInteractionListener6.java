/*
 * Fragment callback; ACTION_ADD_CLIENT is its only action code.
 */
package velbenia.preventa.fragmento;

public interface OnFragmentInteractionListener6 {
    int ACTION_ADD_CLIENT = 21001;

    void onAccionFragment(int accion);
}
