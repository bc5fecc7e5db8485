/*
 * Holds one sale line as received in JSON, with Gson filling each annotated field from the wire
 * name in its annotation. The same object can pass between Android components through a Parcel or
 * be written with Java serialization. For a Parcel, the protected constructor reads the fields
 * back in exactly the order writeToParcel writes them, and CREATOR calls that constructor. equals
 * and hashCode use the same 27 JSON-backed fields, so equal lines hash equally. fechaGrupo and
 * montoFecha carry no annotation and are left out of the Parcel, equals and hashCode, though
 * toString still prints them when set.
 */
package velbenia.preventa.model.dominio.response.sells;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class SellLine implements Serializable, Parcelable {
    /**
     * Kept fixed so a serialized SellLine can still be read while the field layout stays
     * compatible; changing it makes streams written under the old value fail to deserialize.
     * Serializing a line also serializes product, variations and the modifiers elements, so their
     * types must be serializable for that to succeed.
     */
    private static final long serialVersionUID = 487060380089101901L;

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("transaction_id")
    @Expose
    private Integer transactionId;
    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("variation_id")
    @Expose
    private Integer variationId;
    /**
     * Quantity is the one decimal number held as a number; the price, discount and tax amounts
     * below are kept as the strings received and are never parsed in this class.
     */
    @SerializedName("quantity")
    @Expose
    private Float quantity;
    @SerializedName("unit_price_before_discount")
    @Expose
    private String unitPriceBeforeDiscount;
    @SerializedName("quantity_returned")
    @Expose
    private String quantityReturned;
    @SerializedName("unit_price")
    @Expose
    private String unitPrice;
    @SerializedName("line_discount_type")
    @Expose
    private String lineDiscountType;
    @SerializedName("line_discount_amount")
    @Expose
    private String lineDiscountAmount;
    @SerializedName("unit_price_inc_tax")
    @Expose
    private String unitPriceIncTax;
    @SerializedName("item_tax")
    @Expose
    private String itemTax;
    @SerializedName("tax_id")
    @Expose
    private String taxId;
    @SerializedName("discount_id")
    @Expose
    private String discountId;
    @SerializedName("lot_no_line_id")
    @Expose
    private String lotNoLineId;
    @SerializedName("sell_line_note")
    @Expose
    private String sellLineNote;
    @SerializedName("res_service_staff_id")
    @Expose
    private String resServiceStaffId;
    @SerializedName("res_line_order_status")
    @Expose
    private String resLineOrderStatus;
    @SerializedName("parent_sell_line_id")
    @Expose
    private String parentSellLineId;
    @SerializedName("sub_unit_id")
    @Expose
    private String subUnitId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("product")
    @Expose
    private Product product;
    @SerializedName("variations")
    @Expose
    private Variations variations;
    /**
     * Starts null and stays null unless the JSON holds a modifiers array or setModifiers is
     * called, so callers must check for null before iterating. Elements are typed Object, so Gson
     * fills them with generic values such as maps, strings and doubles.
     */
    @SerializedName("modifiers")
    @Expose
    private List<Object> modifiers = null;
    @SerializedName("lot_details")
    @Expose
    private String lotDetails;
    @SerializedName("sub_unit")
    @Expose
    private String subUnit;

    /**
     * Not bound to a JSON key by annotation and not parceled, so a line rebuilt from a Parcel has
     * this null; it does not affect equals or hashCode.
     */
    private String fechaGrupo;

    /**
     * Same handling as fechaGrupo: absent from the Parcel, equals and hashCode, and only printed
     * by toString when non-null.
     */
    private String montoFecha;

    /**
     * Leaves every field null, including modifiers.
     */
    public SellLine() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getVariationId() {
        return variationId;
    }

    public void setVariationId(Integer variationId) {
        this.variationId = variationId;
    }

    public Float getQuantity() {
        return quantity;
    }

    public void setQuantity(Float quantity) {
        this.quantity = quantity;
    }

    public String getUnitPriceBeforeDiscount() {
        return unitPriceBeforeDiscount;
    }

    public void setUnitPriceBeforeDiscount(String unitPriceBeforeDiscount) {
        this.unitPriceBeforeDiscount = unitPriceBeforeDiscount;
    }

    public String getQuantityReturned() {
        return quantityReturned;
    }

    public void setQuantityReturned(String quantityReturned) {
        this.quantityReturned = quantityReturned;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getLineDiscountType() {
        return lineDiscountType;
    }

    public void setLineDiscountType(String lineDiscountType) {
        this.lineDiscountType = lineDiscountType;
    }

    public String getLineDiscountAmount() {
        return lineDiscountAmount;
    }

    public void setLineDiscountAmount(String lineDiscountAmount) {
        this.lineDiscountAmount = lineDiscountAmount;
    }

    public String getUnitPriceIncTax() {
        return unitPriceIncTax;
    }

    public void setUnitPriceIncTax(String unitPriceIncTax) {
        this.unitPriceIncTax = unitPriceIncTax;
    }

    public String getItemTax() {
        return itemTax;
    }

    public void setItemTax(String itemTax) {
        this.itemTax = itemTax;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public String getLotNoLineId() {
        return lotNoLineId;
    }

    public void setLotNoLineId(String lotNoLineId) {
        this.lotNoLineId = lotNoLineId;
    }

    public String getSellLineNote() {
        return sellLineNote;
    }

    public void setSellLineNote(String sellLineNote) {
        this.sellLineNote = sellLineNote;
    }

    public String getResServiceStaffId() {
        return resServiceStaffId;
    }

    public void setResServiceStaffId(String resServiceStaffId) {
        this.resServiceStaffId = resServiceStaffId;
    }

    public String getResLineOrderStatus() {
        return resLineOrderStatus;
    }

    public void setResLineOrderStatus(String resLineOrderStatus) {
        this.resLineOrderStatus = resLineOrderStatus;
    }

    public String getParentSellLineId() {
        return parentSellLineId;
    }

    public void setParentSellLineId(String parentSellLineId) {
        this.parentSellLineId = parentSellLineId;
    }

    public String getSubUnitId() {
        return subUnitId;
    }

    public void setSubUnitId(String subUnitId) {
        this.subUnitId = subUnitId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public Variations getVariations() {
        return variations;
    }

    public void setVariations(Variations variations) {
        this.variations = variations;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this line and
     * its hash code.
     */
    public List<Object> getModifiers() {
        return modifiers;
    }

    public void setModifiers(List<Object> modifiers) {
        this.modifiers = modifiers;
    }

    public String getLotDetails() {
        return lotDetails;
    }

    public void setLotDetails(String lotDetails) {
        this.lotDetails = lotDetails;
    }

    public String getSubUnit() {
        return subUnit;
    }

    public void setSubUnit(String subUnit) {
        this.subUnit = subUnit;
    }

    public String getFechaGrupo() {
        return fechaGrupo;
    }

    public void setFechaGrupo(String fechaGrupo) {
        this.fechaGrupo = fechaGrupo;
    }

    public String getMontoFecha() {
        return montoFecha;
    }

    public void setMontoFecha(String montoFecha) {
        this.montoFecha = montoFecha;
    }

    /**
     * Builds a fresh Gson on each call and prints the JSON form using the wire names, such as
     * transaction_id, nesting product and variations. Null fields are left out, and fechaGrupo and
     * montoFecha appear under their Java names when set.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * Uses HashCodeBuilder's default seed 17 and multiplier 37, so the order of the appends
     * changes the value but not its agreement with equals. Any field added to equals must be added
     * here too. Because modifiers, product and variations are included, changing them after the
     * line is stored in a HashSet or used as a map key can make it impossible to find.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(transactionId).append(parentSellLineId)
                .append(unitPrice).append(variations).append(unitPriceBeforeDiscount)
                .append(id).append(quantityReturned).append(createdAt)
                .append(lineDiscountType).append(lotDetails)
                .append(lotNoLineId).append(quantity)
                .append(modifiers).append(discountId).append(resServiceStaffId)
                .append(itemTax).append(resLineOrderStatus)
                .append(sellLineNote).append(unitPriceIncTax).append(productId)
                .append(product).append(updatedAt).append(variationId)
                .append(taxId).append(lineDiscountAmount).append(subUnitId).append(subUnit)
                .toHashCode();
    }

    /**
     * Two lines are equal only when all 27 fields match by their own equals, with two nulls
     * counting as a match. Product and Variations therefore compare however those types define
     * equality, and the modifiers lists compare element by element. For example, lines that differ
     * only in fechaGrupo are equal. The instanceof check also lets a subclass instance match.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SellLine)) {
            return false;
        }
        SellLine sel = (SellLine)obj;
        return new EqualsBuilder().
                append(transactionId, sel.transactionId).append(parentSellLineId, sel.parentSellLineId)
                .append(unitPrice, sel.unitPrice).append(variations, sel.variations)
                .append(unitPriceBeforeDiscount, sel.unitPriceBeforeDiscount)
                .append(id, sel.id).append(quantityReturned, sel.quantityReturned)
                .append(createdAt, sel.createdAt).append(lineDiscountType, sel.lineDiscountType)
                .append(lotDetails, sel.lotDetails).append(lotNoLineId, sel.lotNoLineId)
                .append(quantity, sel.quantity).append(modifiers, sel.modifiers)
                .append(discountId, sel.discountId).append(resServiceStaffId, sel.resServiceStaffId)
                .append(itemTax, sel.itemTax).append(resLineOrderStatus, sel.resLineOrderStatus)
                .append(sellLineNote, sel.sellLineNote).append(unitPriceIncTax, sel.unitPriceIncTax)
                .append(productId, sel.productId).append(product, sel.product)
                .append(updatedAt, sel.updatedAt).append(variationId, sel.variationId)
                .append(taxId, sel.taxId).append(lineDiscountAmount, sel.lineDiscountAmount)
                .append(subUnitId, sel.subUnitId).append(subUnit, sel.subUnit)
                .isEquals();

    }

    /**
     * Reads the 27 values in the exact order writeToParcel writes them. readValue recovers each
     * type from the tag written with it, so null values come back as null. If the two methods fall
     * out of step, values land in the wrong fields or a cast fails; for example, reading a String
     * where product is expected throws ClassCastException.
     */
    protected SellLine(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        transactionId = (Integer) in.readValue(Integer.class.getClassLoader());
        productId = (Integer) in.readValue(Integer.class.getClassLoader());
        variationId = (Integer) in.readValue(Integer.class.getClassLoader());
        quantity = (Float) in.readValue(Float.class.getClassLoader());
        unitPriceBeforeDiscount = (String) in.readValue(String.class.getClassLoader());
        quantityReturned = (String) in.readValue(String.class.getClassLoader());
        unitPrice = (String) in.readValue(String.class.getClassLoader());
        lineDiscountType = (String) in.readValue(String.class.getClassLoader());
        lineDiscountAmount = (String) in.readValue(String.class.getClassLoader());
        unitPriceIncTax = (String) in.readValue(String.class.getClassLoader());
        itemTax = (String) in.readValue(String.class.getClassLoader());
        taxId = (String) in.readValue(String.class.getClassLoader());
        discountId = (String) in.readValue(String.class.getClassLoader());
        lotNoLineId = (String) in.readValue(String.class.getClassLoader());
        sellLineNote = (String) in.readValue(String.class.getClassLoader());
        resServiceStaffId = (String) in.readValue(String.class.getClassLoader());
        resLineOrderStatus = (String) in.readValue(String.class.getClassLoader());
        parentSellLineId = (String) in.readValue(String.class.getClassLoader());
        subUnitId = (String) in.readValue(String.class.getClassLoader());
        createdAt = (String) in.readValue(String.class.getClassLoader());
        updatedAt = (String) in.readValue(String.class.getClassLoader());
        // Works only if Product is a type Parcel.writeValue can write, such as Parcelable or
        // Serializable; the given class loader is used to find that class when reading.
        product = (Product) in.readValue(Product.class.getClassLoader());
        variations = (Variations) in.readValue(Variations.class.getClassLoader());
        // Returns null when a null list was written, a new list otherwise
        modifiers = in.readArrayList(Object.class.getClassLoader());
        lotDetails = (String) in.readValue(String.class.getClassLoader());
        subUnit = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Zero means the parceled form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. writeValue is chosen over the primitive writers so that null Integer,
     * Float and String fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(transactionId);
        dest.writeValue(productId);
        dest.writeValue(variationId);
        dest.writeValue(quantity);
        dest.writeValue(unitPriceBeforeDiscount);
        dest.writeValue(quantityReturned);
        dest.writeValue(unitPrice);
        dest.writeValue(lineDiscountType);
        dest.writeValue(lineDiscountAmount);
        dest.writeValue(unitPriceIncTax);
        dest.writeValue(itemTax);
        dest.writeValue(taxId);
        dest.writeValue(discountId);
        dest.writeValue(lotNoLineId);
        dest.writeValue(sellLineNote);
        dest.writeValue(resServiceStaffId);
        dest.writeValue(resLineOrderStatus);
        dest.writeValue(parentSellLineId);
        dest.writeValue(subUnitId);
        dest.writeValue(createdAt);
        dest.writeValue(updatedAt);
        dest.writeValue(product);
        dest.writeValue(variations);
        // writeList stores a length of -1 for a null list, which readArrayList turns back into
        // null. Each element goes through writeValue, so every modifier must be a type a Parcel
        // can write.
        dest.writeList(modifiers);
        dest.writeValue(lotDetails);
        dest.writeValue(subUnit);
    }

    /**
     * Android finds this public static field by name to rebuild SellLine objects from a Parcel.
     * newArray returns an array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<SellLine> CREATOR = new Parcelable.Creator<SellLine>() {
        @Override
        public SellLine createFromParcel(Parcel in) {
            return new SellLine(in);
        }

        @Override
        public SellLine[] newArray(int size) {
            return new SellLine[size];
        }
    };
}
