package app.search2

import app.graphql.SuggestionsQuery
import app.network.GraphClient
import app.sorting.SortComparator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Runs the query once and ends in exactly one of three states.
 */
class FetchSuggestionsCoroutine(val query: String, val stateHolder: LearnStore) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = io.sentry.clientreport.d_2(GraphClient.client, SuggestionsQuery(query)).n()
        // Any error wins, even if data came back too.
        if (response.e != null) {
            stateHolder.state.update {
                it.copy(state = State.SUGGESTIONS_ERROR, messageRes = 2132018956)
            }
        } else {
            val suggestions = (response.c as SuggestionsQuery.Data?)
                ?.result
                ?.suggestions
                ?.sortedWith(SortComparator(10))
                ?.mapNotNull { it?.text }
            // Empty after dropping null entries counts as no suggestions, and the query is passed
            // as the message argument.
            if (suggestions != null && suggestions.isNotEmpty()) {
                stateHolder.state.update {
                    it.copy(state = State.SUGGESTIONS, suggestions = suggestions)
                }
            } else {
                stateHolder.state.update {
                    it.copy(state = State.NO_SUGGESTIONS, messageRes = 2132018958, messageArg = query)
                }
            }
        }
    }
}
