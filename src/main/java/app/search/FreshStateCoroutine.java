/*
 * One-shot coroutine body that starts a search only while the state holder's viewState is FRESH. A
 * non-blank query is searched with the state's current filter and sort. A null or blank query
 * searches a single space with no filter or sort in LEARN mode, and does nothing in any other
 * mode. create clones the captured values with a new completion, invoke runs that clone at once,
 * and the body never suspends.
 */
package app.search;

import androidx.compose.runtime.Z;

import kotlinx.coroutines.CoroutineScope;

import app.runtime2.Unit;
import app.search2.LearnStore;
import app.search2.SearchUiState;
import app.graphql.schema.SearchableRecipeFilterInput;
import app.graphql.schema.SearchableRecipeSortInput;
import app.search.model.ContentMode;
import com.landevo.app.content_search.enums.SearchState;
import kotlin.text.StringsKt;
import functions.Function2;

public final class FreshStateCoroutine extends nd.i implements Function2 {
    public final String query;
    public final LearnStore viewModel;
    public final ContentMode mode;
    public final Z state;

    public FreshStateCoroutine(String query, LearnStore viewModel, ContentMode mode, Z state, ld.c_2 completion) {
        super(2, completion);
        this.query = query;
        this.viewModel = viewModel;
        this.mode = mode;
        this.state = state;
    }

    @Override
    public ld.c_2 create(Object value, ld.c_2 completion) {
        return new FreshStateCoroutine(query, viewModel, mode, state, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The casts need a CoroutineScope and an ld.c_2; other types throw ClassCastException.
        return ((FreshStateCoroutine) create((CoroutineScope) scope, (ld.c_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(result);
        // Any viewState other than FRESH skips both searches, and the body just returns Unit.
        if (((SearchUiState) this.state.getValue()).viewState != SearchState.FRESH) {
        } else {
            ContentMode mode = this.mode;
            LearnStore viewModel = this.viewModel;
            String query = this.query;
            // isBlank treats whitespace-only text as blank. "pasta" is searched, while "   " or
            // null falls to the LEARN branch.
            if (query != null && !StringsKt.isBlank(query)) {
                SearchableRecipeFilterInput filterInput = ((SearchUiState) this.state.getValue()).filterInput;
                SearchableRecipeSortInput sortInput = ((SearchUiState) this.state.getValue()).sortInput;
                SearchScreenKt.runSearch(viewModel, mode, this.query, filterInput, sortInput, true);
            } else {
                ContentMode learn = ContentMode.LEARN;
                if (mode == learn) {
                    // Example: a null query in LEARN mode calls runSearch(viewModel, LEARN, " ",
                    // null, null, true); the same query in RECIPE mode starts nothing.
                    SearchScreenKt.runSearch(viewModel, learn, " ", null, null, true);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
