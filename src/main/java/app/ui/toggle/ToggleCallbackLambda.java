/*
 * A no-argument action that reports a boolean to onCheckedChange. Kinds 0, 1 and 2, and every kind
 * except 3, pass the inverse of the stored checked value, with kind 1 first handing a fixed
 * message to Timber.a.g. Kind 3 passes true, and does nothing when checked is false.
 */
package app.ui.toggle;

import functions.Action;
import functions.Function1;

import app.runtime2.Unit;

import timber.log.Timber;

public final class ToggleCallbackLambda implements Action {
    public final int kind;
    public final boolean checked;
    public final Function1 onCheckedChange;

    /**
     * This two-argument form always builds kind 3.
     */
    public ToggleCallbackLambda(Function1 function1, boolean z) {
        this.kind = 3;
        this.checked = z;
        this.onCheckedChange = function1;
    }

    /**
     * The third argument selects the kind, and the callback comes before the flag, unlike the
     * field order.
     */
    public ToggleCallbackLambda(Function1 function1, boolean z, int i) {
        this.kind = i;
        this.onCheckedChange = function1;
        this.checked = z;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // With checked true this calls onCheckedChange(false), and with checked false it
                // calls it with true.
                Boolean boolValueOf = Boolean.valueOf(!this.checked);
                this.onCheckedChange.invoke(boolValueOf);
                return Unit.UNIT;
            case 1:
                Timber.a.g("Full screened video");
                Boolean boolValueOf2 = Boolean.valueOf(!this.checked);
                this.onCheckedChange.invoke(boolValueOf2);
                return Unit.UNIT;
            case 2:
                Boolean boolValueOf3 = Boolean.valueOf(!this.checked);
                this.onCheckedChange.invoke(boolValueOf3);
                return Unit.UNIT;
            case 3:
                // Only reports a change when the value is set
                if (this.checked) {
                    Boolean bool = Boolean.TRUE;
                    this.onCheckedChange.invoke(bool);
                }
                return Unit.UNIT;
            default:
                Boolean boolValueOf5 = Boolean.valueOf(!this.checked);
                this.onCheckedChange.invoke(boolValueOf5);
                return Unit.UNIT;
        }
    }
}
