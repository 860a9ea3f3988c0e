// Stand-in for Braze storage internals under the made-up name y1_2: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

import java.util.Set;

public class y1_2 {
    public static String a() {
        return "y1_2.a";
    }

    public static String a(Set p0) {
        return "y1_2.a: " + p0;
    }

    public static String a(String p0) {
        return "y1_2.a: " + p0;
    }

    public static String b() {
        return "y1_2.b";
    }

    public static String b(String p0) {
        return "y1_2.b: " + p0;
    }

    public static String c() {
        return "y1_2.c";
    }

    public static String c(String p0) {
        return "y1_2.c: " + p0;
    }
}
