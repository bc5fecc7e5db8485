/*
 * Holds one map cluster item: a fixed position, a title, a snippet, the contact and address ids
 * and optionally the ContactAddress it came from. Only the ContactAddress constructor sets
 * mClient; the others leave it null, and the two-argument one also leaves the ids null. The
 * cluster manager and renderer read getPosition, getTitle and getSnippet.
 */
package velbenia.preventa.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import java.text.DecimalFormat;

import velbenia.preventa.model.dominio.response.contactAddress.ContactAddress;

public class MyItem implements ClusterItem {
    private final LatLng mPosition;
    private String mTitle;
    private String mSnippet;
    private String mContactAddressId;
    private String mContactId;
    private ContactAddress mClient;

    public MyItem(double lat, double lng) {
        mPosition = new LatLng(lat, lng);
        mTitle = null;
        mSnippet = null;
    }

    public MyItem(double lat, double lng, String title, String snippet, String contactAddressId, String contactId) {
        mPosition = new LatLng(lat, lng);
        mTitle = title;
        mSnippet = snippet;
        mContactAddressId = contactAddressId;
        mContactId = contactId;
    }

    public MyItem(ContactAddress contactAddress) {
        mClient = contactAddress;
        // The position is final, so a marker's location is fixed at construction; the setters
        // change only text, ids and the client.
        mPosition = new LatLng(mClient.getLatitude(), mClient.getLongitude());
        mTitle = mClient.getName();

        String client ="";
        String pdv = "";
        String distancia = "";

        if(mClient.getAddress() != null){
            client = mClient.getAddress();
        }
        if(mClient.getContactAddressUniqueId() != null){
            pdv = "\nPDV: "+ mClient.getContactAddressUniqueId();
        }

        Double kmdistance = 0.00;
        if(mClient.getDistance() != null){
            kmdistance = mClient.getDistance().doubleValue();

        }

        // A zero or null distance gives no line. 1500 becomes "\nA 1.50 Km.", and 1000 or less
        // stays in meters, as in "\nA 1000.0 m.".
        if (kmdistance > 0.0){
            if(kmdistance>1000){
                DecimalFormat f = new DecimalFormat("#.00");
                kmdistance=kmdistance/1000;
                distancia ="\nA "+f.format(kmdistance)+" Km.";
            } else {
                DecimalFormat f = new DecimalFormat("#.0");
                distancia ="\nA "+f.format(kmdistance)+" m.";
            }
        }
        mSnippet = client+pdv+distancia;
        // The address id is kept in string form; an address with no text, no unique id and no
        // distance gets an empty snippet.
        mContactAddressId = String.valueOf(mClient.getContactAddressId());
        mContactId = mClient.getContactId();
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSnippet() {
        return mSnippet;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setSnippet(String snippet) {
        mSnippet = snippet;
    }

    public String getmContactAddressId() {
        return mContactAddressId;
    }

    public void setmContactAddressId(String mContactAddressId) {
        this.mContactAddressId = mContactAddressId;
    }

    public String getmContactId() {
        return mContactId;
    }

    public void setmContactId(String mContactId) {
        this.mContactId = mContactId;
    }

    public ContactAddress getmClient() {
        return mClient;
    }

    public void setmClient(ContactAddress mClient) {
        this.mClient = mClient;
    }
}
