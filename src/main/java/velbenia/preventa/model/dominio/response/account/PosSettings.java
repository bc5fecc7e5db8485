package velbenia.preventa.model.dominio.response.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Point-of-sale settings of a business, read from "pos_settings" in the business JSON and kept in
 * the businesses table as JSON through PosSettingsConverter. The app reads none of the settings,
 * so no field is mapped and Gson skips every key; all instances are alike.
 */
public class PosSettings implements Serializable, Parcelable {

    /**
     * Fixed so that instances serialized earlier stay readable after edits to the class.
     */
    private final static long serialVersionUID = -6184526130574198271L;

    /**
     * Android finds this static field by name to rebuild instances, so it must stay as is.
     */
    public static final Creator<PosSettings> CREATOR = new Creator<PosSettings>() {
        @Override
        public PosSettings createFromParcel(Parcel in) {
            return new PosSettings();
        }

        @Override
        public PosSettings[] newArray(int size) {
            return new PosSettings[size];
        }
    };

    /**
     * No args constructor for use in serialization
     */
    public PosSettings() {
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        return PosSettings.class.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PosSettings;
    }

    /**
     * Nothing is written, since there are no fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
