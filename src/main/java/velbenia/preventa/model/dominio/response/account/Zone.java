/*
 * Carries one zone of the business between the server JSON, the zone table and Parcels. The code
 * field is read from the "code" JSON key but lives in a column with another name. toString returns
 * the plain name instead of JSON. equals and hashCode still compare id, name and code.
 */
package velbenia.preventa.model.dominio.response.account;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Zone of the business, kept in the zone table. The code is stored in the nameCode column that
 * ZoneDao.findZoneByCode reads. toString gives the name, which is what a spinner of zones shows.
 */
@Entity(tableName = "zone")
public class Zone implements Serializable, Parcelable {

    private final static long serialVersionUID = 7384265903425517791L;
    /**
     * Android finds this static field by name to rebuild zones. createFromParcel delegates to the
     * protected constructor.
     */
    public static final Parcelable.Creator<Zone> CREATOR = new Parcelable.Creator<Zone>() {
        @Override
        public Zone createFromParcel(Parcel in) {
            return new Zone(in);
        }

        @Override
        public Zone[] newArray(int size) {
            return new Zone[size];
        }
    };
    /**
     * The server id is also the primary key of the zone row.
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * In Java the field is still called code, but SQL sees only the nameCode column.
     */
    @ColumnInfo(name = "nameCode")
    @Expose
    @SerializedName("code")
    private String code;

    /**
     * Reads id, name and code in the same order writeToParcel writes them. Nulls survive as nulls.
     */
    protected Zone(Parcel in) {
        id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        name = ((String) in.readValue((String.class.getClassLoader())));
        code = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Gson and Room create the zone through this constructor before filling the fields.
     */
    public Zone() {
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

    /**
     * The name alone, as the spinner row shows it.
     */
    @Override
    public String toString() {
        // Returns the name unchanged, so a zone with no name gives null here.
        return name;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal zones hash alike.
        return new HashCodeBuilder().append(this.id).append(this.name).append(this.code).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Zone)) {
            return false;
        }
        Zone rhs = ((Zone) other);
        return new EqualsBuilder().append(this.id, rhs.id).append(this.name, rhs.name).append(this.code, rhs.code).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field for field.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
