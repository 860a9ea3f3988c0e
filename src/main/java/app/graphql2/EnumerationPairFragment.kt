/*
 * Fragment for one enumeration entry, holding a key, icon and photo URLs, a display string and an
 * active flag, all nullable; it implements u5.B_2.
 */
package app.graphql2

data class EnumerationPairFragment(
    val key: String?,
    val iconUrl: String?,
    val photoUrl: String?,
    val displayString: String?,
    val isActive: Boolean?
) : u5.B_2 {
    override fun toString(): String {
        return "EnumerationPairFragment(" +
        "key=$key, iconUrl=$iconUrl, photoUrl=$photoUrl, " +
        "displayString=$displayString, isActive=$isActive)"
    }
}
