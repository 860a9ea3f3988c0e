// Stand-in for Braze storage internals under the made-up name w2_2: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

public class w2_2 {
    public static String a(String p0) {
        return "w2_2.a: " + p0;
    }

    public static String d() {
        return "w2_2.d";
    }

    public static String e() {
        return "w2_2.e";
    }

    public static String f() {
        return "w2_2.f";
    }

    public static String i() {
        return "w2_2.i";
    }

    public static String k() {
        return "w2_2.k";
    }
}
