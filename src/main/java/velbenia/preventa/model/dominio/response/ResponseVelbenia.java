package velbenia.preventa.model.dominio.response;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Envelope of every server answer: a status flag and the payload under "data". Callers read the
 * data only when the status is true.
 */
public class ResponseVelbenia implements Serializable {

    private final static long serialVersionUID = 3260841904519762157L;
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Null when the answer has no "status" key, so unboxing it in a condition throws.
     */
    public Boolean getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
