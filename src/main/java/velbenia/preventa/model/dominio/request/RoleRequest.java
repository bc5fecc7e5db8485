package velbenia.preventa.model.dominio.request;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Body of the role create and update calls. No screen fills it yet, so it is sent as an empty JSON
 * object.
 */
public class RoleRequest implements Serializable {

    private final static long serialVersionUID = 8166096140446905893L;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
