/*
 * Sets isSavedByUser on every search result whose id matches the recipe, and leaves all other
 * results and state fields unchanged. The value is onValue when invoked with true and offValue
 * when invoked with false.
 */
package app.search2

import com.landevo.app.network.graphql.model.recipe.Recipe
import kotlinx.coroutines.flow.update

class SearchRecipeFilterUpdater(
    val onValue: Boolean,
    val offValue: Boolean,
    val viewModel: LearnStore,
    val recipe: Recipe,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument must be a Boolean; anything else makes this cast throw.
        val isOn = p1 as Boolean
        val filterValue = if (isOn) this.onValue else this.offValue
        this.viewModel.state_.update { currentState ->
            val updatedResults =
                currentState.searchResults.map { result ->
                    if (result.id == this.recipe.id) {
                        result.copy(isSavedByUser = filterValue)
                    } else {
                        result
                    }
                }
            currentState.copy(searchResults = updatedResults)
        }
    }
}
