package velbenia.preventa.model.dominio.request;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Body of the product create and update calls. No screen fills it yet, so it is sent as an empty
 * JSON object.
 */
public class ProductsRequest implements Serializable {

    private final static long serialVersionUID = -3133144542654410480L;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
