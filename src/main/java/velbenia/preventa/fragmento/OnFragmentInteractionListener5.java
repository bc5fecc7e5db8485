/*
 * Callback through which a fragment passes its host an action code and a value.
 */
package velbenia.preventa.fragmento;

public interface OnFragmentInteractionListener5 {
    void onAccionFragment(int accion, Object valor);
}
