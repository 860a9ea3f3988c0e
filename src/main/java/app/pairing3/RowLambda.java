/*
 * Compose content callback that, chosen by variant, renders the pairing scan screen (0), the error
 * screen actions (1), or the setup actions (any other value). Every branch receives the same three
 * callbacks and the modifier, builds its flags from the constant 1, and returns the unit value.
 */
package app.pairing3;

import errorscreen.ErrorScreenKt;

import app.runtime2.A_2;

import setup.SetupScreens;

public final class RowLambda implements wd.e_2 {
    // Selects which screen's content is rendered.
    public final int variant;
    public final wd.a_2 onConnect;
    public final wd.a_2 onAddManually;
    public final wd.a_2 onBypass;
    public final t0.o_2 modifier;

    /**
     * The three callbacks are forwarded by position, so each target must take them in the order
     * onConnect, onAddManually, onBypass. Swapping two constructor arguments would swap which
     * action each button runs.
     */
    public RowLambda(final wd.a_2 onConnect, final wd.a_2 onAddManually, final wd.a_2 onBypass, final t0.o_2 modifier, final int changed, final int variant) {
        this.variant = variant;
        this.onConnect = onConnect;
        this.onAddManually = onAddManually;
        this.onBypass = onBypass;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        // Only 0 and 1 are matched explicitly; 2, or any other value, selects the setup actions.
        switch (variant) {
            case 0:
                {
                    // The first invoke argument must be a composer, or this cast throws
                    // ClassCastException.
                    final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    final int flags = androidx.compose.runtime.t_2.L(1);
                    PairingScreens.PairingScanScreen(onConnect, onAddManually, onBypass, modifier, composer, flags);
                    return A_2.a;
                }
            case 1:
                {
                    final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    final int flags = androidx.compose.runtime.t_2.L(1);
                    ErrorScreenKt.ErrorActions(onConnect, onAddManually, onBypass, modifier, composer, flags);
                    return A_2.a;
                }
            default:
                {
                    final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    final int flags = androidx.compose.runtime.t_2.L(1);
                    SetupScreens.SetupActions(onConnect, onAddManually, onBypass, modifier, composer, flags);
                    return A_2.a;
                }
        }
    }
}
