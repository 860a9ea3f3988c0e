/*
 * Has the same fields and the same Asset label in toString as AssetFragmentRef, so printed output
 * does not show which of the two classes it came from.
 */
package app.graphql2

data class AssetRef(val typename: String, val assetsFragment: AssetsFragment) {
  override fun toString() = "Asset(__typename=$typename, assetsFragment=$assetsFragment)"
}
