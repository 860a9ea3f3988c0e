// Stand-in for Braze's DataStoreProvider (com.braze.storage): the SDK's log-message lambdas that R8 merged into it, under their
// short names (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

import com.braze.enums.DataStoreKey;

public class DataStoreProvider {
    public static String a(DataStoreKey p0, Object p1) {
        return "DataStoreProvider.a: " + p0 + ", " + p1;
    }

    public static String g(DataStoreKey p0, Object p1) {
        return "DataStoreProvider.g: " + p0 + ", " + p1;
    }

    public static String e(DataStoreKey p0, boolean p1) {
        return "DataStoreProvider.e: " + p0 + ", " + p1;
    }
}
