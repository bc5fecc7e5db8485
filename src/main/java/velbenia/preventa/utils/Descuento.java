package velbenia.preventa.utils;

import java.io.Serializable;

/**
 * Discount picked for a product in a sale (Product.getDescuento/setDescuento). Product is
 * Serializable, so this is too; nothing reads any value from it yet.
 */
public class Descuento implements Serializable {

    /**
     * Kept fixed so that instances serialized earlier stay readable after edits to the class.
     */
    private static final long serialVersionUID = 2894457215560388714L;
}
