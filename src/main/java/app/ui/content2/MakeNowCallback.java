package app.ui.content2;

import timber.log.Timber;

/**
 * Callback for Make Now grill commands. Kind 0 removes Make Now, kind 1 marks
 * the Make Now cook as active, other kinds clear the Make Now state.
 */
public final class MakeNowCallback implements wd.a_2 {
    public final int kind;
    public final MakeNowViewModel viewModel;

    public MakeNowCallback(MakeNowViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int k = kind;

        switch (k) {
            case 0:
                // removeMakeNow clears state at once, then sends "34"; on success that chain sends
                // "33,3" and ends up in kind 2 here.
                this.viewModel.removeMakeNow();
                return app.runtime2.A_2.a;

            case 1:
                Timber.a.a("Make Now cook command send to grill was sent");
                MakeNowViewModel mnViewModel = this.viewModel;
                // Kind 1 sets only makeNowActive; cookingActive is left as it is.
                mnViewModel.makeNowActive.setValue(Boolean.TRUE);
                return app.runtime2.A_2.a;

            default:
                Timber.a.g("Make Now Removed");
                this.viewModel.clearMakeNowState();
                return app.runtime2.A_2.a;
        }
    }
}
