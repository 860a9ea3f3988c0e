// Stand-in for Braze storage internals under the made-up name v0_2: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

public class v0_2 {
    public static String a() {
        return "v0_2.a";
    }

    public static String b() {
        return "v0_2.b";
    }

    public static String c() {
        return "v0_2.c";
    }

    public static String d() {
        return "v0_2.d";
    }
}
