/*
 * Each call registers a new ScannerLifecycleObserver on the owner's lifecycle, passing state and 0
 * for kind 0 or 1 for any other kind. It returns an object holding the owner and that observer: a
 * LifecycleDisposer for kind 0, and otherwise a LifecycleObserverRemover that also holds state.
 */
package app.ui.content2

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.pairing.LifecycleDisposer
import app.ui.actions.LifecycleObserverRemover

class LifecycleObserverEffect(
    private val owner: LifecycleOwner,
    private val state: MutableState<Any?>,
    private val kind: Int
) : (DisposableEffectScope) -> Any {
    override fun invoke(scope: DisposableEffectScope): Any {
        return when (kind) {
            0 -> {
                val observer = ScannerLifecycleObserver(state, 0)
                owner.lifecycle.addObserver(observer)
                LifecycleDisposer(8, owner, observer)
            }
            else -> {
                val observer = ScannerLifecycleObserver(state, 1)
                owner.lifecycle.addObserver(observer)
                LifecycleObserverRemover(owner, observer, state, 2)
            }
        }
    }
}
