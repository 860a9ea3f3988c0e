/*
 * Passes its two captured longs to GrillComposablesKt.CountdownTimerSmall, with a changed value
 * derived from the constant 1. The constructor's int and the incoming Integer do not affect the
 * call, though a non-Integer second argument still throws.
 */
package app.ui.content2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;

import app.functions.Function2;
import app.runtime2.Unit;

public final class TwoLongContent implements Function2 {

    public final long valueA;
    public final long valueB;

    public TwoLongContent(int i, long j, long j2) {
        this.valueA = j;
        this.valueB = j2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changed = t_2.L(1);
        GrillComposablesKt.CountdownTimerSmall(valueA, valueB, composer, changed);
        return Unit.INSTANCE;
    }
}
