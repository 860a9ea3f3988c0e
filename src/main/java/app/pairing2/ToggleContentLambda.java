/*
 * Serves two composables through one class, with the kind fixed by the order of the constructor's
 * arguments. (style, onClick, ...) sets kind 1, and invoke then calls ComposeNavHost.toggleRow.
 * (onClick, style, ...) sets kind 0, and invoke then calls ComposeCards.sectionHeader. Both
 * receive the same style, callback and checked flag, plus the stored mask with its lowest bit set.
 */
package app.pairing2;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;
import navigation.ComposeNavHost;

public final class ToggleContentLambda implements wd.e_2 {
    public final int kind;
    public final t0.r_2 style;
    public final wd.a_2 onClick;
    public final boolean checked;
    public final int changedBits;

    public ToggleContentLambda(t0.r_2 style, wd.a_2 onClick, boolean checked, int changedBits) {
        this.kind = 1;
        this.style = style;
        this.onClick = onClick;
        this.checked = checked;
        this.changedBits = changedBits;
    }

    /**
     * Swapping the first two arguments at a call site selects the other constructor, because the
     * types differ, and therefore the other composable.
     */
    public ToggleContentLambda(wd.a_2 onClick, t0.r_2 style, boolean checked, int changedBits) {
        this.kind = 0;
        this.onClick = onClick;
        this.style = style;
        this.checked = checked;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int changed;
        m_2 composer = (m_2) composerObj;
        ((Integer) changedObj).getClass();
        int i = this.kind;
        switch (i) {
            case 0:
                // Both branches set the lowest bit the same way, so changedBits 2 becomes 3 before
                // t_2.L whichever composable is drawn.
                changed = t_2.L(this.changedBits | 1);
                t0.r_2 style = this.style;
                boolean z = this.checked;
                ComposeCards.sectionHeader(changed, composer, style, this.onClick, z);
                return app.runtime2.A_2.a;
            default:
                changed = t_2.L(this.changedBits | 1);
                wd.a_2 onClick = this.onClick;
                boolean checked = this.checked;
                ComposeNavHost.toggleRow(changed, composer, this.style, onClick, checked);
                return app.runtime2.A_2.a;
        }
    }
}
