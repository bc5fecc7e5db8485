/*
 * Has two private string fields and no accessors, so nothing outside can read or set them.
 */
package velbenia.preventa.model.dominio.utils;

public class MovimientoCaja {

    private String codigoMovimiento;
    private String nombreMovimiento;

}
