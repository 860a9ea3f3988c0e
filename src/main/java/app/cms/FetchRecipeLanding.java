/*
 * Turns the RECIPE_LANDING screen request into a result for a suspended caller. invoke subscribes
 * to ScreenRepository.getScreen and resumes the continuation with the emitted value through
 * ResumeRecipeOnSuccess, or with null through ResumeRecipeOnError. A failed load therefore reads
 * as null.
 */
package app.cms;

import app.chef.FunctionAdapter;

import com.landevo.app.network.graphql.model.QuerySlug;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuation;

public final class FetchRecipeLanding implements Function0 {
    public final CancellableContinuation $continuation;

    public FetchRecipeLanding(CancellableContinuation continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final Object invoke() {
        io.reactivex.Observable screen = ScreenRepository.getScreen(QuerySlug.RECIPE_LANDING.getSlug());
        CancellableContinuation continuation = this.$continuation;
        ResumeRecipeOnSuccess onSuccess = new ResumeRecipeOnSuccess(continuation);
        // The success and error callbacks share FunctionAdapter kind 16; only the wrapped callback
        // differs.
        FunctionAdapter successConsumer = new FunctionAdapter(16, onSuccess);
        ResumeRecipeOnError onError = new ResumeRecipeOnError(continuation);
        screen.subscribe(successConsumer, new FunctionAdapter(16, onError));
        return Unit.INSTANCE;
    }
}
