// Stand-in for Braze storage internals under the made-up name SdkMetadataDataStoreProvider$Companion: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

import java.util.Set;

public class SdkMetadataDataStoreProvider$Companion {
    public static String a() {
        return "SdkMetadataDataStoreProvider.a";
    }

    public static String b(Set p0) {
        return "SdkMetadataDataStoreProvider.b: " + p0;
    }

    public static String c() {
        return "SdkMetadataDataStoreProvider.c";
    }

    public static String d() {
        return "SdkMetadataDataStoreProvider.d";
    }
}
