package velbenia.preventa;

import velbenia.preventa.restapi.rest.Conexion;

/**
 * The name the login screens use for Conexion: DataInfo.estaConectado is Conexion.estaConectado.
 */
public class DataInfo extends Conexion {
}
