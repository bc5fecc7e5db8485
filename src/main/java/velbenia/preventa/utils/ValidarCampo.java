package velbenia.preventa.utils;

import android.util.Patterns;

/**
 * Checks on the text of form fields.
 */
public class ValidarCampo {

    /**
     * True when the length of the text is between minimo and maximo, both included.
     */
    public static boolean validarTamanioCadena(String cadena, int minimo, int maximo) {
        return cadena != null && cadena.length() >= minimo && cadena.length() <= maximo;
    }

    public static boolean validarEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * True when the text has only letters and digits, words separated by single spaces.
     */
    public static boolean validarCadenaAlfaNumerica(String cadena) {
        return cadena != null && cadena.matches("[\\p{L}\\p{N}]+( [\\p{L}\\p{N}]+)*");
    }
}
