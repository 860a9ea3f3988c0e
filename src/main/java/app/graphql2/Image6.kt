/*
 * Pairs a type name with an image fragment; toString says Image.
 */
package app.graphql2

data class Image6(
  val __typename: String,
  val imageFragment: ImageFragment,
) {
  override fun toString(): String = "Image(__typename=$__typename, imageFragment=$imageFragment)"
}
