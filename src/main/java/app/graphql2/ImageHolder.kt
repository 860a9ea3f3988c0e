package app.graphql2

/** A pairing of an image and alt text */
data class ImageHolder(
  val altTag: String?,
  val image: Image5?,
) {
  /**
   * Either part may be null, and then prints as "null".
   */
  override fun toString(): String = "Image(altTag=$altTag, image=$image)"
}
