/*
 * Draws either a two-color arc or a single brush draw, depending on which constructor built the
 * object. The arc path reads an angle state on every call, centers a gradient arc in the draw area
 * and restores a saved context value in a finally block. The other path hands the brush, both Long
 * fields and the style to one draw call.
 */
package app.pairing2

import androidx.compose.runtime.O0

@Suppress("UNCHECKED_CAST")
class SpinnerArcDraw : Function1<Any?, Any?> {

    /**
     * 0 for the angle-state constructor, 1 for the SolidColor one; invoke branches on it and casts
     * source and stroke to match.
     */
    val kind: Int
    val source: Any
    val startColor: Long
    val endColor: Long
    val stroke: C0.e_2

    constructor(brush: androidx.compose.ui.graphics.SolidColor, startColor: Long, endColor: Long, style: C0.e_2) {
        this.kind = 1
        this.source = brush
        this.startColor = startColor
        this.endColor = endColor
        this.stroke = style
    }
    constructor(angleState: O0, stroke: C0.h_2, startColor: Long, endColor: Long) {
        kind = 0
        source = angleState
        this.stroke = stroke
        this.startColor = startColor
        this.endColor = endColor
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val arcStroke = stroke as C0.h_2
                val fromColor = startColor
                val toColor = endColor
                val drawScope = p1 as C0.d_2
                val rotation = (source as O0).l().toFloat()
                // drawScope.c() packs two floats in one Long: the high 32 bits are read as width
                // and the low 32 bits, halved, as centerY. The center is repacked the same way,
                // with x high and y low; 200 by 100 gives (100, 50).
                val width = Float.fromBits(
                    (drawScope.c() shr 32).toInt()
                )
                val divisor = 2.0f
                val centerY = Float.fromBits(
                    (drawScope.c() and 4294967295L).toInt()
                ) / divisor
                val centerXBits =
                    (width / divisor).toRawBits().toLong()
                val center =
                    (centerY.toRawBits().toLong() and 4294967295L) or (centerXBits shl 32)
                val drawContext = drawScope.h0()
                // The value saved here is restored by T.j_2.x in finally, even when drawing
                // throws.
                val previousSize = drawContext.n()
                drawContext.j().g()
                try {
                    // Rotate around the center, then draw the gradient arc inset by half the stroke width.
                    (drawContext.b as C9.c_2).z(rotation, center)
                    val inset = arcStroke.a / divisor
                    // Insetting by half the stroke width on each side keeps the stroke inside the
                    // bounds: width 200 and stroke 8 give offset (4, 4) and size 192 by 192.
                    val diameter = Float.fromBits(
                        (drawScope.c() shr 32).toInt()
                    ) - divisor * inset
                    val startStop = 0.0f
                    val fromColorValue = A0.s_2(fromColor)
                    val firstStop = Pair(startStop, fromColorValue)
                    // The stops run from 0 to 1 (360/360), with startColor at the first and
                    // endColor at the last.
                    val endStop = 360.0f / 360
                    val toColorValue = A0.s_2(toColor)
                    val colorStops = z4.u_2.V(arrayOf<Pair<Float, A0.s_2>>(firstStop, Pair(endStop, toColorValue))).toTypedArray<Pair<Float, A0.s_2>>()
                    C0.d_2.m0(
                        drawScope,
                        G4.f_2.x(*colorStops),
                        rotation + 90,
                        (inset.toRawBits().toLong() shl 32) or (inset.toRawBits().toLong() and 0xffffffffL),
                        (diameter.toRawBits().toLong() shl 32) or (diameter.toRawBits().toLong() and 0xffffffffL),
                        arcStroke,
                        832
                    )
                    return Unit
                } finally {
                    T.j_2.x(drawContext, previousSize)
                }
            }
            else -> {
                val contentScope = p1 as S0.H_2
                contentScope.a()
                val brush = source as androidx.compose.ui.graphics.SolidColor
                val style = stroke
                C0.d_2.c0(contentScope, brush, startColor, endColor, 0.0f, style, 0, 104)
                return Unit
            }
        }
    }
}
