/*
 * Wraps an ingredient summary fragment with its __typename, and toString names the class
 * IngredientSummary without the 2.
 */
package app.graphql2

data class IngredientSummary2(
    val typename: String,
    val ingredientSummaryFragment: IngredientSummaryFragment
) {
    override fun toString(): String {
        return "IngredientSummary(" +
        "__typename=$typename, " +
        "ingredientSummaryFragment=$ingredientSummaryFragment)"
    }
}
