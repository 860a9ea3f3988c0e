/*
 * Resets a progress state when run. completedState is set to false, then either onComplete runs or
 * onFallback.perform does, and progress.m is called with 0 on every path. triggeredState acts as a
 * latch that this class only ever sets to true, so once onComplete has run, later calls go to the
 * fallback.
 */
package app.ui.content2;

import androidx.compose.runtime.M0_2;
import androidx.compose.runtime.MutableState;

import app.actions.ActionHolder;
import app.functions.Action;
import app.runtime2.Unit;

public final class ResetProgressAction implements Action {

    public final float threshold;
    public final Action onComplete;
    public final ActionHolder onFallback;
    public final MutableState completedState;
    public final M0_2 progress;
    public final MutableState triggeredState;

    public ResetProgressAction(float f, ActionHolder actionHolder, MutableState mutableState, MutableState mutableState2, M0_2 progressState, Action action) {
        this.threshold = f;
        this.onComplete = action;
        this.onFallback = actionHolder;
        this.completedState = mutableState;
        this.progress = progressState;
        this.triggeredState = mutableState2;
    }

    @Override
    public final Object invoke() {
        completedState.setValue(Boolean.FALSE);
        M0_2 progress = this.progress;
        MutableState triggered;
        // Past 95% of the threshold the completion action fires once; otherwise the fallback runs
        if (progress.l() / threshold > 0.95F && !(Boolean) (triggered = this.triggeredState).getValue()) {
            triggered.setValue(Boolean.TRUE);
            onComplete.invoke();
        } else {
            onFallback.perform();
        }
        progress.m(0.0F);
        return Unit.INSTANCE;
    }
}
