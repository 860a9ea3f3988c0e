// Stand-in for Guava's Preconditions under the made-up name AdapterUtils (package checks): checkArgument throws
// IllegalArgumentException with the message when the condition is false.
package checks;

public final class AdapterUtils {
    private AdapterUtils() {}

    public static void checkArgument(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }
}
