/*
 * Pairs a type name with a video's assets fragment, and toString prints the record as Video.
 */
package app.graphql2

data class Video2(
    val __typename: String,
    val assetsFragment: AssetsFragment
) {
    override fun toString(): String = "Video(__typename=$__typename, assetsFragment=$assetsFragment)"
}
