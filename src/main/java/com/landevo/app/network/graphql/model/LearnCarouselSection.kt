/*
 * Maps GraphQL screen modules to Learn screen sections, producing one section for each module
 * whose typename it recognizes. Three typenames are handled, and each is tagged with its own
 * LearnCarouselType. Modules with any other typename, or with a null fragment, are dropped. The
 * output keeps input order but can be shorter than the input. Items whose conversion yields null
 * are dropped as well, so a section's item count can be below its node count.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcelable
import app.graphql.ScreenQuery
import kotlinx.parcelize.Parcelize

/**
 * Represents a section of the Learn screen
 */
@Parcelize
data class LearnCarouselSection(
    val id: String,
    val title: String,
    val items: List<LearnContentItem>,
    val type: LearnCarouselType,
    val hasNextPage: Boolean = false
) : Parcelable {

    companion object {
        /**
         * Unlike LandingFeatureContent5Module.fromGraphQL, this takes a non-null list of non-null
         * modules.
         */
        fun fromGraphQLModules(modules: List<ScreenQuery.Module>): List<LearnCarouselSection> {
            // mapNotNull removes each module whose when branch returns null, which covers unknown
            // typenames and missing fragments.
            return modules.mapNotNull { module ->
                when (module.__typename) {
                    "ContentPageCarousel1" -> {
                        val screenFragment = module.onContentPageCarousel1?.contentCarousel1Fragment
                        screenFragment?.let {
                            // Carousel1 and Carousel4 reach their nodes through a connection
                            // fragment, while Carousel5 reads its connection directly.
                            val itemsConnection = it.items.contentPageConnectionFragment
                            // Only hasNextPage is copied from the page info; no end cursor or
                            // total count is kept in a section.
                            LearnCarouselSection(
                                id = it.id,
                                title = it.title,
                                items = itemsConnection.nodes.mapNotNull { item ->
                                    LearnContentItem.fromLearningContentFragment(
                                        item.learningContentBasicFragment
                                    )
                                },
                                type = LearnCarouselType.CAROUSEL_ONE,
                                hasNextPage = itemsConnection.pageInfo.pageInfoFragment.hasNextPage
                            )
                        }
                    }
                    "ContentPageCarousel4" -> {
                        val screenFragment = module.onContentPageCarousel4?.contentCarousel4Fragment
                        screenFragment?.let {
                            val itemsConnection = it.items.contentPageConnectionFragment
                            LearnCarouselSection(
                                id = it.id,
                                title = it.title,
                                items = itemsConnection.nodes.mapNotNull { item ->
                                    // Learning content takes precedence; recipes are used only when it is absent
                                    val content = item.learningContentBasicFragment
                                    // Example: a node carrying both fragments yields only the
                                    // learning-content item, and a node carrying neither yields
                                    // null and is dropped.
                                    if (content != null) {
                                        LearnContentItem.fromLearningContentFragment(content)
                                    } else {
                                        // A null recipe fragment, or a null result from the recipe
                                        // converter, makes this node null, so mapNotNull drops it.
                                        item.recipeFragment?.let { recipe ->
                                            LearnContentItem.fromRecipeFragment(recipe)
                                        }
                                    }
                                },
                                type = LearnCarouselType.CAROUSEL_FOUR,
                                hasNextPage = itemsConnection.pageInfo.pageInfoFragment.hasNextPage
                            )
                        }
                    }
                    "ContentPageCarousel5" -> {
                        val screenFragment = module.onContentPageCarousel5?.contentCarousel5Fragment
                        screenFragment?.let {
                            val itemsConnection = it.items
                            // Nodes here can be null, and item?.recipeAuthorFragment then passes
                            // null straight to fromRecipeAuthorFragment. So that converter takes a
                            // nullable fragment, and any null it returns is removed by mapNotNull.
                            LearnCarouselSection(
                                id = it.id,
                                title = it.title,
                                items = itemsConnection.nodes.mapNotNull { item ->
                                    LearnContentItem.fromRecipeAuthorFragment(
                                        item?.recipeAuthorFragment
                                    )
                                },
                                type = LearnCarouselType.CAROUSEL_FIVE,
                                hasNextPage = itemsConnection.pageInfo.pageInfoFragment.hasNextPage
                            )
                        }
                    }
                    else -> null
                }
            }
        }
    }
}
