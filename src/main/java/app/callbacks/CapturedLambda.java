package app.callbacks;

import app.functions.Action;
import app.functions.Function1;
import app.runtime2.Unit;

import com.landevo.app.grill.model.GrillErrors;

/**
 * A callback over three captured values, by role. Role 24 is the grill error dialog's second
 * button (GrillDashboardContent): it dismisses the dialog, then hands the error's learn-more link
 * to the link callback.
 */
public final class CapturedLambda implements Action {
    public final Action dismiss;
    public final Function1 callback;
    public final GrillErrors error;
    public final int role;

    public CapturedLambda(Action dismiss, Function1 callback, GrillErrors error, int role) {
        this.dismiss = dismiss;
        this.callback = callback;
        this.error = error;
        this.role = role;
    }

    @Override
    public final Object invoke() {
        this.dismiss.invoke();
        this.callback.invoke(this.error.getLearnMoreLink());
        return Unit.UNIT;
    }
}
