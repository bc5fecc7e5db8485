/*
 * Stores a contact category as an id and a name. Gson fills both from the response, Room stores
 * them with the server id as primary key, and the Parcel and Serializable forms carry them between
 * components. equals and hashCode both use the same two fields. The Parcel constructor reads the
 * fields in the order writeToParcel writes them.
 */
package velbenia.preventa.model.dominio.response.customer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Business type of a contact (the response calls them business types), kept in the
 * contact_categories table. toString gives the name, which is what a spinner of categories shows.
 */
@Entity(tableName = "contact_categories")
public class ContactCategory implements Serializable, Parcelable {

    private final static long serialVersionUID = -1173525290839316642L;
    public static final Parcelable.Creator<ContactCategory> CREATOR = new Parcelable.Creator<ContactCategory>() {
        @Override
        public ContactCategory createFromParcel(Parcel in) {
            return new ContactCategory(in);
        }

        @Override
        public ContactCategory[] newArray(int size) {
            return new ContactCategory[size];
        }
    };
    /**
     * There is no autoGenerate, so the id from the response is the row key, and a category must
     * have its id set before it is inserted.
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Reads id, then name, the same order writeToParcel uses. Each cast must match the type
     * written at that position.
     */
    protected ContactCategory(Parcel in) {
        id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        name = ((String) in.readValue((String.class.getClassLoader())));
    }

    public ContactCategory() {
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

    /**
     * The name alone, as the spinner row shows it.
     */
    @Override
    public String toString() {
        // Returns the raw field, so the result is null when no name was set.
        return name;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal categories hash alike.
        return new HashCodeBuilder().append(this.id).append(this.name).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ContactCategory)) {
            return false;
        }
        ContactCategory rhs = ((ContactCategory) other);
        // Categories with the same id but different names, or the same name but different ids, are
        // unequal.
        return new EqualsBuilder().append(this.id, rhs.id).append(this.name, rhs.name).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }
}
