/*
 * Each search kind flags suggestion and filter support; only RECIPE has both.
 */
package com.landevo.app.content_search.enums

enum class SearchType(val isSuggestive: Boolean, val isFilterable: Boolean) {
    RECIPE(true, true), LEARN(false, false)
}
