/*
 * Declares an empty adapter class with no members or behaviour.
 */
package velbenia.preventa.adapter;

public class MesaAdapter {}
