/*
 * Wraps a ComposeAuthActivity and a variant code into a no-argument action. Its invoke runs one of
 * two navigation calls on that activity and always returns A_2.a. AuthActivityContent builds
 * variant 0 as the onAuthenticated callback and variant 1 as onBack.
 */
package app.auth.nav;

import com.landevo.app.auth.ComposeAuthActivity;

import app.runtime2.A_2;

public final class AuthActivityAction implements wd.a_2 {
    public final int variant;
    public final ComposeAuthActivity activity;

    public AuthActivityAction(ComposeAuthActivity composeAuthActivity, int i) {
        this.variant = i;
        this.activity = composeAuthActivity;
    }

    @Override
    public final Object invoke() {
        A_2 unit = A_2.a;
        ComposeAuthActivity composeAuthActivity = this.activity;
        // Only 0 is matched. Every other variant, negatives included, takes the back-press path.
        switch (this.variant) {
            case 0: {
                int stable = ComposeAuthActivity.$stable;
                composeAuthActivity.navigateToMain();
                break;
            }
            default: {
                int stable = ComposeAuthActivity.$stable;
                composeAuthActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
        }
        return unit;
    }
}
