/*
 * Action that calls the holder's perform and writes a fixed Boolean into visibleState. The kind
 * chooses both the value written and whether the write happens before or after perform.
 */
package app.account;

import androidx.compose.runtime.Z;

import app.runtime2.Unit;

import app.actions.ActionHolder;

import functions.Action;

/** callbacks is the screen's tap feedback; each kind gives it and writes visibleState. */
public final class StateUpdateAction implements Action {
    /**
     * Values 0 to 7 have their own cases. Any other value, including a negative one, takes the
     * default: perform, then TRUE.
     */
    public final int kind;
    public final ActionHolder callbacks;
    public final Z visibleState;

    public StateUpdateAction(ActionHolder callbacks, Z visibleState, int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        Unit value = Unit.a;
        switch (kind) {
            // Only kinds 0 and 1 write the state before perform. If perform throws, these kinds
            // have already stored the new value, while every other kind leaves the state
            // unwritten.
            case 0:
                this.visibleState.setValue(Boolean.FALSE);
                this.callbacks.perform();
                return value;
            case 1:
                this.visibleState.setValue(Boolean.TRUE);
                this.callbacks.perform();
                return value;
            // Kinds 2 and 6 give the tap feedback, then write FALSE.
            case 2:
                this.callbacks.perform();
                this.visibleState.setValue(Boolean.FALSE);
                return value;
            // Kind 3 and the default are the perform-then-TRUE kinds; kinds 4, 5 and 7 behave
            // exactly like 2 and 6.
            case 3: 
                this.callbacks.perform();
                this.visibleState.setValue(Boolean.TRUE);
                return value;
            case 4:
                this.callbacks.perform();
                this.visibleState.setValue(Boolean.FALSE);
                return value;
            case 5:
                this.callbacks.perform();
                this.visibleState.setValue(Boolean.FALSE);
                return value;
            case 6:
                this.callbacks.perform();
                this.visibleState.setValue(Boolean.FALSE);
                return value;
            case 7:
                this.callbacks.perform();
                this.visibleState.setValue(Boolean.FALSE);
                return value;
            default:
                this.callbacks.perform();
                this.visibleState.setValue(Boolean.TRUE);
                return value;
        }
    }
}
