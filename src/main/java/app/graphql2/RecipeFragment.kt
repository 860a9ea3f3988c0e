/*
 * Holds one recipe's data as a B_2 value with fifteen fields, of which only __typename and id are
 * non-null. steps and servingSizes are untyped lists, and assets may contain null entries.
 */
package app.graphql2

import u5.B_2

data class RecipeFragment(
    val __typename: String,
    val _meta: MetaData2?,
    val id: String,
    val beforeYouGetStarted: BeforeYouGetStarted?,
    val grillCommand: String?,
    val recipeMetaSection: RecipeMetaSection3?,
    val assets: List<Asset2?>?,
    val author: Author2?,
    val steps: List<*>?,
    val ratingsAndReviews: RatingsAndReviews2?,
    val youtubeLink: VideoLink?,
    val recipeMigrationSection: RecipeMigrationSection?,
    val disableServingSizeSlider: Boolean?,
    val ingredientSummary: IngredientSummary2?,
    val servingSizes: List<*>?
) : B_2 {
    /**
     * Prints every field in declaration order, so a field added to the constructor must also be
     * added here to appear in the output.
     */
    override fun toString(): String {
        return "RecipeFragment(__typename=$__typename, _meta=$_meta, id=$id, beforeYouGetStarted=$beforeYouGetStarted, grillCommand=$grillCommand, recipeMetaSection=$recipeMetaSection, assets=$assets, author=$author, steps=$steps, ratingsAndReviews=$ratingsAndReviews, youtubeLink=$youtubeLink, recipeMigrationSection=$recipeMigrationSection, disableServingSizeSlider=$disableServingSizeSlider, ingredientSummary=$ingredientSummary, servingSizes=$servingSizes)"
    }
}
