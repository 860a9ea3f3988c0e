/*
 * Holds a __typename and an AssetsFragment, which toString shows under the name Media.
 */
package app.graphql2

data class Media(
  val typename: String,
  val assetsFragment: AssetsFragment
) {
  override fun toString(): String = "Media(__typename=$typename, assetsFragment=$assetsFragment)"
}
