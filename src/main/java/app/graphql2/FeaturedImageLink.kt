package app.graphql2

/**
 * A LandingFeatureContent1's featuredImage: its name and url; either may be absent.
 */
data class FeaturedImageLink(
    val name: String?,
    val url: String?
)
