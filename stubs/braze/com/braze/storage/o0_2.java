// Stand-in for Braze storage internals under the made-up name o0_2: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

import data.Target;

public class o0_2 {
    public static String a(Object p0, Target p1) {
        return "o0_2.a: " + p0 + ", " + p1;
    }

    public static String b(Object p0, Target p1) {
        return "o0_2.b: " + p0 + ", " + p1;
    }
}
