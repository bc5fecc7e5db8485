/*
 * Holds one account user and moves it between the server's JSON, the usuarios table and Parcels.
 * Gson maps first_name to firstName, while Room stores that field in the name column. For that
 * field the JSON key and the column differ, and only last_name shares one name in both. The Parcel
 * constructor and writeToParcel move all six fields in one fixed order, and equals and hashCode
 * compare all six.
 */
package velbenia.preventa.model.dominio.response.account;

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
 * User of the account, as the profile and user-list responses send it and as the usuarios
 * table keeps it. toString gives the Gson JSON that is stored under "user_json" and read back
 * with Gson.
 */
@Entity(tableName = "usuarios")
public class User implements Serializable, Parcelable {

    private final static long serialVersionUID = -2290613874611953417L;
    /**
     * Android finds this static field by name to rebuild users from a Parcel. createFromParcel
     * delegates to the protected constructor.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
    /**
     * The server id doubles as the primary key, so inserting a user whose id is already in the
     * table targets that same row.
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * The column is "name" while the JSON key is "first_name", so SQL on this table must say name
     * and not first_name.
     */
    @ColumnInfo(name = "name")
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @ColumnInfo(name = "last_name")
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("role")
    private String role;
    @Expose
    @SerializedName("custom")
    private String custom;

    /**
     * Reads the six values in the order writeToParcel writes them. A value written as null comes
     * back as null.
     */
    protected User(Parcel in) {
        id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        firstName = ((String) in.readValue((String.class.getClassLoader())));
        lastName = ((String) in.readValue((String.class.getClassLoader())));
        email = ((String) in.readValue((String.class.getClassLoader())));
        role = ((String) in.readValue((String.class.getClassLoader())));
        custom = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Gson and Room create the user through this constructor before filling the fields.
     */
    public User() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    @Override
    public String toString() {
        // Gives the Gson JSON of the fields that are not null. Nulls are left out, so reading the
        // JSON back with Gson leaves those fields null again.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so two equal users always give the same hash.
        return new HashCodeBuilder().append(this.id).append(this.firstName).append(this.lastName).append(this.email).append(this.role).append(this.custom).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof User)) {
            return false;
        }
        User rhs = ((User) other);
        // All six fields must match. EqualsBuilder counts two nulls as equal, so two users with no
        // email can still be equal.
        return new EqualsBuilder().append(this.id, rhs.id).append(this.firstName, rhs.firstName).append(this.lastName, rhs.lastName).append(this.email, rhs.email).append(this.role, rhs.role).append(this.custom, rhs.custom).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay the same as in the Parcel constructor. Swapping two strings here
        // would silently swap them on the other side.
        dest.writeValue(id);
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(email);
        dest.writeValue(role);
        dest.writeValue(custom);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
