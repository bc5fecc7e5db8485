/*
 * Models an action with a type string, a Data payload and a product id, mapped to the JSON keys
 * "type", "data" and "product_id". It can travel by Java serialization, as an Android parcel
 * through CREATOR and the Parcel constructor, or as JSON text from toString. Equality and hashing
 * both cover all three fields. The parcel write and the parcel read must list the fields in the
 * same order.
 */
package velbenia.preventa.model.dominio.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ActionVelbenia implements Serializable, Parcelable {

    private static final long serialVersionUID = -4362078297167997201L;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("product_id")
    @Expose
    private Integer productId;

    /**
     * Reads the three values in the exact order writeToParcel writes them: type, then data, then
     * productId. Changing one side without the other shifts every later value onto the wrong
     * field.
     */
    protected ActionVelbenia(Parcel in) {
        type = (String) in.readValue((String.class.getClassLoader()));
        data = (Data) in.readValue((velbenia.preventa.model.dominio.utils.Data.class.getClassLoader()));
        productId = (Integer) in.readValue((Integer.class.getClassLoader()));
    }

    public ActionVelbenia() {
    }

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
        // A plain Gson instance ignores @Expose and skips static fields and null values, so the
        // output has one @SerializedName key for each non-null field.
        return new Gson().toJson(this);
    }

    /**
     * Uses the same three fields as equals, so hashing stays consistent with equality.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().
                append(data).
                append(type).
                append(productId).
                toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ActionVelbenia)) {
            return false;
        }
        ActionVelbenia rhs = ((ActionVelbenia) other);
        return new EqualsBuilder()
                .append(this.data, rhs.data)
                .append(this.type, rhs.type)
                .append(this.productId, rhs.productId)
                .isEquals();
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeValue(data);
        dest.writeValue(productId);
    }

    @SuppressWarnings("unused")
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

    /**
     * Each constant's value is the same text as its name.
     */
    public interface EstadosActionVelbenia {
        String CREATE_PRODUCT = "CREATE_PRODUCT";
        String UPDATE_PRODUCT = "UPDATE_PRODUCT";
        String DELETE_PRODUCT = "DELETE_PRODUCT";
        String UPDATE_STOCK = "UPDATE_STOCK";
    }
}
