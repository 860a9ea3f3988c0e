/*
 * Pairs __typename with RecipeMeta; toString labels it RecipeMetaSection, dropping the 2.
 */
package app.graphql2

data class RecipeMetaSection2(
    val __typename: String,
    val recipeMetaFragment: RecipeMeta
) {
    override fun toString(): String =
        "RecipeMetaSection(__typename=$__typename, recipeMetaFragment=$recipeMetaFragment)"
}
