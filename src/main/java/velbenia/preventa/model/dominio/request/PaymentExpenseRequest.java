/*
 * Carries a payment with a whole-number amount, a method, a paid_on string and a note, mapped by
 * Gson to those JSON keys. It has the same fields as PaymentContactRequest minus due_payment_type.
 * It travels as a Parcelable or through Java serialization, and it compares and hashes on all four
 * fields.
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

public class PaymentExpenseRequest implements Serializable, Parcelable {

    private final static long serialVersionUID = -4539841593293616854L;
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
     * Reads amount, method, paidOn and note in the order writeToParcel writes them. Null values
     * written by writeValue come back as null.
     */
    protected PaymentExpenseRequest(Parcel in) {
        amount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        method = ((String) in.readValue((String.class.getClassLoader())));
        paidOn = ((String) in.readValue((String.class.getClassLoader())));
        note = ((String) in.readValue((String.class.getClassLoader())));
    }

    public PaymentExpenseRequest() {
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

    @Override
    public String toString() {
        // A request with only amount 40 and method "cash" set prints
        // {"amount":40,"method":"cash"}, since Gson omits nulls by default.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        // The hash order differs from the parcel order, but the field set matches that of equals,
        // so equal objects share a hash.
        return new HashCodeBuilder().append(this.note).append(this.amount).append(this.method).append(this.paidOn).toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PaymentExpenseRequest)) {
            return false;
        }
        return new EqualsBuilder().append(this.note, ((PaymentExpenseRequest) o).note).append(this.amount, ((PaymentExpenseRequest) o).amount).append(this.method, ((PaymentExpenseRequest) o).method).append(this.paidOn, ((PaymentExpenseRequest) o).paidOn).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(amount);
        dest.writeValue(method);
        dest.writeValue(paidOn);
        dest.writeValue(note);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns zero.
        return 0;
    }

    public static final Creator<PaymentExpenseRequest> CREATOR = new Creator<PaymentExpenseRequest>() {
        @Override
        public PaymentExpenseRequest createFromParcel(Parcel in) {
            return new PaymentExpenseRequest(in);
        }

        // Returns an array of the given size filled with nulls, for Android to fill as it
        // unparcels.
        @Override
        public PaymentExpenseRequest[] newArray(int size) {
            return new PaymentExpenseRequest[size];
        }
    };
}
