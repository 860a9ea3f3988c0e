package app.graphql2

/**
 * An exit media page's requiredMedia: __typename plus the AssetsFragment. Both are required.
 */
data class Asset3(
    val typename: String,
    val assetsFragment: AssetsFragment
)
