package app.recipe

import android.content.Context
import androidx.compose.runtime.Z
import androidx.navigation.NavGraphBuilder
import app.grill.cache.GrillCache
import app.util.SharedHelpers
import K3.E_2

/**
 * The recipes tab's navigation graph, which ComposeScreenLambda case 3 hands to its NavHost (kind 0,
 * the only kind made): the landing ("recipes_landing", RecipesScreenContent branch 0 over the
 * landing state) and then a recipe's routes (details, steps, ingredients, notes, reviews, review form
 * and the make-now grill selection) under the screen context "recipe". Back pops the tab's back stack;
 * choosing a grill on the preheat screen selects it.
 */
class RecipeNavLambda(
    private val viewModel: RecipeLandingViewModel,
    private val navController: E_2,
    private val context: Context,
    private val uiState: Z<*>,
    private val backStackEntry: Z<*>,
    private val kind: Int,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        val landingContent = RecipesScreenContent(viewModel, navController, context, uiState, 0)
        io.sentry.config.a_2.h(
            builder, "recipes_landing", null, null, null, null, null,
            n0.d_2(landingContent, true, -1413486213), 134
        )
        val onSelectGrill = object : wd.c_2 {
            override fun invoke(p1: Any?): Any? {
                GrillCache.selectGrill(p1 as String)
                return Unit
            }
        }
        SharedHelpers.registerRecipeRoutes(builder, navController, "recipe", onSelectGrill) { navController.popBackStack() }
    }
}
