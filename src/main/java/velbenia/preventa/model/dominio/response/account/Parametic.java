/*
 * Moves one check-in option between three forms. Gson reads and writes id, name and code under the
 * same JSON keys, Room stores them as a row keyed by id, and the Parcel constructor and
 * writeToParcel carry the same three values in one fixed order. equals and hashCode compare all
 * three fields, so two options with the same id but a different name are not equal.
 */
package velbenia.preventa.model.dominio.response.account;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Check-in option of the business. Options without a code are kept in the parametics table;
 * the ones with a code only have their id stored in the preferences.
 */
@Entity(tableName = "parametics")
public class Parametic implements Serializable, Parcelable {

    private final static long serialVersionUID = 4807714622853215368L;
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<Parametic> CREATOR = new Parcelable.Creator<Parametic>() {
        @Override
        public Parametic createFromParcel(Parcel in) {
            return new Parametic(in);
        }

        @Override
        public Parametic[] newArray(int size) {
            return new Parametic[size];
        }
    };
    @PrimaryKey
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("code")
    private String code;

    /**
     * Reads id, name and code in the order writeToParcel writes them. readValue gives back null
     * for a value written as null, so a missing code stays null after the trip.
     */
    protected Parametic(Parcel in) {
        id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        name = ((String) in.readValue((String.class.getClassLoader())));
        code = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Gson and Room build the object empty with this constructor and then fill in the fields.
     */
    public Parametic() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // Gives the Gson JSON of the fields. For example, an option with id 3, name "Door" and no
        // code gives {"id":3,"name":"Door"}, because a default Gson leaves out null fields.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, in the same order, so equal options hash
        // alike.
        return new HashCodeBuilder().append(this.id).append(this.name).append(this.code).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Parametic)) {
            return false;
        }
        Parametic rhs = ((Parametic) other);
        return new EqualsBuilder().append(this.id, rhs.id).append(this.name, rhs.name).append(this.code, rhs.code).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor. A new field has to be added at the same
        // position in both.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
