// Stand-in for Braze storage internals under the made-up name g0_2: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

import data.Target;

public class g0_2 {
    public static String a(Target p0) {
        return "g0_2.a: " + p0;
    }

    public static String a(Target p0, Object p1) {
        return "g0_2.a: " + p0 + ", " + p1;
    }
}
