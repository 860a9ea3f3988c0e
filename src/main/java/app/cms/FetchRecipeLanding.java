package app.cms;

import app.adapter.KindAdapter;

import com.landevo.app.network.graphql.model.QuerySlug;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fetches the recipe landing screen and resumes one continuation with the screen on success or
 * null on failure.
 */
public final class FetchRecipeLanding implements Function0 {
    public final Hd.g_2 $continuation;

    public FetchRecipeLanding(Hd.g_2 continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final Object invoke() {
        Jc.l screen = ScreenRepository.getScreen(QuerySlug.RECIPE_LANDING.getSlug());
        Hd.g_2 continuation = this.$continuation;
        ResumeRecipeOnSuccess onSuccess = new ResumeRecipeOnSuccess(continuation);
        KindAdapter successConsumer = new KindAdapter(16, onSuccess);
        ResumeRecipeOnError onError = new ResumeRecipeOnError(continuation);
        // Both callbacks share the same continuation, so the caller never sees the error itself.
        screen.subscribe(successConsumer, new KindAdapter(16, onError));
        return Unit.INSTANCE;
    }
}
