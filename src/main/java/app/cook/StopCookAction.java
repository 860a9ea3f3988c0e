/*
 * Stop handler for a probe cook. It calls stopCook and clearPelraLor on the view model, sets
 * cookInProgress to false, and then calls onStopped. Both branches of the variant switch run these
 * same four steps in the same order.
 */
package app.cook;

import app.pelralor.ProbeCookViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StopCookAction implements wd.a_2 {
    public final int variant;
    public final ProbeCookViewModel viewModel;
    public final wd.a_2 onStopped;

    public StopCookAction(ProbeCookViewModel viewModel, wd.a_2 onStopped, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.onStopped = onStopped;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    ProbeCookViewModel model = viewModel;
                    // stopCook runs before clearPelraLor, and the flag is lowered only after both
                    // return.
                    model.stopCook();
                    model.clearPelraLor();
                    MutableStateFlow cookInProgress = model.cookInProgress;
                    Boolean inactive = Boolean.FALSE;
                    cookInProgress.setValue(inactive);
                    // Called last, so onStopped sees cookInProgress already false.
                    this.onStopped.invoke();
                    return app.runtime2.A_2.a;
                }
            default:
                {
                    ProbeCookViewModel model = viewModel;
                    model.stopCook();
                    model.clearPelraLor();
                    MutableStateFlow cookInProgress = model.cookInProgress;
                    Boolean inactive = Boolean.FALSE;
                    cookInProgress.setValue(inactive);
                    this.onStopped.invoke();
                    return app.runtime2.A_2.a;
                }
        }
    }
}
