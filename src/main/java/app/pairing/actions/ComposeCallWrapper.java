/*
 * Captures every argument of a showCodeInput call and replays that call when invoked with a
 * composer object and an Integer, returning A_2.a.
 */
package app.pairing.actions;

import androidx.compose.runtime.t_2;

import app.runtime2.A_2;

import wd.a_2;
import wd.c_2;
import wd.e_2;

public final class ComposeCallWrapper implements e_2 {
    public final String label;
    public final String tag;
    public final c_2 onAction;
    public final boolean enabled;
    public final a_2 content;
    public final boolean selected;
    public final boolean checked;
    public final int flags;
    public final int mask;

    public ComposeCallWrapper(String label, String tag, c_2 onAction, boolean enabled, a_2 content, boolean selected, boolean checked, int flags, int mask) {
        this.label = label;
        this.tag = tag;
        this.onAction = onAction;
        this.enabled = enabled;
        this.content = content;
        this.selected = selected;
        this.checked = checked;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
        ((Integer) changedObj).getClass();
        // The stored flags, with bit 0 forced on and then passed through t_2.L, stand in for the
        // incoming value; mask goes through untouched.
        int changed = t_2.L(this.flags | 1);
        boolean checked = this.checked;
        int mask = this.mask;
        PairingComponentsKt.showCodeInput(this.label, this.tag, this.onAction, this.enabled, this.content, this.selected, checked, composer, changed, mask);
        return A_2.a;
    }
}
