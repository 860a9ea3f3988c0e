/*
 * Holds five optional strings for one avatar and gives the record value semantics: equals compares
 * all five fields and hashCode folds the same five, so equal instances hash alike.
 */
package app.graphql2

class AvatarFragment(
	val id: String?,
	val name: String?,
	val endpoint: String?,
	val defaultHost: String?,
	val url: String?
) : FragmentData {
	override fun equals(other: Any?): Boolean {
		if(this === other) return true
		if(other !is AvatarFragment) return false
		if(id != other.id) return false
		if(name != other.name) return false
		if(endpoint != other.endpoint) return false
		if(defaultHost != other.defaultHost) return false
		if(url != other.url) return false
		return true
	}

	override fun hashCode(): Int {
		// A null id hashes to 0 through Kotlin's nullable hashCode extension, the same result the
		// ?: 0 form gives for the other fields.
		var result = id.hashCode()
		result = 31 * result + (name?.hashCode() ?: 0)
		result = 31 * result + (endpoint?.hashCode() ?: 0)
		result = 31 * result + (defaultHost?.hashCode() ?: 0)
		result = 31 * result + (url?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String = "AvatarFragment(id=$id, name=$name, endpoint=$endpoint, defaultHost=$defaultHost, url=$url)"
}
