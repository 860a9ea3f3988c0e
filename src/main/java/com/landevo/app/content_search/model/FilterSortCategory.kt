/*
 * Pairs a filter or sort category key with its display text.
 */
package com.landevo.app.content_search.model

data class FilterSortCategory(
    val key: String,
    val displayValue: String,
)
