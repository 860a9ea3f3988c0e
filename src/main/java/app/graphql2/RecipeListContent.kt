/*
 * Content item pairing a type name with an optional recipe list fragment.
 */
package app.graphql2

data class RecipeListContent(
  val typename: String,
  val recipeListFragment: RecipeListFragment?,
) {
  override fun toString() =
      "Content(__typename=$typename, recipeListFragment=$recipeListFragment)"
}
