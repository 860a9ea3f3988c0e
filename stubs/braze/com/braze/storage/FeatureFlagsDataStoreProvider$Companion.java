// Stand-in for Braze's FeatureFlagsDataStoreProvider's companion (com.braze.storage): the SDK's log-message lambdas that R8 merged into it, under their
// short names (each gives back the text it would log; the stand-in logs nothing).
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
