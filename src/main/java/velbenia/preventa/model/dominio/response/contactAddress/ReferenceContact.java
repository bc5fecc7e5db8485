package velbenia.preventa.model.dominio.response.contactAddress;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Reference person of a customer address (name and phone), sent in the reference_contact list
 * of an address request.
 */
public class ReferenceContact implements Serializable, Parcelable {

    /**
     * Fixed so that instances serialized earlier stay readable after edits to the class.
     */
    private static final long serialVersionUID = -6710214958840356207L;

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone")
    @Expose
    private String phone;

    public ReferenceContact() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them; readValue keeps nulls.
     */
    protected ReferenceContact(Parcel in) {
        name = (String) in.readValue(String.class.getClassLoader());
        phone = (String) in.readValue(String.class.getClassLoader());
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
                .append(name).append(phone)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ReferenceContact)) {
            return false;
        }
        ReferenceContact rhs = (ReferenceContact) other;
        return new EqualsBuilder()
                .append(name, rhs.name).append(phone, rhs.phone)
                .isEquals();
    }

    /**
     * Must mirror the Parcel constructor one to one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name to rebuild instances.
     */
    public static final Parcelable.Creator<ReferenceContact> CREATOR = new Parcelable.Creator<ReferenceContact>() {
        @Override
        public ReferenceContact createFromParcel(Parcel in) {
            return new ReferenceContact(in);
        }

        @Override
        public ReferenceContact[] newArray(int size) {
            return new ReferenceContact[size];
        }
    };
}
