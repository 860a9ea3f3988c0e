/*
 * Runnable that calls a one-argument Kotlin function with Boolean.TRUE when built with type 0, and
 * with Boolean.FALSE for any other type. This lets a yes/no result be posted as a task.
 */
package pairing2;

public final class BooleanCallback implements Runnable {
    public final kotlin.jvm.functions.Function1 callback;
    public final int type;

    public BooleanCallback(kotlin.jvm.functions.Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.callback.invoke(Boolean.TRUE);
                break;
            default:
                this.callback.invoke(Boolean.FALSE);
                break;
        }
    }
}
