// Stand-in for Braze storage internals under the made-up name DataStoreProvider: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

import com.braze.enums.DataStoreKey;

public class DataStoreProvider {
    public static String a(DataStoreKey p0, Object p1) {
        return "DataStoreProvider.a: " + p0 + ", " + p1;
    }

    public static String g(DataStoreKey p0, Object p1) {
        return "DataStoreProvider.g: " + p0 + ", " + p1;
    }
}
