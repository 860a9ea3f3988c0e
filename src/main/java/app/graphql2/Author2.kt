/*
 * Pairs a type name with recipe author fields; toString labels it Author.
 */
package app.graphql2

data class Author2(
    val typename: String,
    val recipeAuthorFragment: RecipeAuthorFragment,
) {
    override fun toString(): String =
        "Author(__typename=$typename, recipeAuthorFragment=$recipeAuthorFragment)"
}
