/*
 * Names two kinds of search failure: an empty response or a network error.
 */
package com.landevo.app.content_search.enums

enum class SearchErrorType {
    EMPTY_RESPONSE, NETWORK
}
