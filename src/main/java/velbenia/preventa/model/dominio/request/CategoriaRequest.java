package velbenia.preventa.model.dominio.request;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Body of the product category create and update calls. No screen fills it yet, so it is sent as an
 * empty JSON object.
 */
public class CategoriaRequest implements Serializable {

    private final static long serialVersionUID = 4270154957768980862L;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
