// Stand-in for Google Analytics for Firebase (measurement): the task that turns analytics collection on or off,
// and (merged under the same short name) the one that sets a conditional user property from a bundle, which
// the stand-in keeps nowhere.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class X implements Runnable {
    public final Measurement measurement;
    public final boolean enabled;
    public final Bundle bundle;

    public X(Measurement measurement, boolean enabled) {
        this.measurement = measurement;
        this.enabled = enabled;
        this.bundle = null;
    }

    public X(i0_2 sdk, Bundle bundle) {
        this.measurement = sdk;
        this.enabled = sdk.collectionEnabled;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        if (bundle == null) {
            measurement.collectionEnabled = enabled;
        }
    }
}
