package velbenia.preventa.model.dominio.response.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * One line of the order being taken, as kept in the variation_venta table: the variation id, the
 * quantity chosen and its subtotal.
 */
public class VariationVenta implements Serializable, Parcelable {

    /**
     * Fixed so that instances serialized earlier stay readable after edits to the class.
     */
    private final static long serialVersionUID = -4516092387316622953L;
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("cantidad")
    private Float cantidad;
    @Expose
    @SerializedName("subtotal")
    private Double subtotal;

    /**
     * Android finds this static field by name to rebuild instances, so it must stay as is.
     */
    public static final Creator<VariationVenta> CREATOR = new Creator<VariationVenta>() {
        @Override
        public VariationVenta createFromParcel(Parcel in) {
            return new VariationVenta(in);
        }

        @Override
        public VariationVenta[] newArray(int size) {
            return new VariationVenta[size];
        }
    };

    /**
     * Reads the values in exactly the order writeToParcel writes them.
     */
    protected VariationVenta(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        cantidad = (Float) in.readValue(Float.class.getClassLoader());
        subtotal = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public VariationVenta() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Float getCantidad() {
        return cantidad;
    }

    public void setCantidad(Float cantidad) {
        this.cantidad = cantidad;
    }

    public Double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Double subtotal) {
        this.subtotal = subtotal;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(this.id).append(this.cantidad).append(this.subtotal).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VariationVenta)) {
            return false;
        }
        VariationVenta rhs = ((VariationVenta) other);
        return new EqualsBuilder().append(this.id, rhs.id).append(this.cantidad, rhs.cantidad).append(this.subtotal, rhs.subtotal).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(cantidad);
        dest.writeValue(subtotal);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
