/*
 * Holds one product variation as a JSON-mapped request object and lets it move between Android
 * components either through Java serialization or through a Parcel. All six fields are nullable
 * wrappers written with Parcel.writeValue and read back with readValue in one fixed order, so the
 * parcel constructor and writeToParcel must always change together. Identity rests on id alone:
 * equals and hashCode ignore the value, SKU, price and stock fields.
 */
package velbenia.preventa.model.dominio.request.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class VariationRequest implements Serializable, Parcelable {

    /**
     * Kept fixed so that Java-serialized streams written earlier still deserialize after
     * compatible edits; changing it makes those streams fail to load.
     */
    private static final long serialVersionUID = -2457870534685703463L;

    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("sub_sku")
    private String subSku;
    @Expose
    @SerializedName("default_sell_price")
    private String defaultSellPrice;
    @Expose
    @SerializedName("default_purchase_price")
    private String defaultPurchasePrice;
    @Expose
    @SerializedName("stock")
    private String stock;

    /**
     * Rebuilds an instance from a parcel filled by writeToParcel; each readValue consumes a type
     * tag and a value in the order they were written, so a null id or string comes back as null.
     */
    protected VariationRequest(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        value = (String) in.readValue(String.class.getClassLoader());
        subSku = (String) in.readValue(String.class.getClassLoader());
        defaultSellPrice = (String) in.readValue(String.class.getClassLoader());
        defaultPurchasePrice = (String) in.readValue(String.class.getClassLoader());
        stock = (String) in.readValue(String.class.getClassLoader());
    }

    public VariationRequest() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSubSku() {
        return subSku;
    }

    public void setSubSku(String subSku) {
        this.subSku = subSku;
    }

    public String getDefaultSellPrice() {
        return defaultSellPrice;
    }

    public void setDefaultSellPrice(String defaultSellPrice) {
        this.defaultSellPrice = defaultSellPrice;
    }

    public String getDefaultPurchasePrice() {
        return defaultPurchasePrice;
    }

    public void setDefaultPurchasePrice(String defaultPurchasePrice) {
        this.defaultPurchasePrice = defaultPurchasePrice;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    @Override
    public String toString() {
        // A fresh default Gson is built on every call; it omits null fields and does not filter by
        // Expose, so a variation with only id 5 and stock "3" prints as {"id":5,"stock":"3"}.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        // Hashes id only, matching equals, so variations with the same id but different prices
        // share a hash; a null id adds zero, so every id-less variation gets the same hash.
        return new HashCodeBuilder().append(id).toHashCode();
    }

    @Override
    public boolean equals(final Object other) {
        // The instanceof check rejects null and foreign types before the cast can throw.
        if (!(other instanceof VariationRequest))
            return false;
        VariationRequest castOther = (VariationRequest) other;
        // Two variations whose ids are both null compare equal, because EqualsBuilder treats a
        // pair of nulls as equal.
        return new EqualsBuilder().append(this.id, castOther.id).isEquals();
    }

    /**
     * The Android framework calls this to rebuild single instances and arrays when reading from a
     * Parcel.
     */
    public static final Creator<VariationRequest> CREATOR = new Creator<VariationRequest>() {
        @Override
        public VariationRequest createFromParcel(Parcel in) {
            return new VariationRequest(in);
        }

        @Override
        public VariationRequest[] newArray(int size) {
            return new VariationRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(value);
        dest.writeValue(subSku);
        dest.writeValue(defaultSellPrice);
        dest.writeValue(defaultPurchasePrice);
        dest.writeValue(stock);
    }
}
