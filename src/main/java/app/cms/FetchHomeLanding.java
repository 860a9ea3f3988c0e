/*
 * Turns the home landing screen request into a coroutine result. invoke subscribes to
 * ScreenRepository.getScreen for the HOME_LANDING slug. It resumes the stored continuation with
 * the emitted value through ResumeOnSuccess, or with null through ResumeNullOnError. invoke itself
 * returns Unit without waiting.
 */
package app.cms;

import app.adapter.MultiAdapter;

import com.landevo.app.network.graphql.model.QuerySlug;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FetchHomeLanding implements Function0<Unit> {
    public final kotlinx.coroutines.CancellableContinuation $continuation;

    public FetchHomeLanding(kotlinx.coroutines.CancellableContinuation continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final Unit invoke() {
        io.reactivex.Observable screen = ScreenRepository.getScreen(QuerySlug.HOME_LANDING.getSlug());
        kotlinx.coroutines.CancellableContinuation continuation = this.$continuation;
        ResumeOnSuccess onSuccess = new ResumeOnSuccess(continuation);
        // The success and error callbacks share MultiAdapter kind 15; only the wrapped callback
        // differs.
        MultiAdapter successConsumer = new MultiAdapter(15, onSuccess);
        ResumeNullOnError onError = new ResumeNullOnError(continuation);
        screen.subscribe(successConsumer, new MultiAdapter(15, onError));
        return Unit.INSTANCE;
    }
}
