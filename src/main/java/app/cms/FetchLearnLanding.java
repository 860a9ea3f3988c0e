/*
 * Turns the LEARN_LANDING screen request into a result for a suspended caller. invoke subscribes
 * to ScreenRepository.getScreen and resumes the continuation with the emitted value through
 * ResumeLearnOnSuccess, or with null through ResumeLearnOnError. The caller therefore sees null
 * for a failed load.
 */
package app.cms;

import com.landevo.app.network.graphql.model.QuerySlug;

import app.chef.FunctionAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuation;

public final class FetchLearnLanding implements Function0 {
    public final CancellableContinuation $continuation;

    public FetchLearnLanding(CancellableContinuation continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final Object invoke() {
        io.reactivex.Observable screen = ScreenRepository.getScreen(QuerySlug.LEARN_LANDING.getSlug());
        CancellableContinuation continuation = this.$continuation;
        ResumeLearnOnSuccess onSuccess = new ResumeLearnOnSuccess(continuation);
        // The success and error callbacks share FunctionAdapter kind 16; only the wrapped callback
        // differs.
        FunctionAdapter successConsumer = new FunctionAdapter(16, onSuccess);
        ResumeLearnOnError onError = new ResumeLearnOnError(continuation);
        screen.subscribe(successConsumer, new FunctionAdapter(16, onError));
        return Unit.INSTANCE;
    }
}
