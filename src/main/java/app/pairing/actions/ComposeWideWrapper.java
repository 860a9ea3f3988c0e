/*
 * Captures the fifteen arguments of a showTitledSheet call, enabled through shape plus three flag
 * words. It replays that call when invoked with a composer object and an Integer, returning A_2.a.
 */
package app.pairing.actions;

import androidx.compose.runtime.t_2;

import app.runtime2.A_2;

import n0.d_2;

import t0.o_2;

import wd.a_2;
import wd.e_2;

public final class ComposeWideWrapper implements e_2 {
    public final boolean enabled;
    public final String label;
    public final a_2 icon;
    public final o_2 colors;
    public final float elevation;
    public final Integer width;
    public final int padding;
    public final a_2 leading;
    public final a_2 trailing;
    public final String tag;
    public final a_2 onClick;
    public final d_2 shape;
    public final int flags;
    public final int modifierBits;
    public final int extra;

    /**
     * Fields are passed to showTitledSheet in this same order, so a new argument has to be added
     * as a parameter, a field and in invoke together.
     */
    public ComposeWideWrapper(boolean enabled, String label, a_2 icon, o_2 colors, float elevation, Integer width, int padding, a_2 leading, a_2 trailing, String tag, a_2 onClick, d_2 shape, int flags, int modifierBits, int extra) {
        this.enabled = enabled;
        this.label = label;
        this.icon = icon;
        this.colors = colors;
        this.elevation = elevation;
        this.width = width;
        this.padding = padding;
        this.leading = leading;
        this.trailing = trailing;
        this.tag = tag;
        this.onClick = onClick;
        this.shape = shape;
        this.flags = flags;
        this.modifierBits = modifierBits;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 0 is forced on only in flags; modifierBits goes through t_2.L as stored and extra is
        // passed raw.
        int changed = t_2.L(this.flags | 1);
        int changedModifier = t_2.L(this.modifierBits);
        d_2 shape = this.shape;
        int extra = this.extra;
        PairingComponentsKt.showTitledSheet(this.enabled, this.label, this.icon, this.colors, this.elevation, this.width, this.padding, this.leading, this.trailing, this.tag, this.onClick, shape, composer, changed, changedModifier, extra);
        return A_2.a;
    }
}
