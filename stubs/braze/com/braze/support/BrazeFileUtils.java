// Stand-in for Braze support internals under the made-up name BrazeFileUtils: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.support;

public class BrazeFileUtils {
    public static String a(String p0) {
        return "BrazeFileUtils.a: " + p0;
    }

    public static String d() {
        return "BrazeFileUtils.d";
    }

    public static String e() {
        return "BrazeFileUtils.e";
    }

    public static String g() {
        return "BrazeFileUtils.g";
    }

    public static String h() {
        return "BrazeFileUtils.h";
    }
}
