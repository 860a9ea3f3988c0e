/*
 * Captures the arguments of a showStepItem call and replays it with a composer object, returning
 * A_2.a.
 */
package app.pairing.actions;

import androidx.compose.runtime.t_2;

import app.runtime2.A_2;

import t0.r_2;

import wd.e_2;

public final class ComposePowerWrapper implements e_2 {
    public final int mode;
    public final boolean enabled;
    public final boolean visible;
    public final r_2 colors;

    /**
     * The last int parameter is accepted but never stored or read.
     */
    public ComposePowerWrapper(int mode, boolean enabled, boolean visible, r_2 colors, int unused) {
        this.mode = mode;
        this.enabled = enabled;
        this.visible = visible;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
        ((Integer) changedObj).getClass();
        // Always passes t_2.L(1), so no flag value from the caller or from the invoke argument
        // reaches showStepItem.
        int changed = t_2.L(1);
        boolean visible = this.visible;
        r_2 colors = this.colors;
        PairingComponentsKt.showStepItem(this.mode, this.enabled, visible, colors, composer, changed);
        return A_2.a;
    }
}
