package hashing;

/**
 * Helpers the generated equals/hashCode code of the app's value types calls.
 */
public final class HashUtils {
    private HashUtils() {}

    /** One step of a value type's hash: (hashSoFar + the int's hash) * multiplier. */
    public static int combine(int value, int hashSoFar, int multiplier) {
        return (hashSoFar + Integer.hashCode(value)) * multiplier;
    }
}
