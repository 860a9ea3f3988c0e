/*
 * Coroutine body that starts sign-in with the captured email and password through
 * AuthApi.INSTANCE.signIn. It passes a success callback built from the view model and onSuccess,
 * and a MultiCallback for the other outcome. invoke discards invokeSuspend's result and always
 * returns A_2.a, so outcomes are reported only through those callbacks.
 */
package app.auth;

import kotlinx.coroutines.CoroutineScope;

import app.auth.screens.SignInSuccessHandler;
import app.auth2.AuthApi;
import app.landing.MultiCallback;

import app.runtime2.A_2;

public final class SignUpAction extends nd.i implements wd.e_2 {
    /**
     * Holds the SignInViewModel, which both callbacks receive.
     */
    public final SignInViewModel authRepository;
    public final String email;
    public final wd.a_2 onSuccess;
    public final String password;

    public SignUpAction(String str, String str2, SignInViewModel signInViewModel, wd.a_2 action, ld.c_2 continuation) {
        super(2, continuation);
        this.email = str;
        this.password = str2;
        this.authRepository = signInViewModel;
        this.onSuccess = action;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        return new SignUpAction(this.email, this.password, this.authRepository, this.onSuccess, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SignUpAction signUpAction = (SignUpAction) create((CoroutineScope) obj, (ld.c_2) obj2);
        A_2 unit = A_2.a;
        signUpAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        md.a_2 coroutineSingletons = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        AuthApi authService = AuthApi.INSTANCE;
        String str = this.email;
        String str2 = this.password;
        // The success handler here is the one from app.auth.screens, built with variant 1. The
        // MultiCallback is built with 16, the view model and null.
        authService.signIn(str, str2, (kotlin.jvm.functions.Function0) new SignInSuccessHandler(this.authRepository, this.onSuccess, 1), new MultiCallback(16, this.authRepository, null));
        return A_2.a;
    }
}
