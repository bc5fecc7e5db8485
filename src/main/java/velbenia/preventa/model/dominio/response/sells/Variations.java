package velbenia.preventa.model.dominio.response.sells;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Variation embedded in a sale line of the sells response.
 */
public class Variations implements Serializable, Parcelable {

    /**
     * Fixed so that instances serialized earlier stay readable after edits to the class.
     */
    private static final long serialVersionUID = 2310754823169436425L;

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("default_sell_price")
    @Expose
    private String defaultSellPrice;

    public Variations() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them; readValue keeps nulls.
     */
    protected Variations(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        defaultSellPrice = (String) in.readValue(String.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public String getDefaultSellPrice() {
        return defaultSellPrice;
    }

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
        return new HashCodeBuilder()
                .append(id).append(name).append(defaultSellPrice)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Variations)) {
            return false;
        }
        Variations rhs = (Variations) other;
        return new EqualsBuilder()
                .append(id, rhs.id).append(name, rhs.name)
                .append(defaultSellPrice, rhs.defaultSellPrice)
                .isEquals();
    }

    /**
     * Must mirror the Parcel constructor one to one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(defaultSellPrice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name to rebuild instances.
     */
    public static final Parcelable.Creator<Variations> CREATOR = new Parcelable.Creator<Variations>() {
        @Override
        public Variations createFromParcel(Parcel in) {
            return new Variations(in);
        }

        @Override
        public Variations[] newArray(int size) {
            return new Variations[size];
        }
    };
}
