/*
 * Fetches paged "see all" lists over the GraphQL client and turns each result into a
 * SeeAllCarouselResponse holding CarouselNodeResponse items. getVerticalList queries one carousel
 * by id. extractCarouselResponse then uses CarouselType to pick a fragment branch from the
 * carousel's __typename, and maps that branch's nodes through one of the connection helpers.
 * getSavedRecipeVerticalList queries the user's saved content and builds the response directly,
 * with a localized title and a time subtitle for each item. No paging state is kept here, so
 * callers pass the returned endCursor back in as cursor or nextToken to get the next page.
 */
package com.landevo.app.network.graphql.repository

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.garrerix.NodeCarouselQuery
import com.garrerix.SavedRecipesQuery
import com.garrerix.fragment.FragContentCarousel5
import com.garrerix.fragment.FragContentPageConnection
import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.network.graphql.GraphQlService
import com.landevo.app.network.graphql.model.Asset
import com.landevo.app.network.graphql.model.CarouselNodeResponse
import com.landevo.app.network.graphql.model.SeeAllCarouselResponse
import com.landevo.app.util.TimeUtils
import com.landevo.app.util.enumeration.CarouselNodeType
import timber.log.Timber

/**
 * Repository for all carousel information
 */
class CarouselRepository {
    /**
     * Returns null when the query result has no carousel. A carousel whose typename is not
     * recognized instead yields a response with empty defaults. Image size variables of 750 by 750
     * are always sent.
     */
    suspend fun getVerticalList(
        carouselId: String,
        first: Int,
        cursor: String?
    ): SeeAllCarouselResponse? {
        Timber.i("getVerticalList: $carouselId")

        // A failed request surfaces as an exception from await, and this method does not catch it.
        val queryCall = GraphQlService.client.query(
            NodeCarouselQuery(
                id = carouselId,
                first = first,
                lastCursor = Input.fromNullable(cursor),
                imgHeight = Input.optional(750),
                imgWidth = Input.optional(750)
            )
        ).await()
        val carousel = queryCall.data?.carousel
        return extractCarouselResponse(carousel)
    }

    /**
     * Pages saved recipes by limit and nextToken instead of by carousel id and cursor.
     */
    suspend fun getSavedRecipeVerticalList(
        limit: Int,
        nextToken: String?
    ): SeeAllCarouselResponse? {
        Timber.i("getSavedRecipeVerticalList")
        val queryCall = GraphQlService.client.query(
            SavedRecipesQuery(
                limit = limit,
                nextToken = Input.fromNullable(nextToken)
            )
        ).await()
        // Returns null when either getSelf or savedContent is missing, so the caller cannot tell
        // these cases apart from a failed lookup.
        val savedRecipeResponse =
            queryCall.data?.getSelf?.savedContent
                ?: return null

        // savedCount may be null; extractSavedRecipeResponse turns that into 0.
        val totalItemCount = queryCall.data?.getSelf?.savedCount
        return extractSavedRecipeResponse(savedRecipeResponse, totalItemCount)
    }

    /**
     * Each local starts as null or empty and is filled only by the matching branch below. Anything
     * a branch leaves unset falls back to a default when the response is built at the end.
     */
    private fun extractCarouselResponse(carousel: NodeCarouselQuery.Carousel?): SeeAllCarouselResponse? {
        var carouselNode: List<CarouselNodeResponse> = emptyList()
        var carouselID: String? = null
        var totalItemCount: Int? = null
        var typename: String? = null
        var carouselTitle: String? = null
        var cursorId: String? = null
        var hasNextItem: Boolean? = null
        if (carousel == null)
            return null
        // Matching is done on the exact typename string; for example, "ContentPageCarousel4"
        // selects the first branch.
        when (CarouselType.getFromString(carousel.__typename)) {
            // Carousel1 and Carousel4 share the content page connection shape, so both read paging
            // data the same way and reuse the same node mapper.
            CarouselType.CONTENT_PAGE_CAROUSEL_4 -> {
                val fragmentInfo = carousel.fragments.fragContentCarousel4
                carouselID = fragmentInfo?.id
                typename = fragmentInfo?.__typename
                carouselTitle = fragmentInfo?.title
                val carouselContentFeed = fragmentInfo?.items?.fragments?.fragContentPageConnection
                cursorId = carouselContentFeed?.pageInfo?.fragments?.fragPageInfo?.endCursor
                hasNextItem = carouselContentFeed?.pageInfo?.fragments?.fragPageInfo?.hasNextPage
                totalItemCount = carouselContentFeed?.totalCount
                carouselNode = getCarouselListFromContentPageConnection(carouselContentFeed)
            }
            CarouselType.CONTENT_PAGE_CAROUSEL_1 -> {
                val fragmentInfo = carousel.fragments.fragContentCarousel1
                carouselID = fragmentInfo?.id
                typename = fragmentInfo?.__typename
                carouselTitle = fragmentInfo?.title
                val carouselContentFeed = fragmentInfo?.items?.fragments?.fragContentPageConnection
                cursorId = carouselContentFeed?.pageInfo?.fragments?.fragPageInfo?.endCursor
                hasNextItem = carouselContentFeed?.pageInfo?.fragments?.fragPageInfo?.hasNextPage
                totalItemCount = carouselContentFeed?.totalCount
                carouselNode = getCarouselListFromContentPageConnection(carouselContentFeed)
            }
            // Unlike the other branches, this one maps its nodes inline instead of through a
            // helper, and it filters none of them out.
            CarouselType.LANDING_FEATURE_CONTENT_CAROUSEL_5 -> {
                val fragmentInfo = carousel.fragments.fragLandingFeatureContent5
                carouselID = fragmentInfo?.id
                typename = fragmentInfo?.__typename
                carouselTitle = fragmentInfo?.title
                val carouselContentFeed = fragmentInfo?.items
                val landingNodes = ArrayList<CarouselNodeResponse>()
                // Every node is mapped through its GarrerixTV fragment, whatever the node's own
                // typename.
                carouselContentFeed?.nodes?.forEach {
                    landingNodes.add(
                        CarouselNodeResponse.fromGqlFragment(it.fragments.fragGarrerixTV)
                    )
                }
                carouselNode = landingNodes
                cursorId = carouselContentFeed?.pageInfo?.fragments?.fragPageInfo?.endCursor
                hasNextItem = carouselContentFeed?.pageInfo?.fragments?.fragPageInfo?.hasNextPage
                totalItemCount = carouselContentFeed?.totalCount
            }
            // Carousel5 items are recipe authors, so its nodes go through the recipe author mapper
            // instead of the content page mapper.
            CarouselType.CONTENT_PAGE_CAROUSEL_5 -> {
                val fragmentInfo = carousel.fragments.fragContentCarousel5
                carouselID = fragmentInfo?.id
                typename = fragmentInfo?.__typename
                carouselTitle = fragmentInfo?.title
                val carouselContentFeed = fragmentInfo?.items
                cursorId = carouselContentFeed?.pageInfo?.fragments?.fragPageInfo?.endCursor
                hasNextItem = carouselContentFeed?.pageInfo?.fragments?.fragPageInfo?.hasNextPage
                totalItemCount = carouselContentFeed?.totalCount
                carouselNode = getCarouselListFromRecipeAuthorConnection(carouselContentFeed)
            }
            null -> {
                // Unknown carousel type: the response stays empty
            }
        }
        // Missing values get neutral defaults. For example, if the page info is absent,
        // hasNextPage becomes false and endCursor becomes "", which ends paging.
        return SeeAllCarouselResponse(
            id = carouselID ?: "",
            typename = typename ?: "",
            title = carouselTitle ?: "",
            endCursor = cursorId ?: "",
            hasNextPage = hasNextItem ?: false,
            totalCount = totalItemCount ?: 0,
            nodes = carouselNode
        )
    }

    /**
     * Keeps only recipe and learning content nodes, in their original order. A node with another
     * typename, or whose matching fragment is null, is dropped. The result can therefore be
     * shorter than the node list, for example 3 nodes yielding 2 items.
     */
    private fun getCarouselListFromContentPageConnection(carouselContentFeed: FragContentPageConnection?): List<CarouselNodeResponse> {
        val carouselNodes = carouselContentFeed?.nodes
        val carouselItemList: ArrayList<CarouselNodeResponse> = ArrayList()
        carouselNodes?.forEach { nodes ->
            when (CarouselNodeType.getFromString(nodes.__typename)) {
                CarouselNodeType.RECIPE -> {
                    val carouselItem = nodes.fragments.fragRecipe
                    carouselItem?.let {
                        carouselItemList.add(
                            CarouselNodeResponse.fromGqlFragment(it)
                        )
                    }
                }
                CarouselNodeType.LEARNING_CONTENT -> {
                    val carouselItem = nodes.fragments.fragLearningContent
                    carouselItem?.let {
                        carouselItemList.add(
                            CarouselNodeResponse.fromGqlFragment(it)
                        )
                    }
                }
                else -> {
                    // This will be the case when we add an unsupported fragment to the graphQl call
                }
            }
        }
        return carouselItemList
    }

    /**
     * Adds one item per node with no typename check, so the output length always equals the node
     * count.
     */
    private fun getCarouselListFromRecipeAuthorConnection(carouselContentFeed: FragContentCarousel5.Items?): List<CarouselNodeResponse> {
        val carouselItemList: ArrayList<CarouselNodeResponse> = ArrayList()
        val nodes = carouselContentFeed?.nodes
        nodes?.forEach {
            val carouselItem = it.fragments.fragRecipeAuthor
            carouselItemList.add(
                CarouselNodeResponse.fromGqlFragment(carouselItem)
            )
        }
        return carouselItemList
    }

    /**
     * Paging here is driven only by whether the server returned a nextToken. For example, a token
     * "t" gives hasNextPage true with endCursor "t", while null gives false and "".
     */
    private fun extractSavedRecipeResponse(
        savedRecipeResponse: SavedRecipesQuery.SavedContent,
        totalItemCount: Int?
    ): SeeAllCarouselResponse {
        val typename = savedRecipeResponse.__typename
        val cursorId = savedRecipeResponse.nextToken
        val hasNextPage = cursorId != null
        val itemCount = totalItemCount ?: 0
        // Null hits are dropped before mapping, so they produce no items.
        val hits = savedRecipeResponse.hits?.filterNotNull()
        val carouselNode = getSavedRecipeList(hits)
        // Reads the title through the application instance, which must already be set when this
        // runs.
        val title = GarrerixApplication.instance.getString(R.string.saved_recipes)
        return SeeAllCarouselResponse(
            typename = typename,
            title = title,
            endCursor = cursorId ?: "",
            hasNextPage = hasNextPage,
            totalCount = itemCount,
            nodes = carouselNode
        )
    }

    /**
     * Each hit yields exactly one item, even when its content or fragment is missing; in that case
     * every field falls back to "".
     */
    private fun getSavedRecipeList(hits: List<SavedRecipesQuery.Hit>?): List<CarouselNodeResponse> {
        val carouselItemList: ArrayList<CarouselNodeResponse> = ArrayList()
        hits?.forEach {
            val fragment =
                it.content?.fragments?.recipeListFragment
            val metaSection = fragment?.recipeMetaSection?.fragments?.metaSectionFragment
            val title = metaSection?.title ?: ""
            // Only the first asset supplies the thumbnail and its accessibility label.
            val asset = Asset.fromGqlFragment(fragment?.assets).firstOrNull()
            val imageUrl = asset?.url ?: ""
            val imageAlt = asset?.accessibilityLabel ?: ""

            val contentType = fragment?.__typename ?: ""
            val contentId = fragment?.id ?: ""

            // Total time is cook time plus prep time; items without a cook time get no time label.
            val totalTime = (metaSection?.cookTime)?.plus((metaSection?.prepTime ?: 0))
            val cookTime = if (totalTime != null)
                TimeUtils.getLabeledTimeFromMinutes(GarrerixApplication.instance, totalTime)
            else ""

            carouselItemList.add(
                CarouselNodeResponse(
                    id = contentId,
                    typename = contentType,
                    title = title,
                    subtitle = cookTime,
                    thumbnailUrl = imageUrl,
                    accessibilityLabel = imageAlt
                )
            )
        }
        return carouselItemList
    }

    /**
     * Maps GraphQL __typename strings to the branches handled in extractCarouselResponse. A
     * typename not listed here gets no branch.
     */
    enum class CarouselType(val typename: String) {
        CONTENT_PAGE_CAROUSEL_1("ContentPageCarousel1"),
        CONTENT_PAGE_CAROUSEL_4("ContentPageCarousel4"),
        LANDING_FEATURE_CONTENT_CAROUSEL_5("LandingFeatureContent5"),
        CONTENT_PAGE_CAROUSEL_5("ContentPageCarousel5");
        companion object {
            /**
             * Uses an exact, case-sensitive match. A null or unlisted typename returns null, which
             * leaves the carousel response empty.
             */
            fun getFromString(typename: String?): CarouselType? {
                return values().find { it.typename == typename }
            }
        }
    }

}
