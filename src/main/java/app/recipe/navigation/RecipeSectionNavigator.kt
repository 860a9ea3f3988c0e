package app.recipe.navigation

import K3.q_2
import timber.log.Timber
import java.net.URLEncoder

/**
 * The ingredients action of the recipe details screen: it is called with the recipe's ingredient
 * groups, whether the serving-size slider is off, the current serving size and the smallest and
 * largest serving sizes, and navigates to the ingredients route of [recipeId]. The ingredients
 * screen reads the recipe from the view model scoped to the details entry, so the values are only
 * logged here.
 */
class RecipeSectionNavigator(
    private val navController: q_2,
    private val recipeId: String,
) : wd.h_2 {

    override fun invoke(groups: Any?, sliderDisabled: Any?, servingSize: Any?, servingMin: Any?, servingMax: Any?): Any? {
        Timber.a.a("RecipeNavigationGraph: Navigating to RecipeIngredients for $recipeId (servings $servingSize, $servingMin to $servingMax)")
        q_2.g(navController, "recipe_ingredients/${URLEncoder.encode(recipeId, "UTF-8")}")
        return Unit
    }
}
