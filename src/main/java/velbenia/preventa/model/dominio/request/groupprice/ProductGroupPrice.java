/*
 * Represents one entry pairing a variationId and a priceGroupId with a priceIncTax value, mapped
 * by Gson to snake_case JSON keys and passable as a Parcelable or through Java serialization. It
 * is the element type of the list in GroupPriceProductRequest, so its equals, hashCode and parcel
 * methods decide how that list compares and travels. All three fields take part in equality,
 * hashing and parceling, always in the same order.
 */
package velbenia.preventa.model.dominio.request.groupprice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ProductGroupPrice implements Serializable, android.os.Parcelable {

    private final static long serialVersionUID = 4122180378286262666L;
    @SerializedName("variation_id")
    @Expose
    private Integer variationId;
    @SerializedName("price_group_id")
    @Expose
    private Integer priceGroupId;
    /**
     * An Integer, so only whole amounts fit, and Gson fails on a JSON value such as 12.5 for this
     * key.
     */
    @SerializedName("price_inc_tax")
    @Expose
    private Integer priceIncTax;

    /**
     * 
     * @return
     *     The variationId
     */
    public Integer getVariationId() {
        return variationId;
    }

    /**
     * 
     * @param variationId
     *     The variation_id
     */
    public void setVariationId(Integer variationId) {
        this.variationId = variationId;
    }

    /**
     * 
     * @return
     *     The priceGroupId
     */
    public Integer getPriceGroupId() {
        return priceGroupId;
    }

    /**
     * 
     * @param priceGroupId
     *     The price_group_id
     */
    public void setPriceGroupId(Integer priceGroupId) {
        this.priceGroupId = priceGroupId;
    }

    /**
     * 
     * @return
     *     The priceIncTax
     */
    public Integer getPriceIncTax() {
        return priceIncTax;
    }

    /**
     * 
     * @param priceIncTax
     *     The price_inc_tax
     */
    public void setPriceIncTax(Integer priceIncTax) {
        this.priceIncTax = priceIncTax;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        // Null fields are omitted, so an entry with nothing set prints as {}.
        return gson.toJson(this);
    }

    @Override
    public int hashCode() {
        // With the builder's defaults (seed 17, multiplier 37) each field does total = total * 37
        // + value. For ids 1 and 2 and priceIncTax 3 this gives ((17*37+1)*37+2)*37+3 = 862547; a
        // null field adds 0, so an all-null entry gives 861101.
        return new HashCodeBuilder().append(this.variationId).append(this.priceGroupId).append(this.priceIncTax).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ProductGroupPrice)) {
            return false;
        }
        ProductGroupPrice leftSide = this;
        ProductGroupPrice rightSide = (ProductGroupPrice) obj;
        // Integer.equals compares values, and two nulls in the same field count as equal.
        return new EqualsBuilder().append(leftSide.variationId, rightSide.variationId)
                .append(leftSide.priceGroupId, rightSide.priceGroupId)
                .append(leftSide.priceIncTax, rightSide.priceIncTax).isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue records a type tag before the number, so null survives and the
        // constructor must read in this same order.
        dest.writeValue(variationId);
        dest.writeValue(priceGroupId);
        dest.writeValue(priceIncTax);
    }

    public ProductGroupPrice() {

    }

    protected ProductGroupPrice(Parcel p) {
        // Reads variationId, priceGroupId and priceIncTax in the order written; the casts match
        // the Integer values writeValue stored.
        variationId = (Integer) p.readValue(Integer.class.getClassLoader());
        priceGroupId = (Integer) p.readValue(Integer.class.getClassLoader());
        priceIncTax = (Integer) p.readValue(Integer.class.getClassLoader());
    }

    /**
     * Also reached by readList in GroupPriceProductRequest to rebuild each entry of its list.
     */
    public static final Parcelable.Creator<ProductGroupPrice> CREATOR = new Parcelable.Creator<ProductGroupPrice>() {
        public ProductGroupPrice createFromParcel(Parcel p) {
            return new ProductGroupPrice(p);
        }

        public ProductGroupPrice[] newArray(int size) {
            return new ProductGroupPrice[size];
        }

    };

}
