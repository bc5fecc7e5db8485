/*
 * Lets a fragment report an action code with any data object, and supplies a String through
 * obtenerArchivo.
 */
package velbenia.preventa.adapter;

public interface OnFragmentInteractionListener {
    void onAccionFragment(int accionCliente, Object dato);

    String obtenerArchivo();
}
