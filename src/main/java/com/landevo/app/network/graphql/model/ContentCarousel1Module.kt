/*
 * Converts one GraphQL screen module into a parcelable carousel model, or returns null when the
 * module is missing or of another type. Inside a matching module, missing fields become empty
 * strings, zero, false or an empty list, never null.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcelable
import app.graphql.ScreenQuery
import kotlinx.parcelize.Parcelize

/**
 * Carousel 1 module: a title and a paginated row of carousel items, built from the
 * `ContentPageCarousel1` screen module.
 */
@Parcelize
data class ContentCarousel1Module(
    val id: String,
    val title: String,
    val items: List<CarouselNodeResponse>,
    val hasNextPage: Boolean,
    val totalCount: Int,
    val endCursor: String
) : Parcelable {
    companion object {
        /**
         * A matching __typename always yields an object, even if every nested fragment is null.
         */
        fun fromGraphQL(module: ScreenQuery.Module?): ContentCarousel1Module? {
            val el = module ?: return null
            if (el.__typename != "ContentPageCarousel1") return null
            val c = el.onContentPageCarousel1
            val item = c?.contentCarousel1Fragment
            // Nodes, total count and page info all hang off this one fragment, so a null here
            // empties the list and zeroes the paging fields.
            val connection = item?.items?.contentPageConnectionFragment
            val pageInfo = connection?.pageInfo?.pageInfoFragment
            return ContentCarousel1Module(
                id = item?.id ?: "",
                title = item?.title ?: "",
                items = connection?.nodes?.mapNotNull { edge ->
                    // A recipe takes precedence; learning content is only used when there is no recipe
                    val recipe = edge.recipeFragment
                    // mapNotNull drops any edge whose lambda yields null, such as one with neither
                    // fragment, so items can be shorter than totalCount.
                    if (recipe != null) CarouselNodeResponse.fromGqlFragment(recipe)
                    else edge.learningContentBasicFragment?.let { CarouselNodeResponse.fromGqlFragment(it) }
                } ?: emptyList(),
                hasNextPage = pageInfo?.hasNextPage ?: false,
                totalCount = connection?.totalCount ?: 0,
                endCursor = pageInfo?.endCursor ?: ""
            )
        }
    }
}
