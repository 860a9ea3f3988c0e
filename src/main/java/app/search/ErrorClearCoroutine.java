/*
 * One-shot coroutine body that copies a supplied query into the view model while the state
 * holder's search query is still empty. create clones the captured values with a new completion,
 * and invoke builds that clone and runs invokeSuspend at once. The body never suspends and returns
 * Unit.
 */
package app.search;

import androidx.compose.runtime.Z;

import kotlinx.coroutines.CoroutineScope;

import app.runtime2.Unit;
import app.search2.LearnStore;
import app.search2.SearchUiState;
import functions.Function2;

public final class ErrorClearCoroutine extends nd.i implements Function2 {
    public final String query;
    public final LearnStore viewModel;
    public final Z state;

    public ErrorClearCoroutine(String query, LearnStore viewModel, Z state, ld.c_2 completion) {
        super(2, completion);
        this.query = query;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public ld.c_2 create(Object value, ld.c_2 completion) {
        return new ErrorClearCoroutine(query, viewModel, state, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The scope must be a CoroutineScope and the completion an ld.c_2, or the casts throw
        // ClassCastException.
        return ((ErrorClearCoroutine) create((CoroutineScope) scope, (ld.c_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(result);
        String query = this.query;
        // Only seed the query when the screen has none yet
        if (query == null || query.isEmpty() || ((SearchUiState) this.state.getValue()).searchQuery.length() != 0) {
        } else {
            // Example: query "pasta" with an empty searchQuery calls updateQuery("pasta"). A
            // stored searchQuery "soup", or a null or empty query, changes nothing.
            this.viewModel.updateQuery(query);
        }
        return Unit.INSTANCE;
    }
}
