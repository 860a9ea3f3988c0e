// Stand-in for Braze's SdkMetadataDataStoreProvider's companion (com.braze.storage): the SDK's log-message lambdas that R8 merged into it, under their
// short names (each gives back the text it would log; the stand-in logs nothing).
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

    /** The same kind of lambda on the companion instance (as Kotlin reaches it, SdkMetadataDataStoreProvider.Companion). */
    public String e(java.util.List p0) {
        return "SdkMetadataDataStoreProvider.e: " + p0;
    }
}
