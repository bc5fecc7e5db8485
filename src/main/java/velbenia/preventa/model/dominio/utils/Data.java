package velbenia.preventa.model.dominio.utils;

import java.io.Serializable;

/**
 * Payload of an ActionVelbenia. Nothing reads its contents; it only travels with the action through
 * Gson and a Parcel.
 */
public class Data implements Serializable {

    private final static long serialVersionUID = 1L;
}
