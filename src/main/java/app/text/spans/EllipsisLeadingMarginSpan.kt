/*
 * Leading margin span that reserves no margin. When it draws the last line of an ellipsized
 * layout, it shifts the canvas horizontally by the sum of a left and a right padding computed for
 * that line.
 */
package app.text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.store.ModifierChainBuilder
import app.text.layout.TextLayoutCache

class EllipsisLeadingMarginSpan : LeadingMarginSpan {
    /**
     * Zero keeps the line start where it is, so the span acts only through the canvas shift.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        layout ?: return
        val paint = paint ?: return
        val line: Int = layout.getLineForOffset(start)
        // Only the final line is handled; every earlier line returns without drawing.
        if (line != layout.getLineCount() - 1) {
            return
        }
        val threadLocal: ThreadLocal<*> = TextLayoutCache.threadLocal
        // A line with no ellipsized characters needs no shift.
        if (layout.getEllipsisCount(line) <= 0) {
            return
        }
        val lineLeft: Float = ModifierChainBuilder.leftPadding(layout, line, paint)
        val translateX: Float = lineLeft + ModifierChainBuilder.rightPadding(layout, line, paint)
        // A zero sum skips the translate; for example, a left padding of 4.0 and a right padding
        // of -4.0 add up to 0.
        if (translateX == 0.0f) {
            return
        }

        // Shift the canvas by the padding of the ellipsized last line.
        canvas!!.translate(translateX, 0.0f)
    }
}
