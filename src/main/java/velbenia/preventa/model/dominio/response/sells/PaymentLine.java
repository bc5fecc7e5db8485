package velbenia.preventa.model.dominio.response.sells;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import velbenia.preventa.model.dominio.utils.AdicionalPayment;

/**
 * Payment of a sale. Gson reads it from the sells response and writes it into the sell table
 * and into the "payments" of a new sale.
 */
public class PaymentLine implements Serializable, Parcelable {

    /**
     * Fixed so that instances serialized earlier stay readable after edits to the class.
     */
    private static final long serialVersionUID = 7744100394061279634L;

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("method")
    @Expose
    private String method;
    @SerializedName("paid_on")
    @Expose
    private String paidOn;
    @SerializedName("note")
    @Expose
    private String note;
    /**
     * Device data sent with the payment. AdicionalPayment is not Parcelable, so the parcel carries
     * it as JSON.
     */
    @SerializedName("extras")
    @Expose
    private AdicionalPayment extras;
    @SerializedName("custom")
    @Expose
    private String custom;

    public PaymentLine() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them; readValue keeps nulls.
     */
    protected PaymentLine(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        amount = (String) in.readValue(String.class.getClassLoader());
        method = (String) in.readValue(String.class.getClassLoader());
        paidOn = (String) in.readValue(String.class.getClassLoader());
        note = (String) in.readValue(String.class.getClassLoader());
        String extrasJson = (String) in.readValue(String.class.getClassLoader());
        extras = extrasJson == null ? null : new Gson().fromJson(extrasJson, AdicionalPayment.class);
        custom = (String) in.readValue(String.class.getClassLoader());
    }

    public Integer getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getPaidOn() {
        return paidOn;
    }

    public void setPaidOn(String paidOn) {
        this.paidOn = paidOn;
    }

    public String getNote() {
        return note;
    }

    public void setExtras(AdicionalPayment extras) {
        this.extras = extras;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    @Override
    public String toString() {
        // A plain Gson writes every non-null instance field, @Expose or not.
        return new Gson().toJson(this);
    }

    /**
     * Hashes the same fields that equals compares.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(id).append(amount).append(method).append(paidOn).append(note).append(extras)
                .append(custom)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PaymentLine)) {
            return false;
        }
        PaymentLine rhs = (PaymentLine) other;
        return new EqualsBuilder()
                .append(id, rhs.id).append(amount, rhs.amount).append(method, rhs.method)
                .append(paidOn, rhs.paidOn).append(note, rhs.note).append(extras, rhs.extras)
                .append(custom, rhs.custom)
                .isEquals();
    }

    /**
     * Must mirror the Parcel constructor one to one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(amount);
        dest.writeValue(method);
        dest.writeValue(paidOn);
        dest.writeValue(note);
        dest.writeValue(extras == null ? null : new Gson().toJson(extras));
        dest.writeValue(custom);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name to rebuild instances.
     */
    public static final Parcelable.Creator<PaymentLine> CREATOR = new Parcelable.Creator<PaymentLine>() {
        @Override
        public PaymentLine createFromParcel(Parcel in) {
            return new PaymentLine(in);
        }

        @Override
        public PaymentLine[] newArray(int size) {
            return new PaymentLine[size];
        }
    };
}
