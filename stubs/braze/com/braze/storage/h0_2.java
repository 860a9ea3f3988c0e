// Stand-in for Braze storage internals under the made-up name h0_2: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

public class h0_2 {
    public static String a() {
        return "h0_2.a";
    }

    public static String b() {
        return "h0_2.b";
    }
}
