package velbenia.preventa.model.dominio.request;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Body of the location create and update calls (brands, modifiers, group prices and expense
 * categories send the same type). No screen fills it yet, so it is sent as an empty JSON object.
 */
public class LocationRequest implements Serializable {

    private final static long serialVersionUID = 2052861580227323081L;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
