/*
 * Groups an optional ingredient with optional imperial and metric values and compares them by
 * value. Every field may be null, and a null field adds 0 to hashCode, so an instance with all
 * three null hashes to 0.
 */
package app.graphql2

import u5.B_2

class RecipeIngredientsFragment(
	val ingredient: Ingredient4?,
	val imperial: ImperialHolder?,
	val metric: Metric2?
): B_2 {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RecipeIngredientsFragment) return false
		if(ingredient != other.ingredient) return false
		if(imperial != other.imperial) return false
		if(metric != other.metric) return false
		return true
	}

	override fun hashCode(): Int {
		var __result = (ingredient?.hashCode() ?: 0)
		__result = 31 * __result + (imperial?.hashCode() ?: 0)
		__result = 31 * __result + (metric?.hashCode() ?: 0)
		return __result
	}

	override fun toString(): String {
		return "RecipeIngredientsFragment(ingredient=$ingredient, imperial=$imperial, metric=$metric)"
	}
}
