/*
 * Finds the first LandingFeatureContent1 module in a screen query and turns it into a Parcelable
 * headline, subtitle, image and item list. The parser returns null as soon as the module, its
 * typed variant or its fragment is missing, so callers treat null as no feature block. Carousel
 * items come from one of two carousel fragment shapes and are converted to LearnContentItem,
 * dropping any node that yields null.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcelable
import app.graphql.ScreenQuery
import kotlinx.parcelize.Parcelize

@Parcelize
data class LearnLandingFeatureContent(
    val headline: String,
    val subtitle: String,
    val imageUrl: String,
    val carouselItems: List<LearnContentItem>,
) : Parcelable {
    companion object {
        fun fromGraphQLModules(modules: List<ScreenQuery.Module>): LearnLandingFeatureContent? {
            // find keeps only the first match, so a second LandingFeatureContent1 module in the
            // list is ignored.
            val landingFeatureContentModule =
                modules.find { it.__typename == "LandingFeatureContent1" }
            landingFeatureContentModule ?: return null
            val landingFeatureContent =
                landingFeatureContentModule.onLandingFeatureContent1 ?: return null
            val landingFeatureFragment =
                landingFeatureContent.landingFeatureContent1Fragment ?: return null

            // A missing featured image gives an empty string rather than discarding the whole
            // block.
            val imageUrl =
                landingFeatureFragment.featuredImage?.url ?: ""

            // Only the two known carousel types carry items; any other type yields an empty list.
            val carouselItems =
                when (val carousel = landingFeatureFragment.associatedCarousel) {
                    else -> {
                        if (carousel.__typename == "ContentPageCarousel1") {
                            val carouselFragment = carousel.contentCarousel1Fragment
                            carouselFragment?.let { fragment ->
                                fragment.items.contentPageConnectionFragment.nodes.mapNotNull { item ->
                                    LearnContentItem.fromLearningContentFragment(item.learningContentBasicFragment)
                                }
                            } ?: emptyList()
                        } else if (carousel.__typename == "ContentPageCarousel4") {
                            // ContentPageCarousel4 nodes may hold either learning content or a
                            // recipe.
                            val carouselFragment = carousel.contentCarousel4Fragment
                            carouselFragment?.let { fragment ->
                                fragment.items.contentPageConnectionFragment.nodes.mapNotNull { item ->
                                    val learningContent = item.learningContentBasicFragment
                                    val recipe = item.recipeFragment
                                    // Learning content is checked first, so a node carrying both
                                    // fragments becomes a learning content item and its recipe is
                                    // ignored. A node with neither is dropped by mapNotNull.
                                    when {
                                        learningContent != null ->
                                            LearnContentItem.fromLearningContentFragment(learningContent)

                                        recipe != null ->
                                            LearnContentItem.fromRecipeFragment(recipe)

                                        else -> null
                                    }
                                }
                            } ?: emptyList()
                        } else {
                            emptyList()
                        }
                    }
                }

            return LearnLandingFeatureContent(
                headline = landingFeatureFragment.headline,
                subtitle = landingFeatureFragment.subtitle,
                imageUrl = imageUrl,
                carouselItems = carouselItems,
            )
        }
    }
}
