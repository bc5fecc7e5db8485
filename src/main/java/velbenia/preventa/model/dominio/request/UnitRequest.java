/*
 * Holds a unit's actual name, short name and decimal flag for Gson, plus an id and an
 * estadoPeticion that carry no @SerializedName. Only the three named fields go through the parcel
 * and through equals and hashCode. As a result, id and estadoPeticion come back null after a
 * parcel round trip and do not affect equality, though Java serialization still keeps them.
 */
package velbenia.preventa.model.dominio.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class UnitRequest implements Serializable, Parcelable {

    private final static long serialVersionUID = 1430700974052775958L;
    private Integer id;
    @Expose
    @SerializedName("actual_name")
    private String actualName;
    @Expose
    @SerializedName("short_name")
    private String shortName;
    @Expose
    @SerializedName("allow_decimal")
    private Boolean allowDecimal;
    private Integer estadoPeticion;

    /**
     * Reads actualName, then shortName, then allowDecimal as a Boolean, which is null if it was
     * never set.
     */
    protected UnitRequest(Parcel in) {
        actualName = ((String) in.readValue((String.class.getClassLoader())));
        shortName = ((String) in.readValue((String.class.getClassLoader())));
        allowDecimal = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
    }

    public UnitRequest() {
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

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public Boolean getAllowDecimal() {
        return allowDecimal;
    }

    public void setAllowDecimal(Boolean allowDecimal) {
        this.allowDecimal = allowDecimal;
    }

    public Integer getEstadoPeticion() {
        return estadoPeticion;
    }

    public void setEstadoPeticion(Integer estadoPeticion) {
        this.estadoPeticion = estadoPeticion;
    }

    @Override
    public String toString() {
        // Default Gson ignores @Expose, so id and estadoPeticion are printed too, under their Java
        // field names. With id 4 and shortName "kg" set, the output is {"id":4,"short_name":"kg"}.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so two units with different ids but equal names
        // and flag are equal and hash alike.
        return new HashCodeBuilder().append(this.allowDecimal).append(this.shortName).append(this.actualName).toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UnitRequest)) {
            return false;
        }
        return new EqualsBuilder().append(this.allowDecimal, ((UnitRequest) o).allowDecimal).append(this.shortName, ((UnitRequest) o).shortName).append(this.actualName, ((UnitRequest) o).actualName).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(actualName);
        dest.writeValue(shortName);
        // The Boolean goes through writeValue, so null, true and false all survive the round trip.
        dest.writeValue(allowDecimal);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UnitRequest> CREATOR = new Creator<UnitRequest>() {
        @Override
        public UnitRequest createFromParcel(Parcel in) {
            return new UnitRequest(in);
        }

        @Override
        public UnitRequest[] newArray(int size) {
            return new UnitRequest[size];
        }
    };
}
