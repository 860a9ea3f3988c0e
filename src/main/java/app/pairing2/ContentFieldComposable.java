/*
 * Captures the full argument set of a ComponentsKt.ListPicker call so the composer can re-run it
 * as a two-argument composable lambda; invoke passes the fields in the constructor's order, then
 * the composer, derived flags and extraFlags, and returns Unit.
 */
package app.pairing2;

import app.focus.FocusRequester;
import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;
import app.layout.Alignment2;
import app.runtime2.Unit;
import d1.TextStyleSpec;

import java.util.List;

public final class ContentFieldComposable implements Function2 {

    public final Alignment2 modifier;
    public final Function1 onValueChange;
    public final Integer initialValue;
    public final Function1 onDone;
    public final List options;
    public final String label;
    public final TextStyleSpec textStyle;
    public final int maxLines;
    public final Action onFocus;
    public final FocusRequester colors;
    /**
     * flags and extraFlags are the two flag words handed to ListPicker; only flags is altered
     * before the call.
     */
    public final int flags;
    public final int extraFlags;

    public ContentFieldComposable(Alignment2 modifier, Function1 onValueChange, Integer initialValue, Function1 onDone, List options, String label, TextStyleSpec textStyle, int maxLines, Action onFocus, FocusRequester colors, int flags, int extraFlags) {
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.initialValue = initialValue;
        this.onDone = onDone;
        this.options = options;
        this.label = label;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.onFocus = onFocus;
        this.colors = colors;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.m_2 composerArg = (androidx.compose.runtime.m_2) composer;
        ((Integer) changed).getClass();
        // changed is only cast to Integer and otherwise dropped; the flags come from the stored
        // flags with the lowest bit forced on before t_2.L, while extraFlags goes through
        // untouched.
        int newFlags = androidx.compose.runtime.t_2.L(this.flags | 1);
        Integer initial = this.initialValue;
        List options = this.options;
        TextStyleSpec textStyle = this.textStyle;
        FocusRequester colors = this.colors;
        int extraFlags = this.extraFlags;
        ComponentsKt.ListPicker(this.modifier, this.onValueChange, initial, this.onDone, options, this.label, textStyle, this.maxLines, this.onFocus, colors, composerArg, newFlags, extraFlags);
        return Unit.UNIT;
    }
}
