package app.gesture;

import kotlin.jvm.functions.Function0;

/** Makes the value LazyHolder shares: a plain object, created on first use. */
public final class LazyValueFactory implements Function0 {
    public static final LazyValueFactory INSTANCE = new LazyValueFactory();

    @Override
    public final Object invoke() {
        return new Object();
    }
}
