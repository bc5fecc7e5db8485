/*
 * Holds a color string and a flag for whether it is selected, with plain getters and setters and
 * no checks on either value.
 */
package velbenia.preventa.model.dominio.utils;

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
