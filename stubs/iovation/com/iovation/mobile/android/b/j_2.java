// Stand-in for an iovation FraudForce internal under the short name j_2 (package b): the monitor of a risk
// check request; a takes its answer or its failure. This stand-in sends nothing, so there is nothing to do.
package com.iovation.mobile.android.b;

import kotlin.Unit;

public final class j_2 {
    public static Object a(j_2 monitor, i answer) {
        return Unit.INSTANCE;
    }

    public static Object a(j_2 monitor, Exception failure) {
        return Unit.INSTANCE;
    }
}
