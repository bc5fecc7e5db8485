package velbenia.preventa.model.dominio.request;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of the location create and update calls (brands, modifiers, group prices and expense
 * categories send the same type). The branch dialog fills the name.
 */
public class LocationRequest implements Serializable {

    private final static long serialVersionUID = 2052861580227323081L;

    @Expose
    @SerializedName("name")
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
