package util.functional;

import java.util.Comparator;

/**
 * Enum singleton implementing {@link Comparator} with {@code Comparable::compareTo()} ordering.
 */
public enum NaturalOrderComparator implements Comparator<Object> {
    INSTANCE;

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public int compare(Object a, Object b) {
        // Throws ClassCastException unless a is Comparable, and NullPointerException when a is
        // null.
        return ((Comparable)a).compareTo(b);
    }
}
