// Stand-in for Braze storage internals under the made-up name v1_2: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

public class v1_2 {
    public static String b(String p0) {
        return "v1_2.b: " + p0;
    }

    public static String c() {
        return "v1_2.c";
    }
}
