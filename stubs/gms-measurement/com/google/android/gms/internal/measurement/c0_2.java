// Stand-in for Google Analytics for Firebase's getter tasks under the short name c0_2: selector 0 to 4 picks
// the value (current screen name, screen class, event id, GMP app id, app instance id); the stand-in knows
// none of them, so the receiver gets an empty result.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class c0_2 implements Runnable {
    public final i0_2 sdk;
    public final H_2 receiver;
    public final int selector;

    public c0_2(i0_2 sdk, H_2 receiver, int selector) {
        this.sdk = sdk;
        this.receiver = receiver;
        this.selector = selector;
    }

    @Override
    public void run() {
        receiver.a(new Bundle());
    }
}
