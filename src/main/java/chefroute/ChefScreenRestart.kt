package chefroute

import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import app.chef.ChefViewModel
import app.util.SharedHelpers
import fn.Callback0
import fn.Callback1

/**
 * Restarts the recipe details screen with the values its last composition resolved, the changed
 * flags marked as forced.
 */
class ChefScreenRestart(
    @JvmField val recipeId: String?,
    @JvmField val onBackClick: Callback0,
    @JvmField val onRecipeClick: Callback1,
    @JvmField val onSeeAllClick: Callback1,
    @JvmField val modifier: t0.AnyModifier?,
    @JvmField val viewModel: ChefViewModel?,
    @JvmField val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        SharedHelpers.RecipeDetailsScreen(
            recipeId, onBackClick, onRecipeClick, onSeeAllClick, modifier, viewModel, composer as m_2, t_2.L(changed or 1)
        )
        return Unit
    }
}
