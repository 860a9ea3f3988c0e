// Stand-in for Braze storage internals under the made-up name j_2: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

public class j_2 {
    public static String a(String p0) {
        return "j_2.a: " + p0;
    }
}
