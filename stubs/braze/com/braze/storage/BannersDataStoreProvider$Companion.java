// Stand-in for Braze's BannersDataStoreProvider's companion (com.braze.storage): the SDK's log-message lambdas that R8 merged into it, under their
// short names (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

public class BannersDataStoreProvider$Companion {
    public static String b(String p0, Boolean p1) {
        return "BannersDataStoreProvider.b: " + p0 + ", " + p1;
    }

    public static String c() {
        return "BannersDataStoreProvider.c";
    }

    public static String e() {
        return "BannersDataStoreProvider.e";
    }

    public static String f() {
        return "BannersDataStoreProvider.f";
    }

    public static String g() {
        return "BannersDataStoreProvider.g";
    }

    public static String i() {
        return "BannersDataStoreProvider.i";
    }
}
