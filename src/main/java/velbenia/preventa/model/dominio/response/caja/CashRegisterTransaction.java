/*
 * Holds one cash register movement as a read-only record. Gson fills the five fields from the
 * server JSON, and only getters are exposed, so the values stay as received. The record can travel
 * between Android components as a Parcel, with the constructor and writeToParcel agreeing on one
 * order. equals and hashCode compare all five fields. The amount stays a String, so a caller has
 * to parse it before doing any arithmetic.
 */
package velbenia.preventa.model.dominio.response.caja;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * One movement of a cash register, as listed under its transactions.
 */
public class CashRegisterTransaction implements Serializable, Parcelable {

    /**
     * Fixed so that instances serialized earlier stay readable after the class changes.
     */
    private final static long serialVersionUID = 4171641224087802631L;
    /**
     * "cash", "card", "cheque" or "transaction".
     */
    @Expose
    @SerializedName("pay_method")
    private String payMethod;
    /**
     * "initial", "sell", "refund", "movement_in" or "movement_out".
     */
    @Expose
    @SerializedName("transaction_type")
    private String transactionType;
    /**
     * Shown as the server sends it, with no number formatting.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    /**
     * Free text from the server. It is null when the JSON has no "note" key, since Gson leaves
     * missing keys unset.
     */
    @Expose
    @SerializedName("note")
    private String note;
    /**
     * Id of the sell behind the movement, null for other movements.
     */
    @Expose
    @SerializedName("transaction_id")
    private Integer transactionId;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CashRegisterTransaction(Parcel in) {
        // readValue gives back null for a null that writeValue wrote. A movement with no
        // transactionId therefore stays null and does not become 0.
        payMethod = ((String) in.readValue((String.class.getClassLoader())));
        transactionType = ((String) in.readValue((String.class.getClassLoader())));
        amount = ((String) in.readValue((String.class.getClassLoader())));
        note = ((String) in.readValue((String.class.getClassLoader())));
        transactionId = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * Gson creates the object through this constructor and then sets the fields directly, because
     * the class has no setters.
     */
    public CashRegisterTransaction() {
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getAmount() {
        return amount;
    }

    public String getNote() {
        return note;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    @Override
    public String toString() {
        // Gives the Gson JSON of the fields that are not null. For example, a cash sell with no
        // note has no "note" key in the output.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(this.payMethod).append(this.transactionType).append(this.amount).append(this.note).append(this.transactionId).toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CashRegisterTransaction)) {
            return false;
        }
        // All five fields must match. EqualsBuilder counts two nulls as equal, so two movements
        // that both lack a note and a transactionId can still be equal.
        return new EqualsBuilder().append(this.payMethod, ((CashRegisterTransaction) o).payMethod).append(this.transactionType, ((CashRegisterTransaction) o).transactionType).append(this.amount, ((CashRegisterTransaction) o).amount).append(this.note, ((CashRegisterTransaction) o).note).append(this.transactionId, ((CashRegisterTransaction) o).transactionId).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor. Adding a field means adding it at the same
        // position in both.
        dest.writeValue(payMethod);
        dest.writeValue(transactionType);
        dest.writeValue(amount);
        dest.writeValue(note);
        dest.writeValue(transactionId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared after the methods, but Android still finds it by its name. createFromParcel hands
     * the Parcel to the protected constructor.
     */
    public static final Creator<CashRegisterTransaction> CREATOR = new Creator<CashRegisterTransaction>() {
        @Override
        public CashRegisterTransaction createFromParcel(Parcel in) {
            return new CashRegisterTransaction(in);
        }

        @Override
        public CashRegisterTransaction[] newArray(int size) {
            return new CashRegisterTransaction[size];
        }
    };
}
