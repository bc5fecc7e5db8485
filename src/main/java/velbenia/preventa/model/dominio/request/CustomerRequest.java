package velbenia.preventa.model.dominio.request;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Body of the customer create call that goes through the contacts path. No screen fills it yet,
 * so it is sent as an empty JSON object.
 */
public class CustomerRequest implements Serializable {

    private final static long serialVersionUID = 8676213945489486703L;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
