/*
 * Pairs an optional Part2 with an optional count and defines value equality over both; hashCode
 * starts from part and mixes in count with the factor 31, and null fields hash to 0.
 */
package app.graphql2

class DigitalAssemblyGuidePartWrapper(
	val part: Part2?,
	val count: Int?
) : FragmentData {
	override fun equals(other: Any?): Boolean {
		if(this === other) return true
		if(other !is DigitalAssemblyGuidePartWrapper) return false
		if(part != other.part) return false
		if(count != other.count) return false
		return true
	}

	override fun hashCode(): Int {
		var result = part.hashCode()
		result = 31 * result + count.hashCode()
		return result
	}

	override fun toString(): String = "DigitalAssemblyGuidePartWrapperFragment(part=$part, count=$count)"
}
