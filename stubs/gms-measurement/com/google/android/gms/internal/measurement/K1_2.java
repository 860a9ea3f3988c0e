// Stand-in for a Play services measurement internal under the short name K1_2: i counts the runs of its
// task.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicInteger;

public final class K1_2 {
    public static final AtomicInteger i = new AtomicInteger();

    private K1_2() {}
}
