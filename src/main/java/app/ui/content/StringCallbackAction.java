/*
 * Holds a Kotlin Function1 and a string so the call can run later with no arguments. invoke passes
 * the message to the callback and returns Unit, whatever the value of kind.
 */
package app.ui.content;

import functions.Action;
import kotlin.jvm.functions.Function1;

import app.runtime2.Unit;

public final class StringCallbackAction implements Action {
    public final int kind;
    public final Function1 callback;
    public final String message;

    public StringCallbackAction(Function1 function1, String str, int i) {
        this.kind = i;
        this.callback = function1;
        this.message = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The callback's own return value is discarded, and Unit is returned instead.
                this.callback.invoke(this.message);
                return Unit.UNIT;
            default:
                this.callback.invoke(this.message);
                return Unit.UNIT;
        }
    }
}
