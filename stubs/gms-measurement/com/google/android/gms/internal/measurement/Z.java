// Stand-in for Google Analytics for Firebase's ad-unit exposure tasks under the short name Z: kind 1 begins
// and kind 2 ends the exposure of the named ad unit; the stand-in measures nothing.
package com.google.android.gms.internal.measurement;

public final class Z implements Runnable {
    public final i0_2 sdk;
    public final String adUnitId;
    public final int kind;

    public Z(i0_2 sdk, String adUnitId, int kind) {
        this.sdk = sdk;
        this.adUnitId = adUnitId;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
