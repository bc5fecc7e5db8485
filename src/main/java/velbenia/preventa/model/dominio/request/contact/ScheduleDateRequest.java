/*
 * Describes how a contact address is visited, a schedule type and a list of day names, and sends
 * it as JSON through toString. The Parcel constructor and writeToParcel move the type first and
 * then the list, and equals and hashCode compare both.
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

/**
 * Body of a scheduled visit of a contact address.
 */
public class ScheduleDateRequest implements Serializable, Parcelable {

    private final static long serialVersionUID = 191564370648082557L;
    /**
     * "weekly".
     */
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * English day names, such as "Monday".
     */
    @Expose
    @SerializedName("days_of_week")
    private List<String> daysOfWeek = null;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ScheduleDateRequest(Parcel in) {
        type = ((String) in.readValue((String.class.getClassLoader())));
        // readList fills a list it is handed, so a fresh ArrayList is made first; a list written
        // as null comes back here as an empty list rather than null.
        daysOfWeek = new ArrayList<>();
        in.readList(daysOfWeek, String.class.getClassLoader());
    }

    public ScheduleDateRequest() {
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDaysOfWeek(List<String> daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    @Override
    public String toString() {
        // With type "weekly" and days Monday and Friday, Gson writes
        // {"type":"weekly","days_of_week":["Monday","Friday"]}; a null list is left out.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(this.type).append(this.daysOfWeek).toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ScheduleDateRequest)) {
            return false;
        }
        // The lists are compared with List.equals, so the same days in another order make the
        // requests unequal.
        return new EqualsBuilder().append(this.type, ((ScheduleDateRequest) o).type).append(this.daysOfWeek, ((ScheduleDateRequest) o).daysOfWeek).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        // writeList stores the size and then each element with its type, which readList in the
        // constructor undoes in the same order.
        dest.writeList(daysOfWeek);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScheduleDateRequest> CREATOR = new Creator<ScheduleDateRequest>() {
        @Override
        public ScheduleDateRequest createFromParcel(Parcel in) {
            return new ScheduleDateRequest(in);
        }

        @Override
        public ScheduleDateRequest[] newArray(int size) {
            return new ScheduleDateRequest[size];
        }
    };
}
