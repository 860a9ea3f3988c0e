// Stand-in for Google Maps (Play services): map controls.
package com.google.android.gms.maps;

/**
 * Its setters only record each flag, whereas in Google Maps they also show or hide that control on
 * the map.
 */
public final class UiSettings {
    private boolean myLocationButtonEnabled = true;
    private boolean zoomControlsEnabled;

    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }
    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }
}
