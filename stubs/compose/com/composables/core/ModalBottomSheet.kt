// Stand-in for Composables' core library (com.composables:core, unstyled components on Jetpack Compose; a plain
// renderer here): the modal bottom sheet with its detents. The sheet's content shows while the state's target
// detent is not Hidden; a dismissal sends it to Hidden and calls onDismiss.
package com.composables.core

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.Node
import androidx.compose.ui.unit.Dp

/** A height the sheet can rest at, computed from the container's and the sheet's heights. */
class SheetDetent(
    val identifier: String,
    val calculateDetentHeight: (containerHeight: Dp, sheetHeight: Dp) -> Dp,
) {
    override fun toString(): String = "SheetDetent($identifier)"

    companion object {
        val Hidden = SheetDetent("hidden") { _, _ -> Dp(0f) }
        val FullyExpanded = SheetDetent("fully-expanded") { _, sheetHeight -> sheetHeight }
    }
}

/** The state of a modal bottom sheet: the detent it rests at and the one it moves to (at once, here). */
class ModalBottomSheetState(initialDetent: SheetDetent, val detents: List<SheetDetent>) {
    var targetDetent: SheetDetent by mutableStateOf(initialDetent)
    var currentDetent: SheetDetent
        get() = targetDetent
        set(value) { targetDetent = value }
    val isIdle: Boolean get() = true
    val progress: Float get() = 1f
}

@Composable
fun rememberModalBottomSheetState(
    initialDetent: SheetDetent,
    detents: List<SheetDetent> = listOf(SheetDetent.Hidden, SheetDetent.FullyExpanded),
    velocityThreshold: () -> Dp = { Dp(125f) },
    positionalThreshold: (totalDistance: Dp) -> Dp = { Dp(56f) },
): ModalBottomSheetState = remember { ModalBottomSheetState(initialDetent, detents) }

/** The scope of a modal bottom sheet's content. */
class ModalBottomSheetScope internal constructor(val state: ModalBottomSheetState, internal val dismiss: () -> Unit)

@Composable
fun ModalBottomSheet(
    state: ModalBottomSheetState,
    onDismiss: () -> Unit = {},
    onDismissRequest: (() -> Unit)? = null,
    content: @Composable ModalBottomSheetScope.() -> Unit,
) {
    if (state.targetDetent == SheetDetent.Hidden) return
    val scope = remember(state, onDismiss) {
        ModalBottomSheetScope(state) {
            state.targetDetent = SheetDetent.Hidden
            (onDismissRequest ?: onDismiss)()
        }
    }
    Node("dialog", Modifier, { it.overlay = true }) { scope.content() }
}

/** The sheet itself, holding the content. */
@Composable
fun ModalBottomSheetScope.Sheet(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    backgroundColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    content: @Composable () -> Unit,
) {
    Box(modifier) { content() }
}

/** The scrim behind the sheet. */
@Composable
fun ModalBottomSheetScope.Scrim(modifier: Modifier = Modifier, scrimColor: Color = Color.Black.copy(alpha = 0.6f)) {
    Box(modifier)
}
