package app.gesture;

import kotlin.LazyThreadSafetyMode;

/** Holds a lazily created shared value. */
public abstract class LazyHolder {
    /**
     * Built once by LazyValueFactory.INSTANCE with mode LazyThreadSafetyMode.NONE and shared through this field.
     */
    public static final Object lazyValue = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, LazyValueFactory.INSTANCE);
}
