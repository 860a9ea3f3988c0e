/*
 * Packs two callbacks into one two-argument function, chosen by which constructor was used. Kind 0
 * re-invokes learnDetailsContent with the stored screen arguments, and kind 1 handles a drag that
 * steps a selected value through an Int array. The fields are shared slots whose types depend on
 * the kind. For kind 1, fourthArg keeps the last position, fifthArg accumulates drag distance, and
 * a step is taken once the accumulation rounds to at least one threshold.
 */
package app.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.M0_2
import androidx.compose.runtime.O0
import androidx.compose.runtime.Z
import androidx.compose.runtime.updateChangedFlags
import app.input.pointer.DrawScopeChange
import app.learn2.LearnDetailsUiState
import app.learn2.LearnDetailsViewModel as LearnDetailsViewModelRef
import kotlin.math.abs
import kotlin.math.roundToInt

class SwitchFunction2 : (Any?, Any?) -> Any? {
    val kind: Int
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val fourthArg: Any?
    val fifthArg: Any?
    val sixthArg: Any?
    val seventhArg: Any?
    val firstInt: Int
    val secondInt: Int

    constructor(
        uiState: LearnDetailsUiState,
        currentLearnItemId: String,
        onBackClick: () -> Unit,
        onChefClick: (Any?) -> Any?,
        onVideoClicked: (Any?) -> Any?,
        onItemIdClick: (Any?) -> Any?,
        viewModelRef: LearnDetailsViewModelRef,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        this.kind = 0
        this.firstArg = uiState
        this.secondArg = currentLearnItemId
        this.thirdArg = onBackClick
        this.fourthArg = onChefClick
        this.fifthArg = onVideoClicked
        this.sixthArg = onItemIdClick
        this.seventhArg = viewModelRef
        this.firstInt = changedFlags
        this.secondInt = defaultFlags
    }

    constructor(
        thresholdState: M0_2,
        visibleValues: Z<Any?>,
        values: Array<Int>,
        minValue: Int,
        maxValue: Int,
        tabIndex: M0_2,
        pagerState: M0_2,
        itemIndex: O0,
        nestedScrollControlState: O0
    ) {
        this.kind = 1
        this.firstArg = thresholdState
        this.secondArg = visibleValues
        this.thirdArg = values
        this.firstInt = minValue
        this.secondInt = maxValue
        this.fourthArg = tabIndex
        this.fifthArg = pagerState
        this.sixthArg = itemIndex
        this.seventhArg = nestedScrollControlState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        
        return when (kind) {
            0 -> {
                val m = p1 as Composer
                // The lowest bit is forced on before the stored changed flags pass through
                // updateChangedFlags, while the default flags are passed unchanged.
                val bitChanged = updateChangedFlags(firstInt or 1)
                LearnDetailsScreenKt.learnDetailsContent(
                    firstArg as LearnDetailsUiState,
                    secondArg as String,
                    thirdArg as () -> Unit,
                    fourthArg as (Any?) -> Any?,
                    fifthArg as (Any?) -> Any?,
                    sixthArg as (Any?) -> Any?,
                    seventhArg as LearnDetailsViewModelRef,
                    m,
                    bitChanged,
                    secondInt
                )
                unit
            }
            else -> {
                val changeScope = p1 as DrawScopeChange
                // The change is consumed first. Position is read as the float in its upper 32
                // bits, and since fourthArg holds the previous reading, delta is the movement
                // since the last event.
                changeScope.consume()
                val totalHeight = Float.fromBits((changeScope.position shr 32).toInt())
                val accumulatedDrag = fourthArg as M0_2
                val delta = totalHeight - accumulatedDrag.l()
                accumulatedDrag.m(Float.fromBits((changeScope.position shr 32).toInt()))
                val state = fifthArg as M0_2
                state.m(state.l() + delta)
                // A non-positive threshold falls back to 15. With threshold 15, an accumulated 20
                // gives round(1.33) = 1 step, 40 gives 3 clamped to 2, and 7 gives 0, so the
                // accumulation keeps growing.
                val threshold = (firstArg as M0_2).l().takeIf { it > 0 } ?: 15f
                val direction = (state.l() / threshold).roundToInt().coerceIn(-2, 2)

                if (abs(direction) >= 1) {
                    val listState = secondArg as Z<Any?>
                    val items = listState.value as List<*>
                    if (items.isEmpty()) {
                        return unit
                    }

                    val carouselState = sixthArg as O0
                    // Stops when the visible list is empty or the stored position already lies
                    // outside it.
                    if (carouselState.l() >= items.size) {
                        return unit
                    }

                    val currentValue = seventhArg as O0
                    val values = thirdArg as Array<Int>
                    // The current value must be present in values; otherwise nothing changes.
                    val currentIndex = values.indexOf(currentValue.l())
                    if (currentIndex < 0) {
                        return unit
                    }

                    val minIndex = values.indexOf(firstInt)
                    val maxIndex = values.indexOf(secondInt)
                    // The index moves against the drag sign, so a positive direction lowers it,
                    // and it is kept between the indexes of the min and max values.
                    val newIndex = (currentIndex - direction).coerceIn(minIndex, maxIndex)

                    currentValue.m(values[newIndex])
                    // Resetting the accumulation makes each further threshold of dragging count as
                    // a new step.
                    state.m(0f)

                    // Keep a window of at most 17 values around the selected one
                    val windowStart = (newIndex - 8).coerceIn(0, maxOf(0, values.size - 17))
                    val windowEnd = (windowStart + 17).let { if (it > values.size) values.size else it }

                    listState.setValue(values.slice(windowStart until windowEnd))
                    carouselState.m(newIndex - windowStart)
                }

                unit
            }
        }
    }
}
