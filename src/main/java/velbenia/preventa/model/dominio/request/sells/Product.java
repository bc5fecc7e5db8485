/*
 * Describes one sell line, namely product, variation, quantity, unit price, line discount and
 * note, as a JSON-mapped object that can also travel through Java serialization or an Android
 * Parcel. SellsRequest keeps a list of these and writes it into its own parcel, so writeToParcel
 * and the parcel constructor here run inside that larger round trip. All eight fields are nullable
 * wrappers kept in one order across both parcel methods. Equality and hashing use seven of the
 * fields and leave out transactionSellLinesId.
 */
package velbenia.preventa.model.dominio.request.sells;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Product implements Serializable, Parcelable{

    /**
     * Pins the Java serialization identity of this class; altering it makes streams written with
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 533400503729971267L;

    @Expose
    @SerializedName("unit_price")
    private Double unitPrice;
    @Expose
    @SerializedName("line_discount_type")
    private String lineDiscountType;
    @Expose
    @SerializedName("line_discount_amount")
    private String lineDiscountAmount;
    @Expose
    @SerializedName("sell_line_note")
    private String sellLineNote;
    @Expose
    @SerializedName("product_id")
    private Integer productId;
    @Expose
    @SerializedName("variation_id")
    private Integer variationId;
    @Expose
    @SerializedName("quantity")
    private Double quantity;
    @Expose
    @SerializedName("transaction_sell_lines_id")
    private Integer transactionSellLinesId;

    /**
     * Reads fields in exactly the order writeToParcel writes them; swapping an Integer read with a
     * Double read would throw ClassCastException on the cast, while swapping two String reads
     * would silently exchange discount type, amount or note.
     */
    protected Product(Parcel in) {
        unitPrice = (Double) in.readValue(Double.class.getClassLoader());
        lineDiscountType = (String) in.readValue(String.class.getClassLoader());
        lineDiscountAmount = (String) in.readValue(String.class.getClassLoader());
        sellLineNote = (String) in.readValue(String.class.getClassLoader());
        productId = (Integer) in.readValue(Integer.class.getClassLoader());
        variationId = (Integer) in.readValue(Integer.class.getClassLoader());
        quantity = (Double) in.readValue(Double.class.getClassLoader());
        transactionSellLinesId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Product() {
    }

    public Double getUnitPrice() {
        return this.unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getLineDiscountType() {
        return this.lineDiscountType;
    }

    public void setLineDiscountType(String lineDiscountType) {
        this.lineDiscountType = lineDiscountType;
    }

    public String getLineDiscountAmount() {
        return this.lineDiscountAmount;
    }

    public void setLineDiscountAmount(String lineDiscountAmount) {
        this.lineDiscountAmount = lineDiscountAmount;
    }

    public String getSellLineNote() {
        return this.sellLineNote;
    }

    public void setSellLineNote(String sellLineNote) {
        this.sellLineNote = sellLineNote;
    }

    public Integer getProductId() {
        return this.productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getVariationId() {
        return this.variationId;
    }

    public void setVariationId(Integer variationId) {
        this.variationId = variationId;
    }

    public Double getQuantity() {
        return this.quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Integer getTransactionSellLinesId() {
        return transactionSellLinesId;
    }

    public void setTransactionSellLinesId(Integer transactionSellLinesId) {
        this.transactionSellLinesId = transactionSellLinesId;
    }

    @Override
    public String toString() {
        // Builds a new default Gson each call, which writes non-null fields under their
        // SerializedName keys and omits nulls, so an empty line prints as {}.
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields as equals, keeping equal lines on equal hashes; two lines
        // differing only in transactionSellLinesId collide and also compare equal. Changing any of
        // these fields while the line is a HashMap key or HashSet member changes its hash and
        // strands it in the wrong bucket.
        return new HashCodeBuilder()
                .append(variationId)
                .append(lineDiscountAmount)
                .append(lineDiscountType)
                .append(quantity)
                .append(unitPrice)
                .append(sellLineNote)
                .append(productId)
                .toHashCode();
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof Product))
            return false;
        Product castOther = (Product) other;
        // Each pair is compared through its own equals method, so Double fields follow
        // Double.equals: a quantity of 2.0 matches 2.0, 0.0 does not match -0.0, and a null on
        // only one side makes the lines unequal.
        return new EqualsBuilder().append(this.variationId, castOther.variationId)
                .append(this.lineDiscountAmount, castOther.lineDiscountAmount)
                .append(this.lineDiscountType, castOther.lineDiscountType)
                .append(this.quantity, castOther.quantity)
                .append(this.unitPrice, castOther.unitPrice)
                .append(this.sellLineNote, castOther.sellLineNote)
                .append(this.productId, castOther.productId)
                .isEquals();
    }

    /**
     * Lets the Android framework recreate lines from a Parcel, including when SellsRequest reads
     * its products list back.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the parcel constructor field by field; inserting a value here
        // alone shifts every later read.
        dest.writeValue(unitPrice);
        dest.writeValue(lineDiscountType);
        dest.writeValue(lineDiscountAmount);
        dest.writeValue(sellLineNote);
        dest.writeValue(productId);
        dest.writeValue(variationId);
        dest.writeValue(quantity);
        dest.writeValue(transactionSellLinesId);
    }
}
