// Stand-in for Braze's BrazeFileUtils (com.braze.support): the SDK's log-message lambdas that R8 merged into it, under their
// short names (each gives back the text it would log; the stand-in logs nothing).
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
