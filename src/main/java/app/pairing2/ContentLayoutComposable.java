/*
 * Draws a bordered box holding a lazy list of options, as a two-argument composable lambda. invoke
 * builds a box layout node from the caller's modifier with padding and a neutral border, then
 * inside it a fresh padded modifier chain carrying two remembered ScreenLambda handlers and a
 * semantics block keyed on the label. The list body is a LazyListContent remembered against nine
 * inputs and rebuilt when any of them changes; the result is drawn through Closeables.render
 * before the box node is closed.
 */
package app.pairing2;

import app.cms.ScreenLambda;
import app.focus.FocusRequester;
import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;
import app.graphics.Color2;
import graphics.CompositionKeys;
import app.input.EventModifiers;
import app.layout.Alignment2;
import app.layout.AlignmentHorizontal;
import app.layout.AlignmentKt;
import app.layout.Alignments;
import app.layout.ModifierCompanion;
import app.lazylist.CookViewModel;
import app.lists.Closeables;
import app.measure.MeasurePolicy;
import app.node.ComposeDefaults;
import app.node.ComposeNodeFactory;
import app.node.ComposeNodeSetters;
import app.runtime2.Unit;
import semantics.SemanticsModifiers;
import d1.TextStyleSpec;

public final class ContentLayoutComposable implements Function2 {

    public final Alignment2 modifier;
    public final float padding;
    public final String label;
    public final CookViewModel style;
    public final java.util.ArrayList entries;
    public final float spacing;
    public final int columns;
    public final java.util.List options;
    public final Integer selectedIndex;
    public final TextStyleSpec textStyle;
    public final FocusRequester colors;
    public final Action onTap;
    public final Function1 onSelect;
    /**
     * selectedState and expandedState go into LazyListContent but are not among the inputs checked
     * before rebuilding it.
     */
    public final androidx.compose.runtime.e1_2 selectedState;
    public final androidx.compose.runtime.e1_2 expandedState;

    public ContentLayoutComposable(Alignment2 modifier, float padding, String label, CookViewModel style, java.util.ArrayList entries, float spacing, int columns, java.util.List options, Integer selectedIndex, TextStyleSpec textStyle, FocusRequester colors, Action onTap, Function1 onSelect, androidx.compose.runtime.e1_2 selectedState, androidx.compose.runtime.e1_2 expandedState) {
        this.modifier = modifier;
        this.padding = padding;
        this.label = label;
        this.style = style;
        this.entries = entries;
        this.spacing = spacing;
        this.columns = columns;
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.textStyle = textStyle;
        this.colors = colors;
        this.onTap = onTap;
        this.onSelect = onSelect;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.m_2 composerArg = (androidx.compose.runtime.m_2) composer;
        int flags = (Integer) changed;
        // The composer decides from the change flags whether the content runs
        boolean shouldRun = (flags & 3) != 2;
        androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composerArg;
        // Example: changed 2 gives 2 & 3 = 2, so shouldRun is false; 0, 1 or 3 give true. When S
        // returns false, V is called and nothing is drawn.
        if (!composerImpl.S(flags & 1, shouldRun)) {
            composerImpl.V();
            return Unit.UNIT;
        }

        Alignment2 modifier = this.modifier;
        float padding = this.padding;
        // The caller's modifier passes through B0_2.f with padding and then y_2.f with the neutral
        // color and shared shape before it is materialized onto the box node.
        Alignment2 alpha = androidx.compose.foundation.layout.B0_2.f(modifier, padding);
        Alignment2 border = androidx.compose.foundation.y_2.f(alpha, Color2.neutral, CompositionKeys.shape);
        MeasurePolicy measurePolicy = androidx.compose.foundation.layout.n_2.d(Alignments.boxAlignment, false);
        int hashCode = Long.hashCode(composerImpl.T);
        androidx.compose.runtime.j0_2 locals = composerImpl.l();
        Alignment2 chained = AlignmentKt.materialize(composerImpl, border);
        ComposeDefaults.COMPANION.getClass();
        ComposeNodeFactory ctor = ComposeNodeSetters.create;
        // Node setup: f0 opens a reusable node, it is created or reused, then measure policy,
        // locals, key hash, update and modifier are set in that order; p(true) at the end closes
        // it after the list is emitted.
        composerImpl.f0();
        // Create the layout node when inserting, otherwise reuse the existing one
        if (composerImpl.S) {
            composerImpl.k(ctor);
        } else {
            composerImpl.p0();
        }
        androidx.compose.runtime.t_2.I(composerImpl, measurePolicy, ComposeNodeSetters.setMeasurePolicy);
        androidx.compose.runtime.t_2.I(composerImpl, locals, ComposeNodeSetters.setLocals);
        androidx.compose.runtime.t_2.w(composerImpl, hashCode, ComposeNodeSetters.setKeyHash);
        androidx.compose.runtime.t_2.E(composerImpl, ComposeNodeSetters.update);
        androidx.compose.runtime.t_2.I(composerImpl, chained, ComposeNodeSetters.setModifier);
        // The inner chain starts again from the empty companion modifier with the same padding, so
        // the caller's modifier applies only to the outer box.
        Alignment2 padded = androidx.compose.foundation.layout.B0_2.f(ModifierCompanion.INSTANCE, padding);
        // ScreenLambda(26) and ScreenLambda(27) depend on no inputs, so each is stored once, when
        // P yields empty, and reused on every later pass.
        Object _local_onTap = composerImpl.P();
        androidx.compose.runtime.e_2 empty = androidx.compose.runtime.l.a;
        if (_local_onTap == empty) {
            _local_onTap = new ScreenLambda(26);
            composerImpl.m0(_local_onTap);
        }
        Alignment2 onTap = CompositionKeys.layer(padded, (Function1) _local_onTap);
        Object _local_onTag = composerImpl.P();
        if (_local_onTag == empty) {
            _local_onTag = new ScreenLambda(27);
            composerImpl.m0(_local_onTag);
        }
        Alignment2 onTag = EventModifiers.handle(onTap, (Function1) _local_onTag);
        String label = this.label;
        // Only label is checked here; PairingCallbacks(label, 1) is rebuilt when it changes so the
        // semantics block is built from the current label.
        boolean toggleState = composerImpl.f(label);
        Object _local_toggleState = composerImpl.P();
        if (toggleState || _local_toggleState == empty) {
            _local_toggleState = new PairingCallbacks(label, 1);
            composerImpl.m0(_local_toggleState);
        }
        Alignment2 toggleable = SemanticsModifiers.semantics(onTag, false, (Function1) _local_toggleState);
        AlignmentHorizontal alignmenth = Alignments.listAlignment;
        androidx.compose.foundation.layout.f_2 spaceEvenly = androidx.compose.foundation.layout.h_2.h(0);
        java.util.ArrayList entries = this.entries;
        // Each input check is ORed into the running flag with a single |, so all nine comparisons
        // run on every pass, and any one change rebuilds the list content.
        boolean entriesChanged = composerImpl.f(entries);
        float spacing = this.spacing;
        boolean spacingChanged = entriesChanged | composerImpl.c(spacing);
        int columns = this.columns;
        boolean columnChanged = spacingChanged | composerImpl.d(columns);
        java.util.List options = this.options;
        boolean optionChanged = columnChanged | composerImpl.h(options);
        Integer selectedIndex = this.selectedIndex;
        boolean indexChanged = optionChanged | composerImpl.h(selectedIndex);
        TextStyleSpec textStyle = this.textStyle;
        boolean styleChanged = indexChanged | composerImpl.f(textStyle);
        FocusRequester colors = this.colors;
        boolean colorChanged = styleChanged | composerImpl.f(colors);
        Action onTap2 = this.onTap;
        boolean tapChanged = colorChanged | composerImpl.f(onTap2);
        Function1 onSelect = this.onSelect;
        boolean selectChanged = tapChanged | composerImpl.f(onSelect);
        Object _local_onSelect = composerImpl.P();
        if (selectChanged || _local_onSelect == empty) {
            // LazyListContent takes its arguments in its own order, spacing and columns first,
            // then the two states, so this call does not mirror the field order.
            LazyListContent onSelectArg = new LazyListContent(spacing, columns, this.selectedState, this.expandedState, textStyle, selectedIndex, entries, options, onTap2, onSelect, colors);
            composerImpl.m0(onSelectArg);
            _local_onSelect = onSelectArg;
        }
        // Closeables.render receives the semantics-wrapped chain, style, the arrangement,
        // listAlignment and the remembered list content, with fixed flag values.
        Closeables.render(toggleable, this.style, null, spaceEvenly, alignmenth, null, false, null, (Function1) _local_onSelect, composerImpl, 221184, 460);
        // p(true) closes the box node opened by f0; no b0 group is opened in this lambda.
        composerImpl.p(true);
        return Unit.UNIT;
    }
}
