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

    /**
     * A layout node's composite key hash, then its one-time init: Compose's Updater.set(hash) and
     * Updater.init(reset) (R8 merged the pair here).
     */
    /** As applyHash, under the name the content rows call. */
    public static void updateCompositeKeyHash(int hash, Object composer, Object setHash, Object initComposer, Object init) {
        applyHash(hash, composer, setHash, initComposer, init);
    }

    public static void applyHash(int hash, Object composer, Object setHash, Object initComposer, Object init) {
        androidx.compose.runtime.t_2.w(composer, hash, setHash);
        androidx.compose.runtime.t_2.E(initComposer, init);
    }
}
