// Stand-in for Braze storage internals under the made-up name c0_2: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

import data.Target;

public class c0_2 {
    public static String a(Target p0) {
        return "c0_2.a: " + p0;
    }

    public static String b(Target p0) {
        return "c0_2.b: " + p0;
    }
}
