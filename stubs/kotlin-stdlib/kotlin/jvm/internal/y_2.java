// Stand-in for Kotlin's Reflection under the short name y_2 (package kotlin.jvm.internal): a gives a class's Kotlin
// class, whose c() is its simple name (null for an anonymous class).
package kotlin.jvm.internal;

public final class y_2 {
    private y_2() {}

    public static KotlinClass a(Class<?> type) {
        return new KotlinClass(type);
    }

    /** A class as Kotlin names it. */
    public static final class KotlinClass {
        private final Class<?> type;

        KotlinClass(Class<?> type) {
            this.type = type;
        }

        /** The simple name, or null for an anonymous class. */
        public String c() {
            String name = type.getSimpleName();
            return name.isEmpty() ? null : name;
        }
    }
}
