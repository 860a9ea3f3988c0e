/*
 * Builds a parcelable carousel, holding an id, a title and converted items, from a
 * ContentCarousel2 result that may carry its data in either of two fragment shapes.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcelable
import app.graphql2.ContentCarousel2
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentCarousel(
    val id: String?,
    val title: String?,
    val items: List<ContentCarouselNode>
) : Parcelable{
    companion object {
        /**
         * Returns as soon as a fragment is found, so contentCarousel4Fragment wins when both are
         * present. A null carousel, or one with neither fragment, yields null.
         */
        fun fromGraphQLFragment(carousel: ContentCarousel2?): ContentCarousel? {
            with(carousel) {
                // Nodes whose conversion returns null are dropped by mapNotNull, so the items list
                // can be shorter than the source node list, or empty.
                this?.contentCarousel4Fragment?.let { fragment ->
                    return ContentCarousel(
                        id = fragment.id,
                        title = fragment.title,
                        items = fragment.items.contentPageConnectionFragment.nodes.mapNotNull { node ->
                            ContentCarouselNode.fromGraphQLNode(node)
                        }
                    )
                }

                this?.contentCarousel1Fragment?.let { fragment ->
                    return ContentCarousel(
                        id = fragment.id,
                        title = fragment.title,
                        items = fragment.items.contentPageConnectionFragment.nodes.mapNotNull { node ->
                            ContentCarouselNode.fromGraphQLNode(node)
                        }
                    )
                }

                return null
            }
        }
    }
}
