/*
 * Pairs a __typename with a RecipeAuthorFragment, and toString labels the pair Author.
 */
package app.graphql2

data class AuthorRef(val typename: String, val recipeAuthorFragment: RecipeAuthorFragment) {
  override fun toString() = "Author(__typename=$typename, recipeAuthorFragment=$recipeAuthorFragment)"
}
