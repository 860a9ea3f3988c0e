// Stand-in for Braze's ServerConfigDataStoreProvider's companion (com.braze.storage): the SDK's log-message lambdas that R8 merged into it, under their
// short names (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

import com.braze.enums.DataStoreKey;

public class ServerConfigDataStoreProvider$Companion {
    public static String a() {
        return "ServerConfigDataStoreProvider.a";
    }

    public static String b() {
        return "ServerConfigDataStoreProvider.b";
    }

    public static String c(DataStoreKey p0) {
        return "ServerConfigDataStoreProvider.c: " + p0;
    }

    public static String d() {
        return "ServerConfigDataStoreProvider.d";
    }

    public static String e() {
        return "ServerConfigDataStoreProvider.e";
    }

    public static String g(DataStoreKey p0) {
        return "ServerConfigDataStoreProvider.g: " + p0;
    }
}
