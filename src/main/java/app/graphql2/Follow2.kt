/*
 * Holds an optional key and follow id, and toString prints the record as Follow.
 */
package app.graphql2

data class Follow2(
    val key: String?,
    val followId: String?
) {
    override fun toString(): String = "Follow(key=$key, followId=$followId)"
}
