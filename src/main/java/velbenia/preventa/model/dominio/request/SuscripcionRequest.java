/*
 * Holds a paid_via string, a package id, a Stripe token id, an email and a phone, each mapped by
 * Gson to a snake_case key. It is a mutable bean with no checks and can be passed as a Parcelable
 * or Java-serialized. It compares and hashes on all five fields, and the parcel constructor and
 * writeToParcel share one field order.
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

public class SuscripcionRequest implements Serializable, Parcelable {

    private final static long serialVersionUID = -4148884093845992250L;
    @Expose
    @SerializedName("paid_via")
    private String paidVia;
    @Expose
    @SerializedName("package_id")
    private Integer packageId;
    /**
     * Stored and sent as an opaque string; nothing here checks its form.
     */
    @Expose
    @SerializedName("stripe_token_id")
    private String stripeTokenId;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phone")
    private String phone;

    /**
     * Reads in the order paidVia, packageId, stripeTokenId, email, phone, the same order
     * writeToParcel writes. packageId is read as an Integer and may come back null.
     */
    protected SuscripcionRequest(Parcel in) {
        paidVia = ((String) in.readValue((String.class.getClassLoader())));
        packageId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        stripeTokenId = ((String) in.readValue((String.class.getClassLoader())));
        email = ((String) in.readValue((String.class.getClassLoader())));
        phone = ((String) in.readValue((String.class.getClassLoader())));
    }

    public SuscripcionRequest() {
    }

    public String getPaidVia() {
        return paidVia;
    }

    public void setPaidVia(String paidVia) {
        this.paidVia = paidVia;
    }

    public Integer getPackageId() {
        return packageId;
    }

    public void setPackageId(Integer packageId) {
        this.packageId = packageId;
    }

    public String getStripeTokenId() {
        return stripeTokenId;
    }

    public void setStripeTokenId(String stripeTokenId) {
        this.stripeTokenId = stripeTokenId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        // Because this Gson instance uses default settings, every non-null field appears in the
        // output, including stripe_token_id, email and phone. The string therefore holds the same
        // values as the JSON body.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        // Covers the same five fields as equals, so objects that equals reports as equal always
        // get the same hash.
        return new HashCodeBuilder().append(this.packageId).append(this.paidVia).append(this.phone).append(this.stripeTokenId).append(this.email).toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SuscripcionRequest)) {
            return false;
        }
        return new EqualsBuilder().append(this.packageId, ((SuscripcionRequest) o).packageId).append(this.paidVia, ((SuscripcionRequest) o).paidVia).append(this.phone, ((SuscripcionRequest) o).phone).append(this.stripeTokenId, ((SuscripcionRequest) o).stripeTokenId).append(this.email, ((SuscripcionRequest) o).email).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(paidVia);
        dest.writeValue(packageId);
        dest.writeValue(stripeTokenId);
        dest.writeValue(email);
        dest.writeValue(phone);
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel contains no file descriptors.
        return 0;
    }

    public static final Creator<SuscripcionRequest> CREATOR = new Creator<SuscripcionRequest>() {
        @Override
        public SuscripcionRequest createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor. Any field added to the class must be read there
            // and written in writeToParcel at the same position.
            return new SuscripcionRequest(in);
        }

        @Override
        public SuscripcionRequest[] newArray(int size) {
            return new SuscripcionRequest[size];
        }
    };
}
