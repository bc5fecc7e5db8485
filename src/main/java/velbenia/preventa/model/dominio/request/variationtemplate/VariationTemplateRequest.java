package velbenia.preventa.model.dominio.request.variationtemplate;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Body of the variation template create and update calls. No screen fills it yet, so it is sent
 * as an empty JSON object.
 */
public class VariationTemplateRequest implements Serializable {

    private final static long serialVersionUID = 7881601690763344937L;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
