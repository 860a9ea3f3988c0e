/*
 * Replays a ComponentsKt.ProgressBar call as a composable body, passing the stored width, start,
 * end and color together with the composer.
 */
package app.pairing2;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

public final class FloatContentLambda implements wd.e_2 {
    public final float width;
    public final long start;
    public final long end;
    public final I.e_2 color;

    public FloatContentLambda(float width, long start, long end, I.e_2 color, int changedBits) {
        this.width = width;
        this.start = start;
        this.end = end;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        m_2 composer = (m_2) composerObj;
        ((Integer) changedObj).getClass();
        // The mask is the constant 1 and does not come from the constructor, so no caller change
        // bits reach ProgressBar.
        int changed = t_2.L(1);
        long duration = this.end;
        I.e_2 color = this.color;
        ComponentsKt.ProgressBar(this.width, this.start, duration, color, composer, changed);
        return app.runtime2.A_2.a;
    }
}
