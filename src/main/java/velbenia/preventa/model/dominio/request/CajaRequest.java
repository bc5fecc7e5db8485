/*
 * Holds the values of a cash request (amount, closing amount, closing note, transaction type, note
 * and a custom string) as a mutable bean that Gson maps to snake_case JSON keys through
 * @SerializedName. The same object can cross Android component boundaries as a Parcelable or
 * through Java serialization. writeToParcel and the Parcel constructor must write and read the six
 * fields in one fixed order. Equality and hashing look at only three of the six fields.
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

public class CajaRequest implements Serializable, Parcelable {

    /**
     * Java deserialization checks this value against the class, so a stream written with a
     * different value is rejected. It is static, so neither Gson nor the parcel code reads or
     * writes it.
     */
    private final static long serialVersionUID = 8278509722882909376L;
    @Expose
    @SerializedName("amount")
    private Double amount;
    @Expose
    @SerializedName("closing_amount")
    private Double closingAmount;
    @Expose
    @SerializedName("closing_note")
    private String closingNote;
    @Expose
    @SerializedName("transaction_type")
    private String transactionType;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("custom")
    private String custom;

    /**
     * Rebuilds an instance from a parcel written by writeToParcel, reading the values in exactly
     * the order they were written. Each readValue returns null where a null was written, so fields
     * that were never set stay null.
     */
    protected CajaRequest(Parcel in) {
        amount = ((Double) in.readValue((Double.class.getClassLoader())));
        closingAmount = ((Double) in.readValue((Double.class.getClassLoader())));
        closingNote = ((String) in.readValue((String.class.getClassLoader())));
        transactionType = ((String) in.readValue((String.class.getClassLoader())));
        note = ((String) in.readValue((String.class.getClassLoader())));
        custom = ((String) in.readValue((String.class.getClassLoader())));
    }

    public CajaRequest() {
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getClosingAmount() {
        return closingAmount;
    }

    public void setClosingAmount(Double closingAmount) {
        this.closingAmount = closingAmount;
    }

    public String getClosingNote() {
        return closingNote;
    }

    public void setClosingNote(String closingNote) {
        this.closingNote = closingNote;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    @Override
    public String toString() {
        // Builds a fresh Gson on every call. Gson leaves out null fields by default, so a request
        // with only amount 12.5 set prints {"amount":12.5}.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        // Hashes only amount, closingNote and closingAmount, the same three fields equals
        // compares, so objects that equals reports as equal get equal hashes.
        return new HashCodeBuilder().append(this.amount).append(this.closingNote).append(this.closingAmount).toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CajaRequest)) {
            return false;
        }
        // Two requests that differ only in transactionType, note or custom compare equal here. A
        // null field on both sides also counts as a match.
        return new EqualsBuilder().append(this.amount, ((CajaRequest) o).amount).append(this.closingNote, ((CajaRequest) o).closingNote).append(this.closingAmount, ((CajaRequest) o).closingAmount).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(amount);
        dest.writeValue(closingAmount);
        dest.writeValue(closingNote);
        dest.writeValue(transactionType);
        dest.writeValue(note);
        dest.writeValue(custom);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CajaRequest> CREATOR = new Creator<CajaRequest>() {
        @Override
        public CajaRequest createFromParcel(Parcel in) {
            return new CajaRequest(in);
        }

        @Override
        public CajaRequest[] newArray(int size) {
            return new CajaRequest[size];
        }
    };
}
