// Stand-in for Google Maps' MapView (Google Play services' map rendering is not on these machines):
// a plain coloured map (colour per map type) holding its GoogleMap. Markers are child views placed by
// Web Mercator projection of the camera; each carries its title as content description, as the real
// map does for accessibility. A tap on a marker, on its info window or on the map, a long press, a drag
// of the map (pans the camera) or a long press then drag of a draggable marker reach the map's listeners.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * refresh turns the GoogleMap's state into child views: one ImageView per marker, kept in
 * markerViews, plus at most one info window. It then requests layout, and onLayout puts each pin's
 * bottom centre on the marker's projected point and the info window just above the shown pin.
 * Touches on the bare map go through the GestureDetector, and a pan sets panning so that lifting
 * the finger reports the idle camera.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HashMap<Marker, ImageView> markerViews = new HashMap<>();
    private final GestureDetector gestures;
    private final LinearLayout zoomControls;
    private View infoWindow;
    private boolean panning;
    private Marker dragged;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new GoogleMap(this);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                map.mapTapped(latLngAt(e.getX(), e.getY()));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                map.mapLongPressed(latLngAt(e.getX(), e.getY()));
            }

            // Only one-finger panning is handled here; the real map also zooms on pinch and double
            // tap and rotates on a twist.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                panning = true;
                map.setCamera(new CameraPosition(latLngAt(getWidth() / 2f + distanceX, getHeight() / 2f + distanceY),
                        map.getCameraPosition().zoom, map.getCameraPosition().tilt, map.getCameraPosition().bearing));
                return true;
            }
        });
        zoomControls = new LinearLayout(context);
        zoomControls.setOrientation(LinearLayout.VERTICAL);
        zoomControls.addView(zoomButton("+", 1f));
        zoomControls.addView(zoomButton("-", -1f));
        zoomControls.setVisibility(GONE);
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        refresh();
    }

    private Button zoomButton(String text, final float amount) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> map.animateCamera(CameraUpdateFactory.zoomBy(amount)));
        return button;
    }

    /**
     * These lifecycle calls do nothing here, while the real MapView requires its host to forward
     * each of them for the map to work.
     */
    public void onCreate(Bundle savedInstanceState) {}

    public void onResume() {}

    public void onPause() {}

    public void onDestroy() {}

    public void onLowMemory() {}

    /** The map is ready at once; the callback runs on the main thread after the caller returns, as on the real map. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        handler.post(() -> callback.onMapReady(map));
    }

    void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    private LatLng latLngAt(float x, float y) {
        return map.getProjection().fromScreenLocation(new Point(Math.round(x), Math.round(y)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && panning) {
            panning = false;
            map.cameraStopped();
        }
        return true;
    }

    /** Rebuilds the marker and info-window views from the map's state. */
    void refresh() {
        switch (map.getMapType()) {
            case GoogleMap.MAP_TYPE_SATELLITE:
                setBackgroundColor(Color.rgb(46, 74, 52));
                break;
            case GoogleMap.MAP_TYPE_HYBRID:
                setBackgroundColor(Color.rgb(72, 96, 70));
                break;
            case GoogleMap.MAP_TYPE_NONE:
                setBackgroundColor(Color.LTGRAY);
                break;
            default:
                setBackgroundColor(Color.rgb(236, 229, 214));
        }
        for (Marker gone : new ArrayList<>(markerViews.keySet())) {
            if (!map.markers().contains(gone)) removeView(markerViews.remove(gone));
        }
        for (Marker marker : map.markers()) {
            ImageView pin = markerViews.get(marker);
            if (pin == null) {
                pin = markerView(marker);
                markerViews.put(marker, pin);
                addView(pin, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            pin.setImageBitmap(marker.getIcon().getBitmap());
            pin.setContentDescription(marker.getTitle() != null ? marker.getTitle() : marker.getSnippet());
            pin.setVisibility(marker.isVisible() ? VISIBLE : GONE);
        }
        if (infoWindow != null) removeView(infoWindow);
        infoWindow = null;
        Marker shown = map.infoWindowMarker();
        if (shown != null) {
            infoWindow = infoWindowView(shown);
            infoWindow.setOnClickListener(v -> map.infoWindowTapped());
            addView(infoWindow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        zoomControls.bringToFront();
        requestLayout();
        invalidate();
    }

    private ImageView markerView(final Marker marker) {
        ImageView pin = new ImageView(getContext());
        pin.setOnClickListener(v -> map.markerTapped(marker));
        pin.setOnLongClickListener(v -> {
            if (!marker.isDraggable()) return false;
            dragged = marker;
            if (map.onMarkerDragListener != null) map.onMarkerDragListener.onMarkerDragStart(marker);
            return true;
        });
        pin.setOnTouchListener((v, event) -> {
            if (dragged != marker) return false;
            LatLng at = latLngAt(v.getLeft() + event.getX(), v.getTop() + event.getY());
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    marker.setPosition(at);
                    if (map.onMarkerDragListener != null) map.onMarkerDragListener.onMarkerDrag(marker);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragged = null;
                    marker.setPosition(at);
                    if (map.onMarkerDragListener != null) map.onMarkerDragListener.onMarkerDragEnd(marker);
                    return true;
                default:
                    return false;
            }
        });
        return pin;
    }

    /** The adapter's window, else its contents in a white frame, else the title and snippet. */
    private View infoWindowView(Marker marker) {
        GoogleMap.InfoWindowAdapter adapter = map.infoWindowAdapter;
        View window = adapter != null ? adapter.getInfoWindow(marker) : null;
        if (window != null) return window;
        LinearLayout frame = new LinearLayout(getContext());
        frame.setOrientation(LinearLayout.VERTICAL);
        frame.setBackgroundColor(Color.WHITE);
        frame.setPadding(12, 8, 12, 8);
        View contents = adapter != null ? adapter.getInfoContents(marker) : null;
        if (contents != null) {
            frame.addView(contents);
        } else {
            TextView title = new TextView(getContext());
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextColor(Color.BLACK);
            title.setText(marker.getTitle());
            frame.addView(title);
            if (marker.getSnippet() != null) {
                TextView snippet = new TextView(getContext());
                snippet.setTextColor(Color.DKGRAY);
                snippet.setText(marker.getSnippet());
                frame.addView(snippet);
            }
        }
        return frame;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Projection projection = map.getProjection();
        List<Marker> markers = map.markers();
        Point infoAnchor = null;
        for (Marker marker : markers) {
            View pin = markerViews.get(marker);
            if (pin == null) continue;
            Point p = projection.toScreenLocation(marker.getPosition());
            int w = pin.getMeasuredWidth(), h = pin.getMeasuredHeight();
            pin.layout(p.x - w / 2, p.y - h, p.x - w / 2 + w, p.y);
            if (marker == map.infoWindowMarker()) infoAnchor = new Point(p.x, p.y - h);
        }
        if (infoWindow != null && infoAnchor != null) {
            int w = infoWindow.getMeasuredWidth(), h = infoWindow.getMeasuredHeight();
            infoWindow.layout(infoAnchor.x - w / 2, infoAnchor.y - h, infoAnchor.x - w / 2 + w, infoAnchor.y);
        }
    }
}
