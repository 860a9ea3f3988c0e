/*
 * Two-stage success callback selected by variant. Stage 0 logs the sign-in success and passes a
 * stage-1 copy of itself to MultiPurposeHandler.observeSelf. Stage 1 logs and hands onDone to
 * handleAccountCreated.
 */
package app.auth;

import app.lambdas.ActionDispatcher;
import app.libraries.MultiPurposeHandler;

import app.runtime2.A_2;

import timber.log.Timber;

public final class SignInSuccessHandler implements wd.a_2 {
    public final int variant;
    public final SignUpViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onDone;

    public SignInSuccessHandler(SignUpViewModel signUpViewModel, kotlin.jvm.functions.Function0 action, int variant) {
        this.variant = variant;
        this.viewModel = signUpViewModel;
        this.onDone = action;
    }

    @Override
    public final Object invoke() {
        // Any variant other than 0 takes the stage-1 path.
        switch (this.variant) {
            case 0:
                Timber.a.a("[SignUp] AuthApi.signIn onSuccess called - getting user");
                SignUpViewModel signUpViewModel = this.viewModel;
                kotlin.jvm.functions.Function0 action = this.onDone;
                // The stage-1 handler shares viewModel and onDone, so the same callback later
                // reaches handleAccountCreated. ActionDispatcher receives the same pair for the
                // other outcome.
                new MultiPurposeHandler(13, null).observeSelf(new SignInSuccessHandler(signUpViewModel, action, 1), new ActionDispatcher(19, signUpViewModel, action));
                break;
            default:
                Timber.a.a("[SignUp] getSelf success");
                this.viewModel.handleAccountCreated(this.onDone);
                break;
        }
        return A_2.a;
    }
}
