/*
 * Links a type name to a required video fragment.
 */
package app.graphql2

data class VideoLink(
  val typename: String,
  val videoFragment: VideoFragment,
) {
  override fun toString() =
      "YoutubeLink(__typename=$typename, videoFragment=$videoFragment)"
}
