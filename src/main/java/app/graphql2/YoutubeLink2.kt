/*
 * Has the same shape as VideoLink: a type name with a required video fragment.
 */
package app.graphql2

data class YoutubeLink2(
  val typename: String,
  val videoFragment: VideoFragment,
) {
  override fun toString() = "YoutubeLink(__typename=$typename, videoFragment=$videoFragment)"
}
