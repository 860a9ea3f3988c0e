// Stand-in for Braze's TriggerDataStoreProvider's companion (com.braze.storage): the SDK's log-message lambdas that R8 merged into it, under their
// short names (each gives back the text it would log; the stand-in logs nothing).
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
