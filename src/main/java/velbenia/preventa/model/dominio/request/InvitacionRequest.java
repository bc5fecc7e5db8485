/*
 * Carries one business invitation id to the server as JSON through toString and between Android
 * components through a Parcel. Equality and hashing both rest on that id alone.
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
 * Body of the invitation calls of a business.
 */
public class InvitacionRequest implements Serializable, Parcelable {

    private final static long serialVersionUID = -4884066349586462003L;
    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected InvitacionRequest(Parcel in) {
        // readValue gives back null where writeToParcel wrote a null id, so an unset id survives
        // the trip as null.
        id = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public InvitacionRequest() {
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Gson leaves out null fields and statics, so an unset id sends {} and id 5 sends
        // {"id":5}.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        // With HashCodeBuilder's start of 17 and factor of 37, id 5 hashes to 17*37+5 = 634 and a
        // null id to 629, in step with equals on the same field.
        return new HashCodeBuilder().append(this.id).toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InvitacionRequest)) {
            return false;
        }
        return new EqualsBuilder().append(this.id, ((InvitacionRequest) o).id).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InvitacionRequest> CREATOR = new Creator<InvitacionRequest>() {
        @Override
        public InvitacionRequest createFromParcel(Parcel in) {
            return new InvitacionRequest(in);
        }

        @Override
        public InvitacionRequest[] newArray(int size) {
            return new InvitacionRequest[size];
        }
    };
}
