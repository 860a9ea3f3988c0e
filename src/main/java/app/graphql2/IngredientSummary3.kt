/*
 * Pairs a typename with its ingredient summary fragment, and toString prints the class name as
 * IngredientSummary.
 */
package app.graphql2

data class IngredientSummary3(
  val `__typename`: String,
  val ingredientSummaryFragment: IngredientSummaryFragment,
) {
  override fun toString(): String =
      "IngredientSummary(__typename=$__typename, ingredientSummaryFragment=$ingredientSummaryFragment)"
}
