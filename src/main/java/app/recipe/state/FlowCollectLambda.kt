package app.recipe.state

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Collects interactions from [source] and keeps [state] set to whether any focus is active.
 */
class FlowCollectLambda(
    val source: InteractionSource,
    val state: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A fresh list per collection, so focus from an earlier collection never counts toward the
        // state.
        val collected = ArrayList<Interaction>()
        source.interactions.collect(
            StateCollector(StateCollector.FocusKey, collected, state)
        )
    }
}
