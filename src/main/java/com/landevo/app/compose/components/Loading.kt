/*
 * Shows a loading indicator: a localized "loading" header centred over a ring drawn with a
 * gradient that keeps turning. A remembered integer angle is the only state. A coroutine started
 * once advances it, and each change makes the Canvas redraw the ring at the new angle. The preview
 * wraps the indicator in the app theme so it renders with the theme's colours.
 */
package com.landevo.app.compose.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.landevo.app.R
import com.landevo.app.compose.Header
import com.landevo.app.compose.HeaderType
import com.landevo.app.compose.GarrerixTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun Loading() {
    // Holds degrees in 0..359 and starts at 270; the loop and the Canvas both read it, and a write
    // triggers a redraw.
    val angle = remember { mutableIntStateOf(270) }
    val density = LocalDensity.current
    // Converts 3 dp to pixels for the current density, so the ring's thickness is the same on any
    // screen.
    val stroke = with(density) { Stroke(width = 3.dp.toPx(), cap = StrokeCap.Butt) }
    val primary = MaterialTheme.colorScheme.tertiary
    val secondary = MaterialTheme.colorScheme.onTertiary

    // The Unit key starts the loop once and keeps it running across recompositions; it is
    // cancelled when Loading leaves the composition.
    LaunchedEffect(Unit) {
        while (isActive) {
            // Adds one degree per tick, and the modulo wraps the value, so 359 becomes 0.
            angle.intValue = (angle.intValue + 1) % 360
            delay(1)
        }
    }

    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .padding(50.dp),
        contentAlignment = Alignment.Center
    ) {
        Header(
            stringResource(R.string.dialog_loading),
            color = MaterialTheme.colorScheme.primary,
            align = TextAlign.Center,
            type = HeaderType.H5
        )

        // Takes the whole padded square behind the header, so the text sits inside the ring.
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(1f)
        ) {
            // Turns the drawing around the canvas centre; since startAngle also uses angle, one
            // degree per tick moves the arc's start by two degrees.
            rotate(angle.intValue.toFloat(), pivot = Offset(size.width / 2f, size.height / 2f)) {
                // Draws a full 360° circle from tertiary to onTertiary. The half-stroke inset and
                // the width-based size keep the stroke inside a square canvas.
                drawArc(
                    brush = Brush.sweepGradient(
                        0f to primary,
                        (360f / 360) to secondary
                    ),
                    startAngle = angle.intValue + 90f,
                    sweepAngle = 360f,
                    useCenter = false,
                    topLeft = Offset(stroke.width / 2f, stroke.width / 2f),
                    size = Size(size.width - stroke.width, size.width - stroke.width),
                    style = stroke
                )
            }
        }
    }
}

@Preview
@Composable
fun LoadingPreview() {
    GarrerixTheme {
        Loading()
    }
}
