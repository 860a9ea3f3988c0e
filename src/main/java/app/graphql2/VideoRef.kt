/*
 * Pairs a type name with a video fragment, with its own string form.
 */
package app.graphql2

data class VideoRef(
   val  typename: String,
   val videoFragment: VideoFragment
) {
   override fun toString(): String = "Video(__typename=$typename, videoFragment=$videoFragment)"
}
