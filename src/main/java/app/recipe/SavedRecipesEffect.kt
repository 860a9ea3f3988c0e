package app.recipe

import K3.j_2
import androidx.compose.runtime.Z
import saved.StateHolder

/**
 * Refreshes only on the "saved_recipes" route. A null entry or null route does nothing.
 */
suspend fun SavedRecipesEffect(stateHolder: StateHolder, navState: Z<*>) {
    val entry = navState.value as j_2?
    val currentRoute = entry?.b?.let { it.b.e as String? }
    if (currentRoute == "saved_recipes") stateHolder.refresh()
}
