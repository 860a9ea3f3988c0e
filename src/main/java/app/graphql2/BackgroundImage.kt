/*
 * Pairs a type name with the assets fragment for a background image.
 */
package app.graphql2

data class BackgroundImage(
    val __typename: String,
    val assetsFragment: AssetsFragment
)
