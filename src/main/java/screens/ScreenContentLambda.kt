package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import pairing.finishing.FinishedPrompt
import timber.log.Timber

/**
 * Destination body of the pairing graph built from two callbacks, picked by [kind] (the graph builds 6,
 * the finish line): [first] runs when pairing is complete, [second] when the user leaves.
 */
class ScreenContentLambda(val kind: Int, val first: Any?, val second: Any?) : Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, backStackEntry: Any?, composer: Any?, changed: Any?): Any? {
        Timber.a.g("PairingNavHost: FinishLine composable executing")
        val onFirstClick = first as () -> Any?
        val onSecondClick = second as () -> Any?
        val content: @Composable () -> Unit = { FinishedPrompt({ onFirstClick() }, { onSecondClick() }, Modifier) }
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}
