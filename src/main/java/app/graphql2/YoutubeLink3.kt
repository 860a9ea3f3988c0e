/*
 * Pairs a typename with its VideoFragment; toString labels the typename as __typename.
 */
package app.graphql2

data class YoutubeLink3(
  val typename: String,
  val videoFragment: VideoFragment
) {
  override fun toString(): String =
      "YoutubeLink(__typename=$typename, videoFragment=$videoFragment)"
}
