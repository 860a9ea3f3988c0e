/*
 * Adapts a countdown progress call to a two-argument function. The two longs, the colour-scheme
 * function and the flag bits are captured at construction. Each invoke casts its arguments to a
 * Composer and an Integer and passes them on to GrillComposablesKt.CountdownProgress. The Integer
 * is only cast and never read, so a null second argument raises NullPointerException and any other
 * type raises ClassCastException.
 */
package app.ui.content2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;

import app.compose.lambda.ComposableFunction;
import app.functions.Function2;
import app.runtime2.Unit;

public final class ColoredLongContent implements Function2 {

    public final long valueA;
    public final long valueB;
    public final ComposableFunction colorScheme;
    public final int flags;
    public final int kind;

    public ColoredLongContent(long j, long j2, ComposableFunction composableFunction, int i, int i2) {
        this.kind = i2;
        this.valueA = j;
        this.valueB = j2;
        this.colorScheme = composableFunction;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both branches make the same call, so the value of kind does not change what is drawn.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = t_2.L(flags | 1);
                ComposableFunction content = colorScheme;
                GrillComposablesKt.CountdownProgress(valueA, this.valueB, (kotlin.jvm.functions.Function5) content, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = t_2.L(flags | 1);
                ComposableFunction content = colorScheme;
                GrillComposablesKt.CountdownProgress(valueA, this.valueB, (kotlin.jvm.functions.Function5) content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
