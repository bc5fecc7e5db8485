/*
 * Holds one payment against an invoice: the invoice and payment type ids, the date, reference and
 * amount as strings, optional extra details, and an app version string. JSON keys come from
 * @SerializedName, and toString renders the whole object with Gson. Only the five invoice and
 * payment fields take part in equals, hashCode and the parcel. datosExtras and vAppAndroid are
 * left out of all three.
 */
package velbenia.preventa.model.dominio.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import velbenia.preventa.utils.ConfigEmizor;

public class NewPagoEz implements Serializable, Parcelable {


    private static final long serialVersionUID = -8605623685411144807L;
    @SerializedName("invoice_id")
    @Expose
    private Integer invoiceId;
    @SerializedName("payment_type_id")
    @Expose
    private Integer paymentTypeId;
    @SerializedName("payment_date")
    @Expose
    private String paymentDate;
    @SerializedName("transaction_reference")
    @Expose
    private String transactionReference;
    @SerializedName("payment_amount")
    @Expose

    private String paymentAmount;
    @SerializedName("additionals")
    @Expose
    private AdicionalPayment datosExtras;

    @SerializedName("version_app_movil")
    @Expose
    private String vAppAndroid = ConfigEmizor.VERSION;


    public NewPagoEz() {

    }

    /**
     * Reads the five values in the same order writeToParcel writes them. datosExtras is not in the
     * parcel, so it stays null here.
     */
    protected NewPagoEz(Parcel in) {
        invoiceId = (Integer) in.readValue((Integer.class.getClassLoader()));
        paymentTypeId = (Integer) in.readValue((Integer.class.getClassLoader()));
        paymentDate = (String) in.readValue((String.class.getClassLoader()));
        transactionReference = (String) in.readValue((String.class.getClassLoader()));
        paymentAmount = (String) in.readValue((String.class.getClassLoader()));
    }


    public Integer getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Integer invoiceId) {
        this.invoiceId = invoiceId;
    }

    public Integer getPaymentTypeId() {
        return paymentTypeId;
    }

    public void setPaymentTypeId(Integer paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getTransactionReference() {
        return transactionReference;
    }

    public void setTransactionReference(String transactionReference) {
        this.transactionReference = transactionReference;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public AdicionalPayment getDatosExtras() {
        return datosExtras;
    }

    public void setDatosExtras(AdicionalPayment datosExtras) {
        this.datosExtras = datosExtras;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares. With the builder's defaults of 17 and
        // 37, and a null field adding zero, an object with all five fields null hashes to 17 ×
        // 37^5 = 1178847269.
        return new HashCodeBuilder().
                append(paymentAmount).
                append(paymentDate).
                append(invoiceId).
                append(transactionReference).
                append(paymentTypeId).
                toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof NewPagoEz)) {
            return false;
        }
        NewPagoEz rhs = ((NewPagoEz) other);
        // Each pair is checked for null and then compared with equals, so two nulls match and a
        // null never matches a value. paymentAmount is compared as text, so "10" and "10.00"
        // differ.
        return new EqualsBuilder()
                .append(this.paymentAmount, rhs.paymentAmount)
                .append(this.paymentDate, rhs.paymentDate)
                .append(this.invoiceId, rhs.invoiceId)
                .append(this.transactionReference, rhs.transactionReference)
                .append(this.paymentTypeId, rhs.paymentTypeId)
                .isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout that the Parcel constructor reads back.
        dest.writeValue(invoiceId);
        dest.writeValue(paymentTypeId);
        dest.writeValue(paymentDate);
        dest.writeValue(transactionReference);
        dest.writeValue(paymentAmount);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<NewPagoEz> CREATOR = new Creator<NewPagoEz>() {
        @Override
        public NewPagoEz createFromParcel(Parcel in) {
            return new NewPagoEz(in);
        }

        @Override
        public NewPagoEz[] newArray(int size) {
            return new NewPagoEz[size];
        }
    };
}
