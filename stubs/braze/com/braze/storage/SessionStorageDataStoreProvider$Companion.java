// Stand-in for Braze storage internals under the made-up name SessionStorageDataStoreProvider$Companion: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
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
