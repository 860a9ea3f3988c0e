// Stand-in for Google Play services location: the result of a settings check.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class LocationSettingsResult implements Result {
    private final Status status;

    public LocationSettingsResult(Status status) { this.status = status; }

    @Override
    public Status getStatus() { return status; }
}
