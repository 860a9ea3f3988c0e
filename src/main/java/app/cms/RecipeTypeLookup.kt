/*
 * Matches text to a ContentAction entry by exact name, or gives null.
 */
package app.cms

import app.browse.ContentAction as SeeAllType

class RecipeTypeLookup {
    fun getFromString(value: String): SeeAllType? {
        return SeeAllType.entries.find {
            it.name == value
        }
    }
}
