/*
 * Draws an endlessly turning ring. A coroutine started with the composable advances an angle state
 * by one degree per loop pass, and each change redraws the canvas rotated by that angle. The ring
 * is a full-circle stroke whose sweep gradient runs from faint to opaque white, so the rotation
 * shows as a moving bright edge.
 */
package com.landevo.app.compose.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.landevo.app.compose.GarrerixTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun CircularSpinner(modifier: Modifier = Modifier) {
    // Starts at 270 and stays within 0..359 because of the modulo on each step.
    var degrees by remember { mutableIntStateOf(270) }
    val stroke =
        with(LocalDensity.current) {
            // Converted to pixels with the current density; for example, 2dp at density 2 gives a
            // 4px stroke.
            Stroke(width = 2.dp.toPx(), cap = StrokeCap.Butt)
        }

    // Keyed on Unit, so the loop starts once when the spinner enters composition and is cancelled
    // when it leaves, which ends the isActive loop.
    LaunchedEffect(Unit) {
        while (isActive) {
            // At 359 the step wraps to 0.
            degrees = (degrees + 1) % 360
            delay(1L)
        }
    }

    Box(modifier = modifier) {
        // aspectRatio(1f) keeps the canvas square, which the arc's Size relies on because it uses
        // the width for both sides.
        Canvas(modifier = Modifier.fillMaxSize().aspectRatio(1f)) {
            val rotate = degrees.toFloat()
            rotate(rotate) {
                // A stroke is centred on its path, so insetting by half its width keeps it inside
                // the canvas; a 100px canvas with a 4px stroke gives a 96px box at (2, 2).
                val diameterOffset = stroke.width / 2
                val svgWidth = size.width

                // Full circle with a sweep gradient fading from faint to opaque white
                drawArc(
                    brush = Brush.sweepGradient(
                        0.0f to Color.White.copy(alpha = 0.1f),
                        180f / 360 to Color.White.copy(alpha = 0.5f),
                        360f / 360 to Color.White,
                    ),
                    startAngle = rotate + 90f,
                    sweepAngle = 360f * 1,
                    useCenter = false,
                    topLeft = Offset(diameterOffset, diameterOffset),
                    size = Size(svgWidth - diameterOffset * 2, svgWidth - diameterOffset * 2),
                    style = stroke,
                )
            }
        }
    }
}

@Preview(name = "Circular Spinner", showBackground = true)
@Composable
private fun CircularSpinnerPreview() {
    GarrerixTheme {
        CircularSpinner()
    }
}
