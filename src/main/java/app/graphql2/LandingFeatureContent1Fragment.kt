package app.graphql2

import u5.B_2

/**
 * LandingFeatureContent1Fragment: a headline, subtitle, featured image and the carousel it leads
 * to. All fields are required.
 */
data class LandingFeatureContent1Fragment(
    val headline: String,
    val subtitle: String,
    val featuredImage: FeaturedImageLink,
    val associatedCarousel: AssociatedCarousel
) : B_2
