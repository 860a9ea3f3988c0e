/*
 * FetchHomeLanding uses this as its error callback. It resumes the continuation with null first
 * and then hands the Throwable to Timber, so the caller receives null rather than an exception.
 */
package app.cms;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class ResumeNullOnError implements Function1 {
    public final kotlinx.coroutines.CancellableContinuation $continuation;

    public ResumeNullOnError(kotlinx.coroutines.CancellableContinuation continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        this.$continuation.resumeWith((Object) null);
        Timber.a.b(th);
        return Unit.INSTANCE;
    }
}
