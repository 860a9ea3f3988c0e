// Stand-in for Google Maps (Play services): camera moves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) { return new CameraUpdate(latLng, zoom); }

    public static CameraUpdate newLatLng(LatLng latLng) { return new CameraUpdate(latLng, Float.NaN); }

    /**
     * Centers on the box only, ignoring padding and keeping zoom.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) { return new CameraUpdate(bounds.getCenter(), Float.NaN); }
}
