package app.graphql2

import u5.B_2

/**
 * ServingSizesFragment: the steps, people count and ingredient summary of one serving size. Every
 * field may be absent.
 */
data class RecipeDetails(
    val steps: List<Step2?>?,
    val people: Int?,
    val ingredientSummary: IngredientSummary3?
) : B_2
