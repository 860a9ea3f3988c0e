/*
 * Captures all inputs of one manual-entry pairing step: three text values with visibility flags,
 * three change callbacks, three action callbacks and a modifier. When invoked with a composer, it
 * passes them in that order to PairingScreens.PairingStepContent. The stored changedFlags go
 * through t_2.L before the call, alongside t_2.L(1).
 */
package app.pairing3;

import app.runtime2.A_2;

public final class PairingScreenWrapper implements wd.e_2 {
    public final ManualEntryStep step;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final boolean showTitle;
    public final boolean showSubtitle;
    public final boolean showHint;
    public final wd.c_2 onFirstChange;
    public final wd.c_2 onSecondChange;
    public final wd.c_2 onThirdChange;
    public final wd.a_2 onPrimary;
    public final wd.a_2 onSecondary;
    public final wd.a_2 onDismiss;
    public final t0.o_2 modifier;
    public final int changedFlags;

    /**
     * The int i argument is dropped. changedFlags is the only integer kept, and it is passed on
     * through t_2.L on each invocation.
     */
    public PairingScreenWrapper(ManualEntryStep step, String title, String subtitle, String hint, boolean showTitle, boolean showSubtitle, boolean showHint, wd.c_2 onFirstChange, wd.c_2 onSecondChange, wd.c_2 onThirdChange, wd.a_2 onPrimary, wd.a_2 onSecondary, wd.a_2 onDismiss, t0.o_2 modifier, int i, int changedFlags) {
        this.step = step;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.showTitle = showTitle;
        this.showSubtitle = showSubtitle;
        this.showHint = showHint;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
        this.onThirdChange = onThirdChange;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).intValue();
        int flags = androidx.compose.runtime.t_2.L(1);
        int changed = androidx.compose.runtime.t_2.L(changedFlags);
        ManualEntryStep step = this.step;
        wd.a_2 dismiss = onDismiss;
        t0.o_2 companion = modifier;
        PairingScreens.PairingStepContent(step, title, subtitle, hint, showTitle, showSubtitle, showHint, onFirstChange, onSecondChange, onThirdChange, onPrimary, onSecondary, dismiss, companion, composer, flags, changed);
        return A_2.a;
    }
}
