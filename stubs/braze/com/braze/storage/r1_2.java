// Stand-in for Braze storage internals under the made-up name r1_2: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

import java.util.Map;

public class r1_2 {
    public static String a() {
        return "r1_2.a";
    }

    public static String a(Map p0) {
        return "r1_2.a: " + p0;
    }

    public static String a(String p0, Long p1) {
        return "r1_2.a: " + p0 + ", " + p1;
    }

    public static String b() {
        return "r1_2.b";
    }

    public static String c() {
        return "r1_2.c";
    }

    public static String d() {
        return "r1_2.d";
    }
}
