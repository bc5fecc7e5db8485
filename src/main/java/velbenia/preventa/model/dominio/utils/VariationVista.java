/*
 * Declares an empty class with no fields or methods, so its instances carry no state.
 */
package velbenia.preventa.model.dominio.utils;

public class VariationVista {
}
