package velbenia.preventa.model.dominio.request;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Body of the user update call of a business. No screen fills it yet, so it is sent as an empty
 * JSON object.
 */
public class UsuarioRequest implements Serializable {

    private final static long serialVersionUID = -5050301087399073519L;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
