/*
 * Groups a title with an ordered list of RowCardData entries.
 */
package com.landevo.app.compose.components

data class RowCardListData(
    val title: String,
    val items: List<RowCardData>
)
