// Stand-in for Braze's DateTimeUtils (com.braze.support): the SDK's log-message lambdas that R8 merged into it, under their
// short names (each gives back the text it would log; the stand-in logs nothing).
package com.braze.support;

public class DateTimeUtils {
    public static String a() {
        return "DateTimeUtils.a";
    }

    public static String c() {
        return "DateTimeUtils.c";
    }
}
