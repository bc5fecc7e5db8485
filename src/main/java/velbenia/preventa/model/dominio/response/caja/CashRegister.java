package velbenia.preventa.model.dominio.response.caja;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Response model for a cash register, with its transactions nested in a list. It goes out through
 * Gson, Java serialization and Android Parcel, and all three must be kept in step when fields
 * change.
 */
public class CashRegister implements Serializable, Parcelable {

    /**
     * Fixed UID, so Java serialization does not compute one from the fields. Changing it breaks
     * reading of streams written with the old value.
     */
    private final static long serialVersionUID = -1676762533647249440L;
    /**
     * Stays null when the JSON has no cash_register_transactions key, so callers must allow for a
     * null list as well as an empty one.
     */
    @SerializedName("cash_register_transactions")
    @Expose
    private List<CashRegisterTransaction> cashRegisterTransactions = null;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("closed_at")
    @Expose
    private String closedAt;
    @SerializedName("closing_amount")
    @Expose
    private String closingAmount;
    /**
     * Typed Integer here, while CashRegisterReport stores total_card_slips and total_cheques as
     * String. Values cannot be copied between the two without conversion.
     */
    @SerializedName("total_card_slips")
    @Expose
    private Integer totalCardSlips;
    @SerializedName("total_cheques")
    @Expose
    private Integer totalCheques;
    @SerializedName("closing_note")
    @Expose
    private String closingNote;
    @SerializedName("business_id")
    @Expose
    private Integer businessId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * No args constructor for use in serialization
     */
    public CashRegister() {
    }

    /**
     * readArrayList returns a raw ArrayList. Assigning it to a typed List is unchecked, and no
     * element type is verified when it is read.
     */
    @SuppressWarnings("unchecked")
    protected CashRegister(Parcel in) {
        // The eleven scalar values come first and the list comes last, mirroring writeToParcel.
        // Both sides must change together.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (String) in.readValue(String.class.getClassLoader());
        closedAt = (String) in.readValue(String.class.getClassLoader());
        closingAmount = (String) in.readValue(String.class.getClassLoader());
        totalCardSlips = (Integer) in.readValue(Integer.class.getClassLoader());
        totalCheques = (Integer) in.readValue(Integer.class.getClassLoader());
        closingNote = (String) in.readValue(String.class.getClassLoader());
        businessId = (Integer) in.readValue(Integer.class.getClassLoader());
        userId = (Integer) in.readValue(Integer.class.getClassLoader());
        createdAt = (String) in.readValue(String.class.getClassLoader());
        updatedAt = (String) in.readValue(String.class.getClassLoader());
        // the field is still null here, so the list has to be created by the parcel (null stays null)
        cashRegisterTransactions = in.readArrayList(CashRegisterTransaction.class.getClassLoader());

    }

    /**
     * Gets Id
     *
     * @return value of Id
     */
    public Integer getId() {
        return id;
    }

    /**
     * Sets Id
     *
     * @param id new value for Id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Gets Status
     *
     * @return value of Status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets Status
     *
     * @param status new value for Status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Gets ClosedAt
     *
     * @return value of ClosedAt
     */
    public String getClosedAt() {
        return closedAt;
    }

    /**
     * Sets ClosedAt
     *
     * @param closedAt new value for ClosedAt
     */
    public void setClosedAt(String closedAt) {
        this.closedAt = closedAt;
    }

    /**
     * Gets ClosingAmount
     *
     * @return value of ClosingAmount
     */
    public String getClosingAmount() {
        return closingAmount;
    }

    /**
     * Sets ClosingAmount
     *
     * @param closingAmount new value for ClosingAmount
     */
    public void setClosingAmount(String closingAmount) {
        this.closingAmount = closingAmount;
    }

    /**
     * Gets TotalCardSlips
     *
     * @return value of TotalCardSlips
     */
    public Integer getTotalCardSlips() {
        return totalCardSlips;
    }

    /**
     * Sets TotalCardSlips
     *
     * @param totalCardSlips new value for TotalCardSlips
     */
    public void setTotalCardSlips(Integer totalCardSlips) {
        this.totalCardSlips = totalCardSlips;
    }

    /**
     * Gets TotalCheques
     *
     * @return value of TotalCheques
     */
    public Integer getTotalCheques() {
        return totalCheques;
    }

    /**
     * Sets TotalCheques
     *
     * @param totalCheques new value for TotalCheques
     */
    public void setTotalCheques(Integer totalCheques) {
        this.totalCheques = totalCheques;
    }

    /**
     * Gets ClosingNote
     *
     * @return value of ClosingNote
     */
    public String getClosingNote() {
        return closingNote;
    }

    /**
     * Sets ClosingNote
     *
     * @param closingNote new value for ClosingNote
     */
    public void setClosingNote(String closingNote) {
        this.closingNote = closingNote;
    }

    /**
     * Gets BusinessId
     *
     * @return value of BusinessId
     */
    public Integer getBusinessId() {
        return businessId;
    }

    /**
     * Sets BusinessId
     *
     * @param businessId new value for BusinessId
     */
    public void setBusinessId(Integer businessId) {
        this.businessId = businessId;
    }

    /**
     * Gets UserId
     *
     * @return value of UserId
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * Sets UserId
     *
     * @param userId new value for UserId
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Gets CreatedAt
     *
     * @return value of CreatedAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Sets CreatedAt
     *
     * @param createdAt new value for CreatedAt
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Gets UpdatedAt
     *
     * @return value of UpdatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Sets UpdatedAt
     *
     * @param updatedAt new value for UpdatedAt
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Gets CashRegisterTransactions
     *
     * @return value of CashRegisterTransactions
     */
    public List<CashRegisterTransaction> getCashRegisterTransactions() {
        return cashRegisterTransactions;
    }

    /**
     * Sets CashRegisterTransactions
     *
     * @param cashRegisterTransactions new value for CashRegisterTransactions
     */
    public void setCashRegisterTransactions(List<CashRegisterTransaction> cashRegisterTransactions) {
        this.cashRegisterTransactions = cashRegisterTransactions;
    }

    @Override
    public String toString() {
        // A plain new Gson() ignores @Expose, so every instance field, the whole transaction list
        // included, ends up in the string. Null fields are omitted.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        // Hashing walks the whole transaction list, so its cost grows with the number of
        // transactions. The field set must match equals.
        return new HashCodeBuilder().append(this.status).append(this.closedAt).append(this.cashRegisterTransactions).append(this.updatedAt).append(this.id).append(this.closingNote).append(this.createdAt).append(this.userId).append(this.closingAmount).append(this.totalCheques).append(this.totalCardSlips).append(this.businessId).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CashRegister)) {
            return false;
        }
        CashRegister rhs = ((CashRegister) other);
        // List equality compares element by element and in order, so two registers with the same
        // transactions in a different order are not equal.
        return new EqualsBuilder().append(this.status, rhs.status).append(this.closedAt, rhs.closedAt).append(this.cashRegisterTransactions, rhs.cashRegisterTransactions).append(this.updatedAt, rhs.updatedAt).append(this.id, rhs.id).append(this.closingNote, rhs.closingNote).append(this.createdAt, rhs.createdAt).append(this.userId, rhs.userId).append(this.closingAmount, rhs.closingAmount).append(this.totalCheques, rhs.totalCheques).append(this.totalCardSlips, rhs.totalCardSlips).append(this.businessId, rhs.businessId).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(status);
        dest.writeValue(closedAt);
        dest.writeValue(closingAmount);
        dest.writeValue(totalCardSlips);
        dest.writeValue(totalCheques);
        dest.writeValue(closingNote);
        dest.writeValue(businessId);
        dest.writeValue(userId);
        dest.writeValue(createdAt);
        dest.writeValue(updatedAt);
        // writeList stores the size and then each element through writeValue. A null list is
        // written as -1 and read back as null; an empty list comes back empty.
        dest.writeList(cashRegisterTransactions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this by the field name CREATOR, so it must stay public, static and named as
     * is.
     */
    public static final Parcelable.Creator<CashRegister> CREATOR = new Parcelable.Creator<CashRegister>() {
        @Override
        public CashRegister createFromParcel(Parcel in) {
            return new CashRegister(in);
        }

        @Override
        public CashRegister[] newArray(int size) {
            return new CashRegister[size];
        }
    };

}
