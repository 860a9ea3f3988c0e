package app.graphql2

/**
 * An exit media page's requiredCta: __typename plus the CTA fragment. Both are required.
 */
data class ContentItemTwo(
    val typename: String,
    val callToAction: CallToAction
)
