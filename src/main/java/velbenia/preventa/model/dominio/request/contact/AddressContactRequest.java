/*
 * Holds one contact address as a request body that Gson maps to and from snake_case JSON keys
 * through the @SerializedName annotations, and that can also travel between Android components as
 * a Parcelable or through Java serialization. Plain setters and getters carry each value.
 * writeToParcel and the Parcel constructor must move the ten fields in one shared order, and
 * CREATOR is how the platform rebuilds an instance. Equality and hashing use only seven of the ten
 * fields, so zoneId, contactAddressId and custom never affect them.
 */
package velbenia.preventa.model.dominio.request.contact;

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

import velbenia.preventa.model.dominio.response.contactAddress.ReferenceContact;

public class AddressContactRequest implements Serializable, android.os.Parcelable {

    /**
     * Fixed version stamp for Java serialization; changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    private final static long serialVersionUID = 5421791302277940648L;
    /**
     * Starts null until set or filled from JSON; the Parcel constructor instead always gives it a
     * fresh list.
     */
    @SerializedName("reference_contact")
    @Expose
    private List<ReferenceContact> referenceContact = null;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Boxed, so an absent coordinate can stay null in JSON and in the parcel rather than
     * defaulting to 0.0.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("url_photo")
    @Expose
    private String urlPhoto;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("zone_id")
    @Expose
    private Integer zoneId;
    @SerializedName("contact_address_id")
    @Expose
    private String contactAddressId;
    @SerializedName("custom")
    @Expose
    private String custom;

    /**
     * 
     * @return
     *     The city
     */
    public String getCity() {
        return city;
    }

    /**
     * 
     * @param city
     *     The city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * 
     * @return
     *     The referenceContact
     */
    public List<ReferenceContact> getReferenceContact() {
        return referenceContact;
    }

    /**
     * 
     * @param referenceContact
     *     The reference_contact
     */
    public void setReferenceContact(List<ReferenceContact> referenceContact) {
        this.referenceContact = referenceContact;
    }

    /**
     * 
     * @return
     *     The address
     */
    public String getAddress() {
        return address;
    }

    /**
     * 
     * @param address
     *     The address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 
     * @return
     *     The latitude
     */
    public Double getLatitude() {
        return latitude;
    }

    /**
     * 
     * @param latitude
     *     The latitude
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * 
     * @return
     *     The longitude
     */
    public Double getLongitude() {
        return longitude;
    }

    /**
     * 
     * @param longitude
     *     The longitude
     */
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * 
     * @return
     *     The urlPhoto
     */
    public String getUrlPhoto() {
        return urlPhoto;
    }

    /**
     * 
     * @param urlPhoto
     *     The url_photo
     */
    public void setUrlPhoto(String urlPhoto) {
        this.urlPhoto = urlPhoto;
    }

    /**
     * 
     * @return
     *     The notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * 
     * @param notes
     *     The notes
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * 
     * @return
     *     The zoneId
     */
    public Integer getZoneId() {
        return zoneId;
    }

    /**
     * 
     * @param zoneId
     *     The zone_id
     */
    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * 
     * @return
     *     The contactAddressId
     */
    public String getContactAddressId() {
        return contactAddressId;
    }

    /**
     * 
     * @param contactAddressId
     *     The contact_address_id
     */
    public void setContactAddressId(String contactAddressId) {
        this.contactAddressId = contactAddressId;
    }

    /**
     * 
     * @return
     *     The custom
     */
    public String getCustom() {
        return custom;
    }

    /**
     * 
     * @param custom
     *     The custom
     */
    public void setCustom(String custom) {
        this.custom = custom;
    }

    @Override
    public String toString() {
        // A fresh default Gson writes every instance field under its JSON key and skips the static
        // serialVersionUID and CREATOR. It leaves out null fields, and ignores @Expose because no
        // exclusion strategy is configured.
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public int hashCode() {
        // Appends the same seven fields in the same order as equals, so equal instances get equal
        // hashes. The list contributes its own hashCode, which depends on each ReferenceContact
        // element and their order.
        return new HashCodeBuilder().append(this.urlPhoto).append(this.referenceContact)
                .append(this.address).append(this.notes)
                .append(this.city).append(this.latitude).append(this.longitude).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // instanceof also rejects null, and lets a subclass instance compare equal when the seven
        // fields match.
        if (!(obj instanceof AddressContactRequest)) {
            return false;
        }
        AddressContactRequest leftSide = this;
        AddressContactRequest rightSide = (AddressContactRequest) obj;
        // The list is compared with List.equals, so both the order and the equality of the
        // ReferenceContact elements count.
        return new EqualsBuilder().append(leftSide.urlPhoto, rightSide.urlPhoto)
                .append(leftSide.referenceContact, rightSide.referenceContact)
                .append(leftSide.address, rightSide.address).append(leftSide.notes, rightSide.notes)
                .append(leftSide.city, rightSide.city).append(leftSide.latitude, rightSide.latitude)
                .append(leftSide.longitude, rightSide.longitude).isEquals();
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, with city before referenceContact and then the rest, is a contract with the
        // Parcel constructor. Reordering or adding a field on one side only shifts every later
        // read onto the wrong value.
        dest.writeValue(city);
        // writeList stores each element through writeValue, so every ReferenceContact must be a
        // type Parcel accepts.
        dest.writeList(referenceContact);
        dest.writeValue(address);
        // writeValue tags each value with its type, which lets a null Double or String come back
        // as null.
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(urlPhoto);
        dest.writeValue(notes);
        dest.writeValue(zoneId);
        dest.writeValue(contactAddressId);
        dest.writeValue(custom);
    }

    public AddressContactRequest() {

    }

    /**
     * Reads back in exactly the writeToParcel order. Each readValue returns the tagged value, and
     * a cast fails with ClassCastException if the two orders drift apart.
     */
    protected AddressContactRequest(Parcel p) {
        city = (String) p.readValue(String.class.getClassLoader());
        // readList only adds into a list it is given, so after unparceling referenceContact is
        // never null, even when the sender's list was null. Such a copy then differs from its
        // source under equals.
        referenceContact = new ArrayList<>();
        // The ReferenceContact class loader lets readValue rebuild those elements when they are
        // Parcelable.
        p.readList(referenceContact, ReferenceContact.class.getClassLoader());
        address = (String) p.readValue(String.class.getClassLoader());
        latitude = (Double) p.readValue(Double.class.getClassLoader());
        longitude = (Double) p.readValue(Double.class.getClassLoader());
        urlPhoto = (String) p.readValue(String.class.getClassLoader());
        notes = (String) p.readValue(String.class.getClassLoader());
        zoneId = (Integer) p.readValue(Integer.class.getClassLoader());
        contactAddressId = (String) p.readValue(String.class.getClassLoader());
        custom = (String) p.readValue(String.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name to recreate instances from a Parcel;
     * createFromParcel only delegates to the protected constructor.
     */
    public static final Parcelable.Creator<AddressContactRequest> CREATOR = new Parcelable.Creator<AddressContactRequest>() {
        public AddressContactRequest createFromParcel(Parcel p) {
            return new AddressContactRequest(p);
        }

        @Override
        public AddressContactRequest[] newArray(int size) {
            // Array of the requested size with every slot null, used by the platform for typed
            // array unmarshalling.
            return new AddressContactRequest[size];
        }
    };

}
