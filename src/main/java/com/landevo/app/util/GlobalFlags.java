/*
 * Holds one mutable static flag and one shared value that is computed lazily on first access.
 */
package com.landevo.app.util;

public final class GlobalFlags {
    public static boolean bitlyInitialized;
    public static final kotlin.Lazy defaultValue = kotlin.LazyKt.lazy(new c6.a_2(3));
}
