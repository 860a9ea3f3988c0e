// Stand-in for Braze storage internals under the made-up name w0_2: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

public class w0_2 {
    public static String d() {
        return "w0_2.d";
    }

    public static String f() {
        return "w0_2.f";
    }

    public static String h() {
        return "w0_2.h";
    }

    public static String i() {
        return "w0_2.i";
    }

    public static String j() {
        return "w0_2.j";
    }
}
