/*
 * Captures all arguments of a showAlertDialog call, including the boxed startWidth and endWidth,
 * and replays that call when invoked with a composer object and an Integer, returning A_2.a.
 */
package app.pairing.actions;

import androidx.compose.runtime.t_2;

import app.runtime2.A_2;

import n0.d_2;

import t0.r_2;

import wd.a_2;
import wd.e_2;
import wd.f_2;

public final class ComposeParamsWrapper implements e_2 {
    public final a_2 leading;
    public final a_2 trailing;
    public final r_2 colors;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final Integer startWidth;
    public final Integer endWidth;
    public final boolean enabled;
    public final d_2 shape;
    public final f_2 onClick;
    public final int flags;
    public final int modifierBits;
    public final int extra;

    /**
     * Parameter order matches the call in invoke, which passes every field in this order, then the
     * composer and the three flag values.
     */
    public ComposeParamsWrapper(a_2 leading, a_2 trailing, r_2 colors, String title, String subtitle, String hint, Integer startWidth, Integer endWidth, boolean enabled, d_2 shape, f_2 onClick, int flags, int modifierBits, int extra) {
        this.leading = leading;
        this.trailing = trailing;
        this.colors = colors;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
        this.enabled = enabled;
        this.shape = shape;
        this.onClick = onClick;
        this.flags = flags;
        this.modifierBits = modifierBits;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
        ((Integer) changedObj).getClass();
        // Only this first flag word gets bit 0 forced on before t_2.L; modifierBits goes through
        // t_2.L as stored.
        int changed = t_2.L(this.flags | 1);
        int changedModifier = t_2.L(this.modifierBits);
        f_2 onClick = this.onClick;
        // extra goes to showAlertDialog unchanged, without t_2.L.
        int extra = this.extra;
        PairingComponentsKt.showAlertDialog(this.leading, this.trailing, this.colors, this.title, this.subtitle, this.hint, this.startWidth, this.endWidth, this.enabled, this.shape, onClick, composer, changed, changedModifier, extra);
        return A_2.a;
    }
}
