// Stand-in for Braze's PushMaxDataStoreProvider's companion (com.braze.storage): the SDK's log-message lambdas that R8 merged into it, under their
// short names (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

import java.util.Map;

public class PushMaxDataStoreProvider$Companion {
    public static String a(Long p0, String p1) {
        return "PushMaxDataStoreProvider.a: " + p0 + ", " + p1;
    }

    public static String b() {
        return "PushMaxDataStoreProvider.b";
    }

    public static String c(Map p0) {
        return "PushMaxDataStoreProvider.c: " + p0;
    }

    public static String d() {
        return "PushMaxDataStoreProvider.d";
    }
}
