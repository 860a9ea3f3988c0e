// Stand-in for a shrunk helper class of static members from several libraries: Apollo Kotlin's type
// wrappers for compiled selections (b not-null, a list) and Kotlin's Result check (P throws the
// exception of a failed result).
package W7;

public final class e_2 {
    private e_2() {
    }

    public static final class NotNull {
        public final Object ofType;

        public NotNull(Object ofType) {
            this.ofType = ofType;
        }
    }

    public static final class ListOf {
        public final Object ofType;

        public ListOf(Object ofType) {
            this.ofType = ofType;
        }
    }

    public static NotNull b(Object type) {
        return new NotNull(type);
    }

    public static ListOf a(Object type) {
        return new ListOf(type);
    }

    public static void P(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
