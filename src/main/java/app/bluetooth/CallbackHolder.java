/*
 * Holds a single no-argument callback, set once at construction and never replaced.
 */
package app.bluetooth;

import kotlin.jvm.functions.Function0;

public final class CallbackHolder {
    public final Function0 onReady;

    public CallbackHolder(Function0 action) {
        this.onReady = action;
    }
}
