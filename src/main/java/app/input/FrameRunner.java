/*
 * Choreographer frame callback that runs its Runnable when the frame fires and ignores the frame
 * time. Any kind other than 0 casts the Runnable to com.google.firebase.messaging.v_2 first, so it
 * must be of that type.
 */
package app.input;

import android.view.Choreographer;

public final class FrameRunner implements Choreographer.FrameCallback {
    public final int kind;
    public final Runnable callback;

    public FrameRunner(int i, Runnable runnable) {
        this.kind = i;
        this.callback = runnable;
    }

    @Override
    public final void doFrame(long j) {
        switch (this.kind) {
            case 0:
                this.callback.run();
                return;
            default:
                ((com.google.firebase.messaging.v_2) this.callback).run();
                return;
        }
    }
}
