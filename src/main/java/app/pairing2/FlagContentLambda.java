/*
 * Holds the arguments of one ComposeCards.ErrorContent call so it can be replayed as a
 * two-argument composable body. invoke casts the first argument to the composer and checks that
 * the second is an Integer. It then passes every stored value back to ErrorContent, with the first
 * change mask recomputed.
 */
package app.pairing2;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

public final class FlagContentLambda implements wd.e_2 {
    public final boolean enabled;
    public final String text;
    public final wd.a_2 onClick;
    public final t0.r_2 style;
    public final boolean selected;
    public final boolean active;
    public final n0.d_2 colors;
    public final n0.d_2 shape;
    public final int changedBits;
    public final int changedBits2;

    public FlagContentLambda(boolean enabled, String text, wd.a_2 onClick, t0.r_2 style, boolean selected, boolean active, n0.d_2 colors, n0.d_2 shape, int changedBits, int changedBits2) {
        this.enabled = enabled;
        this.text = text;
        this.onClick = onClick;
        this.style = style;
        this.selected = selected;
        this.active = active;
        this.colors = colors;
        this.shape = shape;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        m_2 composer = (m_2) composerObj;
        ((Integer) changedObj).getClass();
        // The stored mask is sent with its lowest bit set before going through t_2.L, so 6 becomes
        // 7, while changedBits2 is passed as stored.
        int changed = t_2.L(this.changedBits | 1);
        n0.d_2 shape = this.shape;
        int changedBits2 = this.changedBits2;
        ComposeCards.ErrorContent(this.enabled, this.text, this.onClick, this.style, this.selected, this.active, this.colors, shape, composer, changed, changedBits2);
        return app.runtime2.A_2.a;
    }
}
