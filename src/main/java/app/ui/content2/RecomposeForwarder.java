/*
 * When invoked with a Composer, calls GrillDashboardScreensKt.ActionTile with the stored values,
 * the changed mask with bit 1 forced and run through t_2.L, and the defaults mask as stored.
 */
package app.ui.content2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;
import app.runtime2.Unit;
import functions.Action;
import functions.Function2;
import ui.Alignment2;

/**
 * Stores every argument of one ActionTile call so the card can be drawn again with the same
 * values.
 */
public final class RecomposeForwarder implements Function2 {
    public final int gridColumns;
    public final int itemIndex;
    public final int itemCount;
    public final Action onClick;
    public final boolean enabled;
    public final boolean isSelected;
    public final Alignment2 modifier;
    public final boolean checked;
    public final int changed;
    public final int defaults;

    /**
     * The three leading ints fill gridColumns, itemIndex and itemCount. The booleans fill enabled
     * and isSelected before the modifier, and checked after it, so callers must follow this exact
     * order.
     */
    public RecomposeForwarder(int i, int i2, int i3, Action action, boolean z, boolean z2, Alignment2 alignment2, boolean z3, int i4, int i5) {
        this.gridColumns = i;
        this.itemIndex = i2;
        this.itemCount = i3;
        this.onClick = action;
        this.enabled = z;
        this.isSelected = z2;
        this.modifier = alignment2;
        this.checked = z3;
        this.changed = i4;
        this.defaults = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // A stored changed of 2 reaches t_2.L as 3.
        int iL = t_2.L(this.changed | 1);
        int i = this.defaults;
        GrillDashboardScreensKt.ActionTile(this.gridColumns, this.itemIndex, this.itemCount, (kotlin.jvm.functions.Function0) this.onClick, this.enabled, this.isSelected, this.modifier, this.checked, (Composer) obj, iL, i);
        return Unit.UNIT;
    }
}
