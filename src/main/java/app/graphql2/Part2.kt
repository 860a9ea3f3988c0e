/*
 * Wraps a DigitalAssemblyGuidePartFragment with its __typename, both non-null. equals requires
 * both to match, and hashCode combines __typename and the fragment with the multiplier 31.
 */
package app.graphql2

class Part2(
	val __typename: String,
	val digitalAssemblyGuidePartFragment: DigitalAssemblyGuidePartFragment
) {
	override fun equals(other: Any?): Boolean {
		if(this === other) return true
		if(other !is Part2) return false
		if(__typename != other.__typename) return false
		if(digitalAssemblyGuidePartFragment != other.digitalAssemblyGuidePartFragment) return false
		return true
	}

	override fun hashCode(): Int {
		var result = __typename.hashCode()
		result = 31 * result + digitalAssemblyGuidePartFragment.hashCode()
		return result
	}

	override fun toString(): String = "Part(__typename=$__typename, digitalAssemblyGuidePartFragment=$digitalAssemblyGuidePartFragment)"
}
