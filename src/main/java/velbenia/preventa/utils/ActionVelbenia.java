/*
 * Holds a product action, made of a type, a data payload and a product id. It is converted to JSON
 * with Gson in toString and passed between components as a Parcelable. The parcel constructor and
 * writeToParcel must use the same field order: type, then data, then productId. Equality and the
 * hash code use only type and data.
 */
package velbenia.preventa.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Product action model serialized with Gson and passed through Parcel. type is expected to hold
 * one of the EstadosActionVelbenia values.
 */
public class ActionVelbenia implements Serializable, Parcelable {

    /**
     * Fixes the serialization id so that serialized instances stay readable as long as the field
     * layout is kept compatible.
     */
    private final static long serialVersionUID = -4362078297167997201L;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("product_id")
    @Expose
    private Integer productId;

    protected ActionVelbenia(Parcel in) {
        this.type = ((String) in.readValue((String.class.getClassLoader())));
        // Fields are read back in the same order writeToParcel writes them; changing one order
        // without the other would put values into the wrong fields.
        this.data = ((Data) in.readValue((Data.class.getClassLoader())));
        this.productId = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public ActionVelbenia() {
    }

    /**
     * Lets Parcel rebuild instances through the protected constructor.
     */
    public static final Creator<ActionVelbenia> CREATOR = new Creator<ActionVelbenia>() {
        @Override
        public ActionVelbenia createFromParcel(Parcel in) {
            return new ActionVelbenia(in);
        }

        @Override
        public ActionVelbenia[] newArray(int size) {
            return new ActionVelbenia[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    @Override
    public String toString() {
        // Uses a new Gson each time, so the output shows only fields marked as serializable by
        // Gson's default rules, with nulls left out.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        // The product id is left out of the hash, which matches equals: two actions that differ
        // only in productId are equal and share a hash.
        return new HashCodeBuilder().append(this.data).append(this.type).toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ActionVelbenia)) return false;
        final ActionVelbenia other = (ActionVelbenia) o;
        return new EqualsBuilder().append(this.data, other.data).append(this.type, other.type).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeValue(data);
        dest.writeValue(productId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The allowed values for type; the class itself does not check them.
     */
    public interface EstadosActionVelbenia{
        String CREATE_PRODUCT = "CREATE_PRODUCT";
        String UPDATE_PRODUCT = "UPDATE_PRODUCT";
        String UPDATE_STOCK = "UPDATE_STOCK";
        String DELETE_PRODUCT = "DELETE_PRODUCT";
    }
}
