// Stand-in for Google Analytics for Firebase's result receiver under its short name H_2: a(bundle) hands
// the result over, c(timeout) waits up to timeout ms for it (null if none came), e reads the value "r" of a
// result as the given class (null if absent or of another class).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class H_2 {
    private Bundle result;
    private boolean received;

    public synchronized void a(Bundle bundle) {
        result = bundle;
        received = true;
        notifyAll();
    }

    public synchronized Bundle c(long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!received) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                break;
            }
            try {
                wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return result;
    }

    public static Object e(Bundle bundle, Class cls) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("r");
        return value != null && cls.isInstance(value) ? value : null;
    }
}
