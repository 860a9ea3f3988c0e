/*
 * Lazy value computed by its initializer and published through an atomic compare-and-set on field
 * b, which holds UninitializedMarker until then. Several threads may each run the initializer, but
 * only the first to store its result wins. That winner clears the initializer, and every reader
 * gets the stored value from then on.
 */
package app.runtime2;

import functions.Action;
import kotlin.Lazy;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeLazy implements Lazy, Serializable {
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "b");
    public volatile Action initializer;
    // Named "b" because VALUE_UPDATER looks the field up by that name.
    public volatile Object b = UninitializedMarker.INSTANCE;

    @Override
    public final Object getValue() {
        Object obj = this.b;
        UninitializedMarker uninitializedMarker = UninitializedMarker.INSTANCE;
        // Fast path: once b holds a value, it is returned without touching the initializer.
        if (obj != uninitializedMarker) {
            return obj;
        }
        Action action = this.initializer;
        if (action != null) {
            Object invoke = action.invoke();
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = VALUE_UPDATER;
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(this, uninitializedMarker, invoke)) {
                    this.initializer = null;
                    return invoke;
                }
            } while (atomicReferenceFieldUpdater.get(this) == uninitializedMarker);
        }
        return this.b;
    }

    @Override
    public final boolean isInitialized() {
        return this.b != UninitializedMarker.INSTANCE;
    }

    @Override
    public final String toString() {
        // Checks the field directly, so printing never forces the initializer to run.
        return this.b != UninitializedMarker.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
