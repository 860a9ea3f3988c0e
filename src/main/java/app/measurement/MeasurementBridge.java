/*
 * Implements L0_2 by forwarding every call to the wrapped i0_2. The value getters create a fresh
 * H_2 and hand sdk.c a c0_2 carrying sdk, that H_2 and a selector number. They then pass result.c,
 * called with a limit, through H_2.e with the expected type. The void methods hand sdk.c a W, X, Y
 * or Z built from their arguments, and i, j and m call sdk directly.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.H_2;
import com.google.android.gms.internal.measurement.W;
import com.google.android.gms.internal.measurement.X;
import com.google.android.gms.internal.measurement.Y;
import com.google.android.gms.internal.measurement.Z;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.i0_2;

import app.parcel2.L0_2;

import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementBridge implements L0_2 {
    public final i0_2 sdk;

    public MeasurementBridge(i0_2 sdk) {
        this.sdk = sdk;
    }

    @Override
    public final String a() {
        i0_2 sdk = this.sdk;
        H_2 result = new H_2();
        sdk.c(new c0_2(sdk, result, 3));
        return (String) H_2.e(result.c(500L), String.class);
    }

    @Override
    public final String b() {
        i0_2 sdk = this.sdk;
        H_2 result = new H_2();
        sdk.c(new c0_2(sdk, result, 4));
        return (String) H_2.e(result.c(500L), String.class);
    }

    @Override
    public final void c(Bundle bundle) {
        i0_2 sdk = this.sdk;
        sdk.c(new X(sdk, bundle));
    }

    @Override
    public final void d(String str) {
        i0_2 sdk = this.sdk;
        // This builds a Z with 2 as its last argument, while f passes 1; that number is all that
        // separates the two methods.
        sdk.c(new Z(sdk, str, 2));
    }

    @Override
    public final void e(String str, String str2, Bundle bundle) {
        i0_2 sdk = this.sdk;
        // W gets a trailing true, whereas h passes the same three arguments to Y.
        sdk.c(new W(sdk, str, str2, bundle, true));
    }

    @Override
    public final void f(String str) {
        i0_2 sdk = this.sdk;
        sdk.c(new Z(sdk, str, 1));
    }

    @Override
    public final long g() {
        i0_2 sdk = this.sdk;
        H_2 result = new H_2();
        sdk.c(new c0_2(sdk, result, 2));
        // If H_2.e yields null, the fallback returns nextLong from a Random seeded with nanoTime
        // XOR currentTimeMillis, plus sdk's field c taken after it is incremented, so every
        // fallback call changes c.
        Long l = (Long) H_2.e(result.c(500L), Long.class);
        if (l != null) {
            return l.longValue();
        }
        // No value arrived in time: fall back to a locally generated one
        return new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++sdk.c;
    }

    @Override
    public final void h(String str, String str2, Bundle bundle) {
        i0_2 sdk = this.sdk;
        sdk.c(new Y(sdk, str, str2, bundle));
    }

    @Override
    public final List i(String str, String str2) {
        return sdk.f(str, str2);
    }

    @Override
    public final int j(String str) {
        return sdk.b(str);
    }

    @Override
    public final String k() {
        i0_2 sdk = this.sdk;
        H_2 result = new H_2();
        sdk.c(new c0_2(sdk, result, 1));
        // k passes 50 to result.c, while the other getters pass 500.
        return (String) H_2.e(result.c(50L), String.class);
    }

    @Override
    public final String l() {
        i0_2 sdk = this.sdk;
        H_2 result = new H_2();
        sdk.c(new c0_2(sdk, result, 0));
        return (String) H_2.e(result.c(500L), String.class);
    }

    @Override
    public final Map m(String str, String str2, boolean z) {
        return sdk.a(str, str2, z);
    }
}
