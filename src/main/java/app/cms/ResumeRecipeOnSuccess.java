/*
 * Success callback for the recipe landing request. It resumes the waiting continuation with the
 * received value, unchanged, and returns Unit.
 */
package app.cms;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

public final class ResumeRecipeOnSuccess implements Function1 {
    public final CancellableContinuation $continuation;

    public ResumeRecipeOnSuccess(CancellableContinuation continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        this.$continuation.resumeWith(obj);
        return Unit.INSTANCE;
    }
}
