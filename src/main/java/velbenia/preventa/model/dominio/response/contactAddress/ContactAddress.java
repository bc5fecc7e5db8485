package velbenia.preventa.model.dominio.response.contactAddress;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.sauronsoftware.cron4j.Predictor;
import it.sauronsoftware.cron4j.SchedulingPattern;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import velbenia.preventa.preference.MyPreference;
import velbenia.preventa.utils.ConfigEmizor;

/**
 * Point of sale (address) of a customer, as the contact-addresses API sends it and as the
 * contact_addresses table stores it. Besides the server fields it keeps local ones: the photo's
 * local path, the distance to the device, the sync state, the stored hash and the next visit day
 * worked out from the visit cron.
 */
@Entity(tableName = "contact_addresses")
public class ContactAddress implements Serializable, Parcelable {

    /**
     * Fixed so that instances serialized earlier stay readable after edits to the class.
     */
    private static final long serialVersionUID = 6392027318562014177L;

    @PrimaryKey
    @ColumnInfo(name = "contact_address_id")
    @SerializedName("contact_address_id")
    @Expose
    private Integer contactAddressId;
    @ColumnInfo(name = "contact_address_unique_id")
    @SerializedName("contact_address_unique_id")
    @Expose
    private String contactAddressUniqueId;
    @ColumnInfo(name = "contact_id")
    @SerializedName("contact_id")
    @Expose
    private String contactId;
    @ColumnInfo(name = "contact_unique_id")
    @SerializedName("contact_unique_id")
    @Expose
    private String contactUniqueId;
    @SerializedName("name")
    @Expose
    private String name;
    @ColumnInfo(name = "business_name")
    @SerializedName("business_name")
    @Expose
    private String businessName;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    @ColumnInfo(name = "tax_number")
    @SerializedName("tax_number")
    @Expose
    private String taxNumber;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @ColumnInfo(name = "business_type_id")
    @SerializedName("business_type_id")
    @Expose
    private Integer businessTypeId;
    @SerializedName("notes")
    @Expose
    private String notes;
    @ColumnInfo(name = "zone_id")
    @SerializedName("zone_id")
    @Expose
    private Integer zoneId;
    @ColumnInfo(name = "zone_name")
    @SerializedName("zone_name")
    @Expose
    private String zoneName;
    @ColumnInfo(name = "url_photo")
    @SerializedName("url_photo")
    @Expose
    private String urlPhoto;
    @SerializedName("custom")
    @Expose
    private String custom;
    /**
     * Local path of a photo taken on this device; never sent by the server.
     */
    @ColumnInfo(name = "url_photo_path")
    private String urlPhotoPath;
    /**
     * Stored identity made by generateHashCode; not Object.hashCode.
     */
    @ColumnInfo(name = "hash_code")
    @SerializedName("hash_code")
    @Expose
    private String hashCode;
    /**
     * Metres from the device, as set from generateDistancias; null when unknown.
     */
    private Double distance;
    /**
     * Local sync state: 0 synced, 1 created here, 2 edited here.
     */
    @ColumnInfo(name = "estado_abm")
    private int estadoAbm;
    @ColumnInfo(name = "cron_expression")
    @SerializedName("cron_expression")
    @Expose
    private String cronExpression;
    /**
     * Next visit day (yyyy-MM-dd) from obtenerFechaVisita, or "" when the address has no valid cron.
     */
    @ColumnInfo(name = "fecha_visita")
    private String fechaVisita;
    @ColumnInfo(name = "next_schedule_date")
    @SerializedName("next_schedule_date")
    @Expose
    private String nextScheduleDate;
    @ColumnInfo(name = "scheduled_date_id")
    @SerializedName("scheduled_date_id")
    @Expose
    private Integer scheduledDateId;

    public ContactAddress() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them; readValue keeps nulls.
     */
    protected ContactAddress(Parcel in) {
        contactAddressId = (Integer) in.readValue(Integer.class.getClassLoader());
        contactAddressUniqueId = (String) in.readValue(String.class.getClassLoader());
        contactId = (String) in.readValue(String.class.getClassLoader());
        contactUniqueId = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        businessName = (String) in.readValue(String.class.getClassLoader());
        mobile = (String) in.readValue(String.class.getClassLoader());
        email = (String) in.readValue(String.class.getClassLoader());
        taxNumber = (String) in.readValue(String.class.getClassLoader());
        address = (String) in.readValue(String.class.getClassLoader());
        city = (String) in.readValue(String.class.getClassLoader());
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        businessTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        notes = (String) in.readValue(String.class.getClassLoader());
        zoneId = (Integer) in.readValue(Integer.class.getClassLoader());
        zoneName = (String) in.readValue(String.class.getClassLoader());
        urlPhoto = (String) in.readValue(String.class.getClassLoader());
        custom = (String) in.readValue(String.class.getClassLoader());
        urlPhotoPath = (String) in.readValue(String.class.getClassLoader());
        hashCode = (String) in.readValue(String.class.getClassLoader());
        distance = (Double) in.readValue(Double.class.getClassLoader());
        estadoAbm = in.readInt();
        cronExpression = (String) in.readValue(String.class.getClassLoader());
        fechaVisita = (String) in.readValue(String.class.getClassLoader());
        nextScheduleDate = (String) in.readValue(String.class.getClassLoader());
        scheduledDateId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Integer getContactAddressId() {
        return contactAddressId;
    }

    public void setContactAddressId(Integer contactAddressId) {
        this.contactAddressId = contactAddressId;
    }

    public String getContactAddressUniqueId() {
        return contactAddressUniqueId;
    }

    public void setContactAddressUniqueId(String contactAddressUniqueId) {
        this.contactAddressUniqueId = contactAddressUniqueId;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getContactUniqueId() {
        return contactUniqueId;
    }

    public void setContactUniqueId(String contactUniqueId) {
        this.contactUniqueId = contactUniqueId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Integer getBusinessTypeId() {
        return businessTypeId;
    }

    public void setBusinessTypeId(Integer businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Integer getZoneId() {
        return zoneId;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getUrlPhoto() {
        return urlPhoto;
    }

    public void setUrlPhoto(String urlPhoto) {
        this.urlPhoto = urlPhoto;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public String getUrlPhotoPath() {
        return urlPhotoPath;
    }

    public void setUrlPhotoPath(String urlPhotoPath) {
        this.urlPhotoPath = urlPhotoPath;
    }

    public String getHashCode() {
        return hashCode;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public int getEstadoAbm() {
        return estadoAbm;
    }

    public void setEstadoAbm(int estadoAbm) {
        this.estadoAbm = estadoAbm;
    }

    public String getCronExpression() {
        return cronExpression;
    }

    public void setCronExpression(String cronExpression) {
        this.cronExpression = cronExpression;
    }

    public String getFechaVisita() {
        return fechaVisita;
    }

    public void setFechaVisita(String fechaVisita) {
        this.fechaVisita = fechaVisita;
    }

    public String getNextScheduleDate() {
        return nextScheduleDate;
    }

    public void setNextScheduleDate(String nextScheduleDate) {
        this.nextScheduleDate = nextScheduleDate;
    }

    public Integer getScheduledDateId() {
        return scheduledDateId;
    }

    public void setScheduledDateId(Integer scheduledDateId) {
        this.scheduledDateId = scheduledDateId;
    }

    /**
     * Straight-line distance in metres from the given position to this address, or null when the
     * position or the address coordinates are unknown. Callers store it with setDistance.
     */
    public Double generateDistancias(Location location) {
        if (location == null || latitude == null || longitude == null) {
            return null;
        }
        float[] results = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(), latitude, longitude, results);
        return (double) results[0];
    }

    /**
     * Day of the next visit (yyyy-MM-dd, the format of the "fecha_actual" preference that the
     * today filter compares with) from cronExpression, counted from now. The visit screen writes
     * "59 23 * * days", so an address due today gives today. Gives "" when there is no cron or it
     * is not valid.
     */
    public String obtenerFechaVisita() {
        if (cronExpression == null || !SchedulingPattern.validate(cronExpression)) {
            return "";
        }
        return ConfigEmizor.obtenerSimpleDateFormatPos().format(new Predictor(cronExpression).nextMatchingDate());
    }

    /**
     * Makes the identity stored in hash_code for an address made on this device: a name-based UUID
     * of the device id, the signed-in user, the current time and its ids, name and place. The time
     * part keeps two calls apart even when the fields are the same.
     */
    public String generateHashCode(Context context) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = device + "|" + MyPreference.getValor(context, "id_user") + "|" + System.currentTimeMillis()
                + "|" + System.nanoTime()
                + "|" + contactAddressId + "|" + contactId + "|" + name + "|" + address
                + "|" + latitude + "|" + longitude;
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * Called by the sync worker once contactId holds the server id, before the address is sent.
     * When a photo was taken here (urlPhotoPath) but no upload key was recorded, it names the key
     * after the contact the way the photo screens do: "uploads/customers/mi" + contactId + file
     * name. A key or URL already present is left as it is, since the image upload uses the key
     * recorded with the photo.
     */
    public void addIdToUrlfoto() {
        if (urlPhoto == null && urlPhotoPath != null && contactId != null) {
            urlPhoto = "uploads/customers/mi" + contactId + new File(urlPhotoPath).getName();
        }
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
        return new HashCodeBuilder()
                .append(contactAddressId).append(contactAddressUniqueId).append(contactId)
                .append(contactUniqueId).append(name).append(businessName).append(mobile)
                .append(email).append(taxNumber).append(address).append(city).append(latitude)
                .append(longitude).append(businessTypeId).append(notes).append(zoneId)
                .append(zoneName).append(urlPhoto).append(custom).append(urlPhotoPath)
                .append(hashCode).append(distance).append(estadoAbm).append(cronExpression)
                .append(fechaVisita).append(nextScheduleDate).append(scheduledDateId)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ContactAddress)) {
            return false;
        }
        ContactAddress rhs = (ContactAddress) other;
        return new EqualsBuilder()
                .append(contactAddressId, rhs.contactAddressId)
                .append(contactAddressUniqueId, rhs.contactAddressUniqueId)
                .append(contactId, rhs.contactId).append(contactUniqueId, rhs.contactUniqueId)
                .append(name, rhs.name).append(businessName, rhs.businessName)
                .append(mobile, rhs.mobile).append(email, rhs.email)
                .append(taxNumber, rhs.taxNumber).append(address, rhs.address)
                .append(city, rhs.city).append(latitude, rhs.latitude)
                .append(longitude, rhs.longitude).append(businessTypeId, rhs.businessTypeId)
                .append(notes, rhs.notes).append(zoneId, rhs.zoneId).append(zoneName, rhs.zoneName)
                .append(urlPhoto, rhs.urlPhoto).append(custom, rhs.custom)
                .append(urlPhotoPath, rhs.urlPhotoPath).append(hashCode, rhs.hashCode)
                .append(distance, rhs.distance).append(estadoAbm, rhs.estadoAbm)
                .append(cronExpression, rhs.cronExpression).append(fechaVisita, rhs.fechaVisita)
                .append(nextScheduleDate, rhs.nextScheduleDate)
                .append(scheduledDateId, rhs.scheduledDateId)
                .isEquals();
    }

    /**
     * Must mirror the Parcel constructor one to one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(contactAddressId);
        dest.writeValue(contactAddressUniqueId);
        dest.writeValue(contactId);
        dest.writeValue(contactUniqueId);
        dest.writeValue(name);
        dest.writeValue(businessName);
        dest.writeValue(mobile);
        dest.writeValue(email);
        dest.writeValue(taxNumber);
        dest.writeValue(address);
        dest.writeValue(city);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(businessTypeId);
        dest.writeValue(notes);
        dest.writeValue(zoneId);
        dest.writeValue(zoneName);
        dest.writeValue(urlPhoto);
        dest.writeValue(custom);
        dest.writeValue(urlPhotoPath);
        dest.writeValue(hashCode);
        dest.writeValue(distance);
        dest.writeInt(estadoAbm);
        dest.writeValue(cronExpression);
        dest.writeValue(fechaVisita);
        dest.writeValue(nextScheduleDate);
        dest.writeValue(scheduledDateId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name to rebuild instances.
     */
    public static final Parcelable.Creator<ContactAddress> CREATOR = new Parcelable.Creator<ContactAddress>() {
        @Override
        public ContactAddress createFromParcel(Parcel in) {
            return new ContactAddress(in);
        }

        @Override
        public ContactAddress[] newArray(int size) {
            return new ContactAddress[size];
        }
    };
}
