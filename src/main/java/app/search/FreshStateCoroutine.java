package app.search;

import androidx.compose.runtime.Z;

import scope.CoroutineScope;

import app.coroutines.Continuation;
import app.runtime2.Unit;
import app.search2.LearnStore;
import app.search2.SearchUiState;
import app.graphql.schema.SearchableRecipeFilterInput;
import app.graphql.schema.SearchableRecipeSortInput;
import content.ContentMode;
import content.FetchStatus;
import strings.StringsKt;
import intrinsics.CoroutineSingletons;
import suspend.SuspendLambda;
import functions.Function2;
import result.ResultKt;

/**
 * Runs the first search only while the screen is in the FRESH state. Once the state has moved on,
 * it does nothing.
 */
public final class FreshStateCoroutine extends SuspendLambda implements Function2 {
    public final String query;
    public final LearnStore viewModel;
    public final ContentMode mode;
    public final Z state;

    public FreshStateCoroutine(String query, LearnStore viewModel, ContentMode mode, Z state, Continuation completion) {
        super(2, completion);
        this.query = query;
        this.viewModel = viewModel;
        this.mode = mode;
        this.state = state;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new FreshStateCoroutine(query, viewModel, mode, state, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((FreshStateCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Any other view state skips all work and returns Unit.
        if (((SearchUiState) this.state.getValue()).viewState != FetchStatus.FRESH) {
        } else {
            ContentMode mode = this.mode;
            LearnStore viewModel = this.viewModel;
            String query = this.query;
            // A non-blank query is searched with the filters and sort already in the state.
            if (query != null && !StringsKt.isBlank(query)) {
                SearchableRecipeFilterInput filterInput = ((SearchUiState) this.state.getValue()).filterInput;
                SearchableRecipeSortInput sortInput = ((SearchUiState) this.state.getValue()).sortInput;
                SearchScreenKt.runSearch(viewModel, mode, this.query, filterInput, sortInput, true);
            } else {
                // Without a usable query, only LEARN mode searches, using a single space as the
                // term and no filter or sort. Other modes start no search.
                ContentMode learn = ContentMode.LEARN;
                if (mode == learn) {
                    SearchScreenKt.runSearch(viewModel, learn, " ", null, null, true);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
