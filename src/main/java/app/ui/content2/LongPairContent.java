/*
 * Holds two longs and a flag value and, when invoked with a Composer and an Integer, passes them
 * to GrillComposablesKt.CountdownTimerLarge and returns Unit. Only the flags field feeds the
 * changed value, after flags | 1 sets its lowest bit. The incoming Integer is unboxed and dropped,
 * and both switch branches run the same call whatever kind holds.
 */
package app.ui.content2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;

import app.functions.Function2;
import app.runtime2.Unit;

public final class LongPairContent implements Function2 {

    public final long valueA;
    public final long valueB;
    public final int flags;
    public final int kind;

    public LongPairContent(int i, int i2, long j, long j2) {
        this.kind = i2;
        this.valueA = j;
        this.valueB = j2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = t_2.L(flags | 1);
                GrillComposablesKt.CountdownTimerLarge(valueA, valueB, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = t_2.L(flags | 1);
                GrillComposablesKt.CountdownTimerLarge(valueA, valueB, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
