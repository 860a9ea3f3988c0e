// Stand-in for Braze's BrazeImageUtils (com.braze.support): the SDK's log-message lambdas that R8 merged into it, under their
// short names (each gives back the text it would log; the stand-in logs nothing).
package com.braze.support;

public class BrazeImageUtils {
    public static String a() {
        return "BrazeImageUtils.a";
    }

    public static String e() {
        return "BrazeImageUtils.e";
    }

    public static String n() {
        return "BrazeImageUtils.n";
    }

    public static String o() {
        return "BrazeImageUtils.o";
    }

    public static String u() {
        return "BrazeImageUtils.u";
    }

    public static String w() {
        return "BrazeImageUtils.w";
    }
}
