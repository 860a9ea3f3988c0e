/*
 * Failure callback for sign-up. It logs the throwable under a message naming signIn for variant 0
 * or signUp otherwise. Either way it forwards the throwable, email and onError to
 * handleSignUpError.
 */
package app.auth;

import app.runtime2.A_2;

import timber.log.Timber;

public final class SignUpFailureHandler implements wd.c_2 {
    public final int variant;
    public final SignUpViewModel viewModel;
    public final String email;
    public final kotlin.jvm.functions.Function1 onError;

    public SignUpFailureHandler(SignUpViewModel signUpViewModel, String str, kotlin.jvm.functions.Function1 function1, int variant) {
        this.variant = variant;
        this.viewModel = signUpViewModel;
        this.email = str;
        this.onError = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Throwable; any other type fails here with ClassCastException
        // before anything is logged.
        Throwable th = (Throwable) obj;
        switch (this.variant) {
            case 0:
                Timber.a.f(th, "[SignUp] AuthApi.signIn onFailure called");
                this.viewModel.handleSignUpError(th, this.email, this.onError);
                break;
            default:
                Timber.a.f(th, "[SignUp] AuthApi.signUp onFailure called");
                this.viewModel.handleSignUpError(th, this.email, this.onError);
                break;
        }
        return A_2.a;
    }
}
