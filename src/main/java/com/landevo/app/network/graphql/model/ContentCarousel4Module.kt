/*
 * Builds the parcelable carousel 4 model from a screen module, returning null unless the module is
 * present and its __typename matches. Nested nulls are replaced with empty strings, zero, false or
 * an empty list, so callers get non-null fields on every returned object.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcelable
import app.graphql.ScreenQuery
import kotlinx.parcelize.Parcelize

/**
 * Carousel 4 module: a title and a paginated row of carousel items, built from the
 * `ContentPageCarousel4` screen module.
 */
@Parcelize
data class ContentCarousel4Module(
    val id: String,
    val title: String,
    val items: List<CarouselNodeResponse>,
    val hasNextPage: Boolean,
    val totalCount: Int,
    val endCursor: String
) : Parcelable {
    companion object {
        /**
         * Nulls are only returned at the two early checks; past them an object is always built.
         */
        fun fromGraphQL(module: ScreenQuery.Module?): ContentCarousel4Module? {
            val el = module ?: return null
            if (el.__typename != "ContentPageCarousel4") return null
            val c = el.onContentPageCarousel4
            val item = c?.contentCarousel4Fragment
            // When this fragment is null, items is empty, totalCount is 0, hasNextPage is false
            // and endCursor is empty.
            val connection = item?.items?.contentPageConnectionFragment
            val pageInfo = connection?.pageInfo?.pageInfoFragment
            return ContentCarousel4Module(
                id = item?.id ?: "",
                title = item?.title ?: "",
                items = connection?.nodes?.mapNotNull { edge ->
                    // A recipe takes precedence; learning content is only used when there is no recipe
                    val recipe = edge.recipeFragment
                    // An edge whose lambda yields null, for example one with neither fragment, is
                    // removed by mapNotNull, so the list size may differ from totalCount.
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
