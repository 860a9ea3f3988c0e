package app.dispatch;

import app.functions.Action;
import app.runtime2.Unit;

/**
 * Runs one captured callback, by role: roles 26 to 29 are the grill dashboard dialogs' confirm and
 * close actions, which all dismiss the dialog (GrillDashboardContent).
 */
public final class DispatchLambda implements Action {
    public final int role;
    public final Action action;

    public DispatchLambda(int role, Action action) {
        this.role = role;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.UNIT;
    }
}
