/*
 * Pairs a __typename with a MetaFragment and compares by value. equals checks both fields, and
 * hashCode is 31 times the typename hash plus the fragment hash.
 */
package app.graphql2

class MetaData3(
	val __typename: String,
	val metaFragment: MetaFragment
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MetaData3) return false
		if(__typename != other.__typename) return false
		if(metaFragment != other.metaFragment) return false
		return true
	}

	override fun hashCode(): Int {
		var __result = __typename.hashCode()
		__result = 31 * __result + metaFragment.hashCode()
		return __result
	}

	override fun toString(): String {
		return "_Meta(__typename=$__typename, metaFragment=$metaFragment)"
	}
}
