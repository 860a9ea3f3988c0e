package app.graphql2

/**
 * Elements are untyped, so callers must cast them; a null list is distinct from an empty one.
 */
data class CategoryInformation(
    val relatedCategory: List<*>?,
    val foodType: List<*>?,
    val cookingMethod: List<*>?,
    val mealType: List<*>?,
)
