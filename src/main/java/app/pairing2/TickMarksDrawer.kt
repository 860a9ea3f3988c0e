/*
 * Draws a horizontal ruler: one tick per visible value, placed around the canvas center according
 * to scrollState and offsetState, then a taller fixed center line. Each draw also publishes the
 * computed tick spacing to animatedSpacing.
 */
package app.pairing2

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Draws tick marks for the visible values and a center indicator line.
 */
class TickMarksDrawer(
    private val values: State<List<Int>>,
    private val animatedSpacing: MutableFloatState,
    private val dataPoints: Array<Int>,
    private val minValue: Int,
    private val maxValue: Int,
    private val highlightStep: Int,
    private val scrollState: MutableIntState,
    private val offsetState: MutableFloatState
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val canvasWidth = drawScope.size.width
        val visibleValues = values.value
        val count = visibleValues.size

        // The ticks span 70% of the width: 8 values on a 1000 px canvas give 700 / 7 = 100 px, and
        // zero or one value uses 15 px.
        val spacing = if (count > 1) {
            canvasWidth * 0.7f / (count - 1)
        } else {
            15f
        }
        // Written on every draw, so readers of animatedSpacing see the spacing of the latest
        // frame.
        animatedSpacing.floatValue = spacing

        val center = canvasWidth / 2f
        val canvasHeight = drawScope.size.height
        val centerY = canvasHeight / 2f

        if (visibleValues.isNotEmpty()) {
            visibleValues.forEachIndexed { index, timeSeconds ->
                val longIndex = dataPoints.indexOf(timeSeconds)
                // Skipped values keep their index, so they leave a gap instead of shifting later
                // ticks.
                if (timeSeconds !in minValue..maxValue) return@forEachIndexed
                
                // Example: index 5, scrollState 3 and spacing 100 give a tick 200 px right of
                // center, plus offsetState.
                val offset = (index - scrollState.intValue) * spacing
                val x = center + offset + offsetState.floatValue

                if (x in 0f..canvasWidth) {
                    val tickHeight = with(drawScope) {
                        when {
                            // A value absent from dataPoints gets index -1, and -1 % 5 is -1 in
                            // Kotlin, so this branch never gives it the tall tick.
                            highlightStep % 5 == 0 && longIndex % 5 == 0 -> 16.dp
                            highlightStep == 1 && timeSeconds % 5 == 0 -> 16.dp
                            else -> 8.dp
                        }.toPx()
                    }

                    drawScope.drawLine(
                        color = A0.s_2.c(0.15f, A0.s_2.d),
                        start = Offset(x, centerY - tickHeight / 2),
                        end = Offset(x, centerY + tickHeight / 2),
                        strokeWidth = with(drawScope) { 3.dp.toPx() }
                    )
                }
            }
        }

        val centerLineHeight = with(drawScope) { 24.dp.toPx() }
        // Drawn after the ticks so it stays on top of them.
        drawScope.drawLine(
            color = A0.s_2.d,
            start = Offset(center, centerY - centerLineHeight / 2),
            end = Offset(center, centerY + centerLineHeight / 2),
            strokeWidth = with(drawScope) { 3.dp.toPx() }
        )
    }
}
