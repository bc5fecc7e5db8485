package velbenia.preventa.model.dominio.response.sells;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Dosage (invoicing authorization) embedded in a sale of the sells response and stored with the
 * sale as JSON through DosageSellConverter. The JSON object is the branch dosage, so the fields,
 * Gson names, equals and hashCode come from the sucursal Dosage; this class only gives the sale its
 * own type and parcel creator.
 */
public class Dosage extends velbenia.preventa.model.dominio.response.sucursal.Dosage {

    /**
     * Kept fixed so that instances serialized earlier stay readable after edits to the class.
     */
    private static final long serialVersionUID = -3957193361870427581L;

    /**
     * Declared here so that unparcelling builds this class, not the parent.
     */
    public static final Parcelable.Creator<Dosage> CREATOR = new Parcelable.Creator<Dosage>() {
        @Override
        public Dosage createFromParcel(Parcel in) {
            return new Dosage(in);
        }

        @Override
        public Dosage[] newArray(int size) {
            return new Dosage[size];
        }
    };

    public Dosage() {
    }

    protected Dosage(Parcel in) {
        super(in);
    }
}
