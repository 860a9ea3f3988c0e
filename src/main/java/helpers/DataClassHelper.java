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

    /** A new interaction source, remembered in the composer's current slot (what a toggle uses when it is given none). */
    public static androidx.compose.foundation.interaction.MutableInteractionSource rememberDefault(androidx.compose.runtime.r_2 composer) {
        androidx.compose.foundation.interaction.MutableInteractionSource source = androidx.compose.foundation.interaction.InteractionKt.MutableInteractionSource();
        composer.m0(source);
        return source;
    }
}
