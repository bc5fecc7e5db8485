// Stand-in for Google Maps' CameraUpdateFactory: camera moves of the stand-in map, Web Mercator
// with 256 dp tiles, as the real map uses.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 2f, MAX_ZOOM = 21f;

    private CameraUpdateFactory() {}

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((current, w, h, density) -> position);
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, w, h, density) -> new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate((current, w, h, density) -> new CameraPosition(current.target,
                Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, current.zoom + amount)), current.tilt, current.bearing));
    }

    /** The largest zoom that shows the whole box in width x height pixels less padding on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return new CameraUpdate((current, w, h, density) -> {
            double spanX = Projection.worldX(bounds.northeast.longitude) - Projection.worldX(bounds.southwest.longitude);
            double spanY = Projection.worldY(bounds.southwest.latitude) - Projection.worldY(bounds.northeast.latitude);
            double usableX = Math.max(1, width - 2 * padding), usableY = Math.max(1, height - 2 * padding);
            // world coordinates are fractions of the world width, which is 256 dp * 2^zoom
            double zoomX = spanX > 0 ? log2(usableX / (spanX * 256 * density)) : MAX_ZOOM;
            double zoomY = spanY > 0 ? log2(usableY / (spanY * 256 * density)) : MAX_ZOOM;
            float zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
            LatLng center = Projection.fromWorld((Projection.worldX(bounds.southwest.longitude) + Projection.worldX(bounds.northeast.longitude)) / 2,
                    (Projection.worldY(bounds.southwest.latitude) + Projection.worldY(bounds.northeast.latitude)) / 2);
            return new CameraPosition(center, zoom, 0, 0);
        });
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
