/*
 * Lists the states a search moves through: suggestions, results, paging, errors and saving.
 */
package com.landevo.app.content_search.enums

enum class SearchState {
    FRESH, SEARCHING, GETTING_MORE_RESULTS, RESULTS_ERROR,
    GETTING_SUGGESTIONS, SUGGESTIONS_ERROR, SUGGESTIONS, NO_SUGGESTIONS,
    RESULTS, NO_RESULTS, SAVE_UNSAVE, SAVE_UNSAVE_FINISH
}
