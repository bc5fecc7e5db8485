/*
 * Gson builds this object from the "data" part of an answer, filling each field whose
 * @SerializedName key is present and leaving the rest null; keys that no field declares are
 * ignored. The class has only getters, so nothing here changes a field after parsing. Single
 * items, their ids and lists of the same kind sit side by side, such as contact, contact_id and
 * customers. toString turns the object back into JSON and drops the null fields.
 */
package velbenia.preventa.model.dominio.response;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import velbenia.preventa.model.dominio.response.account.Business;
import velbenia.preventa.model.dominio.response.account.Parametic;
import velbenia.preventa.model.dominio.response.account.User;
import velbenia.preventa.model.dominio.response.account.Zone;
import velbenia.preventa.model.dominio.response.caja.CashRegister;
import velbenia.preventa.model.dominio.response.caja.CashRegisterReport;
import velbenia.preventa.model.dominio.response.caja.CashRegisterTransaction;
import velbenia.preventa.model.dominio.response.categoria.Category;
import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;
import velbenia.preventa.model.dominio.response.contactAddress.HistoryScheduledDate;
import velbenia.preventa.model.dominio.response.customer.Contact;
import velbenia.preventa.model.dominio.response.customer.ContactCategory;
import velbenia.preventa.model.dominio.response.invitation.Invitation;
import velbenia.preventa.model.dominio.response.product.Product;
import velbenia.preventa.model.dominio.response.sells.Sell;
import velbenia.preventa.model.dominio.response.sucursal.Location;
import velbenia.preventa.model.dominio.response.unidad.Unit;

/**
 * Payload under "data" of every server answer. Each endpoint fills only its own keys and every
 * other field stays null, so callers tell the answers apart by which getter is not null.
 */
public class Data implements Serializable {

    /**
     * Static, so Gson neither reads nor writes it; it only fixes the Java serialization version.
     */
    private final static long serialVersionUID = -2871525032461338150L;
    @SerializedName("token")
    @Expose
    private String token;
    /**
     * Kept as text, as the preferences store it. Gson reads a JSON number into it too.
     */
    @SerializedName("default_business_id")
    @Expose
    private String defaultBusinessId;
    /**
     * Boxed like every number here, so a reply without error_code leaves it null; comparing it
     * with == to an int unboxes it and throws NullPointerException when it is null.
     */
    @SerializedName("error_code")
    @Expose
    private Integer errorCode;
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * Read as an Integer, so a fractional JSON number such as 3.5 makes Gson fail the whole parse
     * rather than round it.
     */
    @SerializedName("last_page")
    @Expose
    private Integer lastPage;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("user")
    @Expose
    private User user;
    /**
     * Lists stay null, not empty, when the key is missing, while an empty JSON array gives an
     * empty list, so callers can tell the two apart.
     */
    @SerializedName("users")
    @Expose
    private List<User> users = null;
    @SerializedName("business_id")
    @Expose
    private Integer businessId;
    @SerializedName("business")
    @Expose
    private Business business;
    /**
     * Entries arrive as Gson read them; Business.prepararBusiness is what fills in the missing one
     * of id and business_id.
     */
    @SerializedName("business_list")
    @Expose
    private List<Business> businessList = null;
    @SerializedName("zones")
    @Expose
    private List<Zone> zones = null;
    @SerializedName("invitations")
    @Expose
    private List<Invitation> invitations = null;
    @SerializedName("contact_id")
    @Expose
    private Integer contactId;
    @SerializedName("contact")
    @Expose
    private Contact contact;
    /**
     * The customers key holds Contact items, the same type as the single contact above.
     */
    @SerializedName("customers")
    @Expose
    private List<Contact> customers = null;
    /**
     * The key business_types is read into ContactCategory items, because the declared element type
     * decides what Gson builds.
     */
    @SerializedName("business_types")
    @Expose
    private List<ContactCategory> businessTypes = null;
    @SerializedName("contact_address_id")
    @Expose
    private Integer contactAddressId;
    @SerializedName("contact_address")
    @Expose
    private ContactAddress contactAddress;
    @SerializedName("contact_addresses")
    @Expose
    private List<ContactAddress> contactAddresses = null;
    @SerializedName("scheduled_date_id")
    @Expose
    private Integer scheduledDateId;
    @SerializedName("history_schedule_date_id")
    @Expose
    private Integer historyScheduleDateId;
    @SerializedName("history_scheduled_dates")
    @Expose
    private List<HistoryScheduledDate> historyScheduledDates = null;
    @SerializedName("parametics")
    @Expose
    private List<Parametic> parametics = null;
    @SerializedName("locations")
    @Expose
    private List<Location> locations = null;
    @SerializedName("units")
    @Expose
    private List<Unit> units = null;
    @SerializedName("categories")
    @Expose
    private List<Category> categories = null;
    @SerializedName("products")
    @Expose
    private List<Product> products = null;
    /**
     * The id alone and the full cash_register object are separate keys, so a reply can fill one
     * without the other.
     */
    @SerializedName("cash_register_id")
    @Expose
    private Integer cashRegisterId;
    @SerializedName("cash_register")
    @Expose
    private CashRegister cashRegister;
    @SerializedName("cash_registers")
    @Expose
    private List<CashRegister> cashRegisters = null;
    @SerializedName("cash_register_transactions")
    @Expose
    private List<CashRegisterTransaction> cashRegisterTransactions = null;
    /**
     * A single nested object, so a JSON array under cash_register_report fails the parse, as Gson
     * expects an object here.
     */
    @SerializedName("cash_register_report")
    @Expose
    private CashRegisterReport cashRegisterReport;
    /**
     * Id the server gives a created sell.
     */
    @SerializedName("transaction_id")
    @Expose
    private Integer transactionId;
    @SerializedName("sell")
    @Expose
    private Sell sell;
    @SerializedName("sells")
    @Expose
    private List<Sell> sells = null;
    /**
     * A Double takes both whole and fractional JSON numbers, so 120 reads as 120.0.
     */
    @SerializedName("total_paids")
    @Expose
    private Double totalPaids;
    @SerializedName("total_debts")
    @Expose
    private Double totalDebts;

    /**
     * Each getter hands back the field as Gson set it, so a reply without token returns null here.
     */
    public String getToken() {
        return token;
    }

    /**
     * Gson reads both "5" and 5 into the same text "5", so callers parse it themselves when they
     * need a number.
     */
    public String getDefaultBusinessId() {
        return defaultBusinessId;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getUserType() {
        return userType;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public Integer getLastPage() {
        return lastPage;
    }

    public Integer getUserId() {
        return userId;
    }

    public User getUser() {
        return user;
    }

    /**
     * Returns the list object Gson created, not a copy, so changes made through it show in this
     * Data and in its toString.
     */
    public List<User> getUsers() {
        return users;
    }

    public Integer getBusinessId() {
        return businessId;
    }

    public Business getBusiness() {
        return business;
    }

    public List<Business> getBusinessList() {
        return businessList;
    }

    public List<Zone> getZones() {
        return zones;
    }

    public List<Invitation> getInvitations() {
        return invitations;
    }

    public Integer getContactId() {
        return contactId;
    }

    public Contact getContact() {
        return contact;
    }

    public List<Contact> getCustomers() {
        return customers;
    }

    public List<ContactCategory> getBusinessTypes() {
        return businessTypes;
    }

    public Integer getContactAddressId() {
        return contactAddressId;
    }

    public ContactAddress getContactAddress() {
        return contactAddress;
    }

    public List<ContactAddress> getContactAddresses() {
        return contactAddresses;
    }

    public Integer getScheduledDateId() {
        return scheduledDateId;
    }

    public Integer getHistoryScheduleDateId() {
        return historyScheduleDateId;
    }

    public List<HistoryScheduledDate> getHistoryScheduledDates() {
        return historyScheduledDates;
    }

    public List<Parametic> getParametics() {
        return parametics;
    }

    public List<Location> getLocations() {
        return locations;
    }

    public List<Unit> getUnits() {
        return units;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<Product> getProducts() {
        return products;
    }

    public Integer getCashRegisterId() {
        return cashRegisterId;
    }

    public CashRegister getCashRegister() {
        return cashRegister;
    }

    public List<CashRegister> getCashRegisters() {
        return cashRegisters;
    }

    public List<CashRegisterTransaction> getCashRegisterTransactions() {
        return cashRegisterTransactions;
    }

    public CashRegisterReport getCashRegisterReport() {
        return cashRegisterReport;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public Sell getSell() {
        return sell;
    }

    public List<Sell> getSells() {
        return sells;
    }

    /**
     * Null when the reply has no total_paids, so unboxing it to a double before a null check
     * throws.
     */
    public Double getTotalPaids() {
        return totalPaids;
    }

    public Double getTotalDebts() {
        return totalDebts;
    }

    @Override
    public String toString() {
        // Serializes with a fresh default Gson, which skips null fields: a reply that only had
        // token and user_id prints as just those two keys.
        return new Gson().toJson(this);
    }
}
