// Stand-in for Braze's ContentCardsDataStoreProvider's companion (com.braze.storage): the SDK's log-message lambdas that R8 merged into it, under their
// short names (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

public class ContentCardsDataStoreProvider$Companion {
    public static String c() {
        return "ContentCardsDataStoreProvider.c";
    }

    public static String d() {
        return "ContentCardsDataStoreProvider.d";
    }

    public static String e() {
        return "ContentCardsDataStoreProvider.e";
    }

    public static String f() {
        return "ContentCardsDataStoreProvider.f";
    }

    public static String g() {
        return "ContentCardsDataStoreProvider.g";
    }
}
