// Stand-in for Google Play services location: the settings check as a task.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Ignores the request; location off fails with an unresolvable ApiException.
 */
public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) { this.context = context; }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        Status status = LocationServices.settingsStatus(context);
        if (status.isSuccess()) return Tasks.forResult(new LocationSettingsResponse());
        return Tasks.forException(new ApiException(status));
    }
}
