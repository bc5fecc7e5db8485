/*
 * Models one business for three uses at once. Gson reads it from API replies and toString writes
 * it back as JSON, Java serialization carries it as a whole, and Parcel moves it between Android
 * components field by field. prepararBusiness fills whichever of id and businessId a reply left
 * out, after which both hold the business id. The 34 fields are written to a Parcel and read back
 * in one fixed order. equals and hashCode cover those same 34, and the nested Currency and
 * PosSettings take part through their own equals and hashCode.
 */
package velbenia.preventa.model.dominio.response.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A business as the API returns it, both as a business detail and as an entry of the user's
 * business list, and as stored in the businesses table. The currency and the POS settings are
 * nested objects kept in one JSON column each. Gson, Java serialization and Parcel must be kept in
 * step when fields change.
 */
public class Business implements Serializable, Parcelable {

    /**
     * Fixed so that instances serialized earlier stay readable after edits to the class.
     */
    private final static long serialVersionUID = -3362712385467326613L;
    /**
     * Boxed Integer so that a missing id stays null, which is how prepararBusiness tells which of
     * the two ids a reply carried.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("nit")
    private String nit;
    @Expose
    @SerializedName("time_zone")
    private String timeZone;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("default_unit")
    private String defaultUnit;
    @Expose
    @SerializedName("date_format")
    private String dateFormat;
    @Expose
    @SerializedName("time_format")
    private String timeFormat;
    @Expose
    @SerializedName("theme_color")
    private String themeColor;
    /**
     * Kept as the raw number the API sends; nothing here maps it to a boolean.
     */
    @Expose
    @SerializedName("is_active")
    private Integer isActive;
    /**
     * Gson turns the currency JSON object into a Currency, and Parcel carries it as a nested
     * Parcelable.
     */
    @Expose
    @SerializedName("currency")
    private Currency currency;
    /**
     * Read by Gson from the pos_settings object; it travels with this business through all three
     * channels.
     */
    @Expose
    @SerializedName("pos_settings")
    private PosSettings posSettings;
    /**
     * Id of the business itself. Entries of the business list have their own id and carry the
     * business id here; see prepararBusiness.
     */
    @Expose
    @SerializedName("business_id")
    private Integer businessId;
    /**
     * "owner" when the user owns the business; any other value marks an employee.
     */
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Only businesses with status "active" can be selected.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("logo_url")
    private String logoUrl;
    /**
     * Counts arrive as numbers, and Gson fails the parse if the reply sends a fraction or
     * non-numeric text here.
     */
    @Expose
    @SerializedName("location_count")
    private Integer locationCount;
    @Expose
    @SerializedName("role")
    private String role;
    @Expose
    @SerializedName("atc_token")
    private String atcToken;
    @Expose
    @SerializedName("atc_api_key")
    private String atcApiKey;
    @Expose
    @SerializedName("tax_number")
    private String taxNumber;
    @Expose
    @SerializedName("tax_label")
    private String taxLabel;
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
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("website")
    private String website;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("is_demo")
    private Integer isDemo;
    /**
     * Free-form JSON text, kept as received.
     */
    @Expose
    @SerializedName("custom")
    private String custom;
    @Expose
    @SerializedName("users_count")
    private Integer usersCount;
    @Expose
    @SerializedName("latest_location_name")
    private String latestLocationName;
    /**
     * Read and written as an Integer like the other ids; null means the reply had no
     * latest_location_id.
     */
    @Expose
    @SerializedName("latest_location_id")
    private Integer latestLocationId;

    /**
     * Android finds this static field by name to rebuild instances, so it must stay as is.
     */
    public static final Creator<Business> CREATOR = new Creator<Business>() {
        // Android calls this with a Parcel positioned at the first of the 34 values.
        @Override
        public Business createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes the 34 values in write order.
            return new Business(in);
        }

        @Override
        public Business[] newArray(int size) {
            // Returns an array of nulls that Parcel fills as it reads each element.
            return new Business[size];
        }
    };

    /**
     * Reads the values in exactly the order writeToParcel writes them.
     */
    protected Business(Parcel in) {
        // readValue returns null wherever writeValue wrote null, so absent numbers stay null
        // instead of becoming 0.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        nit = (String) in.readValue(String.class.getClassLoader());
        timeZone = (String) in.readValue(String.class.getClassLoader());
        logo = (String) in.readValue(String.class.getClassLoader());
        defaultUnit = (String) in.readValue(String.class.getClassLoader());
        dateFormat = (String) in.readValue(String.class.getClassLoader());
        timeFormat = (String) in.readValue(String.class.getClassLoader());
        themeColor = (String) in.readValue(String.class.getClassLoader());
        // isActive is read as an Integer to match the Integer written; a cast to another type here
        // would throw ClassCastException.
        isActive = (Integer) in.readValue(Integer.class.getClassLoader());
        // readValue reads the class name written for the nested object and uses this class loader
        // to find its CREATOR; a loader that cannot see the class makes the read fail.
        currency = (Currency) in.readValue(Currency.class.getClassLoader());
        posSettings = (PosSettings) in.readValue(PosSettings.class.getClassLoader());
        // Read thirteenth, right after posSettings; a field added to writeToParcel must be added
        // at the same position here.
        businessId = (Integer) in.readValue(Integer.class.getClassLoader());
        type = (String) in.readValue(String.class.getClassLoader());
        status = (String) in.readValue(String.class.getClassLoader());
        logoUrl = (String) in.readValue(String.class.getClassLoader());
        locationCount = (Integer) in.readValue(Integer.class.getClassLoader());
        role = (String) in.readValue(String.class.getClassLoader());
        atcToken = (String) in.readValue(String.class.getClassLoader());
        atcApiKey = (String) in.readValue(String.class.getClassLoader());
        taxNumber = (String) in.readValue(String.class.getClassLoader());
        taxLabel = (String) in.readValue(String.class.getClassLoader());
        country = (String) in.readValue(String.class.getClassLoader());
        state = (String) in.readValue(String.class.getClassLoader());
        city = (String) in.readValue(String.class.getClassLoader());
        address = (String) in.readValue(String.class.getClassLoader());
        website = (String) in.readValue(String.class.getClassLoader());
        mobile = (String) in.readValue(String.class.getClassLoader());
        email = (String) in.readValue(String.class.getClassLoader());
        // isDemo comes back as the Integer written, or null, never a primitive default.
        isDemo = (Integer) in.readValue(Integer.class.getClassLoader());
        custom = (String) in.readValue(String.class.getClassLoader());
        usersCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // latestLocationName and then latestLocationId close the sequence, in the same order as
        // the last two writes.
        latestLocationName = (String) in.readValue(String.class.getClassLoader());
        latestLocationId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public Business() {
    }

    /**
     * Readies a business read from the API before it is shown, saved as JSON or stored. The
     * detail of a business gives the business id as id, while each entry of the business list
     * has an id of its own and the business id in business_id (the list screen copies it into
     * id). The missing one of the two is filled from the other, so getId and getBusinessId both
     * give the business id whichever reply the business came from.
     */
    public void prepararBusiness() {
        // A detail reply with id 7 and no business_id takes this branch and ends with both fields
        // at 7. When both are set, even to different values, neither branch runs and both are
        // kept; when both are null, both stay null.
        if (businessId == null) {
            businessId = id;
        } else if (id == null) {
            // A reply that gave only business_id 7 gets id 7 here. Running the method again
            // changes nothing, as neither field is null by then.
            id = businessId;
        }
    }

    public Integer getId() {
        return id;
    }

    /**
     * Setting id after prepararBusiness has run does not update businessId; the two are kept in
     * step only inside that method.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNit() {
        return nit;
    }

    public void setNit(String nit) {
        this.nit = nit;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDefaultUnit() {
        return defaultUnit;
    }

    public void setDefaultUnit(String defaultUnit) {
        this.defaultUnit = defaultUnit;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public Currency getCurrency() {
        return currency;
    }

    /**
     * Stores the given Currency object itself, so later changes to it show in this business's
     * equals, hashCode and JSON.
     */
    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public PosSettings getPosSettings() {
        return posSettings;
    }

    /**
     * Shares the object the same way setCurrency does: the PosSettings passed in is stored, not
     * copied.
     */
    public void setPosSettings(PosSettings posSettings) {
        this.posSettings = posSettings;
    }

    public Integer getBusinessId() {
        return businessId;
    }

    /**
     * Follows the same rule as setId: a businessId changed here does not flow back into id.
     */
    public void setBusinessId(Integer businessId) {
        this.businessId = businessId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public Integer getLocationCount() {
        return locationCount;
    }

    public void setLocationCount(Integer locationCount) {
        this.locationCount = locationCount;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getAtcToken() {
        return atcToken;
    }

    public void setAtcToken(String atcToken) {
        this.atcToken = atcToken;
    }

    public String getAtcApiKey() {
        return atcApiKey;
    }

    public void setAtcApiKey(String atcApiKey) {
        this.atcApiKey = atcApiKey;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getTaxLabel() {
        return taxLabel;
    }

    public void setTaxLabel(String taxLabel) {
        this.taxLabel = taxLabel;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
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

    public Integer getIsDemo() {
        return isDemo;
    }

    public void setIsDemo(Integer isDemo) {
        this.isDemo = isDemo;
    }

    /**
     * Returns the stored text unparsed; callers parse the JSON themselves.
     */
    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public Integer getUsersCount() {
        return usersCount;
    }

    public void setUsersCount(Integer usersCount) {
        this.usersCount = usersCount;
    }

    public String getLatestLocationName() {
        return latestLocationName;
    }

    public void setLatestLocationName(String latestLocationName) {
        this.latestLocationName = latestLocationName;
    }

    public Integer getLatestLocationId() {
        return latestLocationId;
    }

    public void setLatestLocationId(Integer latestLocationId) {
        this.latestLocationId = latestLocationId;
    }

    @Override
    public String toString() {
        // Serializes with a default Gson, so the output omits null fields and static fields such
        // as CREATOR and serialVersionUID, and nests currency and pos_settings as JSON objects.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        // Covers the same 34 fields that equals compares, so equal businesses share a hash. Every
        // field is mutable, so changing one while the instance is a HashMap key or HashSet member
        // leaves it in the wrong bucket and lookups miss it.
        return new HashCodeBuilder().append(this.id).append(this.name).append(this.nit)
                .append(this.timeZone).append(this.logo).append(this.defaultUnit)
                .append(this.dateFormat).append(this.timeFormat).append(this.themeColor)
                .append(this.isActive).append(this.currency).append(this.posSettings)
                .append(this.businessId).append(this.type).append(this.status)
                .append(this.logoUrl).append(this.locationCount).append(this.role)
                .append(this.atcToken).append(this.atcApiKey).append(this.taxNumber)
                .append(this.taxLabel).append(this.country).append(this.state)
                .append(this.city).append(this.address).append(this.website)
                .append(this.mobile).append(this.email).append(this.isDemo)
                .append(this.custom).append(this.usersCount)
                .append(this.latestLocationName)
                .append(this.latestLocationId).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once, without comparing fields.
        if (other == this) {
            return true;
        }
        // A null argument fails instanceof and returns false; a subclass instance passes and is
        // compared field by field.
        if (!(other instanceof Business)) {
            return false;
        }
        // The cast cannot fail, as the instanceof check above passed.
        Business rhs = ((Business) other);
        // Two instances are equal only when all 34 fields match, with nulls equal to nulls, so two
        // copies of one business that differ only in status or usersCount are not equal.
        return new EqualsBuilder().append(this.id, rhs.id).append(this.name, rhs.name)
                .append(this.nit, rhs.nit).append(this.timeZone, rhs.timeZone)
                .append(this.logo, rhs.logo).append(this.defaultUnit, rhs.defaultUnit)
                .append(this.dateFormat, rhs.dateFormat)
                .append(this.timeFormat, rhs.timeFormat)
                .append(this.themeColor, rhs.themeColor)
                .append(this.isActive, rhs.isActive).append(this.currency, rhs.currency)
                .append(this.posSettings, rhs.posSettings)
                .append(this.businessId, rhs.businessId).append(this.type, rhs.type)
                .append(this.status, rhs.status).append(this.logoUrl, rhs.logoUrl)
                .append(this.locationCount, rhs.locationCount)
                .append(this.role, rhs.role).append(this.atcToken, rhs.atcToken)
                .append(this.atcApiKey, rhs.atcApiKey)
                .append(this.taxNumber, rhs.taxNumber)
                .append(this.taxLabel, rhs.taxLabel).append(this.country, rhs.country)
                .append(this.state, rhs.state).append(this.city, rhs.city)
                .append(this.address, rhs.address).append(this.website, rhs.website)
                .append(this.mobile, rhs.mobile).append(this.email, rhs.email)
                .append(this.isDemo, rhs.isDemo).append(this.custom, rhs.custom)
                .append(this.usersCount, rhs.usersCount)
                .append(this.latestLocationName, rhs.latestLocationName)
                .append(this.latestLocationId, rhs.latestLocationId).isEquals();
    }

    /**
     * Must mirror the Parcel constructor one to one. Currency and PosSettings are Parcelable, so
     * writeValue can carry them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Position one of 34; the Parcel constructor reads id first, so this order binds the two
        // methods together.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(nit);
        dest.writeValue(timeZone);
        dest.writeValue(logo);
        dest.writeValue(defaultUnit);
        dest.writeValue(dateFormat);
        dest.writeValue(timeFormat);
        dest.writeValue(themeColor);
        dest.writeValue(isActive);
        // writeValue writes the Parcelable's class name and then its own writeToParcel output,
        // which the constructor's readValue reverses with the Currency class loader.
        dest.writeValue(currency);
        dest.writeValue(posSettings);
        // businessId is written right after the two nested objects, and the constructor expects it
        // at that same point.
        dest.writeValue(businessId);
        dest.writeValue(type);
        dest.writeValue(status);
        dest.writeValue(logoUrl);
        dest.writeValue(locationCount);
        dest.writeValue(role);
        dest.writeValue(atcToken);
        dest.writeValue(atcApiKey);
        dest.writeValue(taxNumber);
        dest.writeValue(taxLabel);
        dest.writeValue(country);
        dest.writeValue(state);
        dest.writeValue(city);
        dest.writeValue(address);
        dest.writeValue(website);
        dest.writeValue(mobile);
        dest.writeValue(email);
        dest.writeValue(isDemo);
        dest.writeValue(custom);
        dest.writeValue(usersCount);
        dest.writeValue(latestLocationName);
        // The last value written, matching the last read in the Parcel constructor; a new field
        // must take the same slot in both methods.
        dest.writeValue(latestLocationId);
    }

    @Override
    public int describeContents() {
        // Returns 0, so this object's own flattened form declares no special contents.
        return 0;
    }
}
