/*
 * Holds one customer record in three forms: a Room row in the contacts table, a Gson object mapped
 * to and from the API's snake_case keys, and a Parcelable/Serializable value passed between
 * Android components. Data arrives from JSON or a database row and is changed through the setters.
 * It leaves as a Room row or as the trimmed copy from getMyContactRequest for upload. The Parcel
 * constructor and writeToParcel share one fixed field order, and equals and hashCode share one
 * field list, so each pair must change together. generateHashCode returns a new identity string
 * without storing it, and getDistancia works from the latitude and longitude text kept on the
 * object.
 */
package velbenia.preventa.model.dominio.response.customer;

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

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import velbenia.preventa.preference.MyPreference;

/**
 * Customer as the contacts API sends it and as the contacts table stores it, with the local
 * row key, sync state and stored hash.
 */
@Entity(tableName = "contacts")
public class Contact implements Serializable, Parcelable {

    /**
     * Fixed so that instances serialized earlier stay readable after edits to the class.
     */
    private static final long serialVersionUID = -2046352790826574619L;

    /**
     * Local row key; null lets the database assign one.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer myId;
    /**
     * The money totals are kept as text, and nothing in this class parses or adds them, so any new
     * arithmetic must handle null and non-numeric strings itself.
     */
    @ColumnInfo(name = "total_purchase")
    @SerializedName("total_purchase")
    @Expose
    private String totalPurchase;
    @ColumnInfo(name = "total_invoice")
    @SerializedName("total_invoice")
    @Expose
    private String totalInvoice;
    @ColumnInfo(name = "purchase_paid")
    @SerializedName("purchase_paid")
    @Expose
    private String purchasePaid;
    @ColumnInfo(name = "invoice_received")
    @SerializedName("invoice_received")
    @Expose
    private String invoiceReceived;
    @ColumnInfo(name = "opening_balance")
    @SerializedName("opening_balance")
    @Expose
    private String openingBalance;
    @ColumnInfo(name = "opening_balance_paid")
    @SerializedName("opening_balance_paid")
    @Expose
    private String openingBalancePaid;
    /**
     * Server id, separate from the local myId key. With no ColumnInfo, Room names this column id,
     * and the same holds for each field here without one, such as type, name, city, email, nit,
     * address, latitude, longitude and note.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("type")
    @Expose
    private String type;
    @ColumnInfo(name = "business_name")
    @SerializedName("business_name")
    @Expose
    private String businessName;
    @ColumnInfo(name = "supplier_business_name")
    @SerializedName("supplier_business_name")
    @Expose
    private String supplierBusinessName;
    @SerializedName("name")
    @Expose
    private String name;
    @ColumnInfo(name = "tax_number")
    @SerializedName("tax_number")
    @Expose
    private String taxNumber;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    /**
     * Together with name, latitude, longitude and the ids, the mobile value goes into
     * generateHashCode's seed, so changing it before that call changes the result.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("landline")
    @Expose
    private String landline;
    @ColumnInfo(name = "alternate_number")
    @SerializedName("alternate_number")
    @Expose
    private String alternateNumber;
    @ColumnInfo(name = "pay_term_number")
    @SerializedName("pay_term_number")
    @Expose
    private String payTermNumber;
    @ColumnInfo(name = "pay_term_type")
    @SerializedName("pay_term_type")
    @Expose
    private String payTermType;
    /**
     * A Long rather than a boolean, so a numeric value from the JSON is stored as given. It is
     * null when the key is absent and is not copied into the request.
     */
    @ColumnInfo(name = "is_default")
    @SerializedName("is_default")
    @Expose
    private Long isDefault;
    @ColumnInfo(name = "customer_group_id")
    @SerializedName("customer_group_id")
    @Expose
    private Integer customerGroupId;
    /**
     * Text code separate from both id and myId. Both generateHashCode and getMyContactRequest use
     * it.
     */
    @ColumnInfo(name = "contact_id")
    @SerializedName("contact_id")
    @Expose
    private String contactId;
    @ColumnInfo(name = "custom_field1")
    @SerializedName("custom_field1")
    @Expose
    private String customField1;
    @ColumnInfo(name = "custom_field2")
    @SerializedName("custom_field2")
    @Expose
    private String customField2;
    @ColumnInfo(name = "custom_field3")
    @SerializedName("custom_field3")
    @Expose
    private String customField3;
    @ColumnInfo(name = "custom_field4")
    @SerializedName("custom_field4")
    @Expose
    private String customField4;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Text like the totals, but unlike them it is copied into the request.
     */
    @ColumnInfo(name = "credit_limit")
    @SerializedName("credit_limit")
    @Expose
    private String creditLimit;
    /**
     * businessId, createdBy and the three timestamps below are stored as received, and none of
     * them is copied into the request.
     */
    @ColumnInfo(name = "business_id")
    @SerializedName("business_id")
    @Expose
    private Long businessId;
    @ColumnInfo(name = "created_by")
    @SerializedName("created_by")
    @Expose
    private Long createdBy;
    @ColumnInfo(name = "deleted_at")
    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;
    @ColumnInfo(name = "created_at")
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @ColumnInfo(name = "updated_at")
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("nit")
    @Expose
    private String nit;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Latitude and longitude are strings. getDistancia parses them with Double.parseDouble, so
     * text that is not a decimal number makes the distance -1.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * Left out of getMyContactRequest, so it never appears in an upload copy.
     */
    @ColumnInfo(name = "contact_address_id")
    @SerializedName("contact_address_id")
    @Expose
    private String contactAddressId;
    @SerializedName("note")
    @Expose
    private String note;
    @ColumnInfo(name = "business_type_id")
    @SerializedName("business_type_id")
    @Expose
    private Integer businessTypeId;
    /**
     * Local sync state: 0 synced, 1 created here, 2 edited here, 4 picked from the list.
     */
    @ColumnInfo(name = "estado_abm")
    private int estadoAbm;
    /**
     * Stored identity made by generateHashCode; not Object.hashCode.
     */
    @ColumnInfo(name = "hash_code")
    @SerializedName("hash_code")
    @Expose
    private String hashCode;

    /**
     * Room and Gson use this to build instances before filling fields. Each reference field starts
     * null and estadoAbm starts at 0.
     */
    public Contact() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them; readValue keeps nulls.
     */
    protected Contact(Parcel in) {
        // Each cast must match the boxed type written at the same position. After a reorder on one
        // side only, a mismatch shows up here as ClassCastException, or as silently swapped values
        // when both types are String.
        myId = (Integer) in.readValue(Integer.class.getClassLoader());
        totalPurchase = (String) in.readValue(String.class.getClassLoader());
        totalInvoice = (String) in.readValue(String.class.getClassLoader());
        purchasePaid = (String) in.readValue(String.class.getClassLoader());
        invoiceReceived = (String) in.readValue(String.class.getClassLoader());
        openingBalance = (String) in.readValue(String.class.getClassLoader());
        openingBalancePaid = (String) in.readValue(String.class.getClassLoader());
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        type = (String) in.readValue(String.class.getClassLoader());
        businessName = (String) in.readValue(String.class.getClassLoader());
        supplierBusinessName = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        taxNumber = (String) in.readValue(String.class.getClassLoader());
        city = (String) in.readValue(String.class.getClassLoader());
        state = (String) in.readValue(String.class.getClassLoader());
        country = (String) in.readValue(String.class.getClassLoader());
        landmark = (String) in.readValue(String.class.getClassLoader());
        mobile = (String) in.readValue(String.class.getClassLoader());
        landline = (String) in.readValue(String.class.getClassLoader());
        alternateNumber = (String) in.readValue(String.class.getClassLoader());
        payTermNumber = (String) in.readValue(String.class.getClassLoader());
        payTermType = (String) in.readValue(String.class.getClassLoader());
        isDefault = (Long) in.readValue(Long.class.getClassLoader());
        customerGroupId = (Integer) in.readValue(Integer.class.getClassLoader());
        contactId = (String) in.readValue(String.class.getClassLoader());
        customField1 = (String) in.readValue(String.class.getClassLoader());
        customField2 = (String) in.readValue(String.class.getClassLoader());
        customField3 = (String) in.readValue(String.class.getClassLoader());
        customField4 = (String) in.readValue(String.class.getClassLoader());
        email = (String) in.readValue(String.class.getClassLoader());
        creditLimit = (String) in.readValue(String.class.getClassLoader());
        businessId = (Long) in.readValue(Long.class.getClassLoader());
        createdBy = (Long) in.readValue(Long.class.getClassLoader());
        deletedAt = (String) in.readValue(String.class.getClassLoader());
        createdAt = (String) in.readValue(String.class.getClassLoader());
        updatedAt = (String) in.readValue(String.class.getClassLoader());
        nit = (String) in.readValue(String.class.getClassLoader());
        address = (String) in.readValue(String.class.getClassLoader());
        latitude = (String) in.readValue(String.class.getClassLoader());
        longitude = (String) in.readValue(String.class.getClassLoader());
        contactAddressId = (String) in.readValue(String.class.getClassLoader());
        note = (String) in.readValue(String.class.getClassLoader());
        businessTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        // estadoAbm is a primitive written with writeInt and no type tag, so it must be read with
        // readInt. Reading it with readValue would misalign every later read.
        estadoAbm = in.readInt();
        // hashCode is last on both sides, so a new field added after it must also come after it in
        // writeToParcel.
        hashCode = (String) in.readValue(String.class.getClassLoader());
    }

    public Integer getMyId() {
        return myId;
    }

    public void setMyId(Integer myId) {
        this.myId = myId;
    }

    public String getTotalPurchase() {
        return totalPurchase;
    }

    public void setTotalPurchase(String totalPurchase) {
        this.totalPurchase = totalPurchase;
    }

    public String getTotalInvoice() {
        return totalInvoice;
    }

    public void setTotalInvoice(String totalInvoice) {
        this.totalInvoice = totalInvoice;
    }

    public String getPurchasePaid() {
        return purchasePaid;
    }

    public void setPurchasePaid(String purchasePaid) {
        this.purchasePaid = purchasePaid;
    }

    public String getInvoiceReceived() {
        return invoiceReceived;
    }

    public void setInvoiceReceived(String invoiceReceived) {
        this.invoiceReceived = invoiceReceived;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public void setOpeningBalance(String openingBalance) {
        this.openingBalance = openingBalance;
    }

    public String getOpeningBalancePaid() {
        return openingBalancePaid;
    }

    public void setOpeningBalancePaid(String openingBalancePaid) {
        this.openingBalancePaid = openingBalancePaid;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Changes only the server id. myId, the local key, is untouched, so a Room update still
     * targets the same row.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getSupplierBusinessName() {
        return supplierBusinessName;
    }

    public void setSupplierBusinessName(String supplierBusinessName) {
        this.supplierBusinessName = supplierBusinessName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLandline() {
        return landline;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public String getAlternateNumber() {
        return alternateNumber;
    }

    public void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public String getPayTermNumber() {
        return payTermNumber;
    }

    public void setPayTermNumber(String payTermNumber) {
        this.payTermNumber = payTermNumber;
    }

    public String getPayTermType() {
        return payTermType;
    }

    public void setPayTermType(String payTermType) {
        this.payTermType = payTermType;
    }

    public Long getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Long isDefault) {
        this.isDefault = isDefault;
    }

    public Integer getCustomerGroupId() {
        return customerGroupId;
    }

    public void setCustomerGroupId(Integer customerGroupId) {
        this.customerGroupId = customerGroupId;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getCustomField1() {
        return customField1;
    }

    public void setCustomField1(String customField1) {
        this.customField1 = customField1;
    }

    public String getCustomField2() {
        return customField2;
    }

    public void setCustomField2(String customField2) {
        this.customField2 = customField2;
    }

    public String getCustomField3() {
        return customField3;
    }

    public void setCustomField3(String customField3) {
        this.customField3 = customField3;
    }

    public String getCustomField4() {
        return customField4;
    }

    public void setCustomField4(String customField4) {
        this.customField4 = customField4;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public Long getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Long createdBy) {
        this.createdBy = createdBy;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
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

    public String getNit() {
        return nit;
    }

    public void setNit(String nit) {
        this.nit = nit;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getContactAddressId() {
        return contactAddressId;
    }

    public void setContactAddressId(String contactAddressId) {
        this.contactAddressId = contactAddressId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Integer getBusinessTypeId() {
        return businessTypeId;
    }

    public void setBusinessTypeId(Integer businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public int getEstadoAbm() {
        return estadoAbm;
    }

    /**
     * No range check is made, so any int is stored, including values outside the ones the field
     * lists.
     */
    public void setEstadoAbm(int estadoAbm) {
        this.estadoAbm = estadoAbm;
    }

    public String getHashCode() {
        return hashCode;
    }

    /**
     * The value from generateHashCode reaches the object only through this setter. equals and
     * hashCode both include it, so setting it changes both.
     */
    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    /**
     * Straight-line distance in metres from the given position to this customer. Gives -1 when
     * the position is missing or the stored latitude/longitude (kept as text, possibly "null") are
     * not numbers; ClienteAdapter shows such rows with its group layout.
     */
    public double getDistancia(Location location) {
        // Checked before parsing because Double.parseDouble(null) throws NullPointerException,
        // which the catch below would not handle.
        if (location == null || latitude == null || longitude == null) {
            return -1;
        }
        try {
            // distanceBetween writes the distance into element 0, and bearings into later elements
            // only when the array is longer. One slot asks for the distance alone.
            float[] results = new float[1];
            // The stored strings are parsed on each call, and a value of "null" or "" throws
            // NumberFormatException. For example, a location at 0,0 with stored "0" and "1" gives
            // roughly 111 km, one degree of longitude at the equator.
            Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                    Double.parseDouble(latitude), Double.parseDouble(longitude), results);
            // The float result widens to double. A real distance is never negative, so -1 is free
            // to mean no distance.
            return results[0];
        } catch (NumberFormatException e) {
            // Only NumberFormatException is caught, and this code makes no range check on the
            // parsed values.
            return -1;
        }
    }

    /**
     * Makes the identity stored in hash_code for a customer made on this device: a name-based UUID
     * of the device id, the signed-in user, the current time and its ids, name and place. The time
     * part keeps two calls apart even when the fields are the same.
     */
    public String generateHashCode(Context context) {
        // If ANDROID_ID comes back null, string concatenation writes "null" into the seed rather
        // than failing.
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Parts are joined with | in a fixed order, and each null field contributes the text
        // "null". Changing the order or adding a part changes future results, while hashes already
        // stored keep their old values.
        String seed = device + "|" + MyPreference.getValor(context, "id_user") + "|" + System.currentTimeMillis()
                + "|" + System.nanoTime()
                + "|" + myId + "|" + id + "|" + contactId + "|" + name + "|" + mobile
                + "|" + latitude + "|" + longitude;
        // nameUUIDFromBytes hashes the seed bytes with MD5 into a version 3 UUID, shown as 36
        // characters with hyphens. Equal seeds give equal UUIDs, so distinct results rest on the
        // two time parts. The result is only returned and is not assigned to the hashCode field.
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * Copy to send to the contacts POST or PUT. It leaves out what only this device or only the
     * server keeps: the local row key, the id (the PUT takes it in the path), the local address id,
     * the totals and the audit fields. estadoAbm is copied, since the sync worker picks create or
     * update from the copy.
     */
    public Contact getMyContactRequest() {
        // A fresh object, so each field not copied below stays null. That includes myId, id,
        // isDefault, businessId, createdBy and the timestamps, which a Gson without serializeNulls
        // then leaves out.
        Contact request = new Contact();
        request.type = type;
        request.name = name;
        request.businessName = businessName;
        request.supplierBusinessName = supplierBusinessName;
        request.taxNumber = taxNumber;
        request.nit = nit;
        request.city = city;
        request.state = state;
        request.country = country;
        request.landmark = landmark;
        request.mobile = mobile;
        request.landline = landline;
        request.alternateNumber = alternateNumber;
        request.email = email;
        request.payTermNumber = payTermNumber;
        request.payTermType = payTermType;
        request.customerGroupId = customerGroupId;
        request.creditLimit = creditLimit;
        // openingBalance goes out with the request, while openingBalancePaid and the purchase and
        // invoice totals do not.
        request.openingBalance = openingBalance;
        request.contactId = contactId;
        request.customField1 = customField1;
        request.customField2 = customField2;
        request.customField3 = customField3;
        request.customField4 = customField4;
        request.address = address;
        request.latitude = latitude;
        request.longitude = longitude;
        request.note = note;
        request.businessTypeId = businessTypeId;
        // The stored identity is copied as it is. This method does not generate one, so it is null
        // unless generateHashCode's result was set first.
        request.hashCode = hashCode;
        request.estadoAbm = estadoAbm;
        return request;
    }


    /**
     * myId and estadoAbm have no SerializedName, so they appear under their field names. Null
     * fields are skipped and statics are excluded, so a new Contact prints as {"estadoAbm":0}.
     */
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
        // myId and estadoAbm are included, so the same customer hashes differently before and
        // after Room assigns myId. Changing any field while the object is a HashSet entry or
        // HashMap key loses it there.
        return new HashCodeBuilder()
                .append(myId).append(totalPurchase).append(totalInvoice).append(purchasePaid)
                .append(invoiceReceived).append(openingBalance).append(openingBalancePaid)
                .append(id).append(type).append(businessName).append(supplierBusinessName)
                .append(name).append(taxNumber).append(city).append(state).append(country)
                .append(landmark).append(mobile).append(landline).append(alternateNumber)
                .append(payTermNumber).append(payTermType).append(isDefault).append(customerGroupId)
                .append(contactId).append(customField1).append(customField2).append(customField3)
                .append(customField4).append(email).append(creditLimit).append(businessId)
                .append(createdBy).append(deletedAt).append(createdAt).append(updatedAt).append(nit)
                .append(address).append(latitude).append(longitude).append(contactAddressId)
                .append(note).append(businessTypeId).append(estadoAbm).append(hashCode)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false, while an instance of a
        // subclass can still compare equal.
        if (!(other instanceof Contact)) {
            return false;
        }
        Contact rhs = (Contact) other;
        // Each pair is compared with equals, so text must match exactly. A creditLimit of "10"
        // against "10.00", or a different myId or estadoAbm for the same customer, makes two
        // contacts unequal.
        return new EqualsBuilder()
                .append(myId, rhs.myId).append(totalPurchase, rhs.totalPurchase)
                .append(totalInvoice, rhs.totalInvoice).append(purchasePaid, rhs.purchasePaid)
                .append(invoiceReceived, rhs.invoiceReceived)
                .append(openingBalance, rhs.openingBalance)
                .append(openingBalancePaid, rhs.openingBalancePaid).append(id, rhs.id)
                .append(type, rhs.type).append(businessName, rhs.businessName)
                .append(supplierBusinessName, rhs.supplierBusinessName).append(name, rhs.name)
                .append(taxNumber, rhs.taxNumber).append(city, rhs.city).append(state, rhs.state)
                .append(country, rhs.country).append(landmark, rhs.landmark)
                .append(mobile, rhs.mobile).append(landline, rhs.landline)
                .append(alternateNumber, rhs.alternateNumber)
                .append(payTermNumber, rhs.payTermNumber).append(payTermType, rhs.payTermType)
                .append(isDefault, rhs.isDefault).append(customerGroupId, rhs.customerGroupId)
                .append(contactId, rhs.contactId).append(customField1, rhs.customField1)
                .append(customField2, rhs.customField2).append(customField3, rhs.customField3)
                .append(customField4, rhs.customField4).append(email, rhs.email)
                .append(creditLimit, rhs.creditLimit).append(businessId, rhs.businessId)
                .append(createdBy, rhs.createdBy).append(deletedAt, rhs.deletedAt)
                .append(createdAt, rhs.createdAt).append(updatedAt, rhs.updatedAt)
                .append(nit, rhs.nit).append(address, rhs.address).append(latitude, rhs.latitude)
                .append(longitude, rhs.longitude).append(contactAddressId, rhs.contactAddressId)
                .append(note, rhs.note).append(businessTypeId, rhs.businessTypeId)
                .append(estadoAbm, rhs.estadoAbm).append(hashCode, rhs.hashCode)
                .isEquals();
    }

    /**
     * Must mirror the Parcel constructor one to one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue puts a type tag before each value, which keeps nulls and boxed types intact
        // on the way back.
        dest.writeValue(myId);
        dest.writeValue(totalPurchase);
        dest.writeValue(totalInvoice);
        dest.writeValue(purchasePaid);
        dest.writeValue(invoiceReceived);
        dest.writeValue(openingBalance);
        dest.writeValue(openingBalancePaid);
        dest.writeValue(id);
        dest.writeValue(type);
        dest.writeValue(businessName);
        dest.writeValue(supplierBusinessName);
        dest.writeValue(name);
        dest.writeValue(taxNumber);
        dest.writeValue(city);
        dest.writeValue(state);
        dest.writeValue(country);
        dest.writeValue(landmark);
        dest.writeValue(mobile);
        dest.writeValue(landline);
        dest.writeValue(alternateNumber);
        dest.writeValue(payTermNumber);
        dest.writeValue(payTermType);
        dest.writeValue(isDefault);
        dest.writeValue(customerGroupId);
        dest.writeValue(contactId);
        dest.writeValue(customField1);
        dest.writeValue(customField2);
        dest.writeValue(customField3);
        dest.writeValue(customField4);
        dest.writeValue(email);
        dest.writeValue(creditLimit);
        dest.writeValue(businessId);
        dest.writeValue(createdBy);
        dest.writeValue(deletedAt);
        dest.writeValue(createdAt);
        dest.writeValue(updatedAt);
        dest.writeValue(nit);
        dest.writeValue(address);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(contactAddressId);
        dest.writeValue(note);
        dest.writeValue(businessTypeId);
        // Primitive, so it uses writeInt with no tag, matching readInt in the Parcel constructor.
        dest.writeInt(estadoAbm);
        dest.writeValue(hashCode);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this field by name to rebuild instances.
     */
    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads in writeToParcel's order.
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            // Returns an array of nulls for the Parcel machinery to fill.
            return new Contact[size];
        }
    };
}
