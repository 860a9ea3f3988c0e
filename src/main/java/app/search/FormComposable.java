/*
 * Captures every argument of SearchScreenKt.SearchField so that a later two-argument call can
 * replay it with a supplied composer. invoke checks the type of the changed argument, derives two
 * changed words from flags and flagsB, and passes the stored values on unchanged. The callbacks
 * are forwarded and never called here.
 */
package app.search;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

import app.runtime2.Unit;
import text.CursorHandle;
import modifier.Modifier;
import focus.FocusRequester;
import functions.Function0;
import functions.Function1;
import functions.Function2;

public final class FormComposable implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final Function0 onClose;
    public final Function0 onRetry;
    public final FocusRequester modifier;
    public final Function1 onChange;
    public final CursorHandle textStyle;
    public final Modifier padding;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;
    public final int flagsB;

    /**
     * Parameter order is the order in which invoke passes values to SearchField; keep the two
     * aligned when changing either.
     */
    public FormComposable(String title, String subtitle, Function1 onSelect, Function0 onBack, Function0 onClose, Function0 onRetry, FocusRequester modifier, Function1 onChange, CursorHandle textStyle, Modifier padding, boolean enabled, Function0 onClick, int flags, int flagsB) {
        this.title = title;
        this.subtitle = subtitle;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onClose = onClose;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.onChange = onChange;
        this.textStyle = textStyle;
        this.padding = padding;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
        this.flagsB = flagsB;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // A composer of any type other than m_2 throws ClassCastException.
        m_2 composer = (m_2) composerArg;
        ((Integer) changedArg).getClass();
        // The caller's changed value is ignored after its Integer check, which throws on null. Bit
        // 0 of flags is forced on before t_2.L, so 0 becomes 1 and 4 becomes 5, while flagsB goes
        // through t_2.L as it is.
        int changed = t_2.L(flags | 1);
        int changed1 = t_2.L(flagsB);
        SearchScreenKt.SearchField(this.title, this.subtitle, this.onSelect, this.onBack, this.onClose, this.onRetry, this.modifier, this.onChange, this.textStyle, this.padding, this.enabled, this.onClick, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
