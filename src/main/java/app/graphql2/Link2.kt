/*
 * Holds a link, a display name, an external link and an optional ImageContent, all nullable, with
 * equality over all four fields and a hash built from them in that order.
 */
package app.graphql2

class Link2(
	val link: String?,
	val displayName: String?,
	val externalLink: String?,
	val imageContent: ImageContent?
) {
	override fun equals(other: Any?): Boolean {
		if(this === other) return true
		if(other !is Link2) return false
		if(link != other.link) return false
		if(displayName != other.displayName) return false
		if(externalLink != other.externalLink) return false
		if(imageContent != other.imageContent) return false
		return true
	}

	override fun hashCode(): Int {
		// These hashCode calls on nullable values use Kotlin's extension, so a null field
		// contributes 0.
		var result = link.hashCode()
		result = 31 * result + displayName.hashCode()
		result = 31 * result + externalLink.hashCode()
		result = 31 * result + imageContent.hashCode()
		return result
	}

	override fun toString(): String = "Link(link=$link, displayName=$displayName, externalLink=$externalLink, imageContent=$imageContent)"
}
