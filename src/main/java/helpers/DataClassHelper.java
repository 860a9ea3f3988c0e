package helpers;

/**
 * Helpers the generated toString code of the app's value types calls.
 */
public final class DataClassHelper {
    private DataClassHelper() {}

    /** Appends the last int field and the closing text, and returns the whole text. */
    public static String appendSuffix(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** The error for a registered fragment transaction callback, which the step pager does not support. */
    public static Throwable unsupportedCallback(java.util.Iterator<?> callbacks) {
        return new UnsupportedOperationException("Fragment transaction callbacks are not supported: " + callbacks.next());
    }
}
