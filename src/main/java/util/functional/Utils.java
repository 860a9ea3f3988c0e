package util.functional;

import io.sentry.hints.k;

/**
 * Shared function instances and common argument checks.
 */
public abstract class Utils {

    public static final G4.f_2 STABLE_EQUALS_HOLDER =
            new G4.f_2(11);

    /**
     * Kind 0 does nothing when run; its toString reads "EmptyRunnable".
     */
    public static final NoOpRunnable NO_OP_RUNNABLE = new NoOpRunnable(0);
    public static final I8.f_2 SCHEDULER_HOLDER = new I8.f_2(10);
    public static final k ERROR_HOLDER = new k(10);

    public static final I8.f_2 CLOCK_HOLDER = new I8.f_2(11);
    public static final k ASSERT_HOLDER = new k(11);

    public static final t9.d_2 COMPARATOR_HOLDER = new t9.d_2(10);

    /**
     * Kind 0, so call() on this instance returns null.
     */
    public static final ConstantSupplier PURGE_HOLDER = new ConstantSupplier(0);


    public static final I1.g_2 LOG_HOLDER =
            new I1.g_2(1)
    ;

    public static final t9.d_2 MAPPER_HOLDER = new t9.d_2(11);

    /**
     * Compares two objects reference-wise or via equals if they are not null.
     * @param a the first object, null allowed
     * @param b the second object, null allowed
     * @return true if both are null, or a == b or a equals b
     */
    public static boolean equalsSafe(Object a, Object b) {
        // The reference check covers both-null and the same object. A null a with a non-null b
        // gives false; otherwise a's equals decides.
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Throws NullPointerException if the value is null.
     * @param value the value to check for null
     * @param paramName the name of the parameter that was null
     */
    public static void requireNonNull(Object value, String paramName) {
        if (value == null) {
            // paramName becomes the exception message.
            throw new NullPointerException(paramName);
        }
    }

    /**
     * Throws IllegalArgumentException if value &lt;= 0.
     * @param value the value to check
     * @param paramName the name of the parameter
     */
    public static void requirePositive(int value, String paramName) {
        // Zero is rejected along with negatives, e.g. "bufferSize > 0 required but it was 0".
        if (value <= 0) {
            throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
        }
    }

    /**
     * Throws IllegalArgumentException if value &lt;= 0L.
     * @param value the value to check
     * @param paramName the name of the parameter
     */
    public static void requirePositive(long value, String paramName) {
        // Same rule as the int overload, so long values need no narrowing to int first.
        if (value <= 0L) {
            throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
        }
    }
}
