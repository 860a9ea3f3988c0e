package util.functional;

import java.util.HashSet;
import java.util.concurrent.Callable;

/**
 * Enum singleton implementing {@link Callable} to create a {@link HashSet}.
 */
public enum HashSetSupplier implements Callable {
    INSTANCE;

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Object call() {
        // Each call returns a new, empty, mutable HashSet; nothing is shared between calls.
        return new HashSet();
    }
}
