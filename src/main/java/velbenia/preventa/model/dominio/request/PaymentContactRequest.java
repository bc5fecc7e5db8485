/*
 * Carries a payment record made of a whole-number amount, a method, a paid_on string, a note and a
 * due_payment_type, each mapped by Gson to the snake_case key in its @SerializedName. The bean can
 * be sent as a Parcelable or Java-serialized. Equality and hashing cover all five fields, and the
 * parcel constructor must mirror the write order of writeToParcel.
 */
package velbenia.preventa.model.dominio.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class PaymentContactRequest implements Serializable, Parcelable {

    private final static long serialVersionUID = 7137579839517648387L;
    /**
     * As an Integer, the amount cannot hold fractional values. For example, setAmount(25)
     * serializes as "amount":25.
     */
    @Expose
    @SerializedName("amount")
    private Integer amount;
    @Expose
    @SerializedName("method")
    private String method;
    @Expose
    @SerializedName("paid_on")
    private String paidOn;
    @Expose
    @SerializedName("note")
    private String note;
    /**
     * A free string; no fixed set of values is checked here. It is the only field that
     * PaymentExpenseRequest lacks.
     */
    @Expose
    @SerializedName("due_payment_type")
    private String duePaymentType;

    /**
     * Must read amount, method, paidOn, note and duePaymentType in that order to match
     * writeToParcel. A mismatch would put values in the wrong fields or make a cast throw, for
     * example when an Integer is cast to String.
     */
    protected PaymentContactRequest(Parcel in) {
        amount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        method = ((String) in.readValue((String.class.getClassLoader())));
        paidOn = ((String) in.readValue((String.class.getClassLoader())));
        note = ((String) in.readValue((String.class.getClassLoader())));
        duePaymentType = ((String) in.readValue((String.class.getClassLoader())));
    }

    public PaymentContactRequest() {
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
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

    public void setNote(String note) {
        this.note = note;
    }

    public String getDuePaymentType() {
        return duePaymentType;
    }

    public void setDuePaymentType(String duePaymentType) {
        this.duePaymentType = duePaymentType;
    }

    @Override
    public String toString() {
        // Gson leaves out null fields under its defaults, so a request with nothing set prints {}.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(this.duePaymentType).append(this.note).append(this.amount).append(this.method).append(this.paidOn).toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PaymentContactRequest)) {
            return false;
        }
        // Nulls on both sides count as equal, and every field must match for the result to be
        // true. The instanceof test above also returns false for a null argument.
        return new EqualsBuilder().append(this.duePaymentType, ((PaymentContactRequest) o).duePaymentType).append(this.note, ((PaymentContactRequest) o).note).append(this.amount, ((PaymentContactRequest) o).amount).append(this.method, ((PaymentContactRequest) o).method).append(this.paidOn, ((PaymentContactRequest) o).paidOn).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(amount);
        dest.writeValue(method);
        dest.writeValue(paidOn);
        dest.writeValue(note);
        dest.writeValue(duePaymentType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name when it reads the type from a parcel.
     */
    public static final Creator<PaymentContactRequest> CREATOR = new Creator<PaymentContactRequest>() {
        @Override
        public PaymentContactRequest createFromParcel(Parcel in) {
            return new PaymentContactRequest(in);
        }

        @Override
        public PaymentContactRequest[] newArray(int size) {
            return new PaymentContactRequest[size];
        }
    };
}
