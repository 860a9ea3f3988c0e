package app.pairing2

import androidx.compose.runtime.e1_2
import d1.N_2
import y0.v_2

/**
 * LazyListContent
 * ----------------
 * Content lambda for a `LazyColumn`: adds one item per entry of [titles],
 * each rendered by [LazyItemContent].
 */
class LazyListContent(
    val itemSpacing: Float,                              // ← Height of each row
    val padding: Int,                                    // ← Number of padding rows at each end
    val layoutInfoState: e1_2<*>,
    val selectionState: e1_2<*>,
    val color: N_2,
    val selectedValue: Int?,                             // ← Currently selected value
    val titles: ArrayList<Any?>,                         // ← List of item labels
    val values: List<Any?>,                              // ← Corresponding logical values for each title
    val onRelease: () -> Any?,
    val onItemClick: (Any?) -> Any?,
    val gestureState: v_2
) : (Any?) -> Any? {

    /**
     * Adds all item definitions to the `LazyColumn` scope.
     */
    override fun invoke(p1: Any?): Any? {
        // The item count is titles.size, which includes padding rows at both ends. Each item index
        // is passed to the single shared LazyItemContent, which maps it into values by subtracting
        // padding.
        val scope = p1 as D.i
        // We populate it dynamically based on titles.size
        scope.q(
            titles.size,             // ← Number of items in the list
            null,
            D.s_2.a,
            n0.d_2(
                LazyItemContent(
                    itemSpacing,
                    padding,
                    layoutInfoState,
                    selectionState,
                    color,
                    selectedValue,
                    titles,
                    values,
                    onRelease,
                    onItemClick,
                    gestureState
                ), // ← Each item is rendered individually here
                true,
                1993837307
            )
        )

        // All items are added through this one call, so this lambda produces nothing itself.
        return Unit
    }
}
