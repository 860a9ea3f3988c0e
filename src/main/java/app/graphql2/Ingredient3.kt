/*
 * Carries an IngredientFragment with its non-null __typename. Equality checks both fields, and
 * hashCode multiplies the __typename hash by 31 before adding the fragment's hash.
 */
package app.graphql2

class Ingredient3(
	val __typename: String,
	val ingredientFragment: IngredientFragment
) {
	override fun equals(other: Any?): Boolean {
		if(this === other) return true
		if(other !is Ingredient3) return false
		if(__typename != other.__typename) return false
		if(ingredientFragment != other.ingredientFragment) return false
		return true
	}

	override fun hashCode(): Int {
		var result = __typename.hashCode()
		result = 31 * result + ingredientFragment.hashCode()
		return result
	}

	override fun toString(): String = "Ingredient(__typename=$__typename, ingredientFragment=$ingredientFragment)"
}
