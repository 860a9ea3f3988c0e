package app.graphql2

import u5.B_2

/**
 * IngredientSummaryFragment: the recipe's ingredient groups. The list and its entries may be null.
 */
data class IngredientSummaryFragment(
    val groups: List<IngredientGroup?>?
) : B_2
