package velbenia.preventa.model.dominio.request.sells;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of a payment added to a sell (SellTask.agregarPagoVenta) or updated
 * (PaymentTask.actualizarPago): the amount paid, its method ("cash", "card", ...) and date.
 */
public class Payment implements Serializable {

    private final static long serialVersionUID = 6115521642702913473L;

    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("method")
    @Expose
    private String method;
    @SerializedName("paid_on")
    @Expose
    private String paidOn;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setPaidOn(String paidOn) {
        this.paidOn = paidOn;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
