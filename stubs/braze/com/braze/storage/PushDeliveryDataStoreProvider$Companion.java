// Stand-in for Braze storage internals under the made-up name PushDeliveryDataStoreProvider$Companion: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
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
