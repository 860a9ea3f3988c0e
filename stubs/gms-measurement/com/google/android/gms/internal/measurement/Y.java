// Stand-in for Google Analytics for Firebase's clear-conditional-user-property task under its short name Y;
// the stand-in keeps no conditional properties, so it does nothing.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class Y implements Runnable {
    public final i0_2 sdk;
    public final String name;
    public final String clearEventName;
    public final Bundle clearEventParams;

    public Y(i0_2 sdk, String name, String clearEventName, Bundle clearEventParams) {
        this.sdk = sdk;
        this.name = name;
        this.clearEventName = clearEventName;
        this.clearEventParams = clearEventParams;
    }

    @Override
    public void run() {
    }
}
