package app.graphql2

import u5.B_2

/**
 * FeaturedCollectionFragment: a featured collection's slug, background colour, three headlines and
 * images. All fields are required.
 */
data class FeaturedCollectionFragment(
    val collectionSlug: String,
    val backgroundColor: String,
    val headlineOne: String,
    val headlineTwo: String,
    val headlineThree: String,
    val images: List<Image4>
) : B_2
