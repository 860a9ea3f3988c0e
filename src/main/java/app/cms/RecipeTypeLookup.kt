package app.cms

class RecipeTypeLookup {
    /**
     * Returns the first SeeAllType whose value matches exactly, or null if none does.
     */
    fun getFromString(value: String): SeeAllType? {
        return SeeAllType.entries.find {
            it.value == value
        }
    }
}
