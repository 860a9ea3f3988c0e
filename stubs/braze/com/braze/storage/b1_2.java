// Stand-in for a Braze storage helper under its short name b1_2: a(context, key, value) gives the log message about a
// stored value (the stand-in stores nothing).
package com.braze.storage;

import android.content.Context;

public final class b1_2 {
    private b1_2() {
    }

    public static String a(Context context, String key, String value) {
        return "Storing " + key + ": " + value;
    }
}
