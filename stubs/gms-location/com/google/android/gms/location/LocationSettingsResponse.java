// Stand-in for Google Play services location: a passed settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    @Override
    public String toString() { return "LocationSettingsResponse(success)"; }
}
