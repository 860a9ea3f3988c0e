// Stand-in for the Kotlin standard library's array iterator (kotlin.jvm.internal.ArrayIteratorKt.iterator) under
// its made-up name l.j.
package kotlin.jvm.internal;

import java.util.Iterator;

public final class l {
    private l() {
    }

    public static <T> Iterator<T> j(T[] array) {
        return ArrayIteratorKt.iterator(array);
    }
}
