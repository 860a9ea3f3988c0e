// Stand-in for Braze's PushDeliveryDataStoreProvider's companion (com.braze.storage): the SDK's log-message lambdas that R8 merged into it, under their
// short names (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

import java.util.Map;

public class PushDeliveryDataStoreProvider$Companion {
    public static String a() {
        return "PushDeliveryDataStoreProvider.a";
    }

    public static String b(Long p0, String p1) {
        return "PushDeliveryDataStoreProvider.b: " + p0 + ", " + p1;
    }

    public static String c() {
        return "PushDeliveryDataStoreProvider.c";
    }

    public static String d(Map p0) {
        return "PushDeliveryDataStoreProvider.d: " + p0;
    }
}
