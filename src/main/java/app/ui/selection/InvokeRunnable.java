/*
 * Adapts a Function0 to Runnable so it can be posted to a Handler; run calls the action and drops
 * its result.
 */
package app.ui.selection;

import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Runnable {
    public final int kind;
    public final Function0 $action;

    public InvokeRunnable(int kind, Function0 function0) {
        this.kind = kind;
        this.$action = function0;
    }

    @Override
    public final void run() {
        this.$action.invoke();
    }
}
