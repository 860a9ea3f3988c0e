/*
 * Runs the wrapped Invocation's invoke() on execution; both kind branches call it the same way.
 */
package app.mqtt;

import tasks.Invocation;

/** Runs {@code invoke()} on the given action when executed. */
public final class DeferredInvoke implements Runnable {
    public final int kind;
    public final Invocation action;

    public DeferredInvoke(Invocation action, int kind) {
        this.kind = kind; this.action = action;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0 -> action.invoke();
            default -> action.invoke();
        }
    }
}
