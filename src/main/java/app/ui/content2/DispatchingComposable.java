/*
 * Replays one of two composables. The constructor that is used picks which one: the first sets
 * variant 0, which calls GrillComposablesKt.TimerPicker, and the second sets variant 1, which
 * calls PairingComponentsKtKt.PagerControls. Both receive gridColumns, itemCount, the decrement,
 * increment and done actions and the Composer. The fields label and availableMinutes change type
 * by variant.
 */
package app.ui.content2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;
import app.pairing.actions.PairingComponentsKtKt;
import app.runtime2.Unit;
import functions.Action;
import functions.Function1;
import functions.Function2;
import ui.ModifierCompanion;

public final class DispatchingComposable implements Function2 {
    public final int variant;
    public final int changed;
    /**
     * Holds a Function1 in variant 0 and a ModifierCompanion in variant 1; invoke casts it to
     * match.
     */
    public final Object availableMinutes;
    public final int gridColumns;
    public final int itemCount;
    /**
     * Holds a Function1 in variant 0 and a String in variant 1.
     */
    public final Object label;
    public final Action onDecrement;
    public final Action onDone;
    public final Action onIncrement;

    /**
     * Arguments map by position: the two ints go to gridColumns and itemCount, the first Function1
     * to label, the second to availableMinutes, and the actions to decrement, increment and done
     * in that order.
     */
    public DispatchingComposable(int i, int i2, Function1 function1, Function1 function12, Action action, Action action2, Action action3, int i3) {
        this.variant = 0;
        this.gridColumns = i;
        this.itemCount = i2;
        this.label = function1;
        this.availableMinutes = function12;
        this.onDecrement = action;
        this.onIncrement = action2;
        this.onDone = action3;
        this.changed = i3;
    }

    /**
     * The order differs from the first constructor: the String follows the two actions and becomes
     * label, and the ModifierCompanion becomes availableMinutes.
     */
    public DispatchingComposable(int i, int i2, Action action, Action action2, String str, Action action3, ModifierCompanion modifierCompanion, int i3) {
        this.variant = 1;
        this.gridColumns = i;
        this.itemCount = i2;
        this.onDecrement = action;
        this.onIncrement = action2;
        this.label = str;
        this.onDone = action3;
        this.availableMinutes = modifierCompanion;
        this.changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                int iL = t_2.L(this.changed | 1);
                GrillComposablesKt.TimerPicker(this.gridColumns, this.itemCount, (kotlin.jvm.functions.Function1) this.label, (kotlin.jvm.functions.Function1) this.availableMinutes, (kotlin.jvm.functions.Function0) this.onDecrement, (kotlin.jvm.functions.Function0) this.onIncrement, (kotlin.jvm.functions.Function0) this.onDone, (Composer) obj, iL);
                return Unit.UNIT;
            default:
                ((Integer) obj2).getClass();
                int iL2 = t_2.L(this.changed | 1);
                Action action = this.onDone;
                ModifierCompanion modifierCompanion = (ModifierCompanion) this.availableMinutes;
                // The trailing 0 is passed as the defaults mask, because this variant stores none.
                PairingComponentsKtKt.PagerControls(this.gridColumns, this.itemCount, (kotlin.jvm.functions.Function0) this.onDecrement, (kotlin.jvm.functions.Function0) this.onIncrement, (String) this.label, (kotlin.jvm.functions.Function0) action, modifierCompanion, (Composer) obj, iL2, 0);
                return Unit.UNIT;
        }
    }
}
