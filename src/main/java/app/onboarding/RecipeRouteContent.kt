/*
 * Supplies the composable body for two routes, picked by kind: 0 shows ContinueButton, and any
 * other kind shows RecipeNotesScreen for the recipe id taken from the back-stack entry's
 * arguments, with the same action passed to whichever screen is shown.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.auth.screens.ContinueButton
import app.recipe.ui.RecipeNotesScreen
import functions.ComposableContent4
import java.net.URLDecoder
import K3.j_2 as BackStackEntry

class RecipeRouteContent(kind: Int, action: () -> Unit) : ComposableContent4 {
    @JvmField
    val kind: Int = kind

    @JvmField
    val action: () -> Unit = action

    /**
     * Only entry and composer are read; scope and changed are ignored, and each screen lambda is
     * invoked with changed flags 0.
     */
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        val backStackEntry = entry as BackStackEntry
        val currentComposer = composer as Composer
        when (kind) {
            0 -> (@Composable { ContinueButton(action) } as (Composer, Int) -> Unit).invoke(currentComposer, 0)
            else -> {
                val arguments = backStackEntry.entry.arguments
                // A missing recipeId becomes an empty id, and URLDecoder turns %xx escapes and
                // plus signs back into characters, so a plus in the id becomes a space.
                val s = arguments?.getString("recipeId") ?: ""
                val s2 = URLDecoder.decode(s, "UTF-8")
                (@Composable { RecipeNotesScreen(s2, action) } as (Composer, Int) -> Unit).invoke(currentComposer, 0)
            }
        }
        return Unit
    }
}
