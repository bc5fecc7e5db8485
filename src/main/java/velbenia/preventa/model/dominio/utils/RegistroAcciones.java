package velbenia.preventa.model.dominio.utils;

import com.google.gson.Gson;

/**
 * One entry of the local action log (registro_acciones): when it happened, who wrote it (app
 * version plus the writer's tag) and the record it concerns. The backup writes each entry's
 * toString as one encrypted line.
 */
public class RegistroAcciones {

    /**
     * 0 until stored. The insert turns 0 into NULL, so the database assigns the id.
     */
    private int id;
    private String fecha;
    private String tag;
    private String accion;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAccion() {
        return accion;
    }

    public void setAccion(String accion) {
        this.accion = accion;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
