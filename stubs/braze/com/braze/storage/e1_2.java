// Stand-in for Braze storage internals under the made-up name e1_2: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

public class e1_2 {
    public static String a(String p0) {
        return "e1_2.a: " + p0;
    }
}
