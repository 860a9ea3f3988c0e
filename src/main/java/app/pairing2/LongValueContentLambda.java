/*
 * Serves two composables through one class. Kind 0 draws ComposeCards.loadingIndicator and any
 * other kind draws GrillComposablesKt.TimerDisplay, each with the same enabled flag and long
 * value. The content field is typed loosely and cast according to the kind, so the caller must
 * pair the kind with the matching function type.
 */
package app.pairing2;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;
import app.ui.content2.GrillComposablesKt;

public final class LongValueContentLambda implements wd.e_2 {
    public final int kind;
    public final boolean enabled;
    public final long value;
    public final kotlin.Function content;

    public LongValueContentLambda(boolean enabled, long value, kotlin.Function content, int changedBits, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.value = value;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int changed;
        m_2 composer = (m_2) composerObj;
        ((Integer) changedObj).getClass();
        int i = this.kind;
        switch (i) {
            case 0: {
                changed = t_2.L(385);
                // With kind 0, a content that is not an n0.d_2 throws ClassCastException here;
                // this branch uses the fixed mask 385 rather than a stored one.
                n0.d_2 content = (n0.d_2) this.content;
                ComposeCards.loadingIndicator(this.enabled, this.value, content, composer, changed);
                return app.runtime2.A_2.a;
            }
            default: {
                changed = t_2.L(1);
                // Other kinds instead require a wd.a_2 and use the fixed mask 1.
                wd.a_2 onClick = (wd.a_2) this.content;
                GrillComposablesKt.TimerDisplay(this.enabled, this.value, (kotlin.jvm.functions.Function0) onClick, composer, changed);
                return app.runtime2.A_2.a;
            }
        }
    }
}
