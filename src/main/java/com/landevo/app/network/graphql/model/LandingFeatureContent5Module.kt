/*
 * Turns one GraphQL screen module into a parcelable carousel model that carries its own paging
 * state. It returns null unless the module's typename is LandingFeatureContent5. Any missing
 * nested data falls back to an empty string, false, zero or an empty list, so the call does not
 * fail on partial responses.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcelable
import app.graphql.ScreenQuery
import kotlinx.parcelize.Parcelize

@Parcelize
data class LandingFeatureContent5Module(
    val id: String,
    val title: String,
    val items: List<CarouselNodeResponse>,
    val hasNextPage: Boolean,
    val totalCount: Int,
    val endCursor: String
) : Parcelable {

    companion object {
        fun fromGraphQL(module: ScreenQuery.Module?): LandingFeatureContent5Module? {
            // A null module also returns null here, because null?.__typename is null and so never
            // equals the expected typename.
            if (module?.__typename != "LandingFeatureContent5") return null

            val screenFragment = module.onLandingFeatureContent5?.landingFeatureContent5Fragment
            val itemsConnection = screenFragment?.items

            // Nodes without a TV fragment, or that fail to convert, are skipped
            val items = itemsConnection?.nodes?.mapNotNull { node ->
                node?.tvFragment?.let { fragment -> CarouselNodeResponse.fromGqlFragment(fragment) }
            } ?: listOf()

            // totalCount is read from the connection, not from items.size, so it can be larger
            // than the list when nodes are skipped. Example: with no fragment at all, the result
            // is id "", title "", no items, hasNextPage false, totalCount 0 and endCursor "".
            return LandingFeatureContent5Module(
                screenFragment?.id ?: "",
                screenFragment?.title ?: "",
                items,
                itemsConnection?.pageInfo?.pageInfoFragment?.hasNextPage ?: false,
                itemsConnection?.totalCount ?: 0,
                itemsConnection?.pageInfo?.pageInfoFragment?.endCursor ?: ""
            )
        }
    }
}
