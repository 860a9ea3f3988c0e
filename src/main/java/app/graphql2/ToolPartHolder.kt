package app.graphql2

data class ToolPartHolder(
  val identifier: String?,
  /** Alt tag and an image of the part */
  val image: ImageHolder?,
  val toolName: String?,
) {
  /**
   * Labelled "Part1", and the image prints through ImageHolder's own toString.
   */
  override fun toString(): String =
      "Part1(identifier=$identifier, image=$image, toolName=$toolName)"
}
