// Stand-in for Braze's JsonUtils (com.braze.support): the SDK's log-message lambdas that R8 merged into it, under their
// short names (each gives back the text it would log; the stand-in logs nothing).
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
