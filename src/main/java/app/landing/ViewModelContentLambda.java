/*
 * Wraps landingScreen for one landing view model as a function of a Composer and an Integer. Kind
 * 0 passes the low bits of the flags to S and calls V instead of drawing when S returns false.
 * Kind 1 always draws, using flags from t_2.L(1).
 */
package app.landing;

import androidx.compose.runtime.Composer;

import app.screens.LandingScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelContentLambda implements Function2 {
    public final int kind;
    public final LandingViewModel viewModel;

    /**
     * Any int passed here selects kind 1; its value is not stored.
     */
    public ViewModelContentLambda(LandingViewModel viewModel, int i) {
        this.kind = 1;
        this.viewModel = viewModel;
    }

    public ViewModelContentLambda(LandingViewModel viewModel) {
        this.kind = 0;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) p;
        Integer changed = (Integer) obj2;
        switch (kind) {
            case 0: {
                int intValue = changed;
                // Example: flags 2 give z false and i 0, while flags 1 give z true and i 1.
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                if (composerImpl.S(i, z)) {
                    // This call passes a fixed 0 as its flags, not the incoming value.
                    LandingScreensKt.landingScreen(this.viewModel, composerImpl, 0);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The Integer is only null-checked here; its value does not reach landingScreen.
                changed.getClass();
                int i = androidx.compose.runtime.t_2.L(1);
                LandingScreensKt.landingScreen(this.viewModel, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
