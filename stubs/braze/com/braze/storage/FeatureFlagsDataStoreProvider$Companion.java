// Stand-in for Braze storage internals under the made-up name FeatureFlagsDataStoreProvider$Companion: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

public class FeatureFlagsDataStoreProvider$Companion {
    public static String a() {
        return "FeatureFlagsDataStoreProvider.a";
    }

    public static String c() {
        return "FeatureFlagsDataStoreProvider.c";
    }

    public static String d() {
        return "FeatureFlagsDataStoreProvider.d";
    }

    public static String e() {
        return "FeatureFlagsDataStoreProvider.e";
    }

    public static String g(String p0, Boolean p1) {
        return "FeatureFlagsDataStoreProvider.g: " + p0 + ", " + p1;
    }

    public static String h() {
        return "FeatureFlagsDataStoreProvider.h";
    }

    public static String j() {
        return "FeatureFlagsDataStoreProvider.j";
    }
}
