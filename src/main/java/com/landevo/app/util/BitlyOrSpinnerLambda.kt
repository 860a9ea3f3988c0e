/*
 * Combines two unrelated callbacks in one Function1 class: each secondary constructor fixes kind,
 * and invoke branches on it. Kind 0 treats its argument as a Uri, logs it and forwards it with the
 * eight stored functions to a_2.u. Kind 1 treats its argument as a DrawScope and paints a
 * checkbox. The colors are read from State and the animation values from AnimatedValue at draw
 * time, and the check-mark paths are stored objects that are reset and refilled on every draw.
 */
package com.landevo.app.util

import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import app.animation.transition.AnimatedValue
import checkbox.CheckboxDimens
import checkbox.CheckboxPaths
import kotlin.math.max
import mathutil.MathUtils
import timber.log.Timber

/**
 * Kind 0 forwards a resolved Bitly URI to the deep link handler;
 * kind 1 draws a rounded box with an animated check mark.
 */
class BitlyOrSpinnerLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val eighth: Any?,
) : Function1<Any?, Any?> {

    /**
     * Colors arrive as State objects so invoke reads their current values on each draw.
     */
    constructor(
        first: State<Color>,
        second: State<Color>,
        third: Stroke,
        fourth: State<Color>,
        fifth: AnimatedValue<Float>,
        sixth: AnimatedValue<Float>,
        seventh: Stroke,
        eighth: CheckboxPaths,
    ) : this(1, first, second, third, fourth, fifth, sixth, seventh, eighth)

    /**
     * The Function2 is the second argument but is stored in fifth; invoke passes first, fifth,
     * second, third and so on, which restores this constructor's argument order for a_2.u.
     */
    constructor(
        first: Function1<Any?, Any?>,
        fifth: Function2<Any?, Any?, Any?>,
        second: Function1<Any?, Any?>,
        third: Function1<Any?, Any?>,
        fourth: Function1<Any?, Any?>,
        sixth: Function0<Any?>,
        seventh: Function0<Any?>,
        eighth: Function0<Any?>,
    ) : this(0, first, second, third, fourth, fifth, sixth, seventh, eighth)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // Any argument that is not a Uri makes this cast throw.
                val resolvedUri = o as Uri
                Timber.a.a("\u2705 Bitly URL resolved to: $resolvedUri")
                io.sentry.config.a_2.u(
                    resolvedUri,
                    first as Function1<Any?, Any?>,
                    fifth as Function2<Any?, Any?, Any?>,
                    second as Function1<Any?, Any?>,
                    third as Function1<Any?, Any?>,
                    fourth as Function1<Any?, Any?>,
                    sixth as Function0<Any?>,
                    seventh as Function0<Any?>,
                    eighth as Function0<Any?>
                )
                return Unit
            }
            else -> {
                val drawScope = o as DrawScope
                val boxColor = (first as State<Color>).value
                val borderColor = (second as State<Color>).value
                val radius = with(drawScope) { CheckboxDimens.Radius.toPx() }
                val borderStroke = third as Stroke
                val strokeWidth = borderStroke.width
                val halfStrokeWidth = strokeWidth / 2.0f
                // Only the width is read, so the box is drawn as a square of that side.
                val boxSize = drawScope.size.width
                // With equal colors one full-size fill is enough. Otherwise, with boxSize 24,
                // strokeWidth 2 and radius 4, the fill sits at (2,2) with size 20 and radius 2,
                // and the border path at (1,1) with size 22 and radius 3, so the 2-wide stroke
                // spans 0 to 24.
                if (boxColor == borderColor) {
                    drawScope.drawRoundRect(
                        color = boxColor,
                        size = Size(boxSize, boxSize),
                        cornerRadius = CornerRadius(radius, radius),
                        style = Fill,
                    )
                } else {
                    val innerSize = boxSize - 2 * strokeWidth
                    // Clamped so a stroke wider than the corner radius cannot produce a negative
                    // radius.
                    val innerRadius = max(0.0f, radius - strokeWidth)
                    drawScope.drawRoundRect(
                        color = boxColor,
                        topLeft = Offset(strokeWidth, strokeWidth),
                        size = Size(innerSize, innerSize),
                        cornerRadius = CornerRadius(innerRadius, innerRadius),
                        style = Fill,
                    )
                    val borderSize = boxSize - strokeWidth
                    val borderRadius = radius - halfStrokeWidth
                    drawScope.drawRoundRect(
                        color = borderColor,
                        topLeft = Offset(halfStrokeWidth, halfStrokeWidth),
                        size = Size(borderSize, borderSize),
                        cornerRadius = CornerRadius(borderRadius, borderRadius),
                        style = borderStroke,
                    )
                }

                val checkColor = (fourth as State<Color>).value
                // Scales how much of the mark is drawn: 0 draws nothing, 0.5 half its length, 1
                // all of it.
                val checkFraction = ((fifth as AnimatedValue<*>).value as Number).toFloat()
                val centerShift = ((sixth as AnimatedValue<*>).value as Number).toFloat()
                val width = drawScope.size.width
                // Each call gets a check-mark coordinate first and 0.5 second; with the first
                // values and width 24 the points are (4.8,12), (9.6,16.8) and (19.2,7.2), and with
                // the second all three lie at height 12.
                val crossX = MathUtils.interpolate(0.4f, 0.5f, centerShift)
                val crossY = MathUtils.interpolate(0.7f, 0.5f, centerShift)
                val leftY = MathUtils.interpolate(0.5f, 0.5f, centerShift)
                val rightY = MathUtils.interpolate(0.3f, 0.5f, centerShift)
                val paths = eighth as CheckboxPaths
                // The path objects persist across draws, so without reset each frame would add
                // three more points to the old ones.
                paths.checkPath.reset()
                val checkPath = paths.checkPath
                checkPath.moveTo(0.2f * width, leftY * width)
                checkPath.lineTo(crossX * width, crossY * width)
                checkPath.lineTo(0.8f * width, width * rightY)
                val pathMeasure = paths.pathMeasure
                // forceClosed is false, so the measured length covers only the two strokes and no
                // closing line back to the start.
                pathMeasure.setPath(checkPath, false)
                val drawnPath = paths.drawnPath
                drawnPath.reset()
                // Only the visible part of the check mark is copied into the drawn path
                pathMeasure.getSegment(0.0f, pathMeasure.length * checkFraction, drawnPath)
                val checkStroke = seventh as Stroke
                drawScope.drawPath(paths.drawnPath, checkColor, style = checkStroke)
                return Unit
            }
        }
    }
}
