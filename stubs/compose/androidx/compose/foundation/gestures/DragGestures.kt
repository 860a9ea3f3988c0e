// Stand-in for Jetpack Compose foundation gestures (a plain renderer): the drag detectors in a pointer input scope;
// the renderer sends no pointer events, so they wait for none, except a tap given as a swipe (SwipeScope), which
// drags vertically the whole way.
@file:JvmName("DragGestureDetectorKt")
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SwipeScope

suspend fun PointerInputScope.detectHorizontalDragGestures(
    onDragStart: (Offset) -> Unit = {},
    onDragEnd: () -> Unit = {},
    onDragCancel: () -> Unit = {},
    onHorizontalDrag: (change: PointerInputChange, dragAmount: Float) -> Unit,
) {}

suspend fun PointerInputScope.detectVerticalDragGestures(
    onDragStart: (Offset) -> Unit = {},
    onDragEnd: () -> Unit = {},
    onDragCancel: () -> Unit = {},
    onVerticalDrag: (change: PointerInputChange, dragAmount: Float) -> Unit,
) {
    if (this !is SwipeScope) return
    swiped = true
    onDragStart(Offset.Zero)
    onVerticalDrag(PointerInputChange(0, System.currentTimeMillis(), true), SwipeScope.WHOLE_WAY)
    onDragEnd()
}
