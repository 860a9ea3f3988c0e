/*
 * Ingredient amount with imperial and metric measures and a unit; each one is optional.
 */
package app.graphql2

import u5.B_2

data class IngredientFragment(
  val imperial: Imperial?,
  val metric: Metric?,
  val unitOfMeasure: String?,
  val ingredient: Ingredient?,
) : B_2
