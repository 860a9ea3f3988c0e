// Stand-in for Jetpack Compose foundation's gesture helpers under their made-up names (package y): H1_2.e is
// awaitEachGesture and G1_2.b awaitFirstDown. The plain renderer delivers no pointer events, so a gesture block
// never starts: e returns at once.
package y

object H1_2 {
    @JvmStatic suspend fun e(scope: androidx.compose.ui.input.pointer.PointerInputScope, block: suspend M0.Q_2.() -> Unit) {}
}

object G1_2 {
    /** detectTapGestures(onDoubleTap, onTap): the plain renderer delivers no pointer events, so no tap is seen. */
    @JvmStatic suspend fun d(scope: androidx.compose.ui.input.pointer.PointerInputScope, onDoubleTap: ((z0.b_2) -> Unit)?, onTap: ((Any?) -> Any?)?) {}
    /** awaitFirstDown(requireUnconsumed, pass): the first change of the next event whose pointer is down. */
    @JvmStatic suspend fun b(scope: M0.Q_2, requireUnconsumed: Boolean, pass: M0.o_2): M0.w_2 {
        while (true) {
            val down = scope.a(pass).a.firstOrNull { it.pressed && !it.previousPressed && !(requireUnconsumed && it.consumed) }
            if (down != null) return down
        }
    }
}
