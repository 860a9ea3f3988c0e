package app.search;

import androidx.compose.runtime.Z;

import scope.CoroutineScope;

import app.coroutines.Continuation;
import app.runtime2.Unit;
import app.search2.LearnStore;
import app.search2.SearchUiState;
import intrinsics.CoroutineSingletons;
import suspend.SuspendLambda;
import functions.Function2;
import result.ResultKt;

/**
 * Seeds the view model's search query from the given value. There is no suspension point, so it
 * finishes in one pass.
 */
public final class ErrorClearCoroutine extends SuspendLambda implements Function2 {
    public final String query;
    public final LearnStore viewModel;
    public final Z state;

    public ErrorClearCoroutine(String query, LearnStore viewModel, Z state, Continuation completion) {
        super(2, completion);
        this.query = query;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ErrorClearCoroutine(query, viewModel, state, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each invoke builds a fresh instance through create, so the captured fields are the only
        // state carried over.
        return ((ErrorClearCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any work is done.
        ResultKt.throwOnFailure(result);
        String query = this.query;
        // Only seed the query when the screen has none yet
        if (query == null || query.isEmpty() || ((SearchUiState) this.state.getValue()).searchQuery.length() != 0) {
        } else {
            this.viewModel.setSearchQuery(query);
        }
        return Unit.INSTANCE;
    }
}
