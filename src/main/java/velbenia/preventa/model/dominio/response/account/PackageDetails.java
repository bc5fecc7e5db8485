package velbenia.preventa.model.dominio.response.account;

import java.io.Serializable;

/**
 * The package details of a Subscription. Nothing reads its contents; it only travels with the
 * subscription through Gson and a Parcel.
 */
public class PackageDetails implements Serializable {

    private final static long serialVersionUID = 1L;
}
