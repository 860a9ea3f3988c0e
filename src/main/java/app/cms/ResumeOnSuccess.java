/*
 * FetchHomeLanding uses this as its success callback. It passes each received value straight to
 * the continuation's resumeWith and returns Unit.
 */
package app.cms;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResumeOnSuccess implements Function1 {
    public final kotlinx.coroutines.CancellableContinuation $continuation;

    public ResumeOnSuccess(kotlinx.coroutines.CancellableContinuation continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        this.$continuation.resumeWith(obj);
        return Unit.INSTANCE;
    }
}
