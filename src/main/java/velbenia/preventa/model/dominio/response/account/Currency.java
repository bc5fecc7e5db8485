package velbenia.preventa.model.dominio.response.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Currency of a business, nested under "currency" in the business JSON and kept in the businesses
 * table as that JSON through CurrencyConverter. The symbol is what prices are shown with.
 */
public class Currency implements Serializable, Parcelable {

    /**
     * Fixed so that instances serialized earlier stay readable after edits to the class.
     */
    private final static long serialVersionUID = 4382731693125520347L;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("symbol")
    private String symbol;

    /**
     * Android finds this static field by name to rebuild instances, so it must stay as is.
     */
    public static final Creator<Currency> CREATOR = new Creator<Currency>() {
        @Override
        public Currency createFromParcel(Parcel in) {
            return new Currency(in);
        }

        @Override
        public Currency[] newArray(int size) {
            return new Currency[size];
        }
    };

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    protected Currency(Parcel in) {
        currency = (String) in.readValue(String.class.getClassLoader());
        symbol = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public Currency() {
    }

    /**
     * Gets Currency, the name of the currency
     *
     * @return value of Currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Gets Symbol
     *
     * @return value of Symbol
     */
    public String getSymbol() {
        return symbol;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(this.currency).append(this.symbol).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Currency)) {
            return false;
        }
        Currency rhs = ((Currency) other);
        return new EqualsBuilder().append(this.currency, rhs.currency).append(this.symbol, rhs.symbol).isEquals();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(currency);
        dest.writeValue(symbol);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
