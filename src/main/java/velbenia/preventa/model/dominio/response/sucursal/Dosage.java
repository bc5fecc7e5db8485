/*
 * Holds one record read from a JSON response in sixteen Long or String fields, which Gson fills by
 * the keys named in @SerializedName. The record moves between Android components either through
 * Java serialization or as a Parcelable. For the Parcelable route, the Parcel constructor and
 * writeToParcel must move the fields in one shared order, and CREATOR relies on that order to
 * rebuild the object. equals and hashCode both cover all sixteen fields through the commons-lang
 * builders, so two copies are equal only when every field matches.
 */
package velbenia.preventa.model.dominio.response.sucursal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Dosage implements Serializable, Parcelable {

    /**
     * Java serialization only accepts a stream written with this same value; changing it makes
     * Dosage objects serialized earlier fail to load with InvalidClassException.
     */
    private final static long serialVersionUID = 1521679474107344586L;
    /**
     * Android calls this to rebuild Dosage objects from a Parcel; createFromParcel hands off to
     * the protected constructor, which must read the fields in exactly the order writeToParcel
     * writes them.
     */
    public static final Parcelable.Creator<Dosage> CREATOR = new Parcelable.Creator<Dosage>() {
        @Override
        public Dosage createFromParcel(Parcel in) {
            return new Dosage(in);
        }

        @Override
        public Dosage[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills the
            // slots itself.
            return new Dosage[size];
        }
    };
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("deadline")
    private String deadline;
    @Expose
    @SerializedName("key_dosage")
    private String keyDosage;
    @Expose
    @SerializedName("number_authorization")
    private String numberAuthorization;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("number_branch")
    private Long numberBranch;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("economic_activity")
    private String economicActivity;
    /**
     * Kept as the raw JSON number; no conversion to a boolean happens anywhere in this class.
     */
    @Expose
    @SerializedName("active")
    private Long active;
    @Expose
    @SerializedName("exchange_rate")
    private String exchangeRate;
    @Expose
    @SerializedName("law")
    private String law;
    @Expose
    @SerializedName("invoice_number_counter")
    private Long invoiceNumberCounter;
    @Expose
    @SerializedName("business_location_id")
    private Long businessLocationId;
    /**
     * Both timestamps stay as the strings the response carries; nothing here parses them, so
     * equals compares them as plain text.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Each readValue consumes the type tag that writeValue stored and returns null where a null
     * was written, so fields absent from the JSON survive the round trip as null. The sixteen
     * reads mirror writeToParcel one for one: swapping two lines would put, for example, the
     * deadline string into keyDosage, or throw ClassCastException when a Long slot meets a String.
     */
    protected Dosage(Parcel in) {
        id = ((Long) in.readValue((Long.class.getClassLoader())));
        deadline = ((String) in.readValue((String.class.getClassLoader())));
        keyDosage = ((String) in.readValue((String.class.getClassLoader())));
        numberAuthorization = ((String) in.readValue((String.class.getClassLoader())));
        address = ((String) in.readValue((String.class.getClassLoader())));
        numberBranch = ((Long) in.readValue((Long.class.getClassLoader())));
        email = ((String) in.readValue((String.class.getClassLoader())));
        phone = ((String) in.readValue((String.class.getClassLoader())));
        economicActivity = ((String) in.readValue((String.class.getClassLoader())));
        active = ((Long) in.readValue((Long.class.getClassLoader())));
        exchangeRate = ((String) in.readValue((String.class.getClassLoader())));
        law = ((String) in.readValue((String.class.getClassLoader())));
        invoiceNumberCounter = ((Long) in.readValue((Long.class.getClassLoader())));
        businessLocationId = ((Long) in.readValue((Long.class.getClassLoader())));
        createdAt = ((String) in.readValue((String.class.getClassLoader())));
        updatedAt = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Gson uses this constructor when it builds the object from JSON and then sets the fields by
     * reflection; callers can also fill a blank instance through the setters.
     */
    public Dosage() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getKeyDosage() {
        return keyDosage;
    }

    public void setKeyDosage(String keyDosage) {
        this.keyDosage = keyDosage;
    }

    public String getNumberAuthorization() {
        return numberAuthorization;
    }

    public void setNumberAuthorization(String numberAuthorization) {
        this.numberAuthorization = numberAuthorization;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getNumberBranch() {
        return numberBranch;
    }

    public void setNumberBranch(Long numberBranch) {
        this.numberBranch = numberBranch;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEconomicActivity() {
        return economicActivity;
    }

    public void setEconomicActivity(String economicActivity) {
        this.economicActivity = economicActivity;
    }

    public Long getActive() {
        return active;
    }

    public void setActive(Long active) {
        this.active = active;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getLaw() {
        return law;
    }

    public void setLaw(String law) {
        this.law = law;
    }

    public Long getInvoiceNumberCounter() {
        return invoiceNumberCounter;
    }

    public void setInvoiceNumberCounter(Long invoiceNumberCounter) {
        this.invoiceNumberCounter = invoiceNumberCounter;
    }

    public Long getBusinessLocationId() {
        return businessLocationId;
    }

    public void setBusinessLocationId(Long businessLocationId) {
        this.businessLocationId = businessLocationId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }


    /**
     * Hashes the same sixteen fields that equals compares, so equal objects always hash alike; any
     * field added to the class must go into both builders. The append order changes the resulting
     * number but not correctness, and a null field only multiplies the running total by the
     * builder's constant.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(this.law).append(this.numberAuthorization).append(this.phone).
                append(this.exchangeRate).append(this.economicActivity).append(this.updatedAt).
                append(this.numberBranch).append(this.id).append(this.email).append(this.address).
                append(this.createdAt).append(this.businessLocationId).append(this.invoiceNumberCounter).
                append(this.active).append(this.keyDosage).append(this.deadline).toHashCode();
    }

    /**
     * Reference identity returns early; instanceof rejects null and other types but accepts
     * subclasses. EqualsBuilder then compares each pair with equals, treating two nulls as equal,
     * and skips the remaining pairs once one differs.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof Dosage))
            return false;

        Dosage dosage = (Dosage) obj;
        return new EqualsBuilder().append(this.law, dosage.law).
                append(this.numberAuthorization, dosage.numberAuthorization).append(this.phone, dosage.phone)
                .append(this.exchangeRate, dosage.exchangeRate).append(this.economicActivity, dosage.economicActivity)
                .append(this.updatedAt, dosage.updatedAt).append(this.numberBranch, dosage.numberBranch)
                .append(this.id, dosage.id).append(this.email, dosage.email).append(this.address, dosage.address)
                .append(this.createdAt, dosage.createdAt).append(this.businessLocationId, dosage.businessLocationId)
                .append(this.invoiceNumberCounter, dosage.invoiceNumberCounter).append(this.active, dosage.active)
                .append(this.keyDosage, dosage.keyDosage).append(this.deadline, dosage.deadline).isEquals();
    }

    /**
     * The flags argument is ignored. writeValue prefixes each value with a type tag, so nulls,
     * Longs and Strings can be told apart on read. The order of these lines is the layout that the
     * Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(deadline);
        dest.writeValue(keyDosage);
        dest.writeValue(numberAuthorization);
        dest.writeValue(address);
        dest.writeValue(numberBranch);
        dest.writeValue(email);
        dest.writeValue(phone);
        dest.writeValue(economicActivity);
        dest.writeValue(active);
        dest.writeValue(exchangeRate);
        dest.writeValue(law);
        dest.writeValue(invoiceNumberCounter);
        dest.writeValue(businessLocationId);
        dest.writeValue(createdAt);
        dest.writeValue(updatedAt);
    }

    /**
     * Zero declares that the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
