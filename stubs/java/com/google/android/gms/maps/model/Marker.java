// Stand-in for Google Maps' Marker: a pin held by the stand-in map (com.google.android.gms.maps.GoogleMap),
// which redraws it when it changes.
package com.google.android.gms.maps.model;

/**
 * Unlike the library's Marker, title, snippet, icon, draggability and visibility cannot change
 * after creation here; only the position has a setter.
 */
public final class Marker {

    /** The map that holds the marker. */
    public interface Owner {
        void onMarkerChanged(Marker marker);

        void onMarkerRemoved(Marker marker);
    }

    private final Owner owner;
    private LatLng position;
    private String title;
    private String snippet;
    private final BitmapDescriptor icon;
    private final boolean draggable;
    private boolean visible;

    public Marker(MarkerOptions options, Owner owner) {
        this.owner = owner;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon != null ? options.icon : BitmapDescriptorFactory.defaultMarker();
        draggable = options.draggable;
        visible = options.visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        owner.onMarkerChanged(this);
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public boolean isVisible() {
        return visible;
    }

    public void remove() {
        owner.onMarkerRemoved(this);
    }
}
