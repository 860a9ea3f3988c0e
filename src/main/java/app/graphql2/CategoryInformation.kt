/*
 * Holds four nullable category lists whose entries may themselves be null.
 */
package app.graphql2

data class CategoryInformation(
    val relatedCategory: List<String?>?,
    val foodType: List<String?>?,
    val cookingMethod: List<String?>?,
    val mealType: List<String?>?,
)
