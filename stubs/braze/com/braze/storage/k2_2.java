// Stand-in for Braze storage internals under the made-up name k2_2: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

public class k2_2 {
    public static String N() {
        return "k2_2.N";
    }

    public static String O() {
        return "k2_2.O";
    }

    public static String P() {
        return "k2_2.P";
    }

    public static String Q() {
        return "k2_2.Q";
    }

    public static String R() {
        return "k2_2.R";
    }

    public static String S() {
        return "k2_2.S";
    }

    public static String a(String p0, String p1) {
        return "k2_2.a: " + p0 + ", " + p1;
    }

    public static String b() {
        return "k2_2.b";
    }

    public static String c() {
        return "k2_2.c";
    }

    public static String h() {
        return "k2_2.h";
    }

    public static String x() {
        return "k2_2.x";
    }
}
