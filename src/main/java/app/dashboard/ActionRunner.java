package app.dashboard;

import app.functions.Action;
import app.runtime2.Unit;

/**
 * The grill dashboard's remembered wrapper around a plain callback: kind 0 (the shutdown button of
 * GrillDashboardContent) runs the action and returns Unit.
 */
public final class ActionRunner implements Action {
    public final int kind;
    public final Action action;

    public ActionRunner(int kind, Action action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.UNIT;
    }
}
