/*
 * Holds the fields of a JSON unit object, with Gson filling each field from the wire name in its
 * annotation. The object can also pass between Android components as a Parcel: the protected
 * constructor reads the twelve fields back in the same order writeToParcel writes them, and
 * CREATOR calls that constructor. equals and hashCode both use all twelve fields. A new field
 * therefore has to go into both, and into the Parcel pair at matching positions.
 */
package velbenia.preventa.model.dominio.response.sells;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Unit implements Serializable, Parcelable {

    /**
     * Kept fixed so serialized units stay readable while the field layout stays compatible;
     * changing it makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 3153491912577925001L;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("actual_name")
    @Expose
    private String actualName;
    /**
     * Like allowDecimal, this is held as a nullable Integer and given no meaning here. Unboxing it
     * to int when it is null throws NullPointerException.
     */
    @SerializedName("is_default")
    @Expose
    private Integer isDefault;
    @SerializedName("short_name")
    @Expose
    private String shortName;
    @SerializedName("allow_decimal")
    @Expose
    private Integer allowDecimal;
    @SerializedName("base_unit_id")
    @Expose
    private String baseUnitId;
    /**
     * Kept as text, so any arithmetic must parse it first and allow for null.
     */
    @SerializedName("base_unit_multiplier")
    @Expose
    private String baseUnitMultiplier;
    @SerializedName("business_id")
    @Expose
    private Integer businessId;
    @SerializedName("created_by")
    @Expose
    private Integer createdBy;
    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Reads the values in the order writeToParcel writes them, and readValue restores nulls.
     * Swapping two reads would, for example, put actualName's String into isDefault and throw
     * ClassCastException.
     */
    protected Unit(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        actualName = (String) in.readValue(String.class.getClassLoader());
        isDefault = (Integer) in.readValue(Integer.class.getClassLoader());
        shortName = (String) in.readValue(String.class.getClassLoader());
        allowDecimal = (Integer) in.readValue(Integer.class.getClassLoader());
        baseUnitId = (String) in.readValue(String.class.getClassLoader());
        baseUnitMultiplier = (String) in.readValue(String.class.getClassLoader());
        businessId = (Integer) in.readValue(Integer.class.getClassLoader());
        createdBy = (Integer) in.readValue(Integer.class.getClassLoader());
        deletedAt = (String) in.readValue(String.class.getClassLoader());
        createdAt = (String) in.readValue(String.class.getClassLoader());
        updatedAt = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves every field null until Gson or the setters fill it.
     */
    public Unit() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getActualName() {
        return actualName;
    }

    public void setActualName(String actualName) {
        this.actualName = actualName;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public Integer getAllowDecimal() {
        return allowDecimal;
    }

    public void setAllowDecimal(Integer allowDecimal) {
        this.allowDecimal = allowDecimal;
    }

    public String getBaseUnitId() {
        return baseUnitId;
    }

    public void setBaseUnitId(String baseUnitId) {
        this.baseUnitId = baseUnitId;
    }

    public String getBaseUnitMultiplier() {
        return baseUnitMultiplier;
    }

    public void setBaseUnitMultiplier(String baseUnitMultiplier) {
        this.baseUnitMultiplier = baseUnitMultiplier;
    }

    public Integer getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Integer businessId) {
        this.businessId = businessId;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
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

    /**
     * Builds a fresh Gson per call and prints wire names such as actual_name, dropping null
     * fields, so a Unit with no fields set prints {}.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * With HashCodeBuilder's seed 17 and multiplier 37, each null field only multiplies the
     * running total by 37. A Unit whose twelve fields are all null hashes to 17 times 37 to the
     * twelfth power, wrapped to int.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(allowDecimal).append(baseUnitId)
                .append(actualName).append(updatedAt)
                .append(id).append(createdBy).append(isDefault)
                .append(createdAt).append(deletedAt).append(businessId)
                .append(baseUnitMultiplier).append(shortName)
                .toHashCode();
    }

    /**
     * Equal only when all twelve fields match by equals, with two nulls counting as a match.
     * Because of instanceof, a subclass instance with the same values also compares equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Unit)) {
            return false;
        }

        Unit uni = (Unit)obj;
        return new EqualsBuilder()
                .append(allowDecimal, uni.allowDecimal).append(baseUnitId, uni.baseUnitId)
                .append(actualName, uni.actualName).append(updatedAt, uni.updatedAt)
                .append(id, uni.id).append(createdBy, uni.createdBy).append(isDefault, uni.isDefault)
                .append(createdAt, uni.createdAt).append(deletedAt, uni.deletedAt).append(businessId, uni.businessId)
                .append(baseUnitMultiplier, uni.baseUnitMultiplier).append(shortName, uni.shortName)
                .isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type, so null fields come back as null in the
     * constructor. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(actualName);
        dest.writeValue(isDefault);
        dest.writeValue(shortName);
        dest.writeValue(allowDecimal);
        dest.writeValue(baseUnitId);
        dest.writeValue(baseUnitMultiplier);
        dest.writeValue(businessId);
        dest.writeValue(createdBy);
        dest.writeValue(deletedAt);
        dest.writeValue(createdAt);
        dest.writeValue(updatedAt);
    }

    /**
     * Android looks this field up by name to rebuild Unit objects from a Parcel. newArray returns
     * an array of nulls of the requested size.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Unit> CREATOR = new Parcelable.Creator<Unit>() {
        @Override
        public Unit createFromParcel(Parcel in) {
            return new Unit(in);
        }

        @Override
        public Unit[] newArray(int size) {
            return new Unit[size];
        }
    };
}
