/*
 * Pairs a type name with a required ingredients fragment; equality and hashing use both
 * properties, and neither can be null.
 */
package app.graphql2

class Ingredient2(

  val typename: String,

  val recipeIngredientsFragment: RecipeIngredientsFragment,

) {

  override fun toString(): String = "Ingredient(__typename=$typename, recipeIngredientsFragment=$recipeIngredientsFragment)"

  /**
   * For example, a typename hash of 2 and a fragment hash of 5 give 31 * 2 + 5 = 67.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + recipeIngredientsFragment.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Ingredient2) return false
    if (typename != other.typename) return false
    if (recipeIngredientsFragment != other.recipeIngredientsFragment) return false
    return true
  }
}
