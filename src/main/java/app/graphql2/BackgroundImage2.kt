/*
 * Pairs a type name with an image fragment; toString labels it BackgroundImage.
 */
package app.graphql2

data class BackgroundImage2(
  val __typename: String,
  val imageFragment: ImageFragment,
) {
  override fun toString(): String =
      "BackgroundImage(__typename=$__typename, imageFragment=$imageFragment)"
}
