/*
 * Pairs a typename with a RecipeAuthorFragment; toString labels the typename as __typename.
 */
package app.graphql2

data class Node4(
    val typename: String,
    val recipeAuthorFragment: RecipeAuthorFragment,
) {
    override fun toString(): String =
        "Node(__typename=$typename, recipeAuthorFragment=$recipeAuthorFragment)"
}
