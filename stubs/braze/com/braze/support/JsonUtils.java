// Stand-in for Braze support internals under the made-up name JsonUtils: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.support;

public class JsonUtils {
    public static String b() {
        return "JsonUtils.b";
    }

    public static String e() {
        return "JsonUtils.e";
    }

    public static String f() {
        return "JsonUtils.f";
    }
}
