// Stand-in for Braze's SessionStorageDataStoreProvider's companion (com.braze.storage): the SDK's log-message lambdas that R8 merged into it, under their
// short names (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

import java.util.Map;

public class SessionStorageDataStoreProvider$Companion {
    public static String b() {
        return "SessionStorageDataStoreProvider.b";
    }

    public static String c(Map p0) {
        return "SessionStorageDataStoreProvider.c: " + p0;
    }

    public static String d() {
        return "SessionStorageDataStoreProvider.d";
    }
}
