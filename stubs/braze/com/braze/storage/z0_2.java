// Stand-in for Braze storage internals under the made-up name z0_2: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

import java.util.Map;

public class z0_2 {
    public static String a() {
        return "z0_2.a";
    }

    public static String a(Map p0) {
        return "z0_2.a: " + p0;
    }

    public static String a(String p0) {
        return "z0_2.a: " + p0;
    }

    public static String b() {
        return "z0_2.b";
    }
}
