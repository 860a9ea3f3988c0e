package app.pairing2

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.e1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import y0.v_2

/**
 * The tap of a picker row (LazyItemContent, rows that are not padding): described by its [label] and marked when
 * [isSelected]; a tap hands the row's value (values at [value] less [padding]) to [onItemClick], then runs
 * [onRelease]. [gestureState] and [selectionState] are the picker's focus and scroll state, kept for its gestures.
 */
class ItemClickModifier(
    val isSelected: Boolean,
    val gestureState: v_2,
    val selectionState: e1_2<*>,
    val label: String,
    val values: List<Any?>,
    val value: Int,
    val padding: Int,
    val onRelease: () -> Any?,
    val onItemClick: (Any?) -> Any?,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.semantics {
            contentDescription = label
            selected = isSelected
        }.clickable {
            onItemClick(values[value - padding])
            onRelease()
        }
}
