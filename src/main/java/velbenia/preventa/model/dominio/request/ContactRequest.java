/*
 * Carries the fields of a customer contact, which callers fill only through setters. Gson writes
 * it as JSON under the SerializedName keys. The Parcel constructor and writeToParcel move it
 * between Android components by reading and writing the same thirteen fields in one fixed order.
 * equals and hashCode compare all thirteen fields, so two requests filled with the same values are
 * interchangeable in sets and as map keys.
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

/**
 * Body of a customer contact. The JSON keys match those of the form the screen builds.
 */
public class ContactRequest implements Serializable, Parcelable {

    /**
     * Fixes the Java serialization version, so a stored Serializable copy still loads after
     * compatible changes. Because the field is static, Gson leaves it out of the JSON.
     */
    private final static long serialVersionUID = 2305813618854755244L;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("tax_number")
    private String taxNumber;
    @Expose
    @SerializedName("business_name")
    private String businessName;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("country")
    private String country;
    /**
     * The value is held as contactId but sent under the key id. Being a String, it is written as
     * quoted text.
     */
    @Expose
    @SerializedName("id")
    private String contactId;
    @Expose
    @SerializedName("notes")
    private String notes;
    /**
     * This is the only field that is not a String. As an Integer it can stay null when unset.
     */
    @Expose
    @SerializedName("business_type_id")
    private Integer businessTypeId;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ContactRequest(Parcel in) {
        // readValue gives back null for a null that writeValue wrote, so unset fields survive the
        // round trip as null.
        type = ((String) in.readValue((String.class.getClassLoader())));
        name = ((String) in.readValue((String.class.getClassLoader())));
        mobile = ((String) in.readValue((String.class.getClassLoader())));
        address = ((String) in.readValue((String.class.getClassLoader())));
        email = ((String) in.readValue((String.class.getClassLoader())));
        taxNumber = ((String) in.readValue((String.class.getClassLoader())));
        businessName = ((String) in.readValue((String.class.getClassLoader())));
        city = ((String) in.readValue((String.class.getClassLoader())));
        state = ((String) in.readValue((String.class.getClassLoader())));
        country = ((String) in.readValue((String.class.getClassLoader())));
        contactId = ((String) in.readValue((String.class.getClassLoader())));
        notes = ((String) in.readValue((String.class.getClassLoader())));
        // This is cast to Integer because writeValue tagged it as one. Changing the field's type
        // means changing this read and the write together.
        businessTypeId = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * The empty constructor lets callers and Gson build an unfilled request next to the Parcel
     * constructor.
     */
    public ContactRequest() {
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setBusinessTypeId(Integer businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    @Override
    public String toString() {
        // A fresh default Gson writes each non-null field under its SerializedName key and omits
        // null fields. It does not look at Expose.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        // The fields are taken in the same order as in equals, so equal requests always give equal
        // hashes.
        return new HashCodeBuilder().append(this.type).append(this.name).append(this.mobile).append(this.address).append(this.email).append(this.taxNumber).append(this.businessName).append(this.city).append(this.state).append(this.country).append(this.contactId).append(this.notes).append(this.businessTypeId).toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also rejects null and accepts subclasses.
        if (!(o instanceof ContactRequest)) {
            return false;
        }
        // EqualsBuilder counts two nulls as equal, so unset fields match unset fields.
        return new EqualsBuilder().append(this.type, ((ContactRequest) o).type).append(this.name, ((ContactRequest) o).name).append(this.mobile, ((ContactRequest) o).mobile).append(this.address, ((ContactRequest) o).address).append(this.email, ((ContactRequest) o).email).append(this.taxNumber, ((ContactRequest) o).taxNumber).append(this.businessName, ((ContactRequest) o).businessName).append(this.city, ((ContactRequest) o).city).append(this.state, ((ContactRequest) o).state).append(this.country, ((ContactRequest) o).country).append(this.contactId, ((ContactRequest) o).contactId).append(this.notes, ((ContactRequest) o).notes).append(this.businessTypeId, ((ContactRequest) o).businessTypeId).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the constructor's reads exactly. Adding a field on only one side
        // would shift every later value into the wrong field.
        dest.writeValue(type);
        dest.writeValue(name);
        dest.writeValue(mobile);
        dest.writeValue(address);
        dest.writeValue(email);
        dest.writeValue(taxNumber);
        dest.writeValue(businessName);
        dest.writeValue(city);
        dest.writeValue(state);
        dest.writeValue(country);
        dest.writeValue(contactId);
        dest.writeValue(notes);
        // writeValue tags the Integer, and that tag lets the constructor's readValue return an
        // Integer.
        dest.writeValue(businessTypeId);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android rebuilds single instances and arrays from a Parcel through this field. It must stay
     * public, static and named CREATOR.
     */
    public static final Creator<ContactRequest> CREATOR = new Creator<ContactRequest>() {
        @Override
        public ContactRequest createFromParcel(Parcel in) {
            return new ContactRequest(in);
        }

        @Override
        public ContactRequest[] newArray(int size) {
            return new ContactRequest[size];
        }
    };
}
