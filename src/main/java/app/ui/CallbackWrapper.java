/*
 * An Action that passes the stored int value to a Function1 callback and returns Unit. Kind 0
 * checks callback for null and skips the call when it is missing. Every other kind calls callback
 * with no check.
 */
package app.ui;

import app.runtime2.Unit;

import functions.Action;
import functions.Function1;

public final /* synthetic */ class CallbackWrapper implements Action {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ int value;

    public /* synthetic */ CallbackWrapper(int value, int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 callback = this.callback;
                if (callback != null) {
                    int value = this.value;
                    // value is boxed to an Integer here, just as the other branch does explicitly,
                    // so a value of 3 reaches the callback as Integer 3.
                    callback.invoke(value);
                }
                return Unit.UNIT;
            default:
                Integer value = Integer.valueOf(this.value);
                // A null callback throws NullPointerException here, because only kind 0 checks for
                // null.
                this.callback.invoke(value);
                return Unit.UNIT;
        }
    }
}
