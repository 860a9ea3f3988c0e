/*
 * Captures every argument of SearchScreenKt.SearchContent so that a later two-argument call can
 * replay it with a supplied composer. invoke takes that composer, derives three changed words from
 * the stored flags and forwards all captured values unchanged. The callback fields are only passed
 * along and are never called here. All fields are final, so every invoke repeats the same call
 * apart from the composer.
 */
package app.search;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

import app.runtime2.Unit;
import app.search2.SearchUiState;
import app.search.model.ContentMode;
import app.input.InputEvent;
import app.lazylist.CookViewModel;
import focus.FocusRequester;
import functions.Function0;
import functions.Function1;
import functions.Function2;

public final class ContentComposable implements Function2 {
    public final SearchUiState state;
    public final ContentMode mode;
    public final CookViewModel resources;
    public final FocusRequester modifier;
    public final InputEvent event;
    public final int stage;
    public final Function0 onClose;
    public final Function1 onItem;
    public final Function1 onAction;
    public final Function1 onToggle;
    public final Function0 onRetry;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function1 onChange;
    public final Function1 onEdit;
    public final Function1 onLink;
    public final Function1 onOpen;
    public final Function0 onLoad;
    public final Function0 onBack;
    public final boolean enabled;
    public final boolean visible;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;
    public final int flagsD;

    /**
     * Parameter order follows the order in which invoke passes values to SearchContent, not the
     * order the fields are declared in. When adding or moving an argument, keep the constructor,
     * the fields and that call aligned.
     */
    public ContentComposable(SearchUiState state, ContentMode mode, CookViewModel resources, FocusRequester modifier, InputEvent event, int stage, Function0 onRetry, Function1 onSelect, Function0 onDismiss, Function0 onConfirm, Function1 onChange, Function1 onEdit, Function1 onLink, Function1 onOpen, Function0 onClose, Function0 onBack, Function1 onItem, Function1 onAction, Function1 onToggle, Function0 onLoad, boolean enabled, boolean visible, int flagsA, int flagsB, int flagsC, int flagsD) {
        this.state = state;
        this.mode = mode;
        this.resources = resources;
        this.modifier = modifier;
        this.event = event;
        this.stage = stage;
        this.onClose = onClose;
        this.onItem = onItem;
        this.onAction = onAction;
        this.onToggle = onToggle;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onChange = onChange;
        this.onEdit = onEdit;
        this.onLink = onLink;
        this.onOpen = onOpen;
        this.onLoad = onLoad;
        this.onBack = onBack;
        this.enabled = enabled;
        this.visible = visible;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
        this.flagsD = flagsD;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be an m_2, or a ClassCastException is thrown before
        // SearchContent runs.
        m_2 composer = (m_2) composerArg;
        ((Integer) changedArg).getClass();
        // The caller's changed value is only type-checked and then ignored, so null or a
        // non-Integer throws. flagsA gets bit 0 forced on before t_2.L, for example 6 becomes 7
        // and 7 stays 7. flagsB and flagsC go through t_2.L as they are, and flagsD is passed raw.
        int changed = t_2.L(flagsA | 1);
        int changed1 = t_2.L(flagsB);
        int changed2 = t_2.L(flagsC);
        SearchScreenKt.SearchContent(state, mode, resources, modifier, event, stage, onRetry, onSelect, onDismiss, onConfirm, onChange, onEdit, onLink, onOpen, onClose, onBack, onItem, onAction, onToggle, onLoad, enabled, visible, composer, changed, changed1, changed2, flagsD);
        return Unit.INSTANCE;
    }
}
