/*
 * Replacement span that draws nothing and takes its size from the paint's font metrics. getSize
 * stores those metrics, sets width and height to zero and marks the span laid out. When the layout
 * passes a metrics object, getSize copies the metrics into it and raises the ascent so the line is
 * at least the span's height.
 */
package app.text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.ReplacementSpan
import app.input.Checks
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class PlaceholderSpan : ReplacementSpan() {
    lateinit var fontMetrics: FontMetricsInt
    @JvmField
    var width = 0
    @JvmField
    var height = 0
    @JvmField
    var laidOut = false

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fontMetrics: FontMetricsInt?): Int {
        // Setting the flag first lets getHeight be called below without throwing.
        laidOut = true

        val textSize = paint.textSize
        this.fontMetrics = paint.fontMetricsInt

        // Ascent is negative above the baseline, so descent at or below ascent means a zero or
        // negative line height; ascent -10 with descent 3 passes.
        if (this.fontMetrics.descent <= this.fontMetrics.ascent) {
            Checks.throwIllegalArgument("Invalid fontMetrics: line height can not be negative.")
        }

        width = ceil(0.0f).toInt()
        height = ceil(0.0f).toInt()

        // The outgoing metrics are filled only when the layout supplies an object to write into.
        if (fontMetrics != null) {
            fontMetrics.ascent = this.fontMetrics.ascent
            fontMetrics.descent = this.fontMetrics.descent
            fontMetrics.leading = this.fontMetrics.leading

            // If the placeholder is taller than the text ascent, ascent is pushed up to -height;
            // for example, ascent -10 with height 14 becomes -14.
            if (fontMetrics.ascent > -getHeight()) {
                fontMetrics.ascent = -getHeight()
            }
            // Top and bottom widen so they cover the adjusted ascent and descent.
            fontMetrics.top = min(this.fontMetrics.top, fontMetrics.ascent)

            fontMetrics.bottom = max(this.fontMetrics.bottom, fontMetrics.descent)
        }

        if (!laidOut) {
            Checks.throwIllegalState("PlaceholderSpan is not laid out yet.")
        }

        return width
    }

    /**
     * Throws through Checks until getSize has run at least once.
     */
    fun getHeight(): Int {
        if (!laidOut) {
            Checks.throwIllegalState("PlaceholderSpan is not laid out yet.")
        }
        return height
    }
}
