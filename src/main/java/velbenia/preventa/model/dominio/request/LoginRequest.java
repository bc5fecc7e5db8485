/*
 * Holds the fields of a login or registration call and sends them to the server as JSON through
 * toString. Each screen sets only the fields its kind of call needs, and Gson leaves the unset
 * ones out of the JSON. The six fields travel through a Parcel in one fixed order, name, email,
 * password, phone, provider, token, which writeToParcel and the Parcel constructor share. equals
 * and hashCode both compare all six.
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
 * Body of login and registration. A manual login sends email and password, a Facebook or
 * Google login sends the provider token, and registration adds name and phone.
 */
public class LoginRequest implements Serializable, Parcelable {

    private final static long serialVersionUID = -6631854495060252319L;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("phone")
    private String phone;
    /**
     * "manual", "facebook" or "google".
     */
    @Expose
    @SerializedName("provider")
    private String provider;
    /**
     * Token of the Facebook or Google sign-in, unset for a manual login.
     */
    @Expose
    @SerializedName("token")
    private String token;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected LoginRequest(Parcel in) {
        // Each readValue must match the writeValue in the same position; swapping two lines would
        // put, say, the email into name with no error, since all six are strings.
        name = ((String) in.readValue((String.class.getClassLoader())));
        email = ((String) in.readValue((String.class.getClassLoader())));
        password = ((String) in.readValue((String.class.getClassLoader())));
        phone = ((String) in.readValue((String.class.getClassLoader())));
        provider = ((String) in.readValue((String.class.getClassLoader())));
        token = ((String) in.readValue((String.class.getClassLoader())));
    }

    public LoginRequest() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Gson skips null fields and statics, so a manual login that set only email, password and
        // provider yields a JSON object with just those three keys.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal requests always share a hash
        // code.
        return new HashCodeBuilder().append(this.name).append(this.email).append(this.password).append(this.phone).append(this.provider).append(this.token).toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoginRequest)) {
            return false;
        }
        // Two requests are equal only when all six fields match, with nulls matching nulls; a null
        // argument fails the instanceof test and gives false.
        return new EqualsBuilder().append(this.name, ((LoginRequest) o).name).append(this.email, ((LoginRequest) o).email).append(this.password, ((LoginRequest) o).password).append(this.phone, ((LoginRequest) o).phone).append(this.provider, ((LoginRequest) o).provider).append(this.token, ((LoginRequest) o).token).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(email);
        dest.writeValue(password);
        dest.writeValue(phone);
        dest.writeValue(provider);
        // Written last, so the Parcel constructor reads the token last too.
        dest.writeValue(token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoginRequest> CREATOR = new Creator<LoginRequest>() {
        @Override
        public LoginRequest createFromParcel(Parcel in) {
            return new LoginRequest(in);
        }

        @Override
        public LoginRequest[] newArray(int size) {
            return new LoginRequest[size];
        }
    };
}
