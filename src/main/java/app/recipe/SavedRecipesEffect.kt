/*
 * A coroutine block that asks the see-all view model for saved recipes only while the entry read
 * from navState is "saved_recipes"; any other route does nothing.
 */
package app.recipe

import K3.j_2
import androidx.compose.runtime.Z
import app.browse.SeeAllViewModel as StateHolder

class SavedRecipesEffect(val stateHolder: StateHolder, val navState: Z<*>, continuation: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val entry = navState.value as j_2?
        val currentRoute = entry?.b?.let { it.b.e as String? }
        if (currentRoute == "saved_recipes") stateHolder.requestSavedRecipes()
    }
}
