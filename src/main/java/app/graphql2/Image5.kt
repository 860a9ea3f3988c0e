/*
 * Pairs a typename with its AssetsFragment and supplies its own toString text.
 */
package app.graphql2

data class Image5(
  val typename: String,
  val assetsFragment: AssetsFragment
) {
  override fun toString(): String =
      "Image1(__typename=$typename, assetsFragment=$assetsFragment)"
}
