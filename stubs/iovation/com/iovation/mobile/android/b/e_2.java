// Stand-in for an iovation FraudForce internal under the short name e_2 (package b): the reporter of
// collected device values; a takes the values or the failure to collect them. This stand-in sends nothing.
package com.iovation.mobile.android.b;

import java.util.List;
import kotlin.Unit;

public final class e_2 {
    public static Object a(e_2 reporter, List values) {
        return Unit.INSTANCE;
    }

    public static Object a(e_2 reporter, Exception failure) {
        return Unit.INSTANCE;
    }
}
