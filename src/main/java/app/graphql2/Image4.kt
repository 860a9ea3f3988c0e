/*
 * Pairs a required __typename with an AssetsFragment and gives value equality over both; hashCode
 * folds __typename and then assetsFragment with the factor 31, so equal instances hash alike.
 */
package app.graphql2

class Image4(
	val __typename: String,
	val assetsFragment: AssetsFragment
) {
	override fun equals(other: Any?): Boolean {
		if(this === other) return true
		if(other !is Image4) return false
		if(__typename != other.__typename) return false
		if(assetsFragment != other.assetsFragment) return false
		return true
	}

	override fun hashCode(): Int {
		var result = __typename.hashCode()
		result = 31 * result + assetsFragment.hashCode()
		return result
	}

	override fun toString(): String = "Image(__typename=$__typename, assetsFragment=$assetsFragment)"
}
