package velbenia.preventa.model.dominio.utils;

import com.google.gson.Gson;

/**
 * Photo of a contact address kept in the imagen_cliente table until it is uploaded: the local file
 * path and the storage key it goes to. estadoAb is 1 while the upload is pending and 2 once the
 * row is soft-deleted after the upload.
 */
public class ImagenDireccion {

    /**
     * 0 until stored. The insert turns 0 into NULL, so the database assigns the id.
     */
    private int id;
    private Integer idCliente;
    private Integer idDireccion;
    private String rutaLocal;
    private String keyS3;
    private int estadoAb;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdDireccion() {
        return idDireccion;
    }

    public void setIdDireccion(Integer idDireccion) {
        this.idDireccion = idDireccion;
    }

    public String getRutaLocal() {
        return rutaLocal;
    }

    public void setRutaLocal(String rutaLocal) {
        this.rutaLocal = rutaLocal;
    }

    public String getKeyS3() {
        return keyS3;
    }

    public void setKeyS3(String keyS3) {
        this.keyS3 = keyS3;
    }

    public int getEstadoAb() {
        return estadoAb;
    }

    public void setEstadoAb(int estadoAb) {
        this.estadoAb = estadoAb;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
