// Stand-in for Braze storage internals under the made-up name q2_2: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

public class q2_2 {
    public static String a() {
        return "q2_2.a";
    }

    public static String b() {
        return "q2_2.b";
    }

    public static String d() {
        return "q2_2.d";
    }
}
