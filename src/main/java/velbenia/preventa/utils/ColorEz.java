/*
 * A plain holder that pairs a colour string with a selected flag; new instances start with null
 * and false.
 */
package velbenia.preventa.utils;

public class ColorEz {

    private String color;
    private boolean selecccionado;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isSelecccionado() {
        return selecccionado;
    }

    public void setSelecccionado(boolean selecccionado) {
        this.selecccionado = selecccionado;
    }
}
