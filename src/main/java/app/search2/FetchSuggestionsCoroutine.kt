/*
 * Runs a popular-search-terms query for the typed text and writes one of three view states into
 * the shared store. An error in the response gives an error state, any usable terms give
 * suggestions, and anything else gives no suggestions.
 */
package app.search2

import app.graphql.ListPopularRecipesQuery as SuggestionsQuery
import com.landevo.app.R
import com.landevo.app.network.graphql.GraphQlService as GraphClient
import app.sorting.SortComparator
import com.landevo.app.content_search.enums.SearchState as State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class FetchSuggestionsCoroutine(val query: String, val stateHolder: LearnStore) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = io.sentry.clientreport.d_2(GraphClient.client, SuggestionsQuery(query)).n()
        if (response.e != null) {
            // Each update copies the current state, so fields not named here keep their values.
            stateHolder.state_.update {
                it.copy(viewState = State.SUGGESTIONS_ERROR, errorMessage = R.string.search_suggestions_error)
            }
        } else {
            // Null hits and hits without a query are dropped after sorting, so a response holding
            // only such entries is treated as empty.
            val suggestions = (response.c as SuggestionsQuery.Data?)
                ?.listPopularSearchTerms
                ?.hits
                ?.sortedWith(SortComparator(10))
                ?.mapNotNull { it?.query }
            if (suggestions != null && suggestions.isNotEmpty()) {
                stateHolder.state_.update {
                    it.copy(viewState = State.SUGGESTIONS, suggestions = suggestions)
                }
            } else {
                stateHolder.state_.update {
                    // The typed query is passed as the message argument, so the message can name
                    // it.
                    it.copy(viewState = State.NO_SUGGESTIONS, errorMessage = R.string.search_no_suggestions, errorMessageArg = query)
                }
            }
        }
    }
}
