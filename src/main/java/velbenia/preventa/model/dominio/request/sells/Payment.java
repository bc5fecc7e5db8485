package velbenia.preventa.model.dominio.request.sells;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Body of a payment added to a sell or updated. No screen fills it yet, so it is sent as an empty
 * JSON object.
 */
public class Payment implements Serializable {

    private final static long serialVersionUID = 6115521642702913473L;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
