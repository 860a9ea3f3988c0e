/*
 * Flips whether the controls are hidden on each call, then calls delayedHideControls on the scope
 * with that same state.
 */
package com.landevo.app.compose.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ToggleControlsAction(
    private val hideControls: MutableState<Boolean>,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        hideControls.value = !hideControls.value
        scope.delayedHideControls(hideControls)
    }

}
