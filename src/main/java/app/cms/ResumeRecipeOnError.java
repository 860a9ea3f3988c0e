package app.cms;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Resumes with null on failure; unlike the home fetch, nothing is logged.
 */
public final class ResumeRecipeOnError implements Function1 {
    public final Hd.g_2 $continuation;

    public ResumeRecipeOnError(Hd.g_2 continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        this.$continuation.resumeWith((Object) null);
        return Unit.INSTANCE;
    }
}
