// Stand-in for Google Maps' UiSettings: the zoom buttons of the stand-in map (MapView of this folder).
package com.google.android.gms.maps;

public final class UiSettings {
    private final MapView view;

    UiSettings(MapView view) {
        this.view = view;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        view.showZoomControls(enabled);
    }
}
