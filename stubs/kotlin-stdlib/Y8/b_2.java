// Stand-in for Kotlin's EnumEntriesKt under the short name b_2 (only v, enumEntries, is called here); R8 merged
// Google Play services' Tasks.forResult into it as y and RxJava's RxJavaPlugins.onError as L.
package Y8;

import java.util.AbstractList;

import app.util.enums.a_2;

public final class b_2 {
    private b_2() {}

    /** RxJava's RxJavaPlugins.onError (R8 merged it here as L): an error no observer can take goes to the global handler. */
    public static void L(Throwable error) {
        io.reactivex.plugins.RxJavaPlugins.onError(error);
    }

    /** A task already completed with the given result (Tasks.forResult). */
    public static l8.h_2 y(Object result) {
        return com.google.android.gms.tasks.Tasks.forResult(result);
    }

    /** The entries of an enum from its values() array, as an unmodifiable list. */
    public static <E extends Enum<E>> a_2<E> v(E[] values) {
        return new Entries<>(values);
    }

    private static final class Entries<E extends Enum<E>> extends AbstractList<E> implements a_2<E> {
        private final E[] values;

        Entries(E[] values) {
            this.values = values;
        }

        @Override
        public E get(int index) {
            return values[index];
        }

        @Override
        public int size() {
            return values.length;
        }
    }
}
