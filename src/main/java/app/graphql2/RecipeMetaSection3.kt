/*
 * Holds __typename and a RecipeMeta; toString prints it as RecipeMetaSection, with the key
 * recipeMetaFragment.
 */
package app.graphql2

data class RecipeMetaSection3(
    val typename: String,
    val recipeMetaFragment: RecipeMeta
) {
    override fun toString(): String =
        "RecipeMetaSection(__typename=$typename, recipeMetaFragment=$recipeMetaFragment)"
}
