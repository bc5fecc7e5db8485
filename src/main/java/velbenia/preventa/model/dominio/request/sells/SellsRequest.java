/*
 * Assembles a sale, with location, contact, status, payment terms, exchange rate, discount, tax,
 * shipping, a list of Product lines and a list of Payment entries, into an object mapped to JSON
 * keys through SerializedName that can also move between Android components via Java serialization
 * or a Parcel. The lists start empty rather than null, and getProducts and getPayments return the
 * live lists, so adding to them changes this request directly. writeToParcel and the parcel
 * constructor share one strict field order, with the two lists written by writeList and read back
 * by readList into the already created lists. Fields extras and id are local only: they have no
 * Expose or SerializedName, are not parceled and take no part in equality.
 */
package velbenia.preventa.model.dominio.request.sells;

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

public class SellsRequest implements Serializable, Parcelable {

    /**
     * Pins the Java serialization identity of this class; streams written with a different value
     * fail to load.
     */
    private static final long serialVersionUID = 8583830657310313931L;

    @Expose
    @SerializedName("location_id")
    private Integer locationId;
    @Expose
    @SerializedName("contact_id")
    private Integer contactId;
    @Expose
    @SerializedName("contact_address_id")
    private Integer contactAddressId;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Defaults to false, so a new request reports a non-direct sale until set; isSuspend and
     * isSellNote have no default and stay null until set.
     */
    @Expose
    @SerializedName("is_direct_sale")
    private Boolean isDirectSale = false;
    @Expose
    @SerializedName("is_suspend")
    private Boolean isSuspend;
    @Expose
    @SerializedName("additional_notes")
    private String additionalNotes;
    @Expose
    @SerializedName("transaction_date")
    private String transactionDate;
    @Expose
    @SerializedName("pay_term_number")
    private Integer payTermNumber;
    @Expose
    @SerializedName("pay_term_type")
    private String payTermType;
    @Expose
    @SerializedName("exchange_rate")
    private Double exchangeRate;
    @Expose
    @SerializedName("price_group")
    private Integer priceGroup;
    @Expose
    @SerializedName("discount_type")
    private String discountType;
    @Expose
    @SerializedName("discount_amount")
    private Double discountAmount;
    @Expose
    @SerializedName("tax_rate_id")
    private Integer taxRateId;
    @Expose
    @SerializedName("shipping_details")
    private String shippingDetails;
    @Expose
    @SerializedName("shipping_charges")
    private String shippingCharges;
    /**
     * Initialized empty so a fresh request never returns null from getProducts, and so the parcel
     * constructor has a list for readList to append into.
     */
    @Expose
    @SerializedName("products")
    private List<Product> products = new ArrayList<>();
    @Expose
    @SerializedName("payments")
    private List<Payment> payments = new ArrayList<>();
    @Expose
    @SerializedName("is_sell_note")
    private Boolean isSellNote;
    /**
     * Neither extras nor id carries Expose or SerializedName; writeToParcel skips both and equals
     * and hashCode ignore both, yet the default Gson in toString still prints them under their
     * field names when non-null.
     */
    private String extras;
    private Integer id;

    public SellsRequest() {
    }

    /**
     * Field initializers have already run when this body starts, so isDirectSale begins as false
     * but is overwritten by the parceled value, which may be null, and products and payments are
     * the empty lists that readList fills. extras and id stay null because they were never
     * written.
     */
    protected SellsRequest(Parcel in) {
        locationId = (Integer) in.readValue(Integer.class.getClassLoader());
        contactId = (Integer) in.readValue(Integer.class.getClassLoader());
        contactAddressId = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (String) in.readValue(String.class.getClassLoader());
        isDirectSale = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isSuspend = (Boolean) in.readValue(Boolean.class.getClassLoader());
        additionalNotes = (String) in.readValue(String.class.getClassLoader());
        transactionDate = (String) in.readValue(String.class.getClassLoader());
        payTermNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        payTermType = (String) in.readValue(String.class.getClassLoader());
        exchangeRate = (Double) in.readValue(Double.class.getClassLoader());
        priceGroup = (Integer) in.readValue(Integer.class.getClassLoader());
        discountType = (String) in.readValue(String.class.getClassLoader());
        discountAmount = (Double) in.readValue(Double.class.getClassLoader());
        taxRateId = (Integer) in.readValue(Integer.class.getClassLoader());
        shippingDetails = (String) in.readValue(String.class.getClassLoader());
        shippingCharges = (String) in.readValue(String.class.getClassLoader());
        // The class loader passed here is used to recreate each parceled element, so the Product
        // and Payment loaders must be able to resolve the classes that writeList recorded.
        in.readList(products, Product.class.getClassLoader());
        in.readList(payments, Payment.class.getClassLoader());
        isSellNote = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public Integer getContactId() {
        return contactId;
    }

    public void setContactId(Integer contactId) {
        this.contactId = contactId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getIsDirectSale() {
        return isDirectSale;
    }

    public void setIsDirectSale(Boolean isDirectSale) {
        this.isDirectSale = isDirectSale;
    }

    public Boolean getIsSuspend() {
        return isSuspend;
    }

    public void setIsSuspend(Boolean isSuspend) {
        this.isSuspend = isSuspend;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public Integer getPayTermNumber() {
        return this.payTermNumber;
    }

    public void setPayTermNumber(Integer payTermNumber) {
        this.payTermNumber = payTermNumber;
    }

    public String getPayTermType() {
        return this.payTermType;
    }

    public void setPayTermType(String payTermType) {
        this.payTermType = payTermType;
    }

    public Double getExchangeRate() {
        return this.exchangeRate;
    }

    public void setExchangeRate(Double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public Integer getPriceGroup() {
        return this.priceGroup;
    }

    public void setPriceGroup(Integer priceGroup) {
        this.priceGroup = priceGroup;
    }

    public String getDiscountType() {
        return this.discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public Double getDiscountAmount() {
        return this.discountAmount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Integer getTaxRateId() {
        return this.taxRateId;
    }

    public void setTaxRateId(Integer taxRateId) {
        this.taxRateId = taxRateId;
    }

    public String getShippingDetails() {
        return this.shippingDetails;
    }

    public void setShippingDetails(String shippingDetails) {
        this.shippingDetails = shippingDetails;
    }

    public String getShippingCharges() {
        return this.shippingCharges;
    }

    public void setShippingCharges(String shippingCharges) {
        this.shippingCharges = shippingCharges;
    }

    /**
     * Returns the live list, not a copy, so adding a Product through it changes this request, its
     * equality and its hash.
     */
    public List<Product> getProducts() {
        return this.products;
    }

    /**
     * Replaces the list reference outright; passing null makes getProducts return null, unlike a
     * fresh instance.
     */
    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public List<Payment> getPayments() {
        return this.payments;
    }

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }

    /**
     * The accessor names drop the field's is prefix, but the JSON key stays is_sell_note through
     * SerializedName.
     */
    public Boolean getSellNote() {
        return isSellNote;
    }

    public void setSellNote(Boolean sellNote) {
        isSellNote = sellNote;
    }

    public String getAdditionalNotes() {
        return additionalNotes;
    }

    public void setAdditionalNotes(String additionalNotes) {
        this.additionalNotes = additionalNotes;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getContactAddressId() {
        return contactAddressId;
    }

    public void setContactAddressId(Integer contactAddressId) {
        this.contactAddressId = contactAddressId;
    }

    @Override
    public String toString() {
        // A new default Gson per call also serializes the nested products and payments and omits
        // every null field.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        // Covers seventeen fields in the same set and order as equals; contactAddressId,
        // additionalNotes, isSellNote, extras and id are left out, so requests differing only in
        // those hash alike and compare equal. Each list contributes List.hashCode, built from its
        // elements in order, so editing a line after storing the request in a HashSet changes its
        // hash.
        return new HashCodeBuilder()
                .append(isDirectSale)
                .append(payTermNumber)
                .append(status)
                .append(exchangeRate)
                .append(isSuspend)
                .append(locationId)
                .append(discountAmount)
                .append(transactionDate)
                .append(shippingDetails)
                .append(payTermType)
                .append(contactId)
                .append(discountType)
                .append(shippingCharges)
                .append(payments)
                .append(products)
                .append(taxRateId)
                .append(priceGroup)
                .toHashCode();
    }

    @Override
    public boolean equals(final Object other) {
        // The instanceof check rejects null and other types before the cast.
        if (!(other instanceof SellsRequest))
            return false;
        SellsRequest castOther = (SellsRequest) other;
        // Lists are compared with List.equals, so element order matters: products [a, b] against
        // [b, a] make two requests unequal even with identical lines. A null list on one side and
        // an empty list on the other are also unequal.
        return new EqualsBuilder().append(this.isDirectSale, castOther.isDirectSale)
                .append(this.payTermNumber, castOther.payTermNumber)
                .append(this.status, castOther.status)
                .append(this.exchangeRate, castOther.exchangeRate)
                .append(this.isSuspend, castOther.isSuspend)
                .append(this.locationId, castOther.locationId)
                .append(this.discountAmount, castOther.discountAmount)
                .append(this.transactionDate, castOther.transactionDate)
                .append(this.shippingDetails, castOther.shippingDetails)
                .append(this.payTermType, castOther.payTermType)
                .append(this.contactId, castOther.contactId)
                .append(this.discountType, castOther.discountType)
                .append(this.shippingCharges, castOther.shippingCharges)
                .append(this.payments, castOther.payments)
                .append(this.products, castOther.products)
                .append(this.taxRateId, castOther.taxRateId)
                .append(this.priceGroup, castOther.priceGroup)
                .isEquals();
    }

    /**
     * Lets the Android framework recreate single requests and arrays of them when reading a
     * Parcel.
     */
    public static final Creator<SellsRequest> CREATOR = new Creator<SellsRequest>() {
        @Override
        public SellsRequest createFromParcel(Parcel in) {
            return new SellsRequest(in);
        }

        @Override
        public SellsRequest[] newArray(int size) {
            return new SellsRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order below is the contract the parcel constructor reads back; adding a field in
     * one method but not the other misaligns every later read and breaks the casts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(locationId);
        dest.writeValue(contactId);
        dest.writeValue(contactAddressId);
        dest.writeValue(status);
        dest.writeValue(isDirectSale);
        dest.writeValue(isSuspend);
        dest.writeValue(additionalNotes);
        dest.writeValue(transactionDate);
        dest.writeValue(payTermNumber);
        dest.writeValue(payTermType);
        dest.writeValue(exchangeRate);
        dest.writeValue(priceGroup);
        dest.writeValue(discountType);
        dest.writeValue(discountAmount);
        dest.writeValue(taxRateId);
        dest.writeValue(shippingDetails);
        dest.writeValue(shippingCharges);
        // writeList records each element with its type, so Product lines go through
        // Product.writeToParcel and come back through Product.CREATOR.
        dest.writeList(products);
        dest.writeList(payments);
        dest.writeValue(isSellNote);
    }
}
