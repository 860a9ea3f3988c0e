/*
 * Renders one of two recipe screens for a navigation destination, and the constructor overload
 * used decides which through the kind field. Both branches decode the recipeId argument and get an
 * owner entry from navController.b on the "recipe_details/<id>" route. They then get a
 * RecipeDetailsViewModel keyed by screenContext plus the id, and the state's recipe feeds the
 * screen. Each derived value is stored in the composer and rebuilt only when its inputs are
 * reported changed or the stored slot equals l.a. Kind 0 wraps handler and callback in a
 * RecipeScreenActions for the preheat screen, and the other kind wraps navController in one for
 * the steps screen.
 */
package app.recipe.navigation

import K3.j_2
import K3.q_2
import androidx.compose.runtime.l
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import androidx.lifecycle.viewmodel.CreationExtras
import app.recipe.ui.RecipeComposables
import app.recipe.viewmodel.RecipeDetailsViewModel
import app.ui.grill.GrillSelection
import com.landevo.app.recipe.model.RecipeDetailsUiState
import androidx.compose.animation.AnimatedContentScope as m_2
import wd.c_2
import wd.e_2
import wd.f_2
import z4.u_2
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Content of a recipe navigation destination; [kind] 0 renders the preheat screen.
 */
class PreheatRecipeDetailsComposable : Function4<m_2, j_2, androidx.compose.runtime.m_2, Int, Unit> {

    private val kind: Int
    private val screenContext: String
    private val callback: () -> Unit
    private val handler: c_2
    private val navController: q_2

    /**
     * The two overloads differ only in the order of callback and handler, so Kotlin picks one by
     * argument types; passing the callback second selects kind 1, the steps screen.
     */
    constructor(
        screenContext: String,
        callback: () -> Unit,
        handler: c_2,
        navController: q_2,
    ) {
        this.kind = 1
        this.screenContext = screenContext
        this.callback = callback
        this.handler = handler
        this.navController = navController
    }

    constructor(
        screenContext: String,
        handler: c_2,
        callback: () -> Unit,
        navController: q_2,
    ) {
        this.kind = 0
        this.screenContext = screenContext
        this.handler = handler
        this.callback = callback
        this.navController = navController
    }

    override fun invoke(
        scope: m_2,
        backStackEntry: j_2,
        composer: androidx.compose.runtime.m_2,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                val arguments = backStackEntry.h
                // A missing argument becomes an empty string before decoding, and URLDecoder turns
                // "+" into a space, so "chili+beans" decodes to "chili beans".
                val decodedRecipeId = URLDecoder.decode(arguments.a()?.getString("recipeId").orEmpty(), "UTF-8")
                val decodedPreheatInfo = URLDecoder.decode(arguments.a()?.getString("preheatInfo").orEmpty(), "UTF-8")
                val composerImpl = composer as r_2
                val entryChanged = composerImpl.f(backStackEntry)
                var parentEntry = composerImpl.P()
                val empty = l.a
                if (entryChanged || parentEntry === empty) {
                    // The decoded id is encoded again for the route, so "chili beans" yields
                    // "recipe_details/chili+beans".
                    val route = "recipe_details/${URLEncoder.encode(decodedRecipeId, "UTF-8")}"
                    parentEntry = navController.b(route)
                    composerImpl.m0(parentEntry)
                }
                // The stored value may be null; then the extras fall back to CreationExtras.Empty
                // and u_2.m0 receives a null entry.
                val entry = parentEntry as j_2?
                val key = "${screenContext}_$decodedRecipeId"
                val extras = if (entry != null) entry.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = u_2.m0(RecipeDetailsViewModel::class, entry, key, null, extras, composerImpl) as RecipeDetailsViewModel
                val recipe = (t_2.m(viewModel.state, composerImpl, 0).value as RecipeDetailsUiState).recipe
                val handler = this.handler
                val handlerChanged = composerImpl.f(handler)
                val callback = this.callback
                // Both f checks always run because `or` does not short-circuit, so callback is
                // checked even when handler already changed.
                val callbacksChanged = composerImpl.f(callback) or handlerChanged
                var onStart = composerImpl.P()
                if (callbacksChanged || onStart === empty) {
                    onStart = RecipeScreenActions(0, handler, callback)
                    composerImpl.m0(onStart)
                }
                // The stored action is passed cast to f_2, and callback also goes to the screen
                // directly as its own argument.
                GrillSelection.PreheatRecipeScreen(recipe, decodedPreheatInfo, onStart as f_2, callback, composerImpl, 0)
            }

            else -> {
                val decodedRecipeId = URLDecoder.decode(backStackEntry.h.a()?.getString("recipeId").orEmpty(), "UTF-8")
                val composerImpl = composer as r_2
                val entryChanged = composerImpl.f(backStackEntry)
                var parentEntry = composerImpl.P()
                val empty = l.a
                val navController = this.navController
                if (entryChanged || parentEntry === empty) {
                    parentEntry = navController.b("recipe_details/${URLEncoder.encode(decodedRecipeId, "UTF-8")}")
                    composerImpl.m0(parentEntry)
                }
                val entry = parentEntry as j_2?
                val key = "${screenContext}_$decodedRecipeId"
                val extras = if (entry != null) entry.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = u_2.m0(RecipeDetailsViewModel::class, entry, key, null, extras, composerImpl) as RecipeDetailsViewModel
                val recipe = (t_2.m(viewModel.state, composerImpl, 0).value as RecipeDetailsUiState).recipe
                // Only h(navController) guards this action, so the same stored action is reused
                // while navController is not reported changed, whatever the recipe id.
                val navChanged = composerImpl.h(navController)
                var onNavigate = composerImpl.P()
                if (navChanged || onNavigate === empty) {
                    onNavigate = RecipeScreenActions(17, navController, null)
                    composerImpl.m0(onNavigate)
                }
                // Unlike kind 0, the steps screen receives callback and handler directly and the
                // navController-based action as its fourth argument.
                RecipeComposables.RecipeStepsScreen(recipe, callback, handler, onNavigate as e_2, null, composerImpl, 0)
            }
        }
    }
}
