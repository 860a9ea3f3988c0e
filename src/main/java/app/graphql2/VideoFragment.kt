/*
 * Six video fields, all nullable, so any of them may be absent after reading.
 */
package app.graphql2

data class VideoFragment(
  val contentUrl: String?,
  val name: String?,
  val duration: Int?,
  val uploadDate: String?,
  val embedUrl: String?,
  val thumbnailUrl: String?
) : u5.B_2
