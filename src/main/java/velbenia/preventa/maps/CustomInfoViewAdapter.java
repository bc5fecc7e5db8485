package velbenia.preventa.maps;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import velbenia.preventa.R;

/**
 * Info window of a client's pin on MapFragment's map: the client name as title and the marker
 * snippet (address, "PDV:" code and distance, one per line) below it, in the map's own frame.
 */
public class CustomInfoViewAdapter implements GoogleMap.InfoWindowAdapter {

    private final LayoutInflater mInflater;

    public CustomInfoViewAdapter(LayoutInflater inflater) {
        mInflater = inflater;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View view = mInflater.inflate(R.layout.custom_info_window, null);
        ((TextView) view.findViewById(R.id.tvInfoTitulo)).setText(marker.getTitle());
        ((TextView) view.findViewById(R.id.tvInfoDetalle)).setText(marker.getSnippet());
        return view;
    }
}
