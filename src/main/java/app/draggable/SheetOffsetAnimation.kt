/*
 * Suspends while handing offset to draggableState.l, inside the coroutine that PairingLambda kind
 * 0 launches.
 */
package app.draggable

suspend fun AnchorState.SheetOffsetAnimation(
    offset: Float
) {
    draggableState.l(offset)
}
