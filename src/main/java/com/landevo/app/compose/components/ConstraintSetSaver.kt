/*
 * Stores the layout scope's container as a RawConstraintSet, either into the start and end states
 * or into the channel.
 */
package com.landevo.app.compose.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetSaver(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val rawConstraintSet = RawConstraintSet(scope.containerObject.clone())
        // The first pass seeds both states; later passes are sent through the channel.
        if (start.value == null || end.value == null) {
            start.value = rawConstraintSet
            // Both states hold the same instance here, so start and end begin equal.
            end.value = start.value
        } else {
            // trySend does not suspend, which suits this plain non-suspending invoke.
            channel.trySend(rawConstraintSet)
        }
    }
}
