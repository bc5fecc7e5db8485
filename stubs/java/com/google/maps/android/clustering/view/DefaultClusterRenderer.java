// Stand-in for android-maps-utils' DefaultClusterRenderer: draws a group of fewer than four items as
// one marker per item, a larger group as one marker at its centre, through the on-before hooks that
// subclasses override; keeps which marker shows which item.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> {
    private static final int MIN_CLUSTER_SIZE = 4;

    private final ClusterManager<T> clusterManager;
    private final Map<Marker, T> itemMarkers = new HashMap<>();
    private final Map<Marker, Cluster<T>> clusterMarkers = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.clusterManager = clusterManager;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
        markerOptions.title(item.getTitle()).snippet(item.getSnippet());
    }

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
        // Here every cluster gets the plain default pin, while the library draws a coloured circle
        // with the item count, so a cluster looks like a single item unless a subclass sets an
        // icon.
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker());
    }

    /** Keeps the markers of what is drawn the same as before (so an open info window stays), redraws the rest. */
    public void onClustersChanged(Collection<? extends Cluster<T>> clusters) {
        // Markers are added and removed at once on the calling thread, without the library's
        // animation.
        Set<T> singles = new HashSet<>();
        Map<Set<T>, Cluster<T>> groups = new HashMap<>();
        for (Cluster<T> cluster : clusters) {
            if (cluster.getSize() < MIN_CLUSTER_SIZE) {
                singles.addAll(cluster.getItems());
            } else {
                groups.put(new HashSet<>(cluster.getItems()), cluster);
            }
        }
        for (Marker marker : new ArrayList<>(itemMarkers.keySet())) {
            if (!singles.remove(itemMarkers.get(marker))) {
                clusterManager.getMarkerCollection().remove(marker);
                itemMarkers.remove(marker);
            }
        }
        for (Marker marker : new ArrayList<>(clusterMarkers.keySet())) {
            if (groups.remove(new HashSet<>(clusterMarkers.get(marker).getItems())) == null) {
                clusterManager.getClusterMarkerCollection().remove(marker);
                clusterMarkers.remove(marker);
            }
        }
        for (T item : singles) {
            MarkerOptions options = new MarkerOptions().position(item.getPosition());
            onBeforeClusterItemRendered(item, options);
            itemMarkers.put(clusterManager.getMarkerCollection().addMarker(options), item);
        }
        for (Cluster<T> cluster : groups.values()) {
            MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
            onBeforeClusterRendered(cluster, options);
            clusterMarkers.put(clusterManager.getClusterMarkerCollection().addMarker(options), cluster);
        }
    }

    public T getClusterItem(Marker marker) {
        return itemMarkers.get(marker);
    }

    public void clear() {
        for (Marker marker : itemMarkers.keySet()) clusterManager.getMarkerCollection().remove(marker);
        for (Marker marker : clusterMarkers.keySet()) clusterManager.getClusterMarkerCollection().remove(marker);
        itemMarkers.clear();
        clusterMarkers.clear();
    }
}
