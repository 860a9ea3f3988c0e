/*
 * Sends a forgot-password request for one email from inside a coroutine body. invoke copies the
 * instance through create with the new continuation, then runs invokeSuspend. invokeSuspend gets
 * the service from AuthApi.INSTANCE, executes the request and returns the executed call's result,
 * and any throwable escapes unchanged.
 */
package app.auth;

import kotlinx.coroutines.CoroutineScope;

import app.auth2.AuthApi;
import com.landevo.app.auth.network.AuthApiService;

import com.landevo.app.auth.model.ForgotPasswordRequest;

import app.runtime2.A_2;

public final class ForgotPasswordAction extends nd.i implements wd.e_2 {
    public final String email;

    public ForgotPasswordAction(String str, ld.c_2 continuation) {
        super(2, continuation);
        this.email = str;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        return new ForgotPasswordAction(this.email, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the sibling actions that return A_2.a, this returns whatever invokeSuspend
        // produced, which is the result of execute().
        return ((ForgotPasswordAction) create((CoroutineScope) obj, (ld.c_2) obj2)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            md.a_2 coroutineSingletons = md.a_2.COROUTINE_SUSPENDED;
            W7.e_2.P(obj);
            AuthApiService authService = AuthApi.INSTANCE.getApi();
            return authService.forgotPassword(new ForgotPasswordRequest(this.email)).execute();
        } catch (Throwable th) {
            // rethrow never returns normally; the throw keyword only tells the compiler that this
            // path ends here.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, including checked ones from execute(), without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
