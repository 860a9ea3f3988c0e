/*
 * Replays one of three dialog composables chosen by mode, passing the stored action, the composer
 * object and the stored flags with bit 0 forced on via t_2.L.
 */
package app.pairing.actions;

import androidx.compose.runtime.t_2;

import app.ui.error.ErrorDialogs;

import app.runtime2.A_2;

import wd.a_2;
import wd.e_2;

public final class SwitchComposeWrapper implements e_2 {
    public final int mode;
    public final a_2 action;
    public final int flags;

    /**
     * Arguments arrive as action, flags, mode, unlike the field order.
     */
    public SwitchComposeWrapper(a_2 action, int flags, int mode) {
        this.mode = mode;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int mode = this.mode;
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObj;
        Integer changedBox = (Integer) changedObj;
        // 0 shows the exit-pairing dialog, 1 the open-settings dialog, and any other value the
        // simple dismiss dialog. Modes other than 0 cast action to Function0, which throws if it
        // is not one.
        switch (mode) {
            case 0: {
                changedBox.getClass();
                int changed = t_2.L(this.flags | 1);
                PairingComponentsKt.showExitPairingDialog(this.action, composer, changed);
                return A_2.a;
            }
            case 1: {
                changedBox.getClass();
                int changed = t_2.L(this.flags | 1);
                ErrorDialogs.showOpenSettingsDialog((kotlin.jvm.functions.Function0) this.action, composer, changed);
                return A_2.a;
            }
            default: {
                changedBox.intValue();
                int changed = t_2.L(this.flags | 1);
                ErrorDialogs.showSimpleDismissDialog((kotlin.jvm.functions.Function0) this.action, composer, changed);
                return A_2.a;
            }
        }
    }
}
