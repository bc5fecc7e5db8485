/*
 * Holds two private strings: a movement code and a movement name.
 */
package velbenia.preventa.utils;

public class MovimientoCaja {

    private String codigoMovimiento;

    private String nombreMovimiento;

}
