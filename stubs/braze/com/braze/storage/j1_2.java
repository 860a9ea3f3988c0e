// Stand-in for Braze storage internals under the made-up name j1_2: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

public class j1_2 {
    public static String a() {
        return "j1_2.a";
    }

    public static String a(String p0) {
        return "j1_2.a: " + p0;
    }

    public static String b() {
        return "j1_2.b";
    }

    public static String b(String p0) {
        return "j1_2.b: " + p0;
    }

    public static String c() {
        return "j1_2.c";
    }

    public static String c(String p0) {
        return "j1_2.c: " + p0;
    }

    public static String d(String p0) {
        return "j1_2.d: " + p0;
    }

    public static String e(String p0) {
        return "j1_2.e: " + p0;
    }

    public static String f(String p0) {
        return "j1_2.f: " + p0;
    }
}
