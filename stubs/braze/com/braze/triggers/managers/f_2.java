// Stand-in for Braze triggers.managers internals under the made-up name f_2: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.triggers.managers;

import java.util.Map;

public class f_2 {
    public static String a(Map p0) {
        return "f_2.a: " + p0;
    }

    public static String b(java.util.List p0) {
        return "f_2.b: " + p0;
    }

    public static String c(java.util.List p0) {
        return "f_2.c: " + p0;
    }
}
