/*
 * Draws the grill tile on the dashboard. It shows the grill status, the set temperature and a ring
 * gauge that fills as the current temperature nears the set one. `Temperature` owns the only state
 * here, `dialogOpen`. A tap either opens `GrillSetTempActivity` for `thingName` or sets
 * `dialogOpen`, which shows a dialog explaining why the set temperature can't be changed in this
 * status. `TemperatureGauge` holds no state and derives everything from its two integers.
 */
package com.landevo.app.grill.control.dashboard.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.landevo.app.R
import com.landevo.app.compose.Header
import com.landevo.app.compose.HeaderType
import com.landevo.app.compose.Label
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.compose.components.NumericRoller
import com.landevo.app.compose.components.PulsingOpacity
import com.landevo.app.compose.components.TextTransition
import com.landevo.app.compose.components.GarrerixDialog
import com.landevo.app.grill.control.dashboard.Temp
import com.landevo.app.grill.control.GrillSetTempActivity
import com.landevo.app.grill.model.GrillStatus

@Composable
fun Temperature(
    grillStatus: GrillStatus,
    grillTemp: Temp,
    thingName: String,
    canSetTemp: Boolean,
    isConnected: Boolean
) {
    val context = LocalContext.current
    // `remember` keeps this flag across recompositions. The tap handler sets it, and both dialog
    // callbacks clear it.
    var dialogOpen by remember { mutableStateOf(false) }
    
    // Check if pulsing is needed (Preheating or Igniting)
    val shouldPulse = grillStatus == GrillStatus.PREHEATING || grillStatus == GrillStatus.IGNITE

    DashboardSection(
        isConnected = isConnected,
        onClick = {
            if (canSetTemp) {
                // The grill is passed to the set-temp screen as the `EXTRA_GRILL_UUID` extra,
                // taking its value from `thingName`.
                val intent = android.content.Intent(context, GrillSetTempActivity::class.java).putExtra(GrillSetTempActivity.EXTRA_GRILL_UUID, thingName)
                context.startActivity(intent)
            } else {
                // Explain why the temperature can't be set right now
                dialogOpen = true
            }
        }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // Status Section
                Column(
                    modifier = Modifier.padding(bottom = 30.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Header(
                        text = stringResource(id = R.string.grill),
                        modifier = Modifier.padding(bottom = 8.dp),
                        type = HeaderType.H5,
                        color = GarrerixColors.garrerixWhite
                    )
                    TextTransition(
                        text = stringResource(id = grillStatus.displayResId),
                        content = { text ->
                            PulsingOpacity(pulse = shouldPulse) {
                                Label(
                                    text = text,
                                    maxLines = 1
                                )
                            }
                        }
                    )
                }

                // Set Temp Section
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom
                ) {
                    Label(
                        text = stringResource(id = R.string.grill_set_to),
                        modifier = Modifier
                            .padding(bottom = 3.dp)
                            .padding(end = 8.dp)
                    )
                    // A negative set value shows the "- -" placeholder rather than a number. For
                    // example, set = -1 gives "- -", set = 350 gives "350°", and set = 0 still
                    // gives "0°".
                    val tempText = if (grillTemp.set < 0) "- -" else "${grillTemp.set}°"
                    Header(
                        text = tempText,
                        color = GarrerixColors.garrerixWhite,
                        type = HeaderType.H4,
                        numLines = 1
                    )
                }
            }

            // Temperature Display & Progress
            TemperatureGauge(temperature = grillTemp.temp, maxTemperature = grillTemp.set)
        }
    }

    // The dialog is composed outside `DashboardSection` and only while the flag is true. Closing
    // it by button or by dismissal both reset the flag, so the next blocked tap can reopen it.
    if (dialogOpen) {
        // The body message is formatted with the current status's description string, so the
        // reason follows `grillStatus`.
        GarrerixDialog(
            title = stringResource(R.string.set_temp_fail),
            description = stringResource(R.string.v3_set_temp_not_allowed, stringResource(grillStatus.description)),
            buttonOneText = stringResource(R.string.close),
            onClick1 = { dialogOpen = false },
            onDismissRequest = { dialogOpen = false }
        )
    }
}

/* ---------- Temperature arc gauge ---------- */

@Composable
internal fun TemperatureGauge(
    temperature: Int,
    maxTemperature: Int,
    modifier: Modifier = Modifier
) {
    // Progress is the ratio of current to set temperature. For example, 280 / 350 = 0.8. A set
    // value of zero or below, including the negative placeholder, yields 0. The ratio is not
    // clamped, so a temperature above the set value gives more than 1.
    val progress = if (maxTemperature > 0) temperature.toFloat() / maxTemperature.toFloat() else 0f

    // These two colors are the ends of the ring's gradient. `endColor` alone is used once progress
    // reaches 1.
    val startColor = Color(0xFFFFC2A0)
    val endColor = Color(0xFFFD4E03)

    // Full ring once the target is reached, otherwise fill from the bottom in proportion to progress
    val brush = if (progress >= 1f) {
        SolidColor(endColor)
    } else {
        // The unfilled part of the ring uses the start color at 17% alpha, so the track stays
        // faintly visible.
        val transparentColor = startColor.copy(alpha = 0.17f)
        // There are two stops: the faint color at fraction 1 - progress and the end color at the
        // bottom. With progress 0.8, the top 20% stays faint and the color blends to full from
        // there down. With progress 0, both stops sit at 1, so almost the whole ring is faint.
        Brush.verticalGradient(
            (1f - progress) to transparentColor,
            1f to endColor
        )
    }

    // The stroke width is converted from dp to pixels with the current density, because the Canvas
    // draws in pixels.
    val stroke = with(LocalDensity.current) {
        Stroke(width = 4.dp.toPx(), cap = StrokeCap.Round)
    }

    // A 110dp box with 5dp padding on every side leaves a 100dp square for the canvas and the
    // readout.
    Box(
        modifier = modifier.size(110.dp).padding(5.dp),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Inset by half the stroke so the ring isn't clipped
            val halfStroke = stroke.width / 2
            // This draws a full 360° ring without a centre wedge. The bounds are inset by half the
            // stroke on each side. For example, a 100dp canvas with a 4dp stroke gives a 96dp rect
            // at offset 2dp, so the stroke's outer edge meets the canvas edge.
            drawArc(
                brush = brush,
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = Offset(halfStroke, halfStroke),
                size = Size(size.width - stroke.width, size.height - stroke.width),
                style = stroke
            )
        }

        // The extra top and start padding shift the number slightly inside the ring instead of
        // leaving it centred.
        Row(
            modifier = Modifier
                .padding(top = 5.dp)
                .padding(start = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The temperature is passed as text with a separate "°" unit. The trailing lambda
            // decides how each value is drawn, here as an H1 white header.
            NumericRoller(
                text = temperature.toString(),
                unit = "°"
            ) { value ->
                Header(
                    text = value,
                    type = HeaderType.H1,
                    color = GarrerixColors.garrerixWhite
                )
            }
        }
    }
}

/* ---------- Compose Previews ---------- */

@Preview(showBackground = true, backgroundColor = 0xFF14151F)
@Composable
private fun PreviewTemperatureGauge() {
    GarrerixTheme {
        // With 280 against 350, the preview shows the 0.8 progress case, with the gradient stop at
        // 0.2.
        TemperatureGauge(temperature = 280, maxTemperature = 350)
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF14151F)
@Composable
private fun PreviewTemperature() {
    GarrerixTheme {
        // `PREHEATING` makes the status label pulse. `canSetTemp = true` means a tap here would
        // take the activity path, not the dialog.
        Temperature(
            grillStatus = GrillStatus.PREHEATING,
            grillTemp = Temp(temp = 280, set = 350),
            thingName = "",
            canSetTemp = true,
            isConnected = true
        )
    }
}
