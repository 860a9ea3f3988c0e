/*
 * Composable content lambda that stores the arguments for one of three screens and replays them on
 * each invoke. Each constructor fixes kind and fills the shared generic fields with its own
 * arguments: kind 0 for a network item, kind 1 for a chip layout, kind 2 for the network list
 * screen. invoke casts the fields back to the types that kind's constructor stored, so a field's
 * meaning depends on kind, and a mismatch fails with ClassCastException.
 */
package app.compose.lambda;

import java.util.List;

public final class ActionComposable implements functions.Function2 {

    public final Object extraH;

    public final Object extraI;
    public final Object extraJ;
    /**
     * Change flags handed back on recomposition; kind 0 passes them as they are, while kinds 1 and
     * 2 set the lowest bit first.
     */
    public final int changed;
    public final Object extraG;
    public final Object content;
    public final functions.Action action;
    public final Object selector;
    public final boolean enabled;
    /**
     * Set only by the constructor that was used, and chooses the branch in invoke.
     */
    public final int kind;

    public ActionComposable(functions.Action action, lambdas.ComposableFunction composableFunction, ui.Alignment2 alignment, boolean z, graphics.ContainerShape shape, WifiSender sender, ElevationSpec elevation, androidx.compose.foundation.BorderStroke border, int flags, int changed) {
        this.kind = 0;
        this.action = action;
        this.content = composableFunction;
        this.selector = alignment;
        this.enabled = z;
        this.extraG = shape;
        this.extraH = sender;
        this.extraI = elevation;
        this.extraJ = border;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) p0;
                ((Integer) p1).getClass();
                // The second argument must be an Integer, as the getClass call above checks; this
                // kind passes a fixed flag of 49 and then its stored flags unchanged as the last
                // argument.
                NetworkLayouts.networkItem(this.action, (lambdas.ComposableFunction) this.content, (ui.Alignment2) this.selector, this.enabled, (graphics.ContainerShape) this.extraG, (WifiSender) this.extraH, (ElevationSpec) this.extraI, (androidx.compose.foundation.BorderStroke) this.extraJ, composer, androidx.compose.runtime.t_2.L(49), this.changed);
                return app.runtime2.Unit.UNIT;
            case 1:
                androidx.compose.runtime.m_2 composer2 = (androidx.compose.runtime.m_2) p0;
                ((Integer) p1).getClass();
                // Kind 1 mapping: extraG holds the two-argument content, extraH the second
                // composable, extraI the card colors and extraJ the padding values; changed gets
                // its lowest bit set, so 6 is sent as 7.
                ComposableLayouts.chipLayout((functions.Function2) this.extraG, this.action, (ui.Alignment2) this.selector, (lambdas.ComposableFunction) this.content, (lambdas.ComposableFunction) this.extraH, this.enabled, (CardColors) this.extraI, (androidx.compose.foundation.layout.s0_2) this.extraJ, composer2, androidx.compose.runtime.t_2.L(this.changed | 1));
                return app.runtime2.Unit.UNIT;
            default:
                androidx.compose.runtime.m_2 composer3 = (androidx.compose.runtime.m_2) p0;
                ((Integer) p1).getClass();
                // Kind 2 mapping: content is the network list, selector the one-argument callback,
                // action and extraG through extraI the four no-argument actions, and extraJ the
                // modifier.
                app.pairing4.PairingScreensKt.NetworkListScreen((List) this.content, this.enabled, (kotlin.jvm.functions.Function1) this.selector, (kotlin.jvm.functions.Function0) this.action, (kotlin.jvm.functions.Function0) this.extraG, (kotlin.jvm.functions.Function0) this.extraH, (kotlin.jvm.functions.Function0) this.extraI, (ui.ModifierCompanion) this.extraJ, composer3, androidx.compose.runtime.t_2.L(this.changed | 1));
                return app.runtime2.Unit.UNIT;
        }
    }

    public ActionComposable(List list, boolean z, functions.Function1 function1, functions.Action action, functions.Action action2, functions.Action action3, functions.Action action4, ui.ModifierCompanion modifierCompanion, int changed) {
        this.kind = 2;
        this.content = list;
        this.enabled = z;
        this.selector = function1;
        this.action = action;
        this.extraG = action2;
        this.extraH = action3;
        this.extraI = action4;
        this.extraJ = modifierCompanion;
        this.changed = changed;
    }

    public ActionComposable(functions.Function2 function2, functions.Action action, ui.Alignment2 alignment, lambdas.ComposableFunction  content ,
                            lambdas.ComposableFunction composableFunction2, boolean z, CardColors cardColors, androidx.compose.foundation.layout.s0_2 paddingValues, int changed) {
        this.kind = 1;
        this.extraG = function2;
        this.action = action;
        this.selector = alignment;
        this.content = content;
        this.extraH = composableFunction2;
        this.enabled = z;
        this.extraI = cardColors;
        this.extraJ = paddingValues;
        this.changed = changed;
    }
}
