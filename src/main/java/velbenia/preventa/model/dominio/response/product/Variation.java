package velbenia.preventa.model.dominio.response.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A product variation as the API returns it inside a product and as stored in the variations
 * table, plus the local state of the order being taken (quantity, subtotal, stock left, note).
 * Gson, Java serialization and Parcel must be kept in step when fields change.
 */
public class Variation implements Serializable, Parcelable {

    /**
     * Fixed so that instances serialized earlier stay readable after edits to the class.
     */
    private final static long serialVersionUID = 7706342384791238411L;
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Name shown in lists, set when the variation is stored: the product name, followed by the
     * variation name unless the product is "single".
     */
    private String nameView;
    @Expose
    @SerializedName("sub_sku")
    private String subSku;
    @Expose
    @SerializedName("default_purchase_price")
    private String defaultPurchasePrice;
    @Expose
    @SerializedName("dpp_inc_tax")
    private String dppIncTax;
    @Expose
    @SerializedName("profit_percent")
    private String profitPercent;
    /**
     * Unit price as the decimal text the API sends; callers parse it with Double.valueOf.
     */
    @Expose
    @SerializedName("default_sell_price")
    private String defaultSellPrice;
    @Expose
    @SerializedName("sell_price_inc_tax")
    private String sellPriceIncTax;
    @Expose
    @SerializedName("variation_value_id")
    private Integer variationValueId;
    @Expose
    @SerializedName("product_id")
    private Long productId;
    @Expose
    @SerializedName("product_variation_id")
    private Long productVariationId;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("deleted_at")
    private String deletedAt;
    @Expose
    @SerializedName("stock")
    private Long stock;
    @Expose
    @SerializedName("barcode_type")
    private String barcodeType;
    /**
     * Quantity chosen for the order being taken, with its subtotal, the stock left after it and a
     * note. These four are local sale state, not part of the API JSON, and are left out of equals.
     * A variation not yet ordered has quantity and subtotal 0, as the product screens read them.
     */
    private Float cantidad = 0f;
    private Double subtotal = 0d;
    /**
     * 1 when stock is tracked. Copied from the product when the variation is stored.
     */
    private Integer enableStock;
    private Long nuevoStock;
    private String notas;

    /**
     * Android finds this static field by name to rebuild instances, so it must stay as is.
     */
    public static final Creator<Variation> CREATOR = new Creator<Variation>() {
        @Override
        public Variation createFromParcel(Parcel in) {
            return new Variation(in);
        }

        @Override
        public Variation[] newArray(int size) {
            return new Variation[size];
        }
    };

    /**
     * Reads the values in exactly the order writeToParcel writes them.
     */
    protected Variation(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        nameView = (String) in.readValue(String.class.getClassLoader());
        subSku = (String) in.readValue(String.class.getClassLoader());
        defaultPurchasePrice = (String) in.readValue(String.class.getClassLoader());
        dppIncTax = (String) in.readValue(String.class.getClassLoader());
        profitPercent = (String) in.readValue(String.class.getClassLoader());
        defaultSellPrice = (String) in.readValue(String.class.getClassLoader());
        sellPriceIncTax = (String) in.readValue(String.class.getClassLoader());
        variationValueId = (Integer) in.readValue(Integer.class.getClassLoader());
        productId = (Long) in.readValue(Long.class.getClassLoader());
        productVariationId = (Long) in.readValue(Long.class.getClassLoader());
        createdAt = (String) in.readValue(String.class.getClassLoader());
        updatedAt = (String) in.readValue(String.class.getClassLoader());
        deletedAt = (String) in.readValue(String.class.getClassLoader());
        stock = (Long) in.readValue(Long.class.getClassLoader());
        barcodeType = (String) in.readValue(String.class.getClassLoader());
        cantidad = (Float) in.readValue(Float.class.getClassLoader());
        subtotal = (Double) in.readValue(Double.class.getClassLoader());
        enableStock = (Integer) in.readValue(Integer.class.getClassLoader());
        nuevoStock = (Long) in.readValue(Long.class.getClassLoader());
        notas = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public Variation() {
    }

    /**
     * Copies every field of the given variation, so the copy can change without touching it.
     */
    public Variation(Variation variation) {
        id = variation.id;
        name = variation.name;
        nameView = variation.nameView;
        subSku = variation.subSku;
        defaultPurchasePrice = variation.defaultPurchasePrice;
        dppIncTax = variation.dppIncTax;
        profitPercent = variation.profitPercent;
        defaultSellPrice = variation.defaultSellPrice;
        sellPriceIncTax = variation.sellPriceIncTax;
        variationValueId = variation.variationValueId;
        productId = variation.productId;
        productVariationId = variation.productVariationId;
        createdAt = variation.createdAt;
        updatedAt = variation.updatedAt;
        deletedAt = variation.deletedAt;
        stock = variation.stock;
        barcodeType = variation.barcodeType;
        cantidad = variation.cantidad;
        subtotal = variation.subtotal;
        enableStock = variation.enableStock;
        nuevoStock = variation.nuevoStock;
        notas = variation.notas;
    }

    /**
     * Gives the id as an Integer, the type of the variation and product ids in sale lines. The
     * field stays a Long, as the table stores it.
     */
    public Integer getId() {
        return id == null ? null : id.intValue();
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameView() {
        return nameView;
    }

    public void setNameView(String nameView) {
        this.nameView = nameView;
    }

    public String getSubSku() {
        return subSku;
    }

    public void setSubSku(String subSku) {
        this.subSku = subSku;
    }

    public String getDefaultPurchasePrice() {
        return defaultPurchasePrice;
    }

    public void setDefaultPurchasePrice(String defaultPurchasePrice) {
        this.defaultPurchasePrice = defaultPurchasePrice;
    }

    public String getDppIncTax() {
        return dppIncTax;
    }

    public void setDppIncTax(String dppIncTax) {
        this.dppIncTax = dppIncTax;
    }

    public String getProfitPercent() {
        return profitPercent;
    }

    public void setProfitPercent(String profitPercent) {
        this.profitPercent = profitPercent;
    }

    public String getDefaultSellPrice() {
        return defaultSellPrice;
    }

    public void setDefaultSellPrice(String defaultSellPrice) {
        this.defaultSellPrice = defaultSellPrice;
    }

    public String getSellPriceIncTax() {
        return sellPriceIncTax;
    }

    public void setSellPriceIncTax(String sellPriceIncTax) {
        this.sellPriceIncTax = sellPriceIncTax;
    }

    public Integer getVariationValueId() {
        return variationValueId;
    }

    public void setVariationValueId(Integer variationValueId) {
        this.variationValueId = variationValueId;
    }

    /**
     * Integer for the same reason as getId.
     */
    public Integer getProductId() {
        return productId == null ? null : productId.intValue();
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getProductVariationId() {
        return productVariationId;
    }

    public void setProductVariationId(Long productVariationId) {
        this.productVariationId = productVariationId;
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

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public Long getStock() {
        return stock;
    }

    public void setStock(Long stock) {
        this.stock = stock;
    }

    public String getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeType(String barcodeType) {
        this.barcodeType = barcodeType;
    }

    public Float getCantidad() {
        return cantidad;
    }

    public void setCantidad(Float cantidad) {
        this.cantidad = cantidad;
    }

    public Double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Double subtotal) {
        this.subtotal = subtotal;
    }

    public Integer getEnableStock() {
        return enableStock;
    }

    public void setEnableStock(Integer enableStock) {
        this.enableStock = enableStock;
    }

    public Long getNuevoStock() {
        return nuevoStock;
    }

    public void setNuevoStock(Long nuevoStock) {
        this.nuevoStock = nuevoStock;
    }

    public String getNotas() {
        return notas;
    }

    public void setNotas(String notas) {
        this.notas = notas;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(this.id).append(this.name).append(this.nameView)
                .append(this.subSku).append(this.defaultPurchasePrice)
                .append(this.dppIncTax).append(this.profitPercent)
                .append(this.defaultSellPrice).append(this.sellPriceIncTax)
                .append(this.variationValueId).append(this.productId)
                .append(this.productVariationId).append(this.createdAt)
                .append(this.updatedAt).append(this.deletedAt).append(this.stock)
                .append(this.barcodeType).append(this.enableStock).toHashCode();
    }

    /**
     * Compares the stored variation fields. The sale state (cantidad, subtotal, nuevoStock, notas)
     * is left out, so a variation equals itself before and after a quantity is chosen.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Variation)) {
            return false;
        }
        Variation rhs = ((Variation) other);
        return new EqualsBuilder().append(this.id, rhs.id).append(this.name, rhs.name)
                .append(this.nameView, rhs.nameView).append(this.subSku, rhs.subSku)
                .append(this.defaultPurchasePrice, rhs.defaultPurchasePrice)
                .append(this.dppIncTax, rhs.dppIncTax)
                .append(this.profitPercent, rhs.profitPercent)
                .append(this.defaultSellPrice, rhs.defaultSellPrice)
                .append(this.sellPriceIncTax, rhs.sellPriceIncTax)
                .append(this.variationValueId, rhs.variationValueId)
                .append(this.productId, rhs.productId)
                .append(this.productVariationId, rhs.productVariationId)
                .append(this.createdAt, rhs.createdAt)
                .append(this.updatedAt, rhs.updatedAt)
                .append(this.deletedAt, rhs.deletedAt).append(this.stock, rhs.stock)
                .append(this.barcodeType, rhs.barcodeType)
                .append(this.enableStock, rhs.enableStock).isEquals();
    }

    /**
     * Must mirror the Parcel constructor one to one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(nameView);
        dest.writeValue(subSku);
        dest.writeValue(defaultPurchasePrice);
        dest.writeValue(dppIncTax);
        dest.writeValue(profitPercent);
        dest.writeValue(defaultSellPrice);
        dest.writeValue(sellPriceIncTax);
        dest.writeValue(variationValueId);
        dest.writeValue(productId);
        dest.writeValue(productVariationId);
        dest.writeValue(createdAt);
        dest.writeValue(updatedAt);
        dest.writeValue(deletedAt);
        dest.writeValue(stock);
        dest.writeValue(barcodeType);
        dest.writeValue(cantidad);
        dest.writeValue(subtotal);
        dest.writeValue(enableStock);
        dest.writeValue(nuevoStock);
        dest.writeValue(notas);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
