// Stand-in for Braze storage internals under the made-up name f1_2: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

public class f1_2 {
    public static String a() {
        return "f1_2.a";
    }

    public static String a(String p0) {
        return "f1_2.a: " + p0;
    }

    public static String b() {
        return "f1_2.b";
    }

    public static String d() {
        return "f1_2.d";
    }
}
