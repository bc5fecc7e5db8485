/*
 * Holds one check-in record as Gson reads it from JSON and Room stores it as a row, and carries it
 * between Android components as a Parcel or by Java serialization. The Parcel constructor and
 * writeToParcel share one fixed field order, so adding a field means adding it at the same
 * position in both, and also in equals and hashCode. generateHashCode only returns the identity
 * string; it does not set hashCode. Because equals and hashCode cover every field, including the
 * local key myid, a copy whose myid is still null differs from the same record read back from the
 * table with a database-assigned key.
 */
package velbenia.preventa.model.dominio.response.contactAddress;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import velbenia.preventa.preference.MyPreference;

/**
 * One visit (check-in) to a customer address, as the check-in and history-scheduled-dates
 * routes carry it and as the history_scheduled_date table stores it.
 */
@Entity(tableName = "history_scheduled_date")
public class HistoryScheduledDate implements Serializable, Parcelable {

    /**
     * Fixed so that instances serialized earlier stay readable after edits to the class.
     */
    private static final long serialVersionUID = 3360431927650112856L;

    /**
     * Local row key; null lets the database assign one.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer myid;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Kept as text, as is longitude. generateHashCode joins the text as it stands, so "-17.5" and
     * "-17.50" give different seeds.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @ColumnInfo(name = "url_photos")
    @SerializedName("url_photos")
    @Expose
    private String urlPhotos;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * Text date; it also feeds the generateHashCode seed.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @ColumnInfo(name = "user_first_name")
    @SerializedName("user_first_name")
    @Expose
    private String userFirstName;
    @ColumnInfo(name = "user_last_name")
    @SerializedName("user_last_name")
    @Expose
    private String userLastName;
    /**
     * Integer here, while ContactAddress keeps contact_id as a String, so matching the two needs a
     * conversion.
     */
    @ColumnInfo(name = "contact_id")
    @SerializedName("contact_id")
    @Expose
    private Integer contactId;
    @ColumnInfo(name = "contact_name")
    @SerializedName("contact_name")
    @Expose
    private String contactName;
    @ColumnInfo(name = "contact_address_id")
    @SerializedName("contact_address_id")
    @Expose
    private Integer contactAddressId;
    @ColumnInfo(name = "contact_address")
    @SerializedName("contact_address")
    @Expose
    private String contactAddress;
    @ColumnInfo(name = "check_in_option_id")
    @SerializedName("check_in_option_id")
    @Expose
    private Integer checkInOptionId;
    /**
     * Local sync state: 0 synced, 1 created here.
     */
    @ColumnInfo(name = "estado_abm")
    private Integer estadoAbm;
    /**
     * Stored identity made by generateHashCode; sales point at it through
     * historyScheduledDateHashcode.
     */
    @ColumnInfo(name = "hash_code")
    @SerializedName("hash_code")
    @Expose
    private String hashCode;
    /**
     * Free text that is counted in equals and hashCode like every other field.
     */
    @SerializedName("custom")
    @Expose
    private String custom;

    /**
     * Gson and Room can build instances through this constructor; every field starts null until it
     * is set.
     */
    public HistoryScheduledDate() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them; readValue keeps nulls.
     */
    protected HistoryScheduledDate(Parcel in) {
        // Must be the first read because myid is the first value that writeToParcel writes.
        myid = (Integer) in.readValue(Integer.class.getClassLoader());
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        latitude = (String) in.readValue(String.class.getClassLoader());
        longitude = (String) in.readValue(String.class.getClassLoader());
        urlPhotos = (String) in.readValue(String.class.getClassLoader());
        address = (String) in.readValue(String.class.getClassLoader());
        notes = (String) in.readValue(String.class.getClassLoader());
        date = (String) in.readValue(String.class.getClassLoader());
        userFirstName = (String) in.readValue(String.class.getClassLoader());
        userLastName = (String) in.readValue(String.class.getClassLoader());
        contactId = (Integer) in.readValue(Integer.class.getClassLoader());
        contactName = (String) in.readValue(String.class.getClassLoader());
        contactAddressId = (Integer) in.readValue(Integer.class.getClassLoader());
        contactAddress = (String) in.readValue(String.class.getClassLoader());
        checkInOptionId = (Integer) in.readValue(Integer.class.getClassLoader());
        // Read with readValue rather than readInt, so a null estadoAbm comes back as null instead
        // of failing.
        estadoAbm = (Integer) in.readValue(Integer.class.getClassLoader());
        hashCode = (String) in.readValue(String.class.getClassLoader());
        custom = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Null on instances made in code until setMyid is called or the row is read back from the
     * table.
     */
    public Integer getMyid() {
        return myid;
    }

    public void setMyid(Integer myid) {
        this.myid = myid;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getUrlPhotos() {
        return urlPhotos;
    }

    public void setUrlPhotos(String urlPhotos) {
        this.urlPhotos = urlPhotos;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    /**
     * Integer key of the contact; it is part of the hash seed, and a null value appears there as
     * "null".
     */
    public Integer getContactId() {
        return contactId;
    }

    public void setContactId(Integer contactId) {
        this.contactId = contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public Integer getContactAddressId() {
        return contactAddressId;
    }

    public void setContactAddressId(Integer contactAddressId) {
        this.contactAddressId = contactAddressId;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public Integer getCheckInOptionId() {
        return checkInOptionId;
    }

    public void setCheckInOptionId(Integer checkInOptionId) {
        this.checkInOptionId = checkInOptionId;
    }

    /**
     * Can return null; unboxing the result into an int throws NullPointerException.
     */
    public Integer getEstadoAbm() {
        return estadoAbm;
    }

    public void setEstadoAbm(Integer estadoAbm) {
        this.estadoAbm = estadoAbm;
    }

    public String getHashCode() {
        return hashCode;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    /**
     * Makes the identity stored in hash_code for a check-in made on this device: a name-based UUID
     * of the device id, the signed-in user, the current time and its contact, address, option, date
     * and place. The time part keeps two calls apart even when the fields are the same.
     */
    public String generateHashCode(Context context) {
        // If the lookup gives null, string concatenation writes "null" and the seed is still
        // built.
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Parts are joined with "|", and null fields become the text "null". For example,
        // contactId 12, a null contactAddressId and checkInOptionId 3 give "...|12|null|3|...".
        // The millisecond and nanosecond parts make the seeds of two calls differ in practice.
        String seed = device + "|" + MyPreference.getValor(context, "id_user") + "|" + System.currentTimeMillis()
                + "|" + System.nanoTime()
                + "|" + contactId + "|" + contactAddressId + "|" + checkInOptionId + "|" + date
                + "|" + latitude + "|" + longitude;
        // nameUUIDFromBytes makes a version 3 UUID from the MD5 of the seed bytes, and toString
        // gives the 36-character hyphenated form. The same seed always gives the same UUID.
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }


    @Override
    public String toString() {
        // A plain Gson writes every non-null instance field, @Expose or not.
        return new Gson().toJson(this);
    }

    /**
     * Hashes the same fields that equals compares.
     */
    @Override
    public int hashCode() {
        // Because myid is included, the hash changes when a key is set. An instance placed in a
        // HashSet and then given a myid through setMyid is no longer found there.
        return new HashCodeBuilder()
                .append(myid).append(id).append(latitude).append(longitude).append(urlPhotos)
                .append(address).append(notes).append(date).append(userFirstName)
                .append(userLastName).append(contactId).append(contactName).append(contactAddressId)
                .append(contactAddress).append(checkInOptionId).append(estadoAbm).append(hashCode)
                .append(custom)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Same reference, so equal without comparing fields.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof HistoryScheduledDate)) {
            return false;
        }
        HistoryScheduledDate rhs = (HistoryScheduledDate) other;
        // A null field equals only null, and boxed numbers compare by value. Two instances are
        // equal only when all eighteen fields match.
        return new EqualsBuilder()
                .append(myid, rhs.myid).append(id, rhs.id).append(latitude, rhs.latitude)
                .append(longitude, rhs.longitude).append(urlPhotos, rhs.urlPhotos)
                .append(address, rhs.address).append(notes, rhs.notes).append(date, rhs.date)
                .append(userFirstName, rhs.userFirstName).append(userLastName, rhs.userLastName)
                .append(contactId, rhs.contactId).append(contactName, rhs.contactName)
                .append(contactAddressId, rhs.contactAddressId)
                .append(contactAddress, rhs.contactAddress)
                .append(checkInOptionId, rhs.checkInOptionId).append(estadoAbm, rhs.estadoAbm)
                .append(hashCode, rhs.hashCode).append(custom, rhs.custom)
                .isEquals();
    }

    /**
     * Must mirror the Parcel constructor one to one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Pairs with the first read in the Parcel constructor; the order from here down must match
        // it line for line.
        dest.writeValue(myid);
        dest.writeValue(id);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(urlPhotos);
        dest.writeValue(address);
        dest.writeValue(notes);
        dest.writeValue(date);
        dest.writeValue(userFirstName);
        dest.writeValue(userLastName);
        dest.writeValue(contactId);
        dest.writeValue(contactName);
        dest.writeValue(contactAddressId);
        dest.writeValue(contactAddress);
        dest.writeValue(checkInOptionId);
        // writeValue records a null marker for a null estadoAbm, which readValue turns back into
        // null.
        dest.writeValue(estadoAbm);
        dest.writeValue(hashCode);
        dest.writeValue(custom);
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name to rebuild instances.
     */
    public static final Parcelable.Creator<HistoryScheduledDate> CREATOR = new Parcelable.Creator<HistoryScheduledDate>() {
        @Override
        public HistoryScheduledDate createFromParcel(Parcel in) {
            // Rebuilds the instance through the protected Parcel constructor, which reads the
            // fields back in write order.
            return new HistoryScheduledDate(in);
        }

        @Override
        public HistoryScheduledDate[] newArray(int size) {
            // Returns an array of the given size with every slot null, for Android to fill.
            return new HistoryScheduledDate[size];
        }
    };
}
