/*
 * Holds a lazy-layout callback and a key string as a two-argument suspend body. Running it calls
 * the callback with that key, then returns the unit value straight away.
 */
package com.landevo.app.util;

public final class LazyLayoutNamedKeyContinuation extends nd.i implements wd.e_2 {
    public final androidx.compose.foundation.lazy.layout.c_2 callback;
    public final String key;

    public LazyLayoutNamedKeyContinuation(androidx.compose.foundation.lazy.layout.c_2 multiLambda, String str, ld.c_2 continuation) {
        super(2, continuation);
        this.callback = multiLambda;
        this.key = str;
    }

    /**
     * The copy receives both the callback and the key, so the key survives into each run; the
     * first argument is discarded.
     */
    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        androidx.compose.foundation.lazy.layout.c_2 multiLambda = this.callback;
        return new LazyLayoutNamedKeyContinuation(multiLambda, this.key, continuation);
    }

    /**
     * Each call creates a new copy bound to the continuation and runs it immediately with the unit
     * value.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LazyLayoutNamedKeyContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (ld.c_2) continuation)).invokeSuspend(app.runtime2.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        md.a_2 coroutineSingletons = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        this.callback.invoke(this.key);
        return app.runtime2.A_2.a;
    }
}
