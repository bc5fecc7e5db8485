package velbenia.preventa.model.dominio.utils;

import java.io.Serializable;

/**
 * Extra device and card-payment details, sent under the "additionals" key of NewPagoEz. It is
 * Serializable, as NewPagoEz is, but not Parcelable, so it is not carried when a NewPagoEz goes
 * through a parcel.
 */
public class AdicionalPayment implements Serializable {

    private static final long serialVersionUID = 1L;

    //datos para guardar el pago con tarjeta
    private ResultAtc pagoTarjetaMpos;

    private String imeiDispositivo;
    private String modeloDispositivo;
    private String serialDispositivo;
    private String fechaDispositivo;
    private String versionApp;
    /**
     * Being a primitive, it is 0 until set and is never null in Gson output.
     */
    private int deviceTypeId;

    public ResultAtc getPagoTarjetaMpos() {
        return pagoTarjetaMpos;
    }

    public void setPagoTarjetaMpos(ResultAtc pagoTarjetaMpos) {
        this.pagoTarjetaMpos = pagoTarjetaMpos;
    }

    public String getImeiDispositivo() {
        return imeiDispositivo;
    }

    public void setImeiDispositivo(String imeiDispositivo) {
        this.imeiDispositivo = imeiDispositivo;
    }

    public String getModeloDispositivo() {
        return modeloDispositivo;
    }

    public void setModeloDispositivo(String modeloDispositivo) {
        this.modeloDispositivo = modeloDispositivo;
    }

    public String getSerialDispositivo() {
        return serialDispositivo;
    }

    public void setSerialDispositivo(String serialDispositivo) {
        this.serialDispositivo = serialDispositivo;
    }

    public String getFechaDispositivo() {
        return fechaDispositivo;
    }

    public void setFechaDispositivo(String fechaDispositivo) {
        this.fechaDispositivo = fechaDispositivo;
    }

    public String getVersionApp() {
        return versionApp;
    }

    public void setVersionApp(String versionApp) {
        this.versionApp = versionApp;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

}
