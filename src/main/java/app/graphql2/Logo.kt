/*
 * Holds a __typename and an ImageFragment; toString labels the output Logo, not Logo2.
 */
package app.graphql2

data class Logo2(
  val typename: String,
  val imageFragment: ImageFragment
) {
  override fun toString(): String =
      "Logo(__typename=$typename, imageFragment=$imageFragment)"
}
