// Stand-in for Braze's PermissionUtils (com.braze.support): the SDK's log-message lambdas that R8 merged into it, under their
// short names (each gives back the text it would log; the stand-in logs nothing).
package com.braze.support;

public class PermissionUtils {
    public static String a() {
        return "PermissionUtils.a";
    }

    public static String c() {
        return "PermissionUtils.c";
    }

    public static String e() {
        return "PermissionUtils.e";
    }

    public static String g() {
        return "PermissionUtils.g";
    }

    public static String i() {
        return "PermissionUtils.i";
    }

    public static String j() {
        return "PermissionUtils.j";
    }

    public static String k() {
        return "PermissionUtils.k";
    }

    public static String l() {
        return "PermissionUtils.l";
    }
}
