/*
 * Pairs the object's GraphQL __typename with its VideoFragment data.
 */
package app.graphql2

data class YoutubeLink(
    val __typename: String,
    val videoFragment: VideoFragment
)
