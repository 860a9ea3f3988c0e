package app.ui.content2;

import functions.Action;
import kotlin.Unit;

/**
 * The make-now header's close button, by role. Role 0 hides the make-now header: the view model's
 * make-now state is cleared locally (no command is sent).
 */
public final class HideSheetAction implements Action {
    public final MakeNowViewModel viewModel;
    public final int role;

    public HideSheetAction(MakeNowViewModel viewModel, int role) {
        this.viewModel = viewModel;
        this.role = role;
    }

    @Override
    public final Object invoke() {
        switch (this.role) {
            case 0:
                this.viewModel.clearMakeNowState();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("HideSheetAction role " + this.role);
        }
    }
}
