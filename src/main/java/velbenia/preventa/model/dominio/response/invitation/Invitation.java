/*
 * Holds one invitation record with six fields: id, email, role, status, status update and
 * business. All but the Integer id are strings. Gson maps them from the response keys, and Room
 * stores them with the server id as primary key and status_update as the only renamed column. The
 * Parcel constructor and writeToParcel move them between components in one fixed order, and equals
 * and hashCode both use all six fields.
 */
package velbenia.preventa.model.dominio.response.invitation;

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
 * Invitation to join a business, as listed for the business owner and for the invited user, and
 * as kept in the invitaciones table.
 */
@Entity(tableName = "invitaciones")
public class Invitation implements Serializable, Parcelable {

    private final static long serialVersionUID = 3419970153381228076L;
    public static final Parcelable.Creator<Invitation> CREATOR = new Parcelable.Creator<Invitation>() {
        @Override
        public Invitation createFromParcel(Parcel in) {
            return new Invitation(in);
        }

        @Override
        public Invitation[] newArray(int size) {
            return new Invitation[size];
        }
    };
    /**
     * The server id is used directly as the row key. Without autoGenerate it must be set before
     * insert, and two invitations with the same id map to one row.
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("role")
    private String role;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * The only field with an explicit column name; the other fields use their field names as
     * column names.
     */
    @ColumnInfo(name = "status_update")
    @Expose
    @SerializedName("status_update")
    private String statusUpdate;
    /**
     * Plain text rather than a nested object, so a JSON object under this key would fail to parse
     * into it.
     */
    @Expose
    @SerializedName("business")
    private String business;

    /**
     * Reads the six values in the order writeToParcel writes them. Each cast must match the type
     * written at that position.
     */
    protected Invitation(Parcel in) {
        id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        email = ((String) in.readValue((String.class.getClassLoader())));
        role = ((String) in.readValue((String.class.getClassLoader())));
        status = ((String) in.readValue((String.class.getClassLoader())));
        statusUpdate = ((String) in.readValue((String.class.getClassLoader())));
        business = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Invitation() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusUpdate() {
        return statusUpdate;
    }

    public void setStatusUpdate(String statusUpdate) {
        this.statusUpdate = statusUpdate;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    @Override
    public String toString() {
        // Writes JSON of the non-null fields only, so an invitation with every field null prints
        // {}.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so changing status or statusUpdate
        // while the object is a HashSet entry or HashMap key loses it there.
        return new HashCodeBuilder().append(this.id).append(this.email).append(this.role).append(this.status).append(this.statusUpdate).append(this.business).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Invitation)) {
            return false;
        }
        Invitation rhs = ((Invitation) other);
        // Each of the six fields is compared with equals, so the same id with a changed status
        // counts as a different invitation.
        return new EqualsBuilder().append(this.id, rhs.id).append(this.email, rhs.email).append(this.role, rhs.role).append(this.status, rhs.status).append(this.statusUpdate, rhs.statusUpdate).append(this.business, rhs.business).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is shared with the Parcel constructor, so a new field must be added at the
        // same position in both.
        dest.writeValue(id);
        dest.writeValue(email);
        dest.writeValue(role);
        dest.writeValue(status);
        dest.writeValue(statusUpdate);
        dest.writeValue(business);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }
}
