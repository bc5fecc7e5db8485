/*
 * Declares an empty public class with no fields or methods.
 */
package velbenia.preventa.utils;

public class VariationVista {

}
