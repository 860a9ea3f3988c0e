package app.gesture;

import app.runtime2.i;

/** Holds a lazily created shared value. */
public abstract class LazyHolder {
    /**
     * Built once by LazyValueFactory.INSTANCE with mode i.NONE and shared through this field.
     */
    public static final Object lazyValue = U7.a_2.s(i.NONE, LazyValueFactory.INSTANCE);
}
