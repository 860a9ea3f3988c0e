/*
 * Pairs a __typename string with a VideoFragment, and neither may be null.
 */
package app.graphql2

data class YoutubeVideo(
  val `__typename`: String,
  val videoFragment: VideoFragment,
)
