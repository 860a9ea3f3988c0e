/*
 * Continuation that runs in the empty coroutine context. When resumed, it clears its continuation
 * link and keeps the resume value in result for later reading. The block field is not read by this
 * class.
 */
package app.runtime2;

import blocks.BlockFunction;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import app.coroutines.EmptyCoroutineContext;

public final class ContinuationHolder implements Continuation {
    public BlockFunction block;

    public Object result;

    public Continuation continuation;

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.continuation = null;
        this.result = obj;
    }
}
