// Stand-in for Braze storage internals under the made-up name TriggerDataStoreProvider$Companion: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

public class TriggerDataStoreProvider$Companion {
    public static String c() {
        return "TriggerDataStoreProvider.c";
    }

    public static String d() {
        return "TriggerDataStoreProvider.d";
    }

    public static String e() {
        return "TriggerDataStoreProvider.e";
    }

    public static String g() {
        return "TriggerDataStoreProvider.g";
    }

    public static String h() {
        return "TriggerDataStoreProvider.h";
    }

    public static String i() {
        return "TriggerDataStoreProvider.i";
    }

    public static String j() {
        return "TriggerDataStoreProvider.j";
    }
}
