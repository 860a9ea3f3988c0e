/*
 * Coroutine body that requests focus on its owner when run. invoke makes a fresh copy bound to the
 * given completion and runs it at once. The body never suspends and always returns the unit value.
 */
package app.pairing3;

import app.runtime2.A_2;

import y0.v_2;

public final class ConnectContinuation extends nd.i implements wd.e_2 {
    public final v_2 owner;

    public ConnectContinuation(final v_2 owner, final ld.c_2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final ld.c_2 create(final Object value, final ld.c_2 completion) {
        return new ConnectContinuation(this.owner, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        final ConnectContinuation continuation = (ConnectContinuation) create(scope, (ld.c_2) completion);
        final A_2 unit = A_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final md.a_2 suspended = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(result);
        // Focus is requested only after W7.e_2.P(result) returns, so if that call throws, no focus
        // request happens.
        owner.requestFocus();
        return A_2.a;
    }
}
