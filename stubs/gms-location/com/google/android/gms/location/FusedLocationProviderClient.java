// Stand-in for Google Play services location: the last known location from the platform's location manager.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Unlike the fused provider, this reads every platform provider's last fix and gives the newest by
 * time.
 */
public class FusedLocationProviderClient {
    private final Context context;

    protected FusedLocationProviderClient(Context context) { this.context = context; }

    @SuppressLint("MissingPermission")
    public Task<Location> getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            for (String provider : manager.getAllProviders()) {
                try {
                    Location l = manager.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
                } catch (SecurityException e) {
                    return Tasks.forException(e);
                }
            }
        }
        return Tasks.forResult(best);
    }
}
