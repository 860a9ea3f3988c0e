package app.recipe

import android.content.Context
import androidx.compose.runtime.Z
import androidx.navigation.NavGraphBuilder
import app.home.NavRouteContent
import app.home.RouteDestination
import app.landing.LandingLambda
import com.landevo.app.burger.supers.BaseActivity
import app.util.SharedHelpers
import K3.E_2

/**
 * The recipes tab's navigation graph, which ComposeScreenLambda case 3 hands to its NavHost (kind 0,
 * the only kind made): the landing ("recipes_landing", RecipesScreenContent branch 0 over the
 * landing state) and then a recipe's routes (details, steps, ingredients, notes, reviews, review form
 * and the make-now grill selection) under the screen context "recipe", and the search, see-all, saved
 * recipes and chef routes. Back pops the tab's back stack;
 * choosing a grill on the preheat screen selects it (LandingLambda 21, as the home graph does).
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
        SharedHelpers.registerRecipeRoutes(builder, navController, "recipe", LandingLambda(21)) { navController.popBackStack() }
        // What the landing and a recipe's author line open: the home graph's destinations for search, a
        // see-all list, saved recipes and a chef.
        val activity = context as BaseActivity
        io.sentry.config.a_2.h(builder, "search/{searchType}?initialQuery={initialQuery}", null, null, null, null, null, n0.d_2(NavRouteContent(navController, 3), true, -316690246), 134)
        io.sentry.config.a_2.h(builder, "see_all_recipes/{carouselId}", null, null, null, null, null, n0.d_2(RouteDestination(activity, navController, 1), true, 886109246), 134)
        io.sentry.config.a_2.h(builder, "saved_recipes", null, null, null, null, null, n0.d_2(RouteDestination(activity, navController, 2), true, -1862774148), 134)
        io.sentry.config.a_2.h(builder, "chef/{chefId}", null, null, null, null, null, n0.d_2(RouteDestination(navController, activity), true, 113067295), 134)
    }
}
