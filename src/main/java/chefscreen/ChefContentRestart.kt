/*
 * Stores every argument of one RecipeDetailsContent call in public fields and replays that call
 * each time it is invoked with a composer; the force argument is ignored.
 */
package chefscreen

import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import app.chef.model.ChefUiState
import app.util.SharedHelpers
import fn.Callback0
import fn.Callback1

/**
 * Restarts the recipe details content with the same state, callbacks and modifier, the changed
 * flags marked as forced.
 */
class ChefContentRestart(
    @JvmField val uiState: ChefUiState,
    @JvmField val onBackClick: Callback0,
    @JvmField val onRecipeClick: Callback1,
    @JvmField val onSeeAllClick: Callback1,
    @JvmField val onFollowClick: Callback0,
    @JvmField val onRetry: Callback0,
    @JvmField val modifier: t0.AnyModifier?,
    @JvmField val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // Bit 0 is set on the stored changed flags before they pass through t_2.L, on every
        // replay.
        SharedHelpers.RecipeDetailsContent(
            uiState, onBackClick, onRecipeClick, onSeeAllClick, onFollowClick, onRetry, modifier, composer as m_2,
            t_2.L(changed or 1)
        )
        return Unit
    }
}
