package app.effect

import androidx.compose.runtime.DisposableEffectResult

/**
 * The clean-up of a disposable effect that changed nothing, so there is nothing to undo. [kind] is
 * the role the effect passed in and is not read.
 */
class NoOpDisposableResult(private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
    }
}
