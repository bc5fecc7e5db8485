/*
 * Wraps a list of Integer values under the "representatives" JSON key as a Gson request body that
 * can also be passed as a Parcelable or through Java serialization. The list is the only state, so
 * toString, equals, hashCode and the parcel round trip all depend on it alone.
 */
package velbenia.preventa.model.dominio.request.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class RepresentativeRequest implements Serializable, android.os.Parcelable {

    private final static long serialVersionUID = -4009899115922737875L;
    @SerializedName("representatives")
    @Expose
    private List<Integer> representatives = null;

    /**
     * 
     * @return
     *     The representatives
     */
    public List<Integer> getRepresentatives() {
        return representatives;
    }

    /**
     * 
     * @param representatives
     *     The representatives
     */
    public void setRepresentatives(List<Integer> representatives) {
        this.representatives = representatives;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public int hashCode() {
        // Uses List.hashCode, so element order matters. A null list gives just the builder's seed
        // times its multiplier, 17 * 37 = 629.
        return new HashCodeBuilder().append(this.representatives).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof RepresentativeRequest)) {
            return false;
        }
        RepresentativeRequest leftSide = this;
        RepresentativeRequest rightSide = (RepresentativeRequest) obj;
        return new EqualsBuilder().append(leftSide.representatives, rightSide.representatives).isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each Integer goes through writeValue, so null elements survive the trip.
        dest.writeList(representatives);
    }

    public RepresentativeRequest() {

    }

    protected RepresentativeRequest(Parcel p) {
        // Always a new list, so the unparceled field is non-null even if the sender's was null.
        representatives = new ArrayList<>();
        p.readList(representatives, Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<RepresentativeRequest> CREATOR = new Parcelable.Creator<RepresentativeRequest>() {
        public RepresentativeRequest createFromParcel(Parcel p) {
            return new RepresentativeRequest(p);
        }

        // Returns an array of the given size with every slot null.
        public RepresentativeRequest[] newArray(int size) {
            return new RepresentativeRequest[size];
        }

    };

}
