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
 * Response model for a cash register report. Most totals arrive as strings, and total_cash arrives
 * as a number. It goes out through Gson, Java serialization and Android Parcel.
 */
public class CashRegisterReport implements Serializable, Parcelable {

    /**
     * Fixed UID, so Java serialization does not derive one from the field layout. Changing it
     * makes streams written with the old value unreadable.
     */
    private final static long serialVersionUID = 4879606471232283381L;
    @Expose
    @SerializedName("id_cash_register")
    private Integer idCashRegister;
    @Expose
    @SerializedName("myid")
    private Integer myid;
    @SerializedName("open_time")
    @Expose
    private String openTime;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("cash_in_hand")
    @Expose
    private String cashInHand;
    @SerializedName("total_sale")
    @Expose
    private String totalSale;
    @SerializedName("total_movement_in")
    @Expose
    private String totalMovementIn;
    /**
     * The only total typed as a number. Gson rejects a non-numeric JSON value here with a parse
     * exception instead of storing the text.
     */
    @SerializedName("total_cash")
    @Expose
    private Double totalCash;
    @SerializedName("total_cheque")
    @Expose
    private String totalCheque;
    @SerializedName("total_bank_transfer")
    @Expose
    private String totalBankTransfer;
    @SerializedName("total_card")
    @Expose
    private String totalCard;
    @SerializedName("total_on_cash_register")
    @Expose
    private String totalOnCashRegister;
    @SerializedName("total_other")
    @Expose
    private String totalOther;
    @SerializedName("total_refund")
    @Expose
    private String totalRefund;
    @SerializedName("total_movement_out")
    @Expose
    private String totalMovementOut;
    @SerializedName("total_cash_refund")
    @Expose
    private String totalCashRefund;
    @SerializedName("total_cheque_refund")
    @Expose
    private String totalChequeRefund;
    @SerializedName("total_card_refund")
    @Expose
    private String totalCardRefund;
    @SerializedName("total_bank_transfer_refund")
    @Expose
    private String totalBankTransferRefund;
    @SerializedName("total_other_refund")
    @Expose
    private String totalOtherRefund;
    @SerializedName("total_cheques")
    @Expose
    private String totalCheques;
    @SerializedName("total_card_slips")
    @Expose
    private String totalCardSlips;

    /**
     * Reads values in the same order writeToParcel writes them, openTime first and myid
     * last. A change to the order or the set of values must be made in both methods, or later
     * values land in the wrong fields.
     */
    protected CashRegisterReport(Parcel in) {
        openTime = (String) in.readValue(String.class.getClassLoader());
        userId = (Integer) in.readValue(Integer.class.getClassLoader());
        cashInHand = (String) in.readValue(String.class.getClassLoader());
        totalSale = (String) in.readValue(String.class.getClassLoader());
        totalMovementIn = (String) in.readValue(String.class.getClassLoader());
        // The cast must match the type written for totalCash. Turning the field into a String
        // without changing both sides makes this cast throw ClassCastException.
        totalCash = (Double) in.readValue(Double.class.getClassLoader());
        totalCheque = (String) in.readValue(String.class.getClassLoader());
        totalBankTransfer = (String) in.readValue(String.class.getClassLoader());
        totalCard = (String) in.readValue(String.class.getClassLoader());
        totalOnCashRegister = (String) in.readValue(String.class.getClassLoader());
        totalOther = (String) in.readValue(String.class.getClassLoader());
        totalRefund = (String) in.readValue(String.class.getClassLoader());
        totalMovementOut = (String) in.readValue(String.class.getClassLoader());
        totalCashRefund = (String) in.readValue(String.class.getClassLoader());
        totalChequeRefund = (String) in.readValue(String.class.getClassLoader());
        totalCardRefund = (String) in.readValue(String.class.getClassLoader());
        totalBankTransferRefund = (String) in.readValue(String.class.getClassLoader());
        totalOtherRefund = (String) in.readValue(String.class.getClassLoader());
        totalCheques = (String) in.readValue(String.class.getClassLoader());
        totalCardSlips = (String) in.readValue(String.class.getClassLoader());
        idCashRegister = (Integer) in.readValue(Integer.class.getClassLoader());
        myid = (Integer) in.readValue(Integer.class.getClassLoader());

    }

    /**
     * No args constructor for use in serialization
     */
    public CashRegisterReport() {
    }

    /**
     * Gets OpenTime
     *
     * @return value of OpenTime
     */
    public String getOpenTime() {
        return openTime;
    }

    /**
     * Sets OpenTime
     *
     * @param openTime new value for OpenTime
     */
    public void setOpenTime(String openTime) {
        this.openTime = openTime;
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
     * Gets CashInHand
     *
     * @return value of CashInHand
     */
    public String getCashInHand() {
        return cashInHand;
    }

    /**
     * Sets CashInHand
     *
     * @param cashInHand new value for CashInHand
     */
    public void setCashInHand(String cashInHand) {
        this.cashInHand = cashInHand;
    }

    /**
     * Gets TotalSale
     *
     * @return value of TotalSale
     */
    public String getTotalSale() {
        return totalSale;
    }

    /**
     * Sets TotalSale
     *
     * @param totalSale new value for TotalSale
     */
    public void setTotalSale(String totalSale) {
        this.totalSale = totalSale;
    }

    /**
     * Gets TotalMovementIn
     *
     * @return value of TotalMovementIn
     */
    public String getTotalMovementIn() {
        return totalMovementIn;
    }

    /**
     * Sets TotalMovementIn
     *
     * @param totalMovementIn new value for TotalMovementIn
     */
    public void setTotalMovementIn(String totalMovementIn) {
        this.totalMovementIn = totalMovementIn;
    }

    /**
     * Gets TotalCash
     *
     * @return value of TotalCash
     */
    public Double getTotalCash() {
        return totalCash;
    }

    /**
     * Sets TotalCash
     *
     * @param totalCash new value for TotalCash
     */
    public void setTotalCash(Double totalCash) {
        this.totalCash = totalCash;
    }

    /**
     * Gets TotalCheque
     *
     * @return value of TotalCheque
     */
    public String getTotalCheque() {
        return totalCheque;
    }

    /**
     * Sets TotalCheque
     *
     * @param totalCheque new value for TotalCheque
     */
    public void setTotalCheque(String totalCheque) {
        this.totalCheque = totalCheque;
    }

    /**
     * Gets TotalBankTransfer
     *
     * @return value of TotalBankTransfer
     */
    public String getTotalBankTransfer() {
        return totalBankTransfer;
    }

    /**
     * Sets TotalBankTransfer
     *
     * @param totalBankTransfer new value for TotalBankTransfer
     */
    public void setTotalBankTransfer(String totalBankTransfer) {
        this.totalBankTransfer = totalBankTransfer;
    }

    /**
     * Gets TotalOther
     *
     * @return value of TotalOther
     */
    public String getTotalOther() {
        return totalOther;
    }

    /**
     * Sets TotalOther
     *
     * @param totalOther new value for TotalOther
     */
    public void setTotalOther(String totalOther) {
        this.totalOther = totalOther;
    }

    /**
     * Gets TotalRefund
     *
     * @return value of TotalRefund
     */
    public String getTotalRefund() {
        return totalRefund;
    }

    /**
     * Sets TotalRefund
     *
     * @param totalRefund new value for TotalRefund
     */
    public void setTotalRefund(String totalRefund) {
        this.totalRefund = totalRefund;
    }

    /**
     * Gets TotalMovementOut
     *
     * @return value of TotalMovementOut
     */
    public String getTotalMovementOut() {
        return totalMovementOut;
    }

    /**
     * Sets TotalMovementOut
     *
     * @param totalMovementOut new value for TotalMovementOut
     */
    public void setTotalMovementOut(String totalMovementOut) {
        this.totalMovementOut = totalMovementOut;
    }

    /**
     * Gets TotalCashRefund
     *
     * @return value of TotalCashRefund
     */
    public String getTotalCashRefund() {
        return totalCashRefund;
    }

    /**
     * Sets TotalCashRefund
     *
     * @param totalCashRefund new value for TotalCashRefund
     */
    public void setTotalCashRefund(String totalCashRefund) {
        this.totalCashRefund = totalCashRefund;
    }

    /**
     * Gets TotalChequeRefund
     *
     * @return value of TotalChequeRefund
     */
    public String getTotalChequeRefund() {
        return totalChequeRefund;
    }

    /**
     * Sets TotalChequeRefund
     *
     * @param totalChequeRefund new value for TotalChequeRefund
     */
    public void setTotalChequeRefund(String totalChequeRefund) {
        this.totalChequeRefund = totalChequeRefund;
    }

    /**
     * Gets TotalCardRefund
     *
     * @return value of TotalCardRefund
     */
    public String getTotalCardRefund() {
        return totalCardRefund;
    }

    /**
     * Sets TotalCardRefund
     *
     * @param totalCardRefund new value for TotalCardRefund
     */
    public void setTotalCardRefund(String totalCardRefund) {
        this.totalCardRefund = totalCardRefund;
    }

    /**
     * Gets TotalBankTransferRefund
     *
     * @return value of TotalBankTransferRefund
     */
    public String getTotalBankTransferRefund() {
        return totalBankTransferRefund;
    }

    /**
     * Sets TotalBankTransferRefund
     *
     * @param totalBankTransferRefund new value for TotalBankTransferRefund
     */
    public void setTotalBankTransferRefund(String totalBankTransferRefund) {
        this.totalBankTransferRefund = totalBankTransferRefund;
    }

    /**
     * Gets TotalOtherRefund
     *
     * @return value of TotalOtherRefund
     */
    public String getTotalOtherRefund() {
        return totalOtherRefund;
    }

    /**
     * Sets TotalOtherRefund
     *
     * @param totalOtherRefund new value for TotalOtherRefund
     */
    public void setTotalOtherRefund(String totalOtherRefund) {
        this.totalOtherRefund = totalOtherRefund;
    }

    /**
     * Gets TotalCheques
     *
     * @return value of TotalCheques
     */
    public String getTotalCheques() {
        return totalCheques;
    }

    /**
     * Sets TotalCheques
     *
     * @param totalCheques new value for TotalCheques
     */
    public void setTotalCheques(String totalCheques) {
        this.totalCheques = totalCheques;
    }

    /**
     * Gets TotalCardSlips
     *
     * @return value of TotalCardSlips
     */
    public String getTotalCardSlips() {
        return totalCardSlips;
    }

    /**
     * Sets TotalCardSlips
     *
     * @param totalCardSlips new value for TotalCardSlips
     */
    public void setTotalCardSlips(String totalCardSlips) {
        this.totalCardSlips = totalCardSlips;
    }

    @Override
    public String toString() {
        // Plain new Gson() ignores @Expose and uses the @SerializedName keys. For totalCash = 12.5
        // and totalSale = "12.50", the output holds "total_cash":12.5 and "total_sale":"12.50",
        // and null fields do not appear.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        // Must use the same fields as equals. A field added to one and not the other lets equal
        // reports hash differently.
        return new HashCodeBuilder().append(this.totalMovementIn).append(this.totalCashRefund).append(this.totalCheque).append(this.totalChequeRefund).append(this.openTime).append(this.totalOther).append(this.totalRefund).append(this.totalOtherRefund).append(this.cashInHand).append(this.totalCardRefund).append(this.totalBankTransfer).append(this.totalBankTransferRefund).append(this.totalCash).append(this.userId).append(this.totalMovementOut).append(this.totalCardSlips).append(this.totalCheques).append(this.totalSale).append(this.totalCard).append(this.totalOnCashRegister).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Same instance: returns at once without comparing fields.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so null is never equal.
        if (!(other instanceof CashRegisterReport)) {
            return false;
        }
        CashRegisterReport rhs = ((CashRegisterReport) other);
        // totalCash is compared with Double.equals, which works on bit patterns. 0.0 and -0.0 are
        // therefore unequal, and NaN equals NaN. The string totals compare by exact text, so
        // "10.0" and "10.00" differ.
        return new EqualsBuilder().append(this.totalMovementIn, rhs.totalMovementIn).append(this.totalCashRefund, rhs.totalCashRefund).append(this.totalCheque, rhs.totalCheque).append(this.totalChequeRefund, rhs.totalChequeRefund).append(this.openTime, rhs.openTime).append(this.totalOther, rhs.totalOther).append(this.totalRefund, rhs.totalRefund).append(this.totalOtherRefund, rhs.totalOtherRefund).append(this.cashInHand, rhs.cashInHand).append(this.totalCardRefund, rhs.totalCardRefund).append(this.totalBankTransfer, rhs.totalBankTransfer).append(this.totalBankTransferRefund, rhs.totalBankTransferRefund).append(this.totalCash, rhs.totalCash).append(this.userId, rhs.userId).append(this.totalMovementOut, rhs.totalMovementOut).append(this.totalCardSlips, rhs.totalCardSlips).append(this.totalCheques, rhs.totalCheques).append(this.totalSale, rhs.totalSale).append(this.totalCard, rhs.totalCard).append(this.totalOnCashRegister, rhs.totalOnCashRegister).isEquals();
    }

    /**
     * Gets TotalCard
     *
     * @return value of TotalCard
     */
    public String getTotalCard() {
        return totalCard;
    }

    /**
     * Sets TotalCard
     *
     * @param totalCard new value for TotalCard
     */
    public void setTotalCard(String totalCard) {
        this.totalCard = totalCard;
    }

    /**
     * Gets TotalOnCashRegister
     *
     * @return value of TotalOnCashRegister
     */
    public String getTotalOnCashRegister() {
        return totalOnCashRegister;
    }

    /**
     * Sets TotalOnCashRegister
     *
     * @param totalOnCashRegister new value for TotalOnCashRegister
     */
    public void setTotalOnCashRegister(String totalOnCashRegister) {
        this.totalOnCashRegister = totalOnCashRegister;
    }

    /**
     * Gets Myid
     *
     * @return value of Myid
     */
    public Integer getMyid() {
        return myid;
    }

    /**
     * Sets Myid
     *
     * @param myid new value for Myid
     */
    public void setMyid(Integer myid) {
        this.myid = myid;
    }

    /**
     * Gets IdCashRegister
     *
     * @return value of IdCashRegister
     */
    public Integer getIdCashRegister() {
        return idCashRegister;
    }

    /**
     * Sets IdCashRegister
     *
     * @param idCashRegister new value for IdCashRegister
     */
    public void setIdCashRegister(Integer idCashRegister) {
        this.idCashRegister = idCashRegister;
    }

    /**
     * The order here is the Parcel contract with the constructor above. writeValue tags each value
     * with its type, so null fields read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(openTime);
        dest.writeValue(userId);
        dest.writeValue(cashInHand);
        dest.writeValue(totalSale);
        dest.writeValue(totalMovementIn);
        dest.writeValue(totalCash);
        dest.writeValue(totalCheque);
        dest.writeValue(totalBankTransfer);
        dest.writeValue(totalCard);
        dest.writeValue(totalOnCashRegister);
        dest.writeValue(totalOther);
        dest.writeValue(totalRefund);
        dest.writeValue(totalMovementOut);
        dest.writeValue(totalCashRefund);
        dest.writeValue(totalChequeRefund);
        dest.writeValue(totalCardRefund);
        dest.writeValue(totalBankTransferRefund);
        dest.writeValue(totalOtherRefund);
        dest.writeValue(totalCheques);
        dest.writeValue(totalCardSlips);
        dest.writeValue(idCashRegister);
        dest.writeValue(myid);
    }

    /**
     * Zero because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this by the field name CREATOR, so it must stay public, static and named as
     * is.
     */
    public static final Parcelable.Creator<CashRegisterReport> CREATOR = new Parcelable.Creator<CashRegisterReport>() {
        @Override
        public CashRegisterReport createFromParcel(Parcel in) {
            return new CashRegisterReport(in);
        }

        @Override
        public CashRegisterReport[] newArray(int size) {
            return new CashRegisterReport[size];
        }
    };

}
