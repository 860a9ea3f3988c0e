/*
 * Kind 0 returns a Boolean check of progress, anchor and draggableState; any other kind returns a
 * Float offset.
 */
package app.draggable

class SheetStateCheck(
    private val sheetState: AnchorState,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> ((sheetState.progress() == 1f || sheetState.progress() == 0f)
            && sheetState.currentAnchor() == sheetState.draggableState.f.value
            && sheetState.draggableState.i_2.value == null)

        else -> if (!sheetState.draggableState.f().isNaN()
            && !(sheetState.anchorOffset.value as Number).toFloat().isNaN()
        ) {
            // Example: fullHeight 800, f() 500 and anchorOffset 300 give 800 - 200 = 600.
            sheetState.fullHeight -
                (sheetState.draggableState.f() - (sheetState.anchorOffset.value as Number).toFloat())
        } else {
            // Returned when either offset is NaN.
            1f
        }
    }

}
