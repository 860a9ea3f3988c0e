/*
 * Handles recipe search input on a LearnStore. With switchId 0 it receives typed query text, and
 * with any other id a filter map, reading the current SearchUiState in both cases.
 */
package app.recipe

import app.graphql.schema.SearchableRecipeFilterInput
import app.search2.LearnStore
import app.search2.SearchUiState
import app.search.model.ContentMode as ContentType
import com.landevo.app.content_search.enums.SearchState as SearchStatus
import app.search.runSearch as performSearch

class SearchCallbacks(
    val viewModel: LearnStore,
    val searchState: SearchUiState,
    val switchId: Int,
) : (Any?) -> kotlin.Unit {
    override fun invoke(p: Any?): kotlin.Unit {
        when (switchId) {
            0 -> {
                val query = p as String
                val vm = viewModel
                vm.onQueryChange(query)
                val contentType = ContentType.RECIPE
                // A query of three or more characters searches unless a search is already running,
                // in which case it is only stored. For example, "egg" searches and "eg" clears the
                // results.
                if (query.length >= 3 && searchState.status != SearchStatus.SEARCHING) {
                    vm.search(query); return
                }
                if (query.length < 3) {
                    vm.clearResults(); return
                }
                return
            }
            else -> {
                val filters = p as Map<*, *>
                val vm = viewModel
                val input: SearchableRecipeFilterInput = vm.buildFilterInput(filters)
                vm.resetResults()
                val currentQuery = searchState.query
                // An empty query is sent as "*", so applying filters with no text still runs a
                // search once the results are reset.
                performSearch(vm, ContentType.RECIPE, if (currentQuery.length == 0) "*" else currentQuery, input, searchState.sortOption, true)
                return
            }
        }
    }
}
