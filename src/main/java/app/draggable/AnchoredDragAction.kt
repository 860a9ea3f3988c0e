package app.draggable

/*
 * Removed roles (nothing in src/main/java or stubs constructs AnchoredDragAction, under any role number):
 * 0 (filling the anchor map of an anchored-draggable state, Compose foundation's open-addressing ScatterMap),
 * 1 and 2 (the drag steps of an anchored-draggable animateTo and of a decay fling) and 3 (a fling's decay
 * consumption): Compose foundation's anchoredDraggable internals, which the Compose stand-in runs itself.
 */
/**
 * Shared implementation of several drag and animation callbacks; [lambdaIndex] selects which one runs.
 */
class AnchoredDragAction(
    @JvmField val velocity: Float,
    @JvmField val density: Any?,
    @JvmField val newAnchors: Any?,
    @JvmField val onAnimationEnd: Any?,
    @JvmField val lambdaIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
    }
}
