/*
 * Wraps an ImageFragment with its __typename, both non-null. Two instances are equal only when
 * both match, and the hash combines them in the same order with 31.
 */
package app.graphql2

class ImageContent(
	val __typename: String,
	val imageFragment: ImageFragment
) {
	override fun equals(other: Any?): Boolean {
		if(this === other) return true
		if(other !is ImageContent) return false
		if(__typename != other.__typename) return false
		if(imageFragment != other.imageFragment) return false
		return true
	}

	override fun hashCode(): Int {
		var result = __typename.hashCode()
		result = 31 * result + imageFragment.hashCode()
		return result
	}

	override fun toString(): String = "ImageContent(__typename=$__typename, imageFragment=$imageFragment)"
}
