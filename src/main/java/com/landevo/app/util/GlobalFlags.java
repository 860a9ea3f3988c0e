package com.landevo.app.util;

public final class GlobalFlags {
    public static boolean bitlyInitialized;
    /**
     * Built once when the class first loads, then shared by every reader.
     */
    public static final hd.p_2 defaultValue = U7.a_2.t(new c6.a_2(3));
}
