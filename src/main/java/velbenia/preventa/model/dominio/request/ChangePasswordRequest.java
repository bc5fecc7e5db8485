/*
 * Carries an old and a new password as a mutable bean that Gson maps to the old_password and
 * new_password JSON keys. The object can be passed as a Parcelable or through Java serialization.
 * The parcel constructor reads the two values back in the order writeToParcel writes them, and
 * equals and hashCode both cover both fields.
 */
package velbenia.preventa.model.dominio.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ChangePasswordRequest implements Serializable, Parcelable {

    private final static long serialVersionUID = 1512601103565390686L;
    @Expose
    @SerializedName("old_password")
    private String oldPassword;
    @Expose
    @SerializedName("new_password")
    private String newPassword;

    /**
     * Reads oldPassword first and newPassword second. Swapping the order here, or the order of the
     * writes in writeToParcel, would swap the two values after a round trip.
     */
    protected ChangePasswordRequest(Parcel in) {
        oldPassword = ((String) in.readValue((String.class.getClassLoader())));
        newPassword = ((String) in.readValue((String.class.getClassLoader())));
    }

    public ChangePasswordRequest() {
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(this.oldPassword).append(this.newPassword).toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ChangePasswordRequest)) {
            return false;
        }
        // Null fields compare equal to null fields, so two requests with nothing set are equal.
        return new EqualsBuilder().append(this.oldPassword, ((ChangePasswordRequest) o).oldPassword).append(this.newPassword, ((ChangePasswordRequest) o).newPassword).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(oldPassword);
        dest.writeValue(newPassword);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by its name when it unparcels the type. newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<ChangePasswordRequest> CREATOR = new Creator<ChangePasswordRequest>() {
        @Override
        public ChangePasswordRequest createFromParcel(Parcel in) {
            return new ChangePasswordRequest(in);
        }

        @Override
        public ChangePasswordRequest[] newArray(int size) {
            return new ChangePasswordRequest[size];
        }
    };
}
