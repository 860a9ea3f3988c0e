/*
 * Turns a screen module into the parcelable carousel 5 model, or null when the module is absent or
 * not a ContentPageCarousel5. Its items are built only from recipe author fragments, with defaults
 * filling any missing field.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcelable
import app.graphql.ScreenQuery
import kotlinx.parcelize.Parcelize

/**
 * Carousel 5 module: a title and a paginated row of carousel items, built from the
 * `ContentPageCarousel5` screen module.
 */
@Parcelize
data class ContentCarousel5Module(
    val id: String,
    val title: String,
    val items: List<CarouselNodeResponse>,
    val hasNextPage: Boolean,
    val totalCount: Int,
    val endCursor: String
) : Parcelable {
    companion object {
        fun fromGraphQL(module: ScreenQuery.Module?): ContentCarousel5Module? {
            val el = module ?: return null
            if (el.__typename != "ContentPageCarousel5") return null
            val c = el.onContentPageCarousel5
            val item = c?.contentCarousel5Fragment
            // Unlike carousels 1 and 4, the nodes and page info are read straight from items, with
            // no connection fragment in between.
            val connection = item?.items
            val pageInfo = connection?.pageInfo?.pageInfoFragment
            return ContentCarousel5Module(
                id = item?.id ?: "",
                title = item?.title ?: "",
                items = connection?.nodes?.map { CarouselNodeResponse.fromGqlFragment(it?.recipeAuthorFragment) } ?: emptyList(),
                hasNextPage = pageInfo?.hasNextPage ?: false,
                totalCount = connection?.totalCount ?: 0,
                endCursor = pageInfo?.endCursor ?: ""
            )
        }
    }
}
