/*
 * Click handlers tied to a ProbeCookViewModel. Each variant first calls actions.primary and then
 * changes the view model. Variant 0 confirms the selection, variant 1 clears the profile choice
 * with selectProfile(-1), and any other variant resets the view model's flows directly.
 */
package app.cook;

import app.actions.ActionHolder;
import app.pelralor.ProbeCookViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PelraLorActions implements wd.a_2 {
    public final int variant;
    public final ActionHolder actions;
    public final ProbeCookViewModel viewModel;

    public PelraLorActions(ActionHolder actions, ProbeCookViewModel viewModel, int variant) {
        this.variant = variant;
        this.actions = actions;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    actions.primary.invoke();
                    viewModel.confirmSelection();
                    return app.runtime2.A_2.a;
                }
            case 1:
                {
                    actions.primary.invoke();
                    // -1 is the same value the default branch writes into selectedProfileIndex to
                    // mean no selection.
                    viewModel.selectProfile(-1);
                    return app.runtime2.A_2.a;
                }
            default:
                {
                    actions.primary.invoke();
                    // Resets four flows in turn: no profile (-1), first step (0), details hidden,
                    // and profile list shown. Each setValue is a separate write, so the flows
                    // change one at a time in this order.
                    ProbeCookViewModel model = viewModel;
                    MutableStateFlow selectedProfileIndex = model.selectedProfileIndex;
                    Integer noSelection = -1;
                    selectedProfileIndex.setValue(noSelection);
                    MutableStateFlow selectedStep = model.selectedStep;
                    Integer firstStep = 0;
                    selectedStep.setValue(firstStep);
                    MutableStateFlow showDetails = model.showDetails;
                    Boolean hidden = Boolean.FALSE;
                    showDetails.setValue(hidden);
                    MutableStateFlow showProfiles = model.showProfiles;
                    Boolean shown = Boolean.TRUE;
                    showProfiles.setValue(shown);
                    return app.runtime2.A_2.a;
                }
        }
    }
}
