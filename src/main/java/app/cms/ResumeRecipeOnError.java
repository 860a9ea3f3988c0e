/*
 * Error callback for the recipe landing request. It ignores the Throwable and resumes the waiting
 * continuation with null, so the suspended caller gets null instead of an exception.
 */
package app.cms;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

public final class ResumeRecipeOnError implements Function1 {
    public final CancellableContinuation $continuation;

    public ResumeRecipeOnError(CancellableContinuation continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        this.$continuation.resumeWith((Object) null);
        return Unit.INSTANCE;
    }
}
