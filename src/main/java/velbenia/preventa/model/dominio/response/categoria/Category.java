/*
 * Moves one product category between the server JSON, the categoria table and Parcels. The JSON
 * keys match the field names, but the table columns do not, so SQL has to use the column names.
 * equals and hashCode compare both id and name.
 */
package velbenia.preventa.model.dominio.response.categoria;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Product category, kept in the categoria table under the idCategory and nombre columns that
 * CategoryDao queries.
 */
@Entity(tableName = "categoria")
public class Category implements Serializable, Parcelable {

    private final static long serialVersionUID = -6330117467437812284L;
    /**
     * Android finds this static field by name to rebuild categories from a Parcel.
     * createFromParcel delegates to the protected constructor.
     */
    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
    /**
     * The server id is the primary key, so inserting a category whose id is already stored targets
     * that same row.
     */
    @PrimaryKey
    @ColumnInfo(name = "idCategory")
    @Expose
    @SerializedName("id")
    private Integer id;
    @ColumnInfo(name = "nombre")
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Reads id and then name, the order writeToParcel uses. A null written on one side comes back
     * as null.
     */
    protected Category(Parcel in) {
        id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        name = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Gson and Room create the category through this constructor before filling the fields.
     */
    public Category() {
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

    @Override
    public String toString() {
        // Gives Gson JSON with the field names as keys, not the column names. For example, id 5
        // with no name gives {"id":5}, because nulls are left out.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal categories hash alike.
        return new HashCodeBuilder().append(this.id).append(this.name).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Category)) {
            return false;
        }
        Category rhs = ((Category) other);
        return new EqualsBuilder().append(this.id, rhs.id).append(this.name, rhs.name).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must write in the same order the Parcel constructor reads, id first and then name.
        dest.writeValue(id);
        dest.writeValue(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
