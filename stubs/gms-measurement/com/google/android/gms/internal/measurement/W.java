// Stand-in for Google Analytics for Firebase's log-event task under its short name W: logs the event name
// with its parameters on the client (origin and the flag are kept as given).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class W implements Runnable {
    public final i0_2 sdk;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean logged;

    public W(i0_2 sdk, String origin, String name, Bundle params, boolean logged) {
        this.sdk = sdk;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.logged = logged;
    }

    @Override
    public void run() {
        sdk.logEvent(name, params);
    }
}
