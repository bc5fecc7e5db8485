/*
 * Describes an expense: its location, expense category, reference number, transaction date, total,
 * an integer expense_for value and notes, each mapped by Gson to a snake_case JSON key. The class
 * is a mutable bean with no validation, so any field may be null when it is sent. It moves between
 * Android components as a Parcelable, with writeToParcel and the Parcel constructor sharing one
 * field order, or through Java serialization. It compares and hashes on all seven fields.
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

public class ExpenseRequest implements Serializable, Parcelable {

    private final static long serialVersionUID = -7304351977302334303L;
    @Expose
    @SerializedName("location_id")
    private Integer locationId;
    @Expose
    @SerializedName("expense_category_id")
    private Integer expenseCategoryId;
    @Expose
    @SerializedName("ref_no")
    private String refNo;
    /**
     * Kept as plain text. No date format is checked or applied here, so whatever string is set is
     * sent as is.
     */
    @Expose
    @SerializedName("transaction_date")
    private String transactionDate;
    /**
     * Held as an Integer, so the total carries only whole numbers and Gson writes it as a JSON
     * integer, such as 150 rather than 150.0.
     */
    @Expose
    @SerializedName("final_total")
    private Integer finalTotal;
    @Expose
    @SerializedName("expense_for")
    private Integer expenseFor;
    @Expose
    @SerializedName("additional_notes")
    private String additionalNotes;

    /**
     * Reads the seven values in the same order writeToParcel writes them, from locationId through
     * additionalNotes. A readValue for a field that was written as null yields null again.
     */
    protected ExpenseRequest(Parcel in) {
        locationId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        expenseCategoryId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        refNo = ((String) in.readValue((String.class.getClassLoader())));
        transactionDate = ((String) in.readValue((String.class.getClassLoader())));
        finalTotal = ((Integer) in.readValue((Integer.class.getClassLoader())));
        expenseFor = ((Integer) in.readValue((Integer.class.getClassLoader())));
        additionalNotes = ((String) in.readValue((String.class.getClassLoader())));
    }

    public ExpenseRequest() {
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public Integer getExpenseCategoryId() {
        return expenseCategoryId;
    }

    public void setExpenseCategoryId(Integer expenseCategoryId) {
        this.expenseCategoryId = expenseCategoryId;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public Integer getFinalTotal() {
        return finalTotal;
    }

    public void setFinalTotal(Integer finalTotal) {
        this.finalTotal = finalTotal;
    }

    public Integer getExpenseFor() {
        return expenseFor;
    }

    public void setExpenseFor(Integer expenseFor) {
        this.expenseFor = expenseFor;
    }

    public String getAdditionalNotes() {
        return additionalNotes;
    }

    public void setAdditionalNotes(String additionalNotes) {
        this.additionalNotes = additionalNotes;
    }

    @Override
    public String toString() {
        // With default Gson settings the @Expose marks have no effect and null fields are skipped.
        // A request with only locationId 3 and finalTotal 150 set prints
        // {"location_id":3,"final_total":150}.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        // Appends the fields in a different order from writeToParcel. This does not break the
        // contract, since both this method and equals use the same set of seven fields.
        return new HashCodeBuilder().append(this.expenseCategoryId).append(this.refNo).append(this.locationId).append(this.transactionDate).append(this.additionalNotes).append(this.expenseFor).append(this.finalTotal).toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExpenseRequest)) {
            return false;
        }
        return new EqualsBuilder().append(this.expenseCategoryId, ((ExpenseRequest) o).expenseCategoryId).append(this.refNo, ((ExpenseRequest) o).refNo).append(this.locationId, ((ExpenseRequest) o).locationId).append(this.transactionDate, ((ExpenseRequest) o).transactionDate).append(this.additionalNotes, ((ExpenseRequest) o).additionalNotes).append(this.expenseFor, ((ExpenseRequest) o).expenseFor).append(this.finalTotal, ((ExpenseRequest) o).finalTotal).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(locationId);
        dest.writeValue(expenseCategoryId);
        dest.writeValue(refNo);
        dest.writeValue(transactionDate);
        dest.writeValue(finalTotal);
        dest.writeValue(expenseFor);
        dest.writeValue(additionalNotes);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<ExpenseRequest> CREATOR = new Creator<ExpenseRequest>() {
        @Override
        public ExpenseRequest createFromParcel(Parcel in) {
            return new ExpenseRequest(in);
        }

        @Override
        public ExpenseRequest[] newArray(int size) {
            return new ExpenseRequest[size];
        }
    };
}
