/*
 * Replays one of two composables that take the view model when invoked with a composer. Variant 0
 * draws probeGuideSection, and any other value draws cookProfilesLoader.
 */
package app.cook;

import app.pelralor.ProbeCookViewModel;

public final class ComposeHelperWrapper implements wd.e_2 {
    public final int variant;
    public final ProbeCookViewModel viewModel;

    public ComposeHelperWrapper(ProbeCookViewModel viewModel, int changed, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // variant is fixed at construction, so each instance always takes the same branch.
        int variant = this.variant;
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
        switch (variant) {
            case 0:
                {
                    // Both branches pass the constant 9 to t_2.L, so changedArg never alters the
                    // flags.
                    int flags = androidx.compose.runtime.t_2.L(9);
                    CookScreensKtKt.probeGuideSection(viewModel, composer, flags);
                    return app.runtime2.A_2.a;
                }
            default:
                {
                    int flags = androidx.compose.runtime.t_2.L(9);
                    CookScreensKtKt.cookProfilesLoader(viewModel, composer, flags);
                    return app.runtime2.A_2.a;
                }
        }
    }
}
