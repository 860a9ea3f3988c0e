// Stand-in for Google Maps (Play services): a map that keeps its markers and camera; it draws nothing.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final UiSettings uiSettings = new UiSettings();
    public final List<Marker> markers = new ArrayList<>();
    private InfoWindowAdapter infoWindowAdapter;
    private boolean myLocationEnabled;
    private LatLng cameraTarget;
    private float zoom;

    public UiSettings getUiSettings() { return uiSettings; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void clear() { markers.clear(); }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    public InfoWindowAdapter getInfoWindowAdapter() { return infoWindowAdapter; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    /**
     * No location permission check here, unlike Play services, which throws SecurityException
     * without one.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        if (!Float.isNaN(update.zoom)) zoom = update.zoom;
    }

    /**
     * Moves at once, with no animation.
     */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public LatLng getCameraTarget() { return cameraTarget; }

    public float getZoom() { return zoom; }

    /**
     * Ignored, as is the info-window listener, so click listeners never fire here.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {}

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {}
}
