/*
 * Holds a __typename and its AssetsFragment; toString labels the type Image.
 */
package app.graphql2

data class Image3(
  val typename: String,
  val assetsFragment: AssetsFragment
) {
  override fun toString(): String = "Image(__typename=$typename, assetsFragment=$assetsFragment)"
}
