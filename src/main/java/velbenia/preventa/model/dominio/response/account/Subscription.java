package velbenia.preventa.model.dominio.response.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Subscription implements Serializable, Parcelable {

    /**
     * The UID is fixed so Java serialization does not derive one from the class shape. Changing it
     * makes streams written with the old value fail to deserialize.
     */
    private final static long serialVersionUID = 5212143067565240825L;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("start_date")
    private String startDate;
    @Expose
    @SerializedName("trial_end_date")
    private String trialEndDate;
    @Expose
    @SerializedName("end_date")
    private String endDate;
    @Expose
    @SerializedName("package_price")
    private String packagePrice;
    @Expose
    @SerializedName("package_details")
    private PackageDetails packageDetails;
    @Expose
    @SerializedName("paid_via")
    private String paidVia;
    @Expose
    @SerializedName("payment_transaction_id")
    private String paymentTransactionId;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("package")
    private Package _package;
    /**
     * Boxed Boolean, so a key missing from the JSON leaves null rather than false. Callers that
     * unbox without a null check will throw NullPointerException.
     */
    @Expose
    @SerializedName("has_stripe_customer")
    private Boolean hasStripeCustomer;
    @Expose
    @SerializedName("has_default_credit_card")
    private Boolean hasDefaultCreditCard;

    /**
     * Android finds this through the public static CREATOR field by name, so the field name and
     * its modifiers must stay as they are.
     */
    public static final Creator<Subscription> CREATOR = new Creator<Subscription>() {
        @Override
        public Subscription createFromParcel(Parcel in) {
            return new Subscription(in);
        }

        @Override
        public Subscription[] newArray(int size) {
            return new Subscription[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel values carry no names,
     * so a reordering on one side only puts values in the wrong fields or fails the casts.
     */
    protected Subscription(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        startDate = (String) in.readValue(String.class.getClassLoader());
        trialEndDate = (String) in.readValue(String.class.getClassLoader());
        endDate = (String) in.readValue(String.class.getClassLoader());
        packagePrice = (String) in.readValue(String.class.getClassLoader());
        // The class loader is needed here because readValue may have to rebuild a nested model.
        // For the String, Integer and Boolean values the type tag alone decides the result.
        packageDetails = (PackageDetails) in.readValue(PackageDetails.class.getClassLoader());
        paidVia = (String) in.readValue(String.class.getClassLoader());
        paymentTransactionId = (String) in.readValue(String.class.getClassLoader());
        status = (String) in.readValue(String.class.getClassLoader());
        _package = (Package) in.readValue(Package.class.getClassLoader());
        hasStripeCustomer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasDefaultCreditCard = (Boolean) in.readValue(Boolean.class.getClassLoader());

    }

    /**
     * Gson and other reflective callers create instances through this no-argument constructor, so
     * every field starts as null.
     */
    public Subscription() {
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
     * Gets StartDate
     *
     * @return value of StartDate
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * Sets StartDate
     *
     * @param startDate new value for StartDate
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Gets TrialEndDate
     *
     * @return value of TrialEndDate
     */
    public String getTrialEndDate() {
        return trialEndDate;
    }

    /**
     * Sets TrialEndDate
     *
     * @param trialEndDate new value for TrialEndDate
     */
    public void setTrialEndDate(String trialEndDate) {
        this.trialEndDate = trialEndDate;
    }

    /**
     * Gets EndDate
     *
     * @return value of EndDate
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * Sets EndDate
     *
     * @param endDate new value for EndDate
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Gets PackagePrice
     *
     * @return value of PackagePrice
     */
    public String getPackagePrice() {
        return packagePrice;
    }

    /**
     * Sets PackagePrice
     *
     * @param packagePrice new value for PackagePrice
     */
    public void setPackagePrice(String packagePrice) {
        this.packagePrice = packagePrice;
    }

    /**
     * Gets PackageDetails
     *
     * @return value of PackageDetails
     */
    public PackageDetails getPackageDetails() {
        return packageDetails;
    }

    /**
     * Sets PackageDetails
     *
     * @param packageDetails new value for PackageDetails
     */
    public void setPackageDetails(PackageDetails packageDetails) {
        this.packageDetails = packageDetails;
    }

    /**
     * Gets PaidVia
     *
     * @return value of PaidVia
     */
    public String getPaidVia() {
        return paidVia;
    }

    /**
     * Sets PaidVia
     *
     * @param paidVia new value for PaidVia
     */
    public void setPaidVia(String paidVia) {
        this.paidVia = paidVia;
    }

    /**
     * Gets PaymentTransactionId
     *
     * @return value of PaymentTransactionId
     */
    public String getPaymentTransactionId() {
        return paymentTransactionId;
    }

    /**
     * Sets PaymentTransactionId
     *
     * @param paymentTransactionId new value for PaymentTransactionId
     */
    public void setPaymentTransactionId(String paymentTransactionId) {
        this.paymentTransactionId = paymentTransactionId;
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
     * Gets _Package
     *
     * @return value of _Package
     */
    public Package getPackage() {
        return _package;
    }

    /**
     * Sets _Package
     *
     * @param _package new value for _Package
     */
    public void setPackage(Package _package) {
        this._package = _package;
    }

    /**
     * Gets HasStripeCustomer
     *
     * @return value of HasStripeCustomer
     */
    public Boolean getHasStripeCustomer() {
        return hasStripeCustomer;
    }

    /**
     * Sets HasStripeCustomer
     *
     * @param hasStripeCustomer new value for HasStripeCustomer
     */
    public void setHasStripeCustomer(Boolean hasStripeCustomer) {
        this.hasStripeCustomer = hasStripeCustomer;
    }

    /**
     * Gets HasDefaultCreditCard
     *
     * @return value of HasDefaultCreditCard
     */
    public Boolean getHasDefaultCreditCard() {
        return hasDefaultCreditCard;
    }

    /**
     * Sets HasDefaultCreditCard
     *
     * @param hasDefaultCreditCard new value for HasDefaultCreditCard
     */
    public void setHasDefaultCreditCard(Boolean hasDefaultCreditCard) {
        this.hasDefaultCreditCard = hasDefaultCreditCard;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


    /**
     * Uses the same twelve fields as equals. If a field is added to one, it must be added to the
     * other, or equal objects can hash differently.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(packageDetails).append(this.startDate).append(this.packagePrice).append(this.status).append(this._package).append(this.endDate).append(this.id).append(this.paidVia).append(this.paymentTransactionId).append(this.hasDefaultCreditCard).append(this.hasStripeCustomer).append(this.trialEndDate).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Same instance: skips the field-by-field comparison.
        if (other == this) {
            return true;
        }
        // Also returns false for null, because instanceof is false for null.
        if (!(other instanceof Subscription)) {
            return false;
        }
        Subscription rhs = ((Subscription) other);
        return new EqualsBuilder().append(this.packageDetails, rhs.packageDetails).append(this.startDate, rhs.startDate).append(this.packagePrice, rhs.packagePrice).append(this.status, rhs.status).append(this._package, rhs._package).append(this.endDate, rhs.endDate).append(this.id, rhs.id).append(this.paidVia, rhs.paidVia).append(this.paymentTransactionId, rhs.paymentTransactionId).append(this.hasDefaultCreditCard, rhs.hasDefaultCreditCard).append(this.hasStripeCustomer, rhs.hasStripeCustomer).append(this.trialEndDate, rhs.trialEndDate).isEquals();
    }

    /**
     * The write order is the contract with the Parcel constructor. Null fields round-trip as null
     * because writeValue records a type tag first.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(startDate);
        dest.writeValue(trialEndDate);
        dest.writeValue(endDate);
        dest.writeValue(packagePrice);
        // writeValue throws at runtime for a nested object that is neither Parcelable nor
        // Serializable, so PackageDetails and Package must stay one of those.
        dest.writeValue(packageDetails);
        dest.writeValue(paidVia);
        dest.writeValue(paymentTransactionId);
        dest.writeValue(status);
        dest.writeValue(_package);
        dest.writeValue(hasStripeCustomer);
        dest.writeValue(hasDefaultCreditCard);
    }

    /**
     * Zero because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
