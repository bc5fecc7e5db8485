/*
 * Carries one business location across three channels: Gson maps JSON keys onto the annotated
 * fields, Java serialization relies on the fixed serialVersionUID, and a Parcel moves it between
 * Android components. writeToParcel writes the 30 instance fields in declaration order, and the
 * Parcel constructor reads them back in that same order. A field added to one of them must be
 * added at the same position in the other. CREATOR is the entry point Android calls to rebuild an
 * instance or allocate an array. equals and hashCode cover all 30 fields, including the local
 * selection mark and the dosage list.
 */
package velbenia.preventa.model.dominio.response.sucursal;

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

/**
 * A business location (sucursal) as the API returns it and as stored in the locations table, with
 * its invoicing dosages nested in a list kept as one JSON column. Gson, Java serialization and
 * Parcel must be kept in step when fields change.
 */
public class Location implements Serializable, Parcelable {

    /**
     * Fixed so that instances serialized earlier stay readable after edits to the class.
     */
    private final static long serialVersionUID = 2896134470120393627L;
    /**
     * SerializedName binds each field to its snake_case JSON key, for example zip_code to zipCode.
     * Expose only has an effect on a Gson built to skip fields that lack it.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("landmark")
    private String landmark;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("zip_code")
    private String zipCode;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("alternate_number")
    private String alternateNumber;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * A boxed Integer like the other numeric fields, so a missing or null JSON value stays null,
     * and the Parcel round trip keeps that null.
     */
    @Expose
    @SerializedName("print_receipt_on_invoice")
    private Integer printReceiptOnInvoice;
    @Expose
    @SerializedName("receipt_printer_type")
    private String receiptPrinterType;
    @Expose
    @SerializedName("printer_id")
    private String printerId;
    @Expose
    @SerializedName("website")
    private String website;
    @Expose
    @SerializedName("custom_field1")
    private String customField1;
    @Expose
    @SerializedName("custom_field2")
    private String customField2;
    @Expose
    @SerializedName("custom_field3")
    private String customField3;
    @Expose
    @SerializedName("custom_field4")
    private String customField4;
    /**
     * Unlike id and businessId this identifier is a String, so it travels through the Parcel as a
     * String value.
     */
    @Expose
    @SerializedName("location_id")
    private String locationId;
    @Expose
    @SerializedName("lang")
    private String lang;
    @Expose
    @SerializedName("business_id")
    private Integer businessId;
    @Expose
    @SerializedName("invoice_scheme_id")
    private Integer invoiceSchemeId;
    @Expose
    @SerializedName("invoice_layout_id")
    private Integer invoiceLayoutId;
    /**
     * The three timestamps stay as the raw strings from the JSON; nothing in this class parses
     * them.
     */
    @Expose
    @SerializedName("deleted_at")
    private String deletedAt;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * Stays null when the JSON has no dosages key. Read back from the table it is never null:
     * a NULL column gives an empty list.
     */
    @Expose
    @SerializedName("dosages")
    private List<Dosage> dosages;
    @Expose
    @SerializedName("facturable")
    private Integer facturable;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * Local selection mark, stored with the row but not part of the JSON.
     */
    private boolean seleccionado;

    /**
     * Android finds this static field by name to rebuild instances, so it must stay as is.
     */
    public static final Creator<Location> CREATOR = new Creator<Location>() {
        // Android calls this with a Parcel positioned at the data that writeToParcel wrote.
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        // Returns an array of the requested size holding only nulls, for Android to fill.
        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    /**
     * Reads the values in exactly the order writeToParcel writes them. The dosage list comes back
     * empty when it was written as null.
     */
    protected Location(Parcel in) {
        // readValue reads the type tag that writeValue stored before each value, so a null written
        // for any boxed field reads back as null rather than 0.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        landmark = (String) in.readValue(String.class.getClassLoader());
        country = (String) in.readValue(String.class.getClassLoader());
        state = (String) in.readValue(String.class.getClassLoader());
        city = (String) in.readValue(String.class.getClassLoader());
        zipCode = (String) in.readValue(String.class.getClassLoader());
        mobile = (String) in.readValue(String.class.getClassLoader());
        alternateNumber = (String) in.readValue(String.class.getClassLoader());
        email = (String) in.readValue(String.class.getClassLoader());
        printReceiptOnInvoice = (Integer) in.readValue(Integer.class.getClassLoader());
        receiptPrinterType = (String) in.readValue(String.class.getClassLoader());
        printerId = (String) in.readValue(String.class.getClassLoader());
        website = (String) in.readValue(String.class.getClassLoader());
        customField1 = (String) in.readValue(String.class.getClassLoader());
        customField2 = (String) in.readValue(String.class.getClassLoader());
        customField3 = (String) in.readValue(String.class.getClassLoader());
        customField4 = (String) in.readValue(String.class.getClassLoader());
        locationId = (String) in.readValue(String.class.getClassLoader());
        lang = (String) in.readValue(String.class.getClassLoader());
        businessId = (Integer) in.readValue(Integer.class.getClassLoader());
        invoiceSchemeId = (Integer) in.readValue(Integer.class.getClassLoader());
        invoiceLayoutId = (Integer) in.readValue(Integer.class.getClassLoader());
        deletedAt = (String) in.readValue(String.class.getClassLoader());
        createdAt = (String) in.readValue(String.class.getClassLoader());
        updatedAt = (String) in.readValue(String.class.getClassLoader());
        // readList only appends to the list it is given, so the list must exist before the call. A
        // fresh one is created here rather than any earlier value being reused.
        dosages = new ArrayList<>();
        // The Dosage class loader lets the Parcel locate the Dosage class when it recreates each
        // element.
        in.readList(dosages, Dosage.class.getClassLoader());
        facturable = (Integer) in.readValue(Integer.class.getClassLoader());
        address = (String) in.readValue(String.class.getClassLoader());
        // The boolean travels as one byte. Any non-zero byte reads as true, matching the 1 or 0
        // written last in writeToParcel.
        seleccionado = in.readByte() != 0;
    }

    /**
     * No args constructor for use in serialization
     */
    public Location() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAlternateNumber() {
        return alternateNumber;
    }

    public void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getPrintReceiptOnInvoice() {
        return printReceiptOnInvoice;
    }

    public void setPrintReceiptOnInvoice(Integer printReceiptOnInvoice) {
        this.printReceiptOnInvoice = printReceiptOnInvoice;
    }

    public String getReceiptPrinterType() {
        return receiptPrinterType;
    }

    public void setReceiptPrinterType(String receiptPrinterType) {
        this.receiptPrinterType = receiptPrinterType;
    }

    public String getPrinterId() {
        return printerId;
    }

    public void setPrinterId(String printerId) {
        this.printerId = printerId;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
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

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public Integer getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Integer businessId) {
        this.businessId = businessId;
    }

    public Integer getInvoiceSchemeId() {
        return invoiceSchemeId;
    }

    public void setInvoiceSchemeId(Integer invoiceSchemeId) {
        this.invoiceSchemeId = invoiceSchemeId;
    }

    public Integer getInvoiceLayoutId() {
        return invoiceLayoutId;
    }

    public void setInvoiceLayoutId(Integer invoiceLayoutId) {
        this.invoiceLayoutId = invoiceLayoutId;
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

    /**
     * Returns the held list itself, not a copy. Adding or removing dosages through it changes this
     * Location and the results of its equals and hashCode.
     */
    public List<Dosage> getDosages() {
        return dosages;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's list show up in
     * this Location.
     */
    public void setDosages(List<Dosage> dosages) {
        this.dosages = dosages;
    }

    public Integer getFacturable() {
        return facturable;
    }

    public void setFacturable(Integer facturable) {
        this.facturable = facturable;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The selection mark has no SerializedName or Expose, yet it still takes part in toString,
     * equals, hashCode and the Parcel.
     */
    public boolean isSeleccionado() {
        return seleccionado;
    }

    public void setSeleccionado(boolean seleccionado) {
        this.seleccionado = seleccionado;
    }

    @Override
    public String toString() {
        // A plain Gson ignores Expose and writes every non-null instance field. The output
        // therefore also carries the mark, for example "seleccionado":false, even though that mark
        // is not part of the API JSON.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        // Appends, in the same order, the same 30 fields that equals compares, so equal locations
        // get equal hash codes. The dosage list contributes through its own hashCode, which is
        // derived from each Dosage in order.
        return new HashCodeBuilder().append(this.id).append(this.name).append(this.landmark)
                .append(this.country).append(this.state).append(this.city)
                .append(this.zipCode).append(this.mobile).append(this.alternateNumber)
                .append(this.email).append(this.printReceiptOnInvoice)
                .append(this.receiptPrinterType).append(this.printerId)
                .append(this.website).append(this.customField1)
                .append(this.customField2).append(this.customField3)
                .append(this.customField4).append(this.locationId).append(this.lang)
                .append(this.businessId).append(this.invoiceSchemeId)
                .append(this.invoiceLayoutId).append(this.deletedAt)
                .append(this.createdAt).append(this.updatedAt).append(this.dosages)
                .append(this.facturable).append(this.address)
                .append(this.seleccionado).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // A reference to the same object returns true before any field-by-field comparison.
        if (other == this) {
            return true;
        }
        // instanceof rejects null and any other type. It also lets an instance of a subclass
        // compare equal when its fields match.
        if (!(other instanceof Location)) {
            return false;
        }
        Location rhs = ((Location) other);
        // Two copies of the same location that differ only in seleccionado are not equal, because
        // the mark is compared like any API field. The dosage lists compare with List.equals,
        // element by element in order.
        return new EqualsBuilder().append(this.id, rhs.id).append(this.name, rhs.name)
                .append(this.landmark, rhs.landmark).append(this.country, rhs.country)
                .append(this.state, rhs.state).append(this.city, rhs.city)
                .append(this.zipCode, rhs.zipCode).append(this.mobile, rhs.mobile)
                .append(this.alternateNumber, rhs.alternateNumber)
                .append(this.email, rhs.email)
                .append(this.printReceiptOnInvoice, rhs.printReceiptOnInvoice)
                .append(this.receiptPrinterType, rhs.receiptPrinterType)
                .append(this.printerId, rhs.printerId).append(this.website, rhs.website)
                .append(this.customField1, rhs.customField1)
                .append(this.customField2, rhs.customField2)
                .append(this.customField3, rhs.customField3)
                .append(this.customField4, rhs.customField4)
                .append(this.locationId, rhs.locationId).append(this.lang, rhs.lang)
                .append(this.businessId, rhs.businessId)
                .append(this.invoiceSchemeId, rhs.invoiceSchemeId)
                .append(this.invoiceLayoutId, rhs.invoiceLayoutId)
                .append(this.deletedAt, rhs.deletedAt)
                .append(this.createdAt, rhs.createdAt)
                .append(this.updatedAt, rhs.updatedAt).append(this.dosages, rhs.dosages)
                .append(this.facturable, rhs.facturable)
                .append(this.address, rhs.address)
                .append(this.seleccionado, rhs.seleccionado).isEquals();
    }

    /**
     * Must mirror the Parcel constructor one to one. Dosage is Parcelable, so writeList can carry
     * the dosages.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag ahead of each value, which is what lets the constructor's
        // readValue restore nulls.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(landmark);
        dest.writeValue(country);
        dest.writeValue(state);
        dest.writeValue(city);
        dest.writeValue(zipCode);
        dest.writeValue(mobile);
        dest.writeValue(alternateNumber);
        dest.writeValue(email);
        dest.writeValue(printReceiptOnInvoice);
        dest.writeValue(receiptPrinterType);
        dest.writeValue(printerId);
        dest.writeValue(website);
        dest.writeValue(customField1);
        dest.writeValue(customField2);
        dest.writeValue(customField3);
        dest.writeValue(customField4);
        dest.writeValue(locationId);
        dest.writeValue(lang);
        dest.writeValue(businessId);
        dest.writeValue(invoiceSchemeId);
        dest.writeValue(invoiceLayoutId);
        dest.writeValue(deletedAt);
        dest.writeValue(createdAt);
        dest.writeValue(updatedAt);
        // The list sits in the middle of the sequence, between updatedAt and facturable. The
        // constructor reads it at the same position, so moving either line alone would shift every
        // later field.
        dest.writeList(dosages);
        dest.writeValue(facturable);
        dest.writeValue(address);
        // The mark goes last as a single byte: 1 for true and 0 for false.
        dest.writeByte((byte) (seleccionado ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means that none of the written values is a file descriptor needing special handling.
        return 0;
    }
}
