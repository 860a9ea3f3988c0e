/*
 * Serves two composables through one class, with the kind fixed by which constructor ran. The
 * BottomSheetContent constructor sets kind 1, and invoke then calls
 * DashboardScreenKt.AnimatedBottomSheet. The t0.r_2 constructor sets kind 0, and invoke then calls
 * ComposeCards.pullRefreshContainer. The shared content field is cast back to the type its own
 * constructor accepted.
 */
package app.pairing2;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;
import dashboard.BottomSheetContent;
import app.dashboard.DashboardScreenKt;

public final class SectionContentLambda implements wd.e_2 {
    public final int kind;
    public final boolean enabled;
    /**
     * Typed as Object because it holds a BottomSheetContent for kind 1 and a t0.r_2 for kind 0.
     */
    public final Object content;
    public final float spacing;
    public final int size;
    public final wd.a_2 onClick;
    public final n0.d_2 modifier;
    public final int changedBits;

    public SectionContentLambda(boolean enabled, BottomSheetContent content, float spacing, int size, wd.a_2 onClick, n0.d_2 modifier, int changedBits) {
        this.kind = 1;
        this.enabled = enabled;
        this.content = content;
        this.spacing = spacing;
        this.size = size;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    public SectionContentLambda(boolean enabled, wd.a_2 onClick, t0.r_2 content, float spacing, n0.d_2 modifier, int size, int changedBits) {
        this.kind = 0;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.spacing = spacing;
        this.modifier = modifier;
        this.size = size;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int changed;
        m_2 composer = (m_2) composerObj;
        ((Integer) changedObj).getClass();
        int i = this.kind;
        switch (i) {
            case 0: {
                // For kind 0 the roles of the ints swap: size supplies the primary mask with its
                // low bit set, so 4 becomes 5 before t_2.L, and changedBits goes through as the
                // second mask.
                changed = t_2.L(this.size | 1);
                int changed2 = this.changedBits;
                n0.d_2 modifier = this.modifier;
                float spacing = this.spacing;
                // Spacing is wrapped in a Dp here, whereas the bottom-sheet branch passes the raw
                // float.
                ComposeCards.pullRefreshContainer(this.enabled, this.onClick, (t0.r_2) this.content, new androidx.compose.ui.unit.Dp(spacing), modifier, composer, changed, changed2);
                return app.runtime2.A_2.a;
            }
            default: {
                // Kind 1 uses changedBits as its mask and passes size as an ordinary argument.
                changed = t_2.L(this.changedBits | 1);
                int changed3 = this.size;
                n0.d_2 modifier = this.modifier;
                float spacing = this.spacing;
                DashboardScreenKt.AnimatedBottomSheet(this.enabled, (BottomSheetContent) this.content, spacing, changed3, this.onClick, modifier, composer, changed);
                return app.runtime2.A_2.a;
            }
        }
    }
}
