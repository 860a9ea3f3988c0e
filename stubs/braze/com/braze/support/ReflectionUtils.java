// Stand-in for Braze support internals under the made-up name ReflectionUtils: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.support;

public class ReflectionUtils {
    public static String d() {
        return "ReflectionUtils.d";
    }

    public static String g() {
        return "ReflectionUtils.g";
    }
}
