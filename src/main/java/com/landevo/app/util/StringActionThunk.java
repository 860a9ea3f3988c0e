/*
 * Defers a single call of a UrlLauncher with a fixed string until invoked, then returns the shared
 * unit value.
 */
package com.landevo.app.util;

import app.landing.UrlLauncher;

public final class StringActionThunk implements wd.a_2 {
    public final int mode;
    public final UrlLauncher callback;
    public final String argument;

    public StringActionThunk(UrlLauncher callback, String argument, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Mode 0 and every other mode value take the same step, passing the argument to the
        // callback.
        switch (mode) {
            case 0:
                callback.invoke(argument);
                return app.runtime2.A_2.a;
            default:
                callback.invoke(argument);
                return app.runtime2.A_2.a;
        }
    }
}
