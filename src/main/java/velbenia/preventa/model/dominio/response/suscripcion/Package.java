/*
 * Holds one record read from a JSON response in sixteen Integer or String fields, which Gson fills
 * by the keys named in @SerializedName. The record moves between Android components through Java
 * serialization or as a Parcelable. On the Parcelable route, the Parcel constructor and
 * writeToParcel must keep one shared field order, from id first to stripePlanId last. equals,
 * hashCode and toString each cover all sixteen fields through the commons-lang builders, so two
 * instances are equal only when every field matches, and the printed form shows every value.
 */
package velbenia.preventa.model.dominio.response.suscripcion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Package implements Serializable, Parcelable {

    /**
     * Java serialization only accepts a stream written with this same value; changing it makes
     * Package objects serialized earlier fail to load with InvalidClassException.
     */
    private final static long serialVersionUID = -8769062026848209268L;
    /**
     * Android uses this to rebuild Package objects from a Parcel; createFromParcel delegates to
     * the protected constructor, whose read order must match writeToParcel.
     */
    public static final Parcelable.Creator<Package> CREATOR = new Parcelable.Creator<Package>() {
        @Override
        public Package createFromParcel(Parcel in) {
            return new Package(in);
        }

        @Override
        public Package[] newArray(int size) {
            // Returns an array of the requested size with every slot null, ready for the framework
            // to fill.
            return new Package[size];
        }
    };
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("location_count")
    private Integer locationCount;
    @Expose
    @SerializedName("user_count")
    private Integer userCount;
    @Expose
    @SerializedName("product_count")
    private Integer productCount;
    @Expose
    @SerializedName("invoice_count")
    private Integer invoiceCount;
    /**
     * interval arrives as text and intervalCount as a number; nothing in this class combines or
     * checks them against each other.
     */
    @Expose
    @SerializedName("interval")
    private String interval;
    @Expose
    @SerializedName("interval_count")
    private Integer intervalCount;
    @Expose
    @SerializedName("trial_days")
    private Integer trialDays;
    /**
     * Kept as the JSON string, so no number parsing or rounding happens here, and equals compares
     * text: "10.0" and "10.00" count as different prices.
     */
    @Expose
    @SerializedName("price")
    private String price;
    /**
     * The flag-like fields stay Integers exactly as sent, so null, 0 and 1 are three distinct
     * values in equals and hashCode.
     */
    @Expose
    @SerializedName("is_active")
    private Integer isActive;
    @Expose
    @SerializedName("sort_order")
    private Integer sortOrder;
    @Expose
    @SerializedName("is_private")
    private Integer isPrivate;
    @Expose
    @SerializedName("is_one_time")
    private Integer isOneTime;
    @Expose
    @SerializedName("stripe_plan_id")
    private String stripePlanId;

    /**
     * Reads in the same order that writeToParcel writes. Integers come back boxed and nulls come
     * back null, because readValue consumes the type tag written with each value. A misplaced line
     * would, for instance, cast the name string to Integer and throw ClassCastException.
     */
    protected Package(Parcel in) {
        id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        name = ((String) in.readValue((String.class.getClassLoader())));
        description = ((String) in.readValue((String.class.getClassLoader())));
        locationCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        userCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        productCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        invoiceCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        interval = ((String) in.readValue((String.class.getClassLoader())));
        intervalCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        trialDays = ((Integer) in.readValue((Integer.class.getClassLoader())));
        price = ((String) in.readValue((String.class.getClassLoader())));
        isActive = ((Integer) in.readValue((Integer.class.getClassLoader())));
        sortOrder = ((Integer) in.readValue((Integer.class.getClassLoader())));
        isPrivate = ((Integer) in.readValue((Integer.class.getClassLoader())));
        isOneTime = ((Integer) in.readValue((Integer.class.getClassLoader())));
        stripePlanId = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Gson uses this constructor when present before setting fields by reflection; callers can
     * also start from it and use the setters.
     */
    public Package() {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getLocationCount() {
        return locationCount;
    }

    public void setLocationCount(Integer locationCount) {
        this.locationCount = locationCount;
    }

    public Integer getUserCount() {
        return userCount;
    }

    public void setUserCount(Integer userCount) {
        this.userCount = userCount;
    }

    public Integer getProductCount() {
        return productCount;
    }

    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }

    public Integer getInvoiceCount() {
        return invoiceCount;
    }

    public void setInvoiceCount(Integer invoiceCount) {
        this.invoiceCount = invoiceCount;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public Integer getIntervalCount() {
        return intervalCount;
    }

    public void setIntervalCount(Integer intervalCount) {
        this.intervalCount = intervalCount;
    }

    public Integer getTrialDays() {
        return trialDays;
    }

    public void setTrialDays(Integer trialDays) {
        this.trialDays = trialDays;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Integer getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(Integer isPrivate) {
        this.isPrivate = isPrivate;
    }

    public Integer getIsOneTime() {
        return isOneTime;
    }

    public void setIsOneTime(Integer isOneTime) {
        this.isOneTime = isOneTime;
    }

    public String getStripePlanId() {
        return stripePlanId;
    }

    public void setStripePlanId(String stripePlanId) {
        this.stripePlanId = stripePlanId;
    }

    /**
     * ToStringBuilder's default style prints the class name and identity hash, followed by every
     * field as name=value in declaration order; a null field prints as <null>, for example
     * isPrivate=<null>.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("id", id).append("name", name).append("description", description).append("locationCount", locationCount).append("userCount", userCount).append("productCount", productCount).append("invoiceCount", invoiceCount).append("interval", interval).append("intervalCount", intervalCount).append("trialDays", trialDays).append("price", price).append("isActive", isActive).append("sortOrder", sortOrder).append("isPrivate", isPrivate).append("isOneTime", isOneTime).append("stripePlanId", stripePlanId).toString();
    }

    /**
     * Hashes exactly the fields that equals compares, so equal objects always share a hash; a new
     * field must be added to both builders. The order differs from the declaration order, which
     * changes the number produced but not correctness, and a null field only multiplies the
     * running total by the builder's constant.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(userCount).append(stripePlanId).append(isOneTime).append(interval).append(sortOrder).append(invoiceCount).append(isActive).append(id).append(price).append(productCount).append(isPrivate).append(intervalCount).append(description).append(name).append(locationCount).append(trialDays).toHashCode();
    }

    /**
     * Identity returns true at once; instanceof turns away null and other types but lets
     * subclasses through. EqualsBuilder then compares all sixteen pairs, treating two nulls as
     * equal, and skips the rest after the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Package)) {
            return false;
        }

        Package aPackage = (Package) obj;
        return new EqualsBuilder().append(userCount, aPackage.userCount).append(stripePlanId, aPackage.stripePlanId).append(isOneTime, aPackage.isOneTime).append(interval, aPackage.interval).append(sortOrder, aPackage.sortOrder).append(invoiceCount, aPackage.invoiceCount).append(isActive, aPackage.isActive).append(id, aPackage.id).append(price, aPackage.price).append(productCount, aPackage.productCount).append(isPrivate, aPackage.isPrivate).append(intervalCount, aPackage.intervalCount).append(description, aPackage.description).append(name, aPackage.name).append(locationCount, aPackage.locationCount).append(trialDays, aPackage.trialDays).isEquals();
    }

    /**
     * The flags argument is ignored. Each writeValue stores a type tag followed by the value,
     * which is how the Parcel constructor restores nulls. Adding, removing or reordering a line
     * here needs the same change in that constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(description);
        dest.writeValue(locationCount);
        dest.writeValue(userCount);
        dest.writeValue(productCount);
        dest.writeValue(invoiceCount);
        dest.writeValue(interval);
        dest.writeValue(intervalCount);
        dest.writeValue(trialDays);
        dest.writeValue(price);
        dest.writeValue(isActive);
        dest.writeValue(sortOrder);
        dest.writeValue(isPrivate);
        dest.writeValue(isOneTime);
        dest.writeValue(stripePlanId);
    }

    /**
     * Zero declares that the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
