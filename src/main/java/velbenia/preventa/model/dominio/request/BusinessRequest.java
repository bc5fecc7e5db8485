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
 * Body of the bucket request: asks the server for a URL that takes one file by HTTP PUT.
 */
public class BusinessRequest implements Serializable, Parcelable {

    private final static long serialVersionUID = 1326639610057651635L;
    /**
     * S3 action the URL is signed for, such as "PutObject".
     */
    @Expose
    @SerializedName("action")
    private String action;
    /**
     * Path of the file in the bucket, such as "uploads/customers/12/photo.jpg".
     */
    @Expose
    @SerializedName("key")
    private String key;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected BusinessRequest(Parcel in) {
        action = ((String) in.readValue((String.class.getClassLoader())));
        key = ((String) in.readValue((String.class.getClassLoader())));
    }

    public BusinessRequest() {
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(this.action).append(this.key).toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BusinessRequest)) {
            return false;
        }
        return new EqualsBuilder().append(this.action, ((BusinessRequest) o).action).append(this.key, ((BusinessRequest) o).key).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(action);
        dest.writeValue(key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BusinessRequest> CREATOR = new Creator<BusinessRequest>() {
        @Override
        public BusinessRequest createFromParcel(Parcel in) {
            return new BusinessRequest(in);
        }

        @Override
        public BusinessRequest[] newArray(int size) {
            return new BusinessRequest[size];
        }
    };
}
