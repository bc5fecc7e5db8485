/*
 * Holds a profile update, the first name, the email and the custom JSON text, and sends it as JSON
 * through toString. The three fields go through a Parcel in the order first name, email, custom,
 * the same in writeToParcel and the Parcel constructor, and equals and hashCode both use all
 * three.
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

/**
 * Body of the profile update.
 */
public class ProfileRequest implements Serializable, Parcelable {

    private final static long serialVersionUID = -4207068553121041094L;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * JSON text with the chosen id_business and id_location.
     */
    @Expose
    @SerializedName("custom")
    private String custom;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ProfileRequest(Parcel in) {
        firstName = ((String) in.readValue((String.class.getClassLoader())));
        email = ((String) in.readValue((String.class.getClassLoader())));
        // custom is read back as plain text; its inner JSON is not parsed here.
        custom = ((String) in.readValue((String.class.getClassLoader())));
    }

    public ProfileRequest() {
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    @Override
    public String toString() {
        // Gson leaves null fields out, so a request with only firstName set sends just
        // {"first_name":...}; custom goes out as a quoted string that holds JSON, not as a nested
        // object.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(this.firstName).append(this.email).append(this.custom).toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProfileRequest)) {
            return false;
        }
        // Compares the three fields with nulls equal to nulls, so two requests with nothing set
        // are equal.
        return new EqualsBuilder().append(this.firstName, ((ProfileRequest) o).firstName).append(this.email, ((ProfileRequest) o).email).append(this.custom, ((ProfileRequest) o).custom).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(firstName);
        dest.writeValue(email);
        dest.writeValue(custom);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProfileRequest> CREATOR = new Creator<ProfileRequest>() {
        @Override
        public ProfileRequest createFromParcel(Parcel in) {
            return new ProfileRequest(in);
        }

        @Override
        public ProfileRequest[] newArray(int size) {
            return new ProfileRequest[size];
        }
    };
}
