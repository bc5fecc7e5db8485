/*
 * A product record mapped from JSON through Gson's wire names, passed between Android components
 * as a Parcelable and also usable with Java serialization. Identity rests only on id: equals,
 * hashCode and compare all look at nothing else. The parcel round trip covers the fields written
 * in writeToParcel, so the unannotated fields like cantidad, descuento and seleccionado return at
 * their defaults. The copying constructor carries a smaller set of fields and gives the new
 * product its own variations list.
 */
package velbenia.preventa.model.dominio.response.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import velbenia.preventa.utils.Descuento;

public class Product implements Serializable, Parcelable, Comparator<Product> {
    /**
     * Fixed version id for Java serialization, so serialized forms stay readable while this value
     * is unchanged.
     */
    private static final long serialVersionUID = -740608178453543005L;

    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("enable_stock")
    private Integer enableStock;
    @Expose
    @SerializedName("single_stock")
    private Integer singleStock;
    @Expose
    @SerializedName("alert_quantity")
    private Integer alertQuantity;
    @Expose
    @SerializedName("sku")
    private String sku;
    @Expose
    @SerializedName("barcode_type")
    private String barcodeType;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("category_id")
    private Integer categoryId;
    @Expose
    @SerializedName("unit_id")
    private Integer unitId;
    @Expose
    @SerializedName("is_inactive")
    private Integer isInactive;
    /**
     * Starts null for the no-arg constructor and for JSON that lacks the key; the Parcel
     * constructor always sets a non-null list instead.
     */
    @Expose
    @SerializedName("variations")
    private List<Variation> variations = null;
    @Expose
    @SerializedName("variation_id")
    private Integer variationId;
    @Expose
    @SerializedName("default_sell_price")
    private String defaultSellPrice;
    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("nombreImagen")
    private String nombreImagen;
    @Expose
    @SerializedName("product_description")
    private String productDescription;
    @Expose
    @SerializedName("is_default")
    private Integer isDefault;
    @Expose
    @SerializedName("image_url_default")
    private String imageUrlDefault;
    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    @Expose
    @SerializedName("thumbnail_image")
    private String thumbnailImage;

    private String nombreLimpio;
    private Descuento descuento;
    private Variation varianteSeleccionada;
    private Float cantidad;
    private String notaProducto;
    private String colorCategoria;
    /**
     * A new product, or one rebuilt from a parcel or by the copying constructor, reports "Hoy"
     * until a caller sets another value.
     */
    private String fechaCreacion = "Hoy";
    private String fechaGrupo;
    private String montoFechaGrupo;
    private Integer transactionSellLinesId;
    /**
     * A primitive, so it reads false until set, unlike the nullable wrapper fields above.
     */
    private boolean seleccionado;

    public Product() {

    }

    protected Product(Parcel in) {
        // Each readValue consumes one value tagged by the matching writeValue, so a null written
        // for a field comes back as null. The reads must follow writeToParcel's exact order, or
        // every later field gets the wrong value or type.
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        type = (String) in.readValue(String.class.getClassLoader());
        enableStock = (Integer) in.readValue(Integer.class.getClassLoader());
        singleStock = (Integer) in.readValue(Integer.class.getClassLoader());
        alertQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        sku = (String) in.readValue(String.class.getClassLoader());
        barcodeType = (String) in.readValue(String.class.getClassLoader());
        image = (String) in.readValue(String.class.getClassLoader());
        categoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        unitId = (Integer) in.readValue(Integer.class.getClassLoader());
        isInactive = (Integer) in.readValue(Integer.class.getClassLoader());
        // Read in the same order as writeToParcel; readList needs a non-null target list
        variations = new ArrayList<>();
        // readList appends into the list it is given, so the list is created first. The Variation
        // class loader lets the elements be rebuilt as Variation objects.
        in.readList(variations, Variation.class.getClassLoader());
        defaultSellPrice = (String) in.readValue(String.class.getClassLoader());
        color = (String) in.readValue(String.class.getClassLoader());
        nombreImagen = (String) in.readValue(String.class.getClassLoader());
        productDescription = (String) in.readValue(String.class.getClassLoader());
        isDefault = (Integer) in.readValue(Integer.class.getClassLoader());
        imageUrlDefault = (String) in.readValue(String.class.getClassLoader());
        imageUrl = (String) in.readValue(String.class.getClassLoader());
        thumbnailImage = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Copies only id, name, enableStock, cantidad, productDescription, sku, type, variations,
     * isDefault and isInactive. Every other field keeps its declared default, for example
     * fechaCreacion is "Hoy" and seleccionado is false. The source must have a non-null variations
     * list, or the loop below throws a NullPointerException.
     */
    public Product(Product producto) {
        setId(producto.getId());
        setName(producto.getName());
        setEnableStock(producto.getEnableStock());
        setCantidad(producto.getCantidad());
        setProductDescription(producto.getProductDescription());
        setSku(producto.getSku());
        setType(producto.getType());
        // Builds a new list of Variation objects made by Variation's copying constructor, so
        // adding or removing entries in the copy leaves the source's list unchanged.
        List<Variation> variations = new ArrayList<>();
        for (Variation variation : producto.getVariations()) {
            variations.add(new Variation(variation));
        }
        setVariations(variations);
        setIsDefault(producto.getIsDefault());
        setIsInactive(producto.getIsInactive());
    }

    public Long getId() {
        return id;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getEnableStock() {
        return enableStock;
    }

    public void setEnableStock(Integer enableStock) {
        this.enableStock = enableStock;
    }

    public Integer getAlertQuantity() {
        return alertQuantity;
    }

    public void setAlertQuantity(Integer alertQuantity) {
        this.alertQuantity = alertQuantity;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeType(String barcodeType) {
        this.barcodeType = barcodeType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public Integer getIsInactive() {
        return isInactive;
    }

    public void setIsInactive(Integer isInactive) {
        this.isInactive = isInactive;
    }

    public List<Variation> getVariations() {
        return variations;
    }

    public void setVariations(List<Variation> variations) {
        this.variations = variations;
    }

    public String getDefaultSellPrice() {
        return defaultSellPrice;
    }

    public void setDefaultSellPrice(String defaultSellPrice) {
        this.defaultSellPrice = defaultSellPrice;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getNombreImagen() {
        return nombreImagen;
    }

    public void setNombreImagen(String nombreImagen) {
        this.nombreImagen = nombreImagen;
    }

    public Integer getSingleStock() {
        return singleStock;
    }

    public void setSingleStock(Integer singleStock) {
        this.singleStock = singleStock;
    }

    public Integer getVariationId() {
        return variationId;
    }

    public void setVariationId(Integer variationId) {
        this.variationId = variationId;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public Descuento getDescuento() {
        return descuento;
    }

    public void setDescuento(Descuento descuento) {
        this.descuento = descuento;
    }

    public Variation getVarianteSeleccionada() {
        return varianteSeleccionada;
    }

    public void setVarianteSeleccionada(Variation varianteSeleccionada) {
        this.varianteSeleccionada = varianteSeleccionada;
    }

    public Float getCantidad() {
        return cantidad;
    }

    public void setCantidad(Float cantidad) {
        this.cantidad = cantidad;
    }

    public String getNotaProducto() {
        return notaProducto;
    }

    public void setNotaProducto(String notaProducto) {
        this.notaProducto = notaProducto;
    }

    public String getColorCategoria() {
        return colorCategoria;
    }

    public void setColorCategoria(String colorCategoria) {
        this.colorCategoria = colorCategoria;
    }

    public Integer getTransactionSellLinesId() {
        return transactionSellLinesId;
    }

    public void setTransactionSellLinesId(Integer transactionSellLinesId) {
        this.transactionSellLinesId = transactionSellLinesId;
    }

    public String getFechaCreacion() {
        return fechaCreacion;
    }

    public void setFechaCreacion(String fechaCreacion) {
        this.fechaCreacion = fechaCreacion;
    }

    public String getFechaGrupo() {
        return fechaGrupo;
    }

    public void setFechaGrupo(String fechaGrupo) {
        this.fechaGrupo = fechaGrupo;
    }

    public String getMontoFechaGrupo() {
        return montoFechaGrupo;
    }

    public void setMontoFechaGrupo(String montoFechaGrupo) {
        this.montoFechaGrupo = montoFechaGrupo;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public String getNombreLimpio() {
        return nombreLimpio;
    }

    public void setNombreLimpio(String nombreLimpio) {
        this.nombreLimpio = nombreLimpio;
    }

    public String getImageUrlDefault() {
        return imageUrlDefault;
    }

    public void setImageUrlDefault(String imageUrlDefault) {
        this.imageUrlDefault = imageUrlDefault;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public int hashCode() {
        // Hashes only id to stay consistent with equals. Two products with id 7 but different
        // names give the same hash and count as one key in a HashSet or HashMap.
        return new HashCodeBuilder().append(id).toHashCode();
    }

    /**
     * Orders by ascending id and uses only its two arguments, never the instance it is called on.
     * With ids 3 and 10 the result is negative, so id 3 sorts first. A null id in the first
     * argument throws a NullPointerException, and a null id in the second also throws, from
     * Long.compareTo.
     */
    @Override
    public int compare(Product producto1, Product producto2) {
        return producto1.id.compareTo(producto2.id);
    }

    @Override
    public boolean equals(Object other) {
        // Same reference is equal at once. Any non-Product, null included, is unequal. Otherwise
        // only the two ids are compared, and two null ids count as equal.
        if (other == this) return true;
        if (!(other instanceof Product)) return false;
        Product other1 = (Product) other;
        return new EqualsBuilder()
                .append(this.id, other1.id)
                .isEquals();
    }

    /**
     * Android finds this static field by name to rebuild products from a parcel. createFromParcel
     * hands off to the Parcel constructor.
     */
    public static final Parcelable.Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            // Gives Android a typed array of the requested size for unparceling arrays. All its
            // slots start null.
            return new Product[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract the Parcel constructor reads back. Any field added, removed
        // or moved here must change there in the same place. writeValue stores a type tag with
        // each value, so null wrapper fields are allowed.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(type);
        dest.writeValue(enableStock);
        dest.writeValue(singleStock);
        dest.writeValue(alertQuantity);
        dest.writeValue(sku);
        dest.writeValue(barcodeType);
        dest.writeValue(image);
        dest.writeValue(categoryId);
        dest.writeValue(unitId);
        dest.writeValue(isInactive);
        // The list goes as a list, not through writeValue, and each element is written by the
        // parcel's generic value writer. The Parcel constructor's readList has to sit at this same
        // position in its sequence.
        dest.writeList(variations);
        dest.writeValue(defaultSellPrice);
        dest.writeValue(color);
        dest.writeValue(nombreImagen);
        dest.writeValue(productDescription);
        dest.writeValue(isDefault);
        dest.writeValue(imageUrlDefault);
        dest.writeValue(imageUrl);
        dest.writeValue(thumbnailImage);
    }

    /**
     * Selection flag held only on this instance. It takes no part in JSON mapping by name, in
     * parcels, in copies or in equality.
     */
    public boolean isSeleccionado() {
        return seleccionado;
    }

    public void setSeleccionado(boolean seleccionado) {
        this.seleccionado = seleccionado;
    }
}
