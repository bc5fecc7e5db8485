/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package velbenia.preventa.adapter;

public class RecintoAdapter {
}
