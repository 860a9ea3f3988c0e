/*
 * Turns the carousel fetched by FetchRecipeCacheJob into a see-all page model. getVerticalList
 * passes that job and a mapping lambda to Wc.d_2. The lambda reads whichever of the two carousel
 * fragments is present, and toCarousels converts the node connection into typed items.
 */
package app.cms

import com.landevo.app.network.graphql.model.CarouselNodeResponse
import com.landevo.app.network.graphql.model.SeeAllCarouselResponse
import com.landevo.app.util.enumeration.CarouselNodeType
import app.graphql2.ContentConnection
import timber.log.Timber

class CarouselRepository {
    fun getVerticalList(carouselId: String) = run {
        Timber.a.g("getVerticalList: $carouselId")
        Wc.d_2(
            io.sentry.config.a_2.D { FetchRecipeCacheJob(carouselId).run() },
            { result ->
                // The see-all page reads the carousel's title and page with its nodes (SeeAllCarouselResponse).
                val c1 = result.data?.carousel?.contentCarousel1Fragment
                val c4 = result.data?.carousel?.contentCarousel4Fragment
                // Each field prefers the Carousel1 fragment and falls back to Carousel4 on its
                // own, so a Carousel1 with null items takes Carousel4's connection. Missing values
                // become empty text, false or 0, and toCarousels gives an empty list.
                val items = c1?.items?.contentPageConnectionFragment ?: c4?.items?.contentPageConnectionFragment
                SeeAllCarouselResponse(c1?.id ?: c4?.id ?: "", "", c1?.title ?: c4?.title ?: "", items?.pageInfo?.pageInfoFragment?.endCursor ?: "",
                    items?.pageInfo?.pageInfoFragment?.hasNextPage ?: false, items?.totalCount ?: 0, items.toCarousels())
            },
            0
        )
    }

    companion object {

        /**
         * A null receiver or null nodes give an empty list. Nodes keep their order. Only RECIPE
         * and LEARNING_CONTENT nodes that carry their matching fragment are converted; every other
         * node is dropped.
         */
        fun ContentConnection?.toCarousels(): ArrayList<CarouselNodeResponse> {
            val nodes = this?.nodes
            return ArrayList<CarouselNodeResponse>().apply {
                nodes?.forEach { node ->
                    when (CarouselNodeType.getFromString(node.__typename)) {
                        CarouselNodeType.RECIPE -> {
                            node.recipeFragment?.let {
                                add(CarouselNodeResponse.fromGqlFragment(it))
                            }
                        }
                        CarouselNodeType.LEARNING_CONTENT -> {
                            node.learningContentBasicFragment?.let {
                                add(CarouselNodeResponse.fromGqlFragment(it))
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
