/*
 * Carries one sale through four channels. Gson maps the sells API's JSON keys onto the annotated
 * fields. Room stores every field not marked @Ignore as a column of the sell table, and the listed
 * converters pack nested objects and lists into single columns. Android Parcel and Java
 * serialization move the object between components. Local-only state sits beside the API fields:
 * myid is the row key, estadoAbm the sync flag, and hashCode an identity string that
 * generateHashCode builds and the caller must store through setHashCode. The Parcel constructor
 * and writeToParcel walk the fields in the same order, and equals and hashCode walk the same full
 * list, local fields included, so changing the field list means editing all four places.
 */
package velbenia.preventa.model.dominio.response.sells;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import velbenia.preventa.converter.ContactAddressConverter;
import velbenia.preventa.converter.ContactConverter;
import velbenia.preventa.converter.DosageSellConverter;
import velbenia.preventa.converter.PaymentLineConverter;
import velbenia.preventa.converter.SellLineConverter;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.preference.MyPreference;

/**
 * Sale (transaction) as the sells API sends it and as the sell table stores it. The same object
 * is the body of a new sale: SyncSellWorker moves sellLines and paymentLines into products and
 * payments before sending it.
 */
@Entity(tableName = "sell")
@TypeConverters({ContactConverter.class, DosageSellConverter.class, SellLineConverter.class,
        PaymentLineConverter.class, ContactAddressConverter.class})
public class Sell implements Serializable, Parcelable {

    /**
     * Fixed so that instances serialized earlier stay readable after edits to the class.
     */
    private static final long serialVersionUID = -5318476127734094372L;

    /**
     * Local row key; null lets the database assign one.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer myid;
    // Server id of the sale, distinct from myid. It holds whatever the JSON carried, and equals
    // compares both keys, so two objects with the same server id but different row keys are
    // unequal.
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("sub_type")
    @Expose
    private String subType;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    @SerializedName("invoice_no")
    @Expose
    private String invoiceNo;
    @SerializedName("ref_no")
    @Expose
    private String refNo;
    // Date of the sale, kept as the text received and never parsed here. generateHashCode folds it
    // into its seed; if it is still null when that runs, the seed holds the word null in its
    // place.
    @SerializedName("transaction_date")
    @Expose
    private String transactionDate;
    // Money amounts from here on arrive and stay as text. Gson's String adapter also accepts a
    // bare JSON number, so the same field works whether the API quotes the amount or not, and
    // callers must parse before doing arithmetic.
    @SerializedName("total_before_tax")
    @Expose
    private String totalBeforeTax;
    @SerializedName("tax_amount")
    @Expose
    private String taxAmount;
    @SerializedName("discount_type")
    @Expose
    private String discountType;
    @SerializedName("discount_amount")
    @Expose
    private String discountAmount;
    @SerializedName("shipping_details")
    @Expose
    private String shippingDetails;
    @SerializedName("shipping_charges")
    @Expose
    private String shippingCharges;
    @SerializedName("additional_notes")
    @Expose
    private String additionalNotes;
    @SerializedName("staff_note")
    @Expose
    private String staffNote;
    @SerializedName("final_total")
    @Expose
    private String finalTotal;
    @SerializedName("exchange_rate")
    @Expose
    private String exchangeRate;
    @SerializedName("document")
    @Expose
    private String document;
    @SerializedName("adjustment_type")
    @Expose
    private String adjustmentType;
    @SerializedName("total_amount_recovered")
    @Expose
    private String totalAmountRecovered;
    // Flags such as this one are Integer, not Boolean, so they hold the numeric value the JSON
    // sends and stay null when the key is absent. Unboxing a null flag into an int throws.
    @SerializedName("is_direct_sale")
    @Expose
    private Integer isDirectSale;
    @SerializedName("commission_agent")
    @Expose
    private String commissionAgent;
    @SerializedName("transfer_parent_id")
    @Expose
    private String transferParentId;
    @SerializedName("opening_stock_product_id")
    @Expose
    private String openingStockProductId;
    @SerializedName("customer_group_id")
    @Expose
    private String customerGroupId;
    @SerializedName("res_table_id")
    @Expose
    private String resTableId;
    @SerializedName("res_waiter_id")
    @Expose
    private String resWaiterId;
    @SerializedName("is_quotation")
    @Expose
    private Integer isQuotation;
    @SerializedName("res_order_status")
    @Expose
    private String resOrderStatus;
    @SerializedName("selling_price_group_id")
    @Expose
    private String sellingPriceGroupId;
    @SerializedName("return_parent_id")
    @Expose
    private String returnParentId;
    @SerializedName("pay_term_number")
    @Expose
    private String payTermNumber;
    @SerializedName("pay_term_type")
    @Expose
    private String payTermType;
    @SerializedName("is_suspend")
    @Expose
    private Integer isSuspend;
    @SerializedName("invoice_token")
    @Expose
    private String invoiceToken;
    @SerializedName("is_recurring")
    @Expose
    private Integer isRecurring;
    @SerializedName("recur_interval")
    @Expose
    private String recurInterval;
    @SerializedName("recur_interval_type")
    @Expose
    private String recurIntervalType;
    @SerializedName("recur_repetitions")
    @Expose
    private Integer recurRepetitions;
    @SerializedName("recur_stopped_on")
    @Expose
    private String recurStoppedOn;
    @SerializedName("recur_parent_id")
    @Expose
    private String recurParentId;
    @SerializedName("subscription_no")
    @Expose
    private String subscriptionNo;
    @SerializedName("order_addresses")
    @Expose
    private String orderAddresses;
    @SerializedName("terms")
    @Expose
    private String terms;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("pdf_url")
    @Expose
    private String pdfUrl;
    @SerializedName("is_sell_note")
    @Expose
    private Integer isSellNote;
    @SerializedName("extras")
    @Expose
    private String extras;
    @SerializedName("contact_tax_id_number")
    @Expose
    private String contactTaxIdNumber;
    @SerializedName("contact_business_name")
    @Expose
    private String contactBusinessName;
    @SerializedName("is_revocate")
    @Expose
    private Integer isRevocate;
    @SerializedName("business_id")
    @Expose
    private Integer businessId;
    @SerializedName("tax_id")
    @Expose
    private String taxId;
    // One of the three ids in the generateHashCode seed. It is a plain number kept apart from the
    // embedded contact object: setting one does not change the other.
    @SerializedName("contact_id")
    @Expose
    private Integer contactId;
    // Plain id kept apart from the contactAddress object stored locally; the two are set
    // independently, and both feed equals and hashCode.
    @SerializedName("contact_address_id")
    @Expose
    private Integer contactAddressId;
    // First of the ids folded into the generateHashCode seed, so it should hold its final value
    // before that call.
    @SerializedName("location_id")
    @Expose
    private Integer locationId;
    @SerializedName("expense_category_id")
    @Expose
    private String expenseCategoryId;
    @SerializedName("expense_for")
    @Expose
    private String expenseFor;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    // Unlike the other money fields this one is a Double, so Gson parses it into a number on read
    // and equals compares it with Double.equals rather than as text.
    @SerializedName("total_debt")
    @Expose
    private Double totalDebt;
    // Stored as one column through ContactConverter and carried in a Parcel as a Parcelable. Its
    // equals compares only id and name, and that result feeds this sale's equals.
    @SerializedName("contact")
    @Expose
    private Contact contact;
    // Typed as the sells Dosage rather than the sucursal one, so Gson builds that subclass and
    // writeValue records that class name for the Parcel.
    @SerializedName("dosage")
    @Expose
    private Dosage dosage;
    // Starts as null, not empty: both a new Sell and a JSON sale without sell_lines leave it null,
    // so code that iterates must check first. Room packs the whole list into one column through
    // SellLineConverter.
    @SerializedName("sell_lines")
    @Expose
    private List<SellLine> sellLines = null;
    // Same null-by-default rule as sellLines. Each PaymentLine carries its extras object, which a
    // Parcel round trip turns into JSON and back.
    @SerializedName("payment_lines")
    @Expose
    private List<PaymentLine> paymentLines = null;
    @SerializedName("tax")
    @Expose
    private String tax;
    @SerializedName("contact_name")
    @Expose
    private String contactName;
    @SerializedName("business_location")
    @Expose
    private String businessLocation;
    @SerializedName("return_transaction_id")
    @Expose
    private Integer returnTransactionId;
    @SerializedName("total_paid")
    @Expose
    private String totalPaid;
    @SerializedName("return_exists")
    @Expose
    private Integer returnExists;
    @SerializedName("return_paid")
    @Expose
    private String returnPaid;
    @SerializedName("amount_return")
    @Expose
    private String amountReturn;
    @SerializedName("sell_lines_details")
    @Expose
    private String sellLinesDetails;
    @SerializedName("midata")
    @Expose
    private String midata;
    @SerializedName("created_by_name")
    @Expose
    private String createdByName;
    /**
     * Local sync state: 0 synced, 1 created here; getAllSellsSync picks the rows to send by it.
     */
    @ColumnInfo(name = "estado_abm")
    private Integer estadoAbm;
    /**
     * Stored identity made by generateHashCode; not Object.hashCode.
     */
    @ColumnInfo(name = "hash_code")
    @SerializedName("hash_code")
    @Expose
    private String hashCode;
    @SerializedName("custom")
    @Expose
    private String custom;
    /**
     * Address the sale was taken at, kept locally as JSON through ContactAddressConverter.
     */
    private ContactAddress contactAddress;
    /**
     * hashCode of the check-in saved together with this sale.
     */
    @SerializedName("history_scheduled_date_hashcode")
    @Expose
    private String historyScheduledDateHashcode;
    /**
     * Request copy of sellLines: the sells API takes the lines under "products". Not stored.
     */
    @Ignore
    @SerializedName("products")
    @Expose
    private List<SellLine> products = null;
    /**
     * Request copy of paymentLines: the sells API takes the payments under "payments". Not stored.
     */
    @Ignore
    @SerializedName("payments")
    @Expose
    private List<PaymentLine> payments = null;

    // Used by Room when it reads a row and by Gson when it parses a sale. Every field keeps its
    // declared default, so the lists and the local state start as null until something sets them.
    public Sell() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them; readValue keeps nulls.
     */
    @SuppressWarnings("unchecked")
    protected Sell(Parcel in) {
        // myid is read first because writeToParcel writes it first. Adding a field to one method
        // but not at the same place in the other shifts every later read onto the wrong field,
        // which usually fails on the next cast.
        myid = (Integer) in.readValue(Integer.class.getClassLoader());
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        type = (String) in.readValue(String.class.getClassLoader());
        subType = (String) in.readValue(String.class.getClassLoader());
        status = (String) in.readValue(String.class.getClassLoader());
        paymentStatus = (String) in.readValue(String.class.getClassLoader());
        invoiceNo = (String) in.readValue(String.class.getClassLoader());
        refNo = (String) in.readValue(String.class.getClassLoader());
        transactionDate = (String) in.readValue(String.class.getClassLoader());
        totalBeforeTax = (String) in.readValue(String.class.getClassLoader());
        taxAmount = (String) in.readValue(String.class.getClassLoader());
        discountType = (String) in.readValue(String.class.getClassLoader());
        discountAmount = (String) in.readValue(String.class.getClassLoader());
        shippingDetails = (String) in.readValue(String.class.getClassLoader());
        shippingCharges = (String) in.readValue(String.class.getClassLoader());
        additionalNotes = (String) in.readValue(String.class.getClassLoader());
        staffNote = (String) in.readValue(String.class.getClassLoader());
        finalTotal = (String) in.readValue(String.class.getClassLoader());
        exchangeRate = (String) in.readValue(String.class.getClassLoader());
        document = (String) in.readValue(String.class.getClassLoader());
        adjustmentType = (String) in.readValue(String.class.getClassLoader());
        totalAmountRecovered = (String) in.readValue(String.class.getClassLoader());
        isDirectSale = (Integer) in.readValue(Integer.class.getClassLoader());
        commissionAgent = (String) in.readValue(String.class.getClassLoader());
        transferParentId = (String) in.readValue(String.class.getClassLoader());
        openingStockProductId = (String) in.readValue(String.class.getClassLoader());
        customerGroupId = (String) in.readValue(String.class.getClassLoader());
        resTableId = (String) in.readValue(String.class.getClassLoader());
        resWaiterId = (String) in.readValue(String.class.getClassLoader());
        isQuotation = (Integer) in.readValue(Integer.class.getClassLoader());
        resOrderStatus = (String) in.readValue(String.class.getClassLoader());
        sellingPriceGroupId = (String) in.readValue(String.class.getClassLoader());
        returnParentId = (String) in.readValue(String.class.getClassLoader());
        payTermNumber = (String) in.readValue(String.class.getClassLoader());
        payTermType = (String) in.readValue(String.class.getClassLoader());
        isSuspend = (Integer) in.readValue(Integer.class.getClassLoader());
        invoiceToken = (String) in.readValue(String.class.getClassLoader());
        isRecurring = (Integer) in.readValue(Integer.class.getClassLoader());
        recurInterval = (String) in.readValue(String.class.getClassLoader());
        recurIntervalType = (String) in.readValue(String.class.getClassLoader());
        recurRepetitions = (Integer) in.readValue(Integer.class.getClassLoader());
        recurStoppedOn = (String) in.readValue(String.class.getClassLoader());
        recurParentId = (String) in.readValue(String.class.getClassLoader());
        subscriptionNo = (String) in.readValue(String.class.getClassLoader());
        orderAddresses = (String) in.readValue(String.class.getClassLoader());
        terms = (String) in.readValue(String.class.getClassLoader());
        notes = (String) in.readValue(String.class.getClassLoader());
        pdfUrl = (String) in.readValue(String.class.getClassLoader());
        isSellNote = (Integer) in.readValue(Integer.class.getClassLoader());
        extras = (String) in.readValue(String.class.getClassLoader());
        contactTaxIdNumber = (String) in.readValue(String.class.getClassLoader());
        contactBusinessName = (String) in.readValue(String.class.getClassLoader());
        isRevocate = (Integer) in.readValue(Integer.class.getClassLoader());
        businessId = (Integer) in.readValue(Integer.class.getClassLoader());
        taxId = (String) in.readValue(String.class.getClassLoader());
        contactId = (Integer) in.readValue(Integer.class.getClassLoader());
        contactAddressId = (Integer) in.readValue(Integer.class.getClassLoader());
        locationId = (Integer) in.readValue(Integer.class.getClassLoader());
        expenseCategoryId = (String) in.readValue(String.class.getClassLoader());
        expenseFor = (String) in.readValue(String.class.getClassLoader());
        createdAt = (String) in.readValue(String.class.getClassLoader());
        updatedAt = (String) in.readValue(String.class.getClassLoader());
        totalDebt = (Double) in.readValue(Double.class.getClassLoader());
        // writeValue stored the Parcelable together with its class name, so this loader only has
        // to reach Contact's CREATOR. A null contact reads back as null.
        contact = (Contact) in.readValue(Contact.class.getClassLoader());
        // The cast holds because the field's type ensures writeToParcel wrote a sells Dosage or a
        // subclass, rebuilt through that class's own CREATOR.
        dosage = (Dosage) in.readValue(Dosage.class.getClassLoader());
        // readArrayList returns a new ArrayList, or null when writeList was given null. Its raw
        // return type is why the constructor suppresses unchecked warnings. Each element is
        // rebuilt through readValue with the given loader.
        sellLines = in.readArrayList(SellLine.class.getClassLoader());
        // PaymentLine elements come back through that class's Parcel constructor, which turns the
        // extras JSON back into an object.
        paymentLines = in.readArrayList(PaymentLine.class.getClassLoader());
        tax = (String) in.readValue(String.class.getClassLoader());
        contactName = (String) in.readValue(String.class.getClassLoader());
        businessLocation = (String) in.readValue(String.class.getClassLoader());
        returnTransactionId = (Integer) in.readValue(Integer.class.getClassLoader());
        totalPaid = (String) in.readValue(String.class.getClassLoader());
        returnExists = (Integer) in.readValue(Integer.class.getClassLoader());
        returnPaid = (String) in.readValue(String.class.getClassLoader());
        amountReturn = (String) in.readValue(String.class.getClassLoader());
        sellLinesDetails = (String) in.readValue(String.class.getClassLoader());
        midata = (String) in.readValue(String.class.getClassLoader());
        createdByName = (String) in.readValue(String.class.getClassLoader());
        // Local-only values follow the API fields and travel in the Parcel too, so a sale handed
        // to another component keeps its row key, sync state and stored identity.
        estadoAbm = (Integer) in.readValue(Integer.class.getClassLoader());
        hashCode = (String) in.readValue(String.class.getClassLoader());
        custom = (String) in.readValue(String.class.getClassLoader());
        // readValue rebuilds this value the way writeValue encoded it for its runtime type, so
        // ContactAddress must stay Parcelable or Serializable for both sides to work.
        contactAddress = (ContactAddress) in.readValue(ContactAddress.class.getClassLoader());
        historyScheduledDateHashcode = (String) in.readValue(String.class.getClassLoader());
        // products and payments are ignored by Room but still travel in the Parcel, so a sale
        // prepared for sending keeps them across a parcel round trip.
        products = in.readArrayList(SellLine.class.getClassLoader());
        payments = in.readArrayList(PaymentLine.class.getClassLoader());
    }

    // Room reads and writes private fields through getter and setter pairs like this one. Each
    // stored field therefore needs both, with matching names and types, or the generated database
    // code will not build.
    public Integer getMyid() {
        return myid;
    }

    // Leave null for a new row so the database assigns the key on insert. A non-null value is
    // inserted as given.
    public void setMyid(Integer myid) {
        this.myid = myid;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTotalBeforeTax() {
        return totalBeforeTax;
    }

    public void setTotalBeforeTax(String totalBeforeTax) {
        this.totalBeforeTax = totalBeforeTax;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getShippingDetails() {
        return shippingDetails;
    }

    public void setShippingDetails(String shippingDetails) {
        this.shippingDetails = shippingDetails;
    }

    public String getShippingCharges() {
        return shippingCharges;
    }

    public void setShippingCharges(String shippingCharges) {
        this.shippingCharges = shippingCharges;
    }

    public String getAdditionalNotes() {
        return additionalNotes;
    }

    public void setAdditionalNotes(String additionalNotes) {
        this.additionalNotes = additionalNotes;
    }

    public String getStaffNote() {
        return staffNote;
    }

    public void setStaffNote(String staffNote) {
        this.staffNote = staffNote;
    }

    // Text, so comparing two totals as strings compares characters, not amounts: "9.5" sorts after
    // "10.0". Convert before comparing or summing.
    public String getFinalTotal() {
        return finalTotal;
    }

    public void setFinalTotal(String finalTotal) {
        this.finalTotal = finalTotal;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getAdjustmentType() {
        return adjustmentType;
    }

    public void setAdjustmentType(String adjustmentType) {
        this.adjustmentType = adjustmentType;
    }

    public String getTotalAmountRecovered() {
        return totalAmountRecovered;
    }

    public void setTotalAmountRecovered(String totalAmountRecovered) {
        this.totalAmountRecovered = totalAmountRecovered;
    }

    public Integer getIsDirectSale() {
        return isDirectSale;
    }

    public void setIsDirectSale(Integer isDirectSale) {
        this.isDirectSale = isDirectSale;
    }

    public String getCommissionAgent() {
        return commissionAgent;
    }

    public void setCommissionAgent(String commissionAgent) {
        this.commissionAgent = commissionAgent;
    }

    public String getTransferParentId() {
        return transferParentId;
    }

    public void setTransferParentId(String transferParentId) {
        this.transferParentId = transferParentId;
    }

    public String getOpeningStockProductId() {
        return openingStockProductId;
    }

    public void setOpeningStockProductId(String openingStockProductId) {
        this.openingStockProductId = openingStockProductId;
    }

    public String getCustomerGroupId() {
        return customerGroupId;
    }

    public void setCustomerGroupId(String customerGroupId) {
        this.customerGroupId = customerGroupId;
    }

    public String getResTableId() {
        return resTableId;
    }

    public void setResTableId(String resTableId) {
        this.resTableId = resTableId;
    }

    public String getResWaiterId() {
        return resWaiterId;
    }

    public void setResWaiterId(String resWaiterId) {
        this.resWaiterId = resWaiterId;
    }

    public Integer getIsQuotation() {
        return isQuotation;
    }

    public void setIsQuotation(Integer isQuotation) {
        this.isQuotation = isQuotation;
    }

    public String getResOrderStatus() {
        return resOrderStatus;
    }

    public void setResOrderStatus(String resOrderStatus) {
        this.resOrderStatus = resOrderStatus;
    }

    public String getSellingPriceGroupId() {
        return sellingPriceGroupId;
    }

    public void setSellingPriceGroupId(String sellingPriceGroupId) {
        this.sellingPriceGroupId = sellingPriceGroupId;
    }

    public String getReturnParentId() {
        return returnParentId;
    }

    public void setReturnParentId(String returnParentId) {
        this.returnParentId = returnParentId;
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

    public Integer getIsSuspend() {
        return isSuspend;
    }

    public void setIsSuspend(Integer isSuspend) {
        this.isSuspend = isSuspend;
    }

    public String getInvoiceToken() {
        return invoiceToken;
    }

    public void setInvoiceToken(String invoiceToken) {
        this.invoiceToken = invoiceToken;
    }

    public Integer getIsRecurring() {
        return isRecurring;
    }

    public void setIsRecurring(Integer isRecurring) {
        this.isRecurring = isRecurring;
    }

    public String getRecurInterval() {
        return recurInterval;
    }

    public void setRecurInterval(String recurInterval) {
        this.recurInterval = recurInterval;
    }

    public String getRecurIntervalType() {
        return recurIntervalType;
    }

    public void setRecurIntervalType(String recurIntervalType) {
        this.recurIntervalType = recurIntervalType;
    }

    public Integer getRecurRepetitions() {
        return recurRepetitions;
    }

    public void setRecurRepetitions(Integer recurRepetitions) {
        this.recurRepetitions = recurRepetitions;
    }

    public String getRecurStoppedOn() {
        return recurStoppedOn;
    }

    public void setRecurStoppedOn(String recurStoppedOn) {
        this.recurStoppedOn = recurStoppedOn;
    }

    public String getRecurParentId() {
        return recurParentId;
    }

    public void setRecurParentId(String recurParentId) {
        this.recurParentId = recurParentId;
    }

    public String getSubscriptionNo() {
        return subscriptionNo;
    }

    public void setSubscriptionNo(String subscriptionNo) {
        this.subscriptionNo = subscriptionNo;
    }

    public String getOrderAddresses() {
        return orderAddresses;
    }

    public void setOrderAddresses(String orderAddresses) {
        this.orderAddresses = orderAddresses;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public Integer getIsSellNote() {
        return isSellNote;
    }

    public void setIsSellNote(Integer isSellNote) {
        this.isSellNote = isSellNote;
    }

    // Sale-level extras are a plain string, unlike PaymentLine's object of the same JSON name. A
    // JSON object under this key would make Gson fail to parse the sale.
    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getContactTaxIdNumber() {
        return contactTaxIdNumber;
    }

    public void setContactTaxIdNumber(String contactTaxIdNumber) {
        this.contactTaxIdNumber = contactTaxIdNumber;
    }

    public String getContactBusinessName() {
        return contactBusinessName;
    }

    public void setContactBusinessName(String contactBusinessName) {
        this.contactBusinessName = contactBusinessName;
    }

    public Integer getIsRevocate() {
        return isRevocate;
    }

    public void setIsRevocate(Integer isRevocate) {
        this.isRevocate = isRevocate;
    }

    public Integer getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Integer businessId) {
        this.businessId = businessId;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public Integer getContactId() {
        return contactId;
    }

    public void setContactId(Integer contactId) {
        this.contactId = contactId;
    }

    public Integer getContactAddressId() {
        return contactAddressId;
    }

    public void setContactAddressId(Integer contactAddressId) {
        this.contactAddressId = contactAddressId;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public String getExpenseCategoryId() {
        return expenseCategoryId;
    }

    public void setExpenseCategoryId(String expenseCategoryId) {
        this.expenseCategoryId = expenseCategoryId;
    }

    public String getExpenseFor() {
        return expenseFor;
    }

    public void setExpenseFor(String expenseFor) {
        this.expenseFor = expenseFor;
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

    // May be null when the JSON had no total_debt; unboxing it into a double then throws a
    // NullPointerException.
    public Double getTotalDebt() {
        return totalDebt;
    }

    public void setTotalDebt(Double totalDebt) {
        this.totalDebt = totalDebt;
    }

    // Returns the embedded contact, which may be null even when contactId is set, because neither
    // setter touches the other field.
    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public Dosage getDosage() {
        return dosage;
    }

    public void setDosage(Dosage dosage) {
        this.dosage = dosage;
    }

    // Returns the list itself, not a copy, so changes made through it alter this sale and its
    // equals and hashCode results.
    public List<SellLine> getSellLines() {
        return sellLines;
    }

    // Keeps the caller's list by reference. Room's converter and the Parcel both read whatever the
    // list holds at the moment they run.
    public void setSellLines(List<SellLine> sellLines) {
        this.sellLines = sellLines;
    }

    // Same live-list rule as getSellLines; the result may be null.
    public List<PaymentLine> getPaymentLines() {
        return paymentLines;
    }

    public void setPaymentLines(List<PaymentLine> paymentLines) {
        this.paymentLines = paymentLines;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getBusinessLocation() {
        return businessLocation;
    }

    public void setBusinessLocation(String businessLocation) {
        this.businessLocation = businessLocation;
    }

    public Integer getReturnTransactionId() {
        return returnTransactionId;
    }

    public void setReturnTransactionId(Integer returnTransactionId) {
        this.returnTransactionId = returnTransactionId;
    }

    public String getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(String totalPaid) {
        this.totalPaid = totalPaid;
    }

    public Integer getReturnExists() {
        return returnExists;
    }

    public void setReturnExists(Integer returnExists) {
        this.returnExists = returnExists;
    }

    public String getReturnPaid() {
        return returnPaid;
    }

    public void setReturnPaid(String returnPaid) {
        this.returnPaid = returnPaid;
    }

    public String getAmountReturn() {
        return amountReturn;
    }

    public void setAmountReturn(String amountReturn) {
        this.amountReturn = amountReturn;
    }

    public String getSellLinesDetails() {
        return sellLinesDetails;
    }

    public void setSellLinesDetails(String sellLinesDetails) {
        this.sellLinesDetails = sellLinesDetails;
    }

    public String getMidata() {
        return midata;
    }

    public void setMidata(String midata) {
        this.midata = midata;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    // Not marked @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation leaves it out
    // of the request body. A plain Gson, such as the one in toString, includes it under the key
    // estadoAbm.
    public Integer getEstadoAbm() {
        return estadoAbm;
    }

    public void setEstadoAbm(Integer estadoAbm) {
        this.estadoAbm = estadoAbm;
    }

    // Returns the stored identity string. It has nothing to do with hashCode(), which returns an
    // int built from all fields, this one included.
    public String getHashCode() {
        return hashCode;
    }

    // The place to store what generateHashCode returns, since that method does not set the field
    // itself.
    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    // Stored as one JSON column through ContactAddressConverter. Having no @Expose, it is skipped
    // by an Expose-only Gson but written by a plain one.
    public ContactAddress getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(ContactAddress contactAddress) {
        this.contactAddress = contactAddress;
    }

    // Holds the identity string of the check-in saved with this sale. The value is only carried,
    // stored and compared here.
    public String getHistoryScheduledDateHashcode() {
        return historyScheduledDateHashcode;
    }

    public void setHistoryScheduledDateHashcode(String historyScheduledDateHashcode) {
        this.historyScheduledDateHashcode = historyScheduledDateHashcode;
    }

    // Always null after Room loads a row, because @Ignore fields are neither written nor read by
    // it. It holds data only after setProducts is called on the object in hand.
    public List<SellLine> getProducts() {
        return products;
    }

    // Keeps the list by reference. Passing the very list held in sellLines makes both fields share
    // one list, so an edit through either shows in both.
    public void setProducts(List<SellLine> products) {
        this.products = products;
    }

    // Like getProducts, null for any sale read from the database until setPayments runs.
    public List<PaymentLine> getPayments() {
        return payments;
    }

    public void setPayments(List<PaymentLine> payments) {
        this.payments = payments;
    }

    /**
     * Makes the identity stored in hash_code for a sale made on this device: a name-based UUID of
     * the device id, the signed-in user, the current time and its location, contact, address and
     * date. The time part keeps two calls apart even when the fields are the same.
     */
    public String generateHashCode(Context context) {
        // ANDROID_ID comes from the system settings for this app and user. If it is null, the
        // concatenation below writes the word null instead of failing.
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Worked example: device abc, whatever MyPreference.getValor returns for id_user (say 7),
        // locationId 3, contactId 42, contactAddressId null and transactionDate null give a seed
        // shaped like abc|7|millis|nanos|3|42|null|null. Because the two clock readings change
        // between calls, two calls a moment apart produce different seeds for identical sale
        // fields.
        String seed = device + "|" + MyPreference.getValor(context, "id_user") + "|" + System.currentTimeMillis()
                + "|" + System.nanoTime()
                + "|" + locationId + "|" + contactId + "|" + contactAddressId
                + "|" + transactionDate;
        // nameUUIDFromBytes hashes the UTF-8 bytes with MD5 into a version 3 UUID, rendered as 36
        // characters in five hex groups. The same seed always gives the same text. The method only
        // returns the value; the caller must store it.
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }


    // Keys follow the field names or their @SerializedName values, so the hashCode field appears
    // as hash_code while myid and estadoAbm keep their field names. Nested contact, dosage and
    // every line list are written in full, which can make the text long.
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
        // Built from the same fields, in the same order, as equals. Because it covers mutable
        // fields and myid, the value changes when an insert assigns myid or any setter runs, so a
        // Sell must not be changed while it sits in a HashSet or serves as a HashMap key.
        return new HashCodeBuilder()
                .append(myid).append(id).append(type).append(subType).append(status)
                .append(paymentStatus).append(invoiceNo).append(refNo).append(transactionDate)
                .append(totalBeforeTax).append(taxAmount).append(discountType)
                .append(discountAmount).append(shippingDetails).append(shippingCharges)
                .append(additionalNotes).append(staffNote).append(finalTotal).append(exchangeRate)
                .append(document).append(adjustmentType).append(totalAmountRecovered)
                .append(isDirectSale).append(commissionAgent).append(transferParentId)
                .append(openingStockProductId).append(customerGroupId).append(resTableId)
                .append(resWaiterId).append(isQuotation).append(resOrderStatus)
                .append(sellingPriceGroupId).append(returnParentId).append(payTermNumber)
                .append(payTermType).append(isSuspend).append(invoiceToken).append(isRecurring)
                .append(recurInterval).append(recurIntervalType).append(recurRepetitions)
                .append(recurStoppedOn).append(recurParentId).append(subscriptionNo)
                .append(orderAddresses).append(terms).append(notes).append(pdfUrl)
                .append(isSellNote).append(extras).append(contactTaxIdNumber)
                .append(contactBusinessName).append(isRevocate).append(businessId).append(taxId)
                .append(contactId).append(contactAddressId).append(locationId)
                .append(expenseCategoryId).append(expenseFor).append(createdAt).append(updatedAt)
                .append(totalDebt).append(contact).append(dosage).append(sellLines)
                .append(paymentLines).append(tax).append(contactName).append(businessLocation)
                .append(returnTransactionId).append(totalPaid).append(returnExists)
                .append(returnPaid).append(amountReturn).append(sellLinesDetails).append(midata)
                .append(createdByName).append(estadoAbm).append(hashCode).append(custom)
                .append(contactAddress).append(historyScheduledDateHashcode).append(products)
                .append(payments)
                .toHashCode();
    }

    // Compares persisted, local and request-only fields alike. An object inserted with a null myid
    // therefore differs from the row later loaded for it, and a copy matches only if products and
    // payments match too.
    @Override
    public boolean equals(Object other) {
        // A sale given itself returns true at once, skipping the long field walk.
        if (other == this) {
            return true;
        }
        // instanceof also rejects null. A subclass of Sell passes this test and is then compared
        // field by field.
        if (!(other instanceof Sell)) {
            return false;
        }
        Sell rhs = (Sell) other;
        // EqualsBuilder stops comparing after the first mismatch and uses each value's equals.
        // Lists are compared element by element through their elements' equals, and the Double
        // total through Double.equals.
        return new EqualsBuilder()
                .append(myid, rhs.myid).append(id, rhs.id).append(type, rhs.type)
                .append(subType, rhs.subType).append(status, rhs.status)
                .append(paymentStatus, rhs.paymentStatus).append(invoiceNo, rhs.invoiceNo)
                .append(refNo, rhs.refNo).append(transactionDate, rhs.transactionDate)
                .append(totalBeforeTax, rhs.totalBeforeTax).append(taxAmount, rhs.taxAmount)
                .append(discountType, rhs.discountType).append(discountAmount, rhs.discountAmount)
                .append(shippingDetails, rhs.shippingDetails)
                .append(shippingCharges, rhs.shippingCharges)
                .append(additionalNotes, rhs.additionalNotes).append(staffNote, rhs.staffNote)
                .append(finalTotal, rhs.finalTotal).append(exchangeRate, rhs.exchangeRate)
                .append(document, rhs.document).append(adjustmentType, rhs.adjustmentType)
                .append(totalAmountRecovered, rhs.totalAmountRecovered)
                .append(isDirectSale, rhs.isDirectSale).append(commissionAgent, rhs.commissionAgent)
                .append(transferParentId, rhs.transferParentId)
                .append(openingStockProductId, rhs.openingStockProductId)
                .append(customerGroupId, rhs.customerGroupId).append(resTableId, rhs.resTableId)
                .append(resWaiterId, rhs.resWaiterId).append(isQuotation, rhs.isQuotation)
                .append(resOrderStatus, rhs.resOrderStatus)
                .append(sellingPriceGroupId, rhs.sellingPriceGroupId)
                .append(returnParentId, rhs.returnParentId).append(payTermNumber, rhs.payTermNumber)
                .append(payTermType, rhs.payTermType).append(isSuspend, rhs.isSuspend)
                .append(invoiceToken, rhs.invoiceToken).append(isRecurring, rhs.isRecurring)
                .append(recurInterval, rhs.recurInterval)
                .append(recurIntervalType, rhs.recurIntervalType)
                .append(recurRepetitions, rhs.recurRepetitions)
                .append(recurStoppedOn, rhs.recurStoppedOn).append(recurParentId, rhs.recurParentId)
                .append(subscriptionNo, rhs.subscriptionNo)
                .append(orderAddresses, rhs.orderAddresses).append(terms, rhs.terms)
                .append(notes, rhs.notes).append(pdfUrl, rhs.pdfUrl)
                .append(isSellNote, rhs.isSellNote).append(extras, rhs.extras)
                .append(contactTaxIdNumber, rhs.contactTaxIdNumber)
                .append(contactBusinessName, rhs.contactBusinessName)
                .append(isRevocate, rhs.isRevocate).append(businessId, rhs.businessId)
                .append(taxId, rhs.taxId).append(contactId, rhs.contactId)
                .append(contactAddressId, rhs.contactAddressId).append(locationId, rhs.locationId)
                .append(expenseCategoryId, rhs.expenseCategoryId).append(expenseFor, rhs.expenseFor)
                .append(createdAt, rhs.createdAt).append(updatedAt, rhs.updatedAt)
                .append(totalDebt, rhs.totalDebt).append(contact, rhs.contact)
                .append(dosage, rhs.dosage).append(sellLines, rhs.sellLines)
                .append(paymentLines, rhs.paymentLines).append(tax, rhs.tax)
                .append(contactName, rhs.contactName).append(businessLocation, rhs.businessLocation)
                .append(returnTransactionId, rhs.returnTransactionId)
                .append(totalPaid, rhs.totalPaid).append(returnExists, rhs.returnExists)
                .append(returnPaid, rhs.returnPaid).append(amountReturn, rhs.amountReturn)
                .append(sellLinesDetails, rhs.sellLinesDetails).append(midata, rhs.midata)
                .append(createdByName, rhs.createdByName).append(estadoAbm, rhs.estadoAbm)
                .append(hashCode, rhs.hashCode).append(custom, rhs.custom)
                .append(contactAddress, rhs.contactAddress)
                .append(historyScheduledDateHashcode, rhs.historyScheduledDateHashcode)
                .append(products, rhs.products).append(payments, rhs.payments)
                .isEquals();
    }

    /**
     * Must mirror the Parcel constructor one to one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null Integer travels as null and reads
        // back as null rather than 0.
        dest.writeValue(myid);
        dest.writeValue(id);
        dest.writeValue(type);
        dest.writeValue(subType);
        dest.writeValue(status);
        dest.writeValue(paymentStatus);
        dest.writeValue(invoiceNo);
        dest.writeValue(refNo);
        dest.writeValue(transactionDate);
        dest.writeValue(totalBeforeTax);
        dest.writeValue(taxAmount);
        dest.writeValue(discountType);
        dest.writeValue(discountAmount);
        dest.writeValue(shippingDetails);
        dest.writeValue(shippingCharges);
        dest.writeValue(additionalNotes);
        dest.writeValue(staffNote);
        dest.writeValue(finalTotal);
        dest.writeValue(exchangeRate);
        dest.writeValue(document);
        dest.writeValue(adjustmentType);
        dest.writeValue(totalAmountRecovered);
        dest.writeValue(isDirectSale);
        dest.writeValue(commissionAgent);
        dest.writeValue(transferParentId);
        dest.writeValue(openingStockProductId);
        dest.writeValue(customerGroupId);
        dest.writeValue(resTableId);
        dest.writeValue(resWaiterId);
        dest.writeValue(isQuotation);
        dest.writeValue(resOrderStatus);
        dest.writeValue(sellingPriceGroupId);
        dest.writeValue(returnParentId);
        dest.writeValue(payTermNumber);
        dest.writeValue(payTermType);
        dest.writeValue(isSuspend);
        dest.writeValue(invoiceToken);
        dest.writeValue(isRecurring);
        dest.writeValue(recurInterval);
        dest.writeValue(recurIntervalType);
        dest.writeValue(recurRepetitions);
        dest.writeValue(recurStoppedOn);
        dest.writeValue(recurParentId);
        dest.writeValue(subscriptionNo);
        dest.writeValue(orderAddresses);
        dest.writeValue(terms);
        dest.writeValue(notes);
        dest.writeValue(pdfUrl);
        dest.writeValue(isSellNote);
        dest.writeValue(extras);
        dest.writeValue(contactTaxIdNumber);
        dest.writeValue(contactBusinessName);
        dest.writeValue(isRevocate);
        dest.writeValue(businessId);
        dest.writeValue(taxId);
        dest.writeValue(contactId);
        dest.writeValue(contactAddressId);
        dest.writeValue(locationId);
        dest.writeValue(expenseCategoryId);
        dest.writeValue(expenseFor);
        dest.writeValue(createdAt);
        dest.writeValue(updatedAt);
        dest.writeValue(totalDebt);
        // Contact is Parcelable, so writeValue writes its class name and then whatever its own
        // writeToParcel produces.
        dest.writeValue(contact);
        // Records the runtime class name of the sells Dosage. The reader looks up CREATOR on that
        // named class, which is why the subclass declares its own creator.
        dest.writeValue(dosage);
        // writeList writes the size and then each element through writeValue. A null list is
        // written as -1 and reads back as null; an empty list reads back as an empty list.
        dest.writeList(sellLines);
        dest.writeList(paymentLines);
        dest.writeValue(tax);
        dest.writeValue(contactName);
        dest.writeValue(businessLocation);
        dest.writeValue(returnTransactionId);
        dest.writeValue(totalPaid);
        dest.writeValue(returnExists);
        dest.writeValue(returnPaid);
        dest.writeValue(amountReturn);
        dest.writeValue(sellLinesDetails);
        dest.writeValue(midata);
        dest.writeValue(createdByName);
        dest.writeValue(estadoAbm);
        dest.writeValue(hashCode);
        dest.writeValue(custom);
        // writeValue picks the encoding from the runtime type of contactAddress; a null value is
        // written as a bare null tag.
        dest.writeValue(contactAddress);
        dest.writeValue(historyScheduledDateHashcode);
        // Written even though Room ignores these two fields, matching the two reads that close the
        // Parcel constructor.
        dest.writeList(products);
        dest.writeList(payments);
    }

    // Returning 0 reports that this parcel holds no file descriptors needing special handling.
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name to rebuild instances.
     */
    public static final Parcelable.Creator<Sell> CREATOR = new Parcelable.Creator<Sell>() {
        // Invoked by Parcel's readers whenever the class name written for a value is Sell.
        @Override
        public Sell createFromParcel(Parcel in) {
            return new Sell(in);
        }

        // Used when an array of sales is read from a Parcel; the slots start null and are filled
        // afterwards.
        @Override
        public Sell[] newArray(int size) {
            return new Sell[size];
        }
    };
}
