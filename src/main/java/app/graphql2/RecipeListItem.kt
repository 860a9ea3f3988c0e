/*
 * Pairs a __typename with a RecipeListFragment and compares by value. hashCode is 31 times the
 * typename hash plus the fragment hash, built from the same two fields that equals checks.
 */
package app.graphql2

class RecipeListItem(
	val __typename: String,
	val recipeListFragment: RecipeListFragment
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RecipeListItem) return false
		if(__typename != other.__typename) return false
		if(recipeListFragment != other.recipeListFragment) return false
		return true
	}

	override fun hashCode(): Int {
		var __result = __typename.hashCode()
		__result = 31 * __result + recipeListFragment.hashCode()
		return __result
	}

	override fun toString(): String {
		return "GarrerixTVRecipe(__typename=$__typename, recipeListFragment=$recipeListFragment)"
	}
}
