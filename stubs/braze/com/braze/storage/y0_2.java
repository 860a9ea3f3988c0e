// Stand-in for Braze storage internals under the made-up name y0_2: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

public class y0_2 {
    public static String a() {
        return "y0_2.a";
    }

    public static String b() {
        return "y0_2.b";
    }

    public static String d() {
        return "y0_2.d";
    }

    public static String e() {
        return "y0_2.e";
    }
}
