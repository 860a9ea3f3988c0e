// Stand-in for Jetpack Compose foundation's detectDragGestures gesture block under the made-up name y.E_2 (the block
// awaitEachGesture runs): shouldAwaitTouchSlop, the over-slop holder, the orientation lock, then onDragStart (the
// down change, the slop change and the over-slop offset), onDrag (the change and the drag amount), onDragEnd and
// onDragCancel. The plain renderer delivers no pointer events, so the block sees no gesture and calls none of them.
package y

class E_2(
    @JvmField val shouldAwaitTouchSlop: Any?,
    @JvmField val overSlop: Any?,
    @JvmField val orientationLock: Any?,
    @JvmField val onDragStart: Any?,
    @JvmField val onDrag: Any?,
    @JvmField val onDragEnd: Any?,
    @JvmField val onDragCancel: Any?,
    completion: Any?,
) : suspend (M0.Q_2) -> Unit {
    override suspend fun invoke(scope: M0.Q_2) {}
}
