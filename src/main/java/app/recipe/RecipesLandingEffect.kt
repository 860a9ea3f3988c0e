/*
 * Launches a saved recipes load in the view model's scope only when the string read from
 * navState's entry is "recipes_landing". A null entry does nothing.
 */
package app.recipe

import K3.j_2
import androidx.compose.runtime.Z
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun RecipesLandingEffect(viewModel: RecipeLandingViewModel, navState: Z<*>) {
    val entry = navState.value as j_2?
    val currentRoute = entry?.b?.let { it.b.e as String? }
    if (currentRoute == "recipes_landing") {
        viewModel.viewModelScope.launch { LoadSavedRecipes(viewModel) }
    }
}
