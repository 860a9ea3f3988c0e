// Stand-in for Braze support internals under the made-up name DateTimeUtils: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.support;

public class DateTimeUtils {
    public static String a() {
        return "DateTimeUtils.a";
    }

    public static String c() {
        return "DateTimeUtils.c";
    }
}
