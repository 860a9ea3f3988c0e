/*
 * Captures the arguments of one GrillDashboardScreensKt.showCard call and, when invoked with a
 * Composer, calls showCard again with the same modifier, color, flags, button action, spacing and
 * content.
 */
package app.ui.content2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;
import app.runtime2.Unit;
import composable.ComposableFunction;
import functions.Action;
import functions.Function2;
import ui.Alignment2;

public final class ControlRecomposer implements Function2 {
    public final Alignment2 modifier;
    public final long color;
    public final boolean enabled;
    public final boolean visible;
    public final Action button;
    public final float spacing;
    public final ComposableFunction content;
    public final int changed;
    /**
     * Mask for parameters left at their defaults; unlike changed, it reaches showCard unmodified.
     */
    public final int defaults;

    public ControlRecomposer(Alignment2 alignment2, long j, boolean z, boolean z2, Action action, float f, ComposableFunction composableFunction, int i, int i2) {
        this.modifier = alignment2;
        this.color = j;
        this.enabled = z;
        this.visible = z2;
        this.button = action;
        this.spacing = f;
        this.content = composableFunction;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Bit 1 is set on the stored mask before t_2.L, so a stored 0 becomes 1 and a stored 5
        // stays 5.
        int iL = t_2.L(this.changed | 1);
        ComposableFunction composableFunction = this.content;
        int i = this.defaults;
        GrillDashboardScreensKt.showCard(this.modifier, this.color, this.enabled, this.visible, this.button, this.spacing, composableFunction, (Composer) obj, iL, i);
        return Unit.UNIT;
    }
}
