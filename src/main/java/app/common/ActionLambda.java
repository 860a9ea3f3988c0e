package app.common;

import app.functions.Action;
import app.runtime2.Unit;

/**
 * A callback that does nothing, by role: role 21 is the dialogs' no-op second button of
 * GrillDashboardContent. Every role returns Unit.
 */
public final class ActionLambda implements Action {
    public final int role;

    public ActionLambda(int role) {
        this.role = role;
    }

    @Override
    public final Object invoke() {
        return Unit.UNIT;
    }
}
