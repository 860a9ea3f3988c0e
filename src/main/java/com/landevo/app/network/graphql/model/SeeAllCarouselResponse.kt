/*
 * Parcelable page of carousel nodes plus its paging state; every field has a default, so a bare
 * constructor gives an empty page with no next page.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeeAllCarouselResponse(
    val id: String = "",
    val typename: String = "",
    val title: String = "",
    val endCursor: String = "",
    val hasNextPage: Boolean = false,
    val totalCount: Int = 0,
    val nodes: List<CarouselNodeResponse> = listOf()
) : Parcelable
