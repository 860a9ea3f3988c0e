/*
 * One filter or sort option under its parent category; isSort defaults false.
 */
package com.landevo.app.content_search.model

data class FilterSortValue(
    val key: String,
    val displayValue: String,
    val parentCategory: FilterSortCategory,
    val isSort: Boolean = false,
)
