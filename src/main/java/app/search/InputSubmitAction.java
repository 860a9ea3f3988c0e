/*
 * Starts a search from the state holder's current query, with behaviour chosen by kind. Kind 0
 * resubmits a non-empty query with the state's filter and sort. Every other kind first clears the
 * view model's filters and results, then searches without a filter. Each call returns Unit.
 */
package app.search;

import androidx.compose.runtime.Z;

import app.runtime2.Unit;
import app.search2.LearnStore;
import app.search2.SearchUiState;
import app.graphql.schema.SearchableRecipeFilterInput;
import app.graphql.schema.SearchableRecipeSortInput;
import app.search.model.ContentMode;
import functions.Function0;

public final class InputSubmitAction implements Function0 {
    public final int kind;
    public final LearnStore viewModel;
    public final ContentMode mode;
    public final Z state;

    public InputSubmitAction(LearnStore viewModel, ContentMode mode, Z state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.mode = mode;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (kind) {
        case 0: {
            Z state = this.state;
            // An empty query makes kind 0 do nothing: searchQuery "" starts no search, while
            // "soup" searches "soup".
            if (((SearchUiState) state.getValue()).searchQuery.length() > 0) {
                String query = ((SearchUiState) state.getValue()).searchQuery;
                SearchableRecipeFilterInput filterInput = ((SearchUiState) state.getValue()).filterInput;
                SearchableRecipeSortInput sortInput = ((SearchUiState) state.getValue()).sortInput;
                SearchScreenKt.runSearch(this.viewModel, mode, query, filterInput, sortInput, true);
            }
            return Unit.INSTANCE;
        }
        default: {
            LearnStore viewModel = this.viewModel;
            // Both clears run before the state is read below, so the query and sort passed on are
            // whatever the holder contains after them.
            viewModel.clearFilters();
            viewModel.clearResults();
            Z state = this.state;
            String query = ((SearchUiState) state.getValue()).searchQuery;
            // An empty query searches everything
            String searchTerm = query.length() == 0 ? "*" : query;
            SearchableRecipeSortInput sortInput = ((SearchUiState) state.getValue()).sortInput;
            // The filter is always null here, even if the state still holds one, so this search
            // runs unfiltered.
            SearchScreenKt.runSearch(viewModel, mode, searchTerm, null, sortInput, true);
            return Unit.INSTANCE;
        }
        }
    }
}
