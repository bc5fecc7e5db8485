/*
 * Carries a batch of ProductGroupPrice entries under the "product_group_prices" JSON key as a Gson
 * request body, also passable as a Parcelable or through Java serialization. Equality, hashing and
 * the parcel round trip all go through that one list, handing the per-entry work to
 * ProductGroupPrice.
 */
package velbenia.preventa.model.dominio.request.groupprice;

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

public class GroupPriceProductRequest implements Serializable, android.os.Parcelable {

    private final static long serialVersionUID = -881928263706432621L;
    @SerializedName("product_group_prices")
    @Expose
    private List<ProductGroupPrice> productGroupPrices = null;

    /**
     * 
     * @return
     *     The productGroupPrices
     */
    public List<ProductGroupPrice> getProductGroupPrices() {
        return productGroupPrices;
    }

    /**
     * 
     * @param productGroupPrices
     *     The product_group_prices
     */
    public void setProductGroupPrices(List<ProductGroupPrice> productGroupPrices) {
        this.productGroupPrices = productGroupPrices;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        // Nested entries are written by Gson reflection, not by their own toString.
        return gson.toJson(this);
    }

    @Override
    public int hashCode() {
        // List.hashCode combines each entry's hash in order, so the same entries in a different
        // order never compare equal and usually hash differently.
        return new HashCodeBuilder().append(this.productGroupPrices).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GroupPriceProductRequest)) {
            return false;
        }
        GroupPriceProductRequest leftSide = this;
        GroupPriceProductRequest rightSide = (GroupPriceProductRequest) obj;
        return new EqualsBuilder().append(leftSide.productGroupPrices, rightSide.productGroupPrices).isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Entries are Parcelable, so the writeValue inside writeList writes each one through its
        // own writeToParcel, preceded by its class name.
        dest.writeList(productGroupPrices);
    }

    public GroupPriceProductRequest() {

    }

    protected GroupPriceProductRequest(Parcel p) {
        productGroupPrices = new ArrayList<>();
        // The ProductGroupPrice class loader lets readList find CREATOR for each entry; starting
        // from a fresh list means the field is never null afterwards.
        p.readList(productGroupPrices, ProductGroupPrice.class.getClassLoader());
    }

    public static final Parcelable.Creator<GroupPriceProductRequest> CREATOR = new Parcelable.Creator<GroupPriceProductRequest>() {
        public GroupPriceProductRequest createFromParcel(Parcel p) {
            return new GroupPriceProductRequest(p);
        }

        public GroupPriceProductRequest[] newArray(int size) {
            return new GroupPriceProductRequest[size];
        }

    };

}
