/*
 * Holds the result of a payment as exchanged in JSON: an id, a closed flag, references, an
 * authorization code, a payment type, total, tip and tax amounts, a card holder name, pan, refund
 * and annul flags, and a list of refunds. It maps to JSON through @SerializedName keys and prints
 * itself with Gson in toString. It can be Java-serialized or sent through an Android parcel. All
 * thirteen fields take part in equals and hashCode. The parcel writes and reads them in one fixed
 * order, with refunds last as a list.
 */
package velbenia.preventa.model.dominio.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ResultAtc implements Serializable, Parcelable {

    private static final long serialVersionUID = -5077350853651511842L;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("isClose")
    @Expose
    private Boolean isClose;
    @SerializedName("externalReference")
    @Expose
    private String externalReference;
    @SerializedName("authorizationCode")
    @Expose
    private String authorizationCode;
    @SerializedName("paymentType")
    @Expose
    private String paymentType;
    @SerializedName("total")
    @Expose
    private Double total;
    @SerializedName("tipAmount")
    @Expose
    private Double tipAmount;
    @SerializedName("taxAmount")
    @Expose
    private Double taxAmount;
    @SerializedName("cardHolderName")
    @Expose
    private String cardHolderName;
    @SerializedName("pan")
    @Expose
    private String pan;
    @SerializedName("canRefund")
    @Expose
    private Boolean canRefund;
    @SerializedName("canAnnulate")
    @Expose
    private Boolean canAnnulate;
    @SerializedName("refunds")
    @Expose
    private List<Object> refunds = null;

    /**
     * Leaves every field null, including refunds.
     */
    public ResultAtc() {
    }

    /**
     * Reads the twelve scalar values in the order writeToParcel writes them; the refunds list must
     * come last.
     */
    protected ResultAtc(Parcel in) {
        id = (Integer) in.readValue((Integer.class.getClassLoader()));
        isClose = (Boolean) in.readValue((Boolean.class.getClassLoader()));
        externalReference = (String) in.readValue((String.class.getClassLoader()));
        authorizationCode = (String) in.readValue((String.class.getClassLoader()));
        paymentType = (String) in.readValue((String.class.getClassLoader()));
        total = (Double) in.readValue((Double.class.getClassLoader()));
        tipAmount = (Double) in.readValue((Double.class.getClassLoader()));
        taxAmount = (Double) in.readValue((Double.class.getClassLoader()));
        cardHolderName = (String) in.readValue((String.class.getClassLoader()));
        pan = (String) in.readValue((String.class.getClassLoader()));
        canRefund = (Boolean) in.readValue((Boolean.class.getClassLoader()));
        canAnnulate = (Boolean) in.readValue((Boolean.class.getClassLoader()));
        // writeList on a null list writes a length of -1, and readList then adds nothing. A null
        // refunds list therefore comes back as an empty list, which equals does not treat as the
        // same as null.
        refunds = new ArrayList<>();
        in.readList(refunds, (java.lang.Object.class.getClassLoader()));
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getIsClose() {
        return isClose;
    }

    public void setIsClose(Boolean isClose) {
        this.isClose = isClose;
    }

    public String getExternalReference() {
        return externalReference;
    }

    public void setExternalReference(String externalReference) {
        this.externalReference = externalReference;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public Double getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(Double tipAmount) {
        this.tipAmount = tipAmount;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public Boolean getCanRefund() {
        return canRefund;
    }

    public void setCanRefund(Boolean canRefund) {
        this.canRefund = canRefund;
    }

    public Boolean getCanAnnulate() {
        return canAnnulate;
    }

    public void setCanAnnulate(Boolean canAnnulate) {
        this.canAnnulate = canAnnulate;
    }

    public List<Object> getRefunds() {
        return refunds;
    }

    public void setRefunds(List<Object> refunds) {
        this.refunds = refunds;
    }

    @Override
    public String toString() {
        // Plain Gson ignores @Expose and omits null fields, so the output has one key per non-null
        // field, named by @SerializedName.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        // Built from the same thirteen fields as equals, so equal objects hash alike. The append
        // order differs from the declaration order but must stay fixed, because reordering changes
        // every hash value.
        return new HashCodeBuilder().
                append(total).
                append(canAnnulate).
                append(cardHolderName).
                append(paymentType).
                append(externalReference).
                append(canRefund).
                append(authorizationCode).
                append(pan).
                append(id).
                append(tipAmount).
                append(taxAmount).
                append(refunds).
                append(isClose).
                toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ResultAtc)) {
            return false;
        }
        ResultAtc rhs = ((ResultAtc) other);
        // The Double fields are compared with Double.equals, so 0.0 and -0.0 differ and NaN
        // matches NaN. refunds is compared element by element through List.equals.
        return new EqualsBuilder()
                .append(this.total, rhs.total)
                .append(this.canAnnulate, rhs.canAnnulate)
                .append(this.cardHolderName, rhs.cardHolderName)
                .append(this.paymentType, rhs.paymentType)
                .append(this.externalReference, rhs.externalReference)
                .append(this.canRefund, rhs.canRefund)
                .append(this.authorizationCode, rhs.authorizationCode)
                .append(this.pan, rhs.pan)
                .append(this.id, rhs.id)
                .append(this.tipAmount, rhs.tipAmount)
                .append(this.taxAmount, rhs.taxAmount)
                .append(this.refunds, rhs.refunds)
                .append(this.isClose, rhs.isClose)
                .isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(isClose);
        dest.writeValue(externalReference);
        dest.writeValue(authorizationCode);
        dest.writeValue(paymentType);
        dest.writeValue(total);
        dest.writeValue(tipAmount);
        dest.writeValue(taxAmount);
        dest.writeValue(cardHolderName);
        dest.writeValue(pan);
        dest.writeValue(canRefund);
        dest.writeValue(canAnnulate);
        // The list is written after the twelve writeValue calls, matching the Parcel constructor,
        // which reads it into a fresh ArrayList.
        dest.writeList(refunds);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ResultAtc> CREATOR = new Creator<ResultAtc>() {
        @Override
        public ResultAtc createFromParcel(Parcel in) {
            return new ResultAtc(in);
        }

        @Override
        public ResultAtc[] newArray(int size) {
            return new ResultAtc[size];
        }
    };
}
