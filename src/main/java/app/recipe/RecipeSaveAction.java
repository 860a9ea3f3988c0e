/*
 * An Action that runs a recipe search through SearchScreenKt.runSearch, using the query, filter
 * and sort held in the captured SearchUiState. The constructor's argument order picks kind.
 * (recipe, viewModel) gives kind 0, which searches only when the query is non-empty and keeps the
 * filters. (viewModel, recipe) gives kind 1, which clears the filters and collapses the store
 * before searching. Both branches pass ContentMode.RECIPE and true.
 */
package app.recipe;

import app.search2.SearchUiState;
import app.search2.LearnStore;
import app.search.SearchScreenKt;

import app.runtime2.Unit;

import app.search.model.ContentMode;

import functions.Action;

public final /* synthetic */ class RecipeSaveAction implements Action {
    public final /* synthetic */ int kind;
    public final /* synthetic */ SearchUiState recipe;
    public final /* synthetic */ LearnStore viewModel;

    public /* synthetic */ RecipeSaveAction(SearchUiState recipe, LearnStore viewModel) {
        this.kind = 0;
        this.recipe = recipe;
        this.viewModel = viewModel;
    }

    public /* synthetic */ RecipeSaveAction(LearnStore viewModel, SearchUiState recipe) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.recipe = recipe;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SearchUiState recipe = this.recipe;
                // For an empty query, kind 0 does nothing and returns Unit. For "soup", it runs a
                // search for "soup" with recipe.filterInput and recipe.sortInput.
                if (recipe.searchQuery.length() > 0) {
                    ContentMode mode = ContentMode.RECIPE;
                    String query = recipe.searchQuery;
                    SearchScreenKt.runSearch(this.viewModel, mode, query, recipe.filterInput, recipe.sortInput, true);
                }
                return Unit.UNIT;
            }
            default: {
                LearnStore viewModel = this.viewModel;
                // Clearing and collapsing happen before the search. null is then passed for the
                // filter instead of recipe.filterInput, in line with the clearFilters call.
                viewModel.clearFilters();
                viewModel.collapse();
                ContentMode mode = ContentMode.RECIPE;
                SearchUiState recipe = this.recipe;
                String query = recipe.searchQuery;
                // An empty query searches for everything
                SearchScreenKt.runSearch(viewModel, mode, query.length() == 0 ? "*" : query, null, recipe.sortInput, true);
                return Unit.UNIT;
            }
        }
    }
}
