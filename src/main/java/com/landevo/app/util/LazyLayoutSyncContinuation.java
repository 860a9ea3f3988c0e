/*
 * Defers a null-argument call of a lazy-layout callback into a suspend body of arity two. The body
 * completes with the unit value and never returns the suspended marker.
 */
package com.landevo.app.util;

public final class LazyLayoutSyncContinuation extends nd.i implements wd.e_2 {
    public final androidx.compose.foundation.lazy.layout.c_2 callback;

    public LazyLayoutSyncContinuation(androidx.compose.foundation.lazy.layout.c_2 multiLambda, ld.c_2 continuation) {
        super(2, continuation);
        this.callback = multiLambda;
    }

    /**
     * Only the callback is carried into the new instance; the first argument is ignored.
     */
    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        androidx.compose.foundation.lazy.layout.c_2 multiLambda = this.callback;
        return new LazyLayoutSyncContinuation(multiLambda, continuation);
    }

    /**
     * Makes a fresh copy and runs it at once, so each call gets its own instance.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LazyLayoutSyncContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (ld.c_2) continuation)).invokeSuspend(app.runtime2.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        md.a_2 coroutineSingletons = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        this.callback.invoke(null);
        return app.runtime2.A_2.a;
    }
}
