/*
 * Draws a round pellet-level gauge: a faint 270-degree track, a colored arc over it that grows
 * with the level percentage, the level number in the middle, and a tappable flavor label at the
 * bottom. The flavor is read for each grill from Preferences and held in remembered state. Tapping
 * the label sets a flag that shows PelletSelectionMenu, and picking an option there updates both
 * the state and the stored preference.
 */
package com.landevo.app.grill.control.dashboard.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.landevo.app.R
import com.landevo.app.compose.Header
import com.landevo.app.compose.HeaderType
import com.landevo.app.compose.Label
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.compose.NumberStyle
import com.landevo.app.util.Preferences

@Composable
fun PelletGauge(
    level: Float,
    grillUUID: String,
) {
    // These are dp values despite the names; they become pixels only inside the Canvas draw scope
    // through toPx(), so both arcs match the Box size at any screen density.
    val sizePx = 250.dp
    val strokePx = 10.dp
    // Compose measures angles clockwise from three o'clock, so 135 starts at the lower left and a
    // 270-degree sweep ends at the lower right, which leaves a 90-degree gap at the bottom for the
    // flavor label.
    val start = 135f
    // The level maps linearly onto the 270-degree track, so 80 gives 0.8 × 270 = 216 degrees. The
    // level is not clamped, so a value above 100 sweeps past the end of the track and a negative
    // value sweeps backwards.
    val end = (level / 100) * 270f

    // Level is a percentage (0-100)
    val color =
        when {
            // Both ranges are closed and `when` takes the first match, so exactly 10 is shown in
            // the alert color and exactly 25 in the warning color. Anything above 25, and any
            // negative level, falls through to white.
            level in 0.0f..10.0f -> GarrerixColors.alert400
            level in 10.0f..25.0f -> GarrerixColors.warning400
            else -> Color.White
        }

    // The list is rebuilt from string resources on every composition. Its first entry is the
    // fallback flavor when nothing is stored for this grill.
    val options =
        listOf(
            stringResource(R.string.apple_pellets),
            stringResource(R.string.hickory_pellets),
            stringResource(R.string.cherry_pellets),
            stringResource(R.string.signature_pellets),
            stringResource(R.string.pecan_pellets),
            stringResource(R.string.mesquite_pellets),
        )

    // Get user pellet flavor selection preference
    val (selectedPelletFlavor, setSelectedPelletFlavor) =
        remember(grillUUID) {
            // `remember` is keyed on `grillUUID`, so the stored flavor is read again whenever the
            // grill changes.
            mutableStateOf(Preferences.getPelletFlavorSelection()[grillUUID] ?: options.first())
        } // Defaulting to the first option

    // This flag is not keyed on grillUUID, so an open menu stays open if the grill changes while
    // the gauge is on screen.
    val (showMenu, setShowMenu) = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier.size(sizePx),
        contentAlignment = Alignment.Center,
    ) {
        Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = {
                drawArc(
                    color = Color.White.copy(alpha = 0.15f),
                    startAngle = start,
                    sweepAngle = 270f, // Full arc
                    useCenter = false,
                    size = Size(sizePx.toPx(), sizePx.toPx()),
                    style = Stroke(width = strokePx.toPx(), cap = StrokeCap.Round),
                )
                drawArc(
                    color = color,
                    startAngle = start,
                    sweepAngle = end, // Partial arc based on level
                    useCenter = false,
                    size = Size(sizePx.toPx(), sizePx.toPx()),
                    style = Stroke(width = strokePx.toPx(), cap = StrokeCap.Round),
                )
            },
        )
        // toInt() truncates toward zero, so a level of 79.9 is shown as 79.
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                text = "${level.toInt()}",
                color = GarrerixColors.garrerixWhite,
                fontSize = 100.sp,
                style = NumberStyle,
            )
            Text(
                text = "%",
                modifier =
                    Modifier
                        .padding(start = 5.dp, bottom = 7.dp),
                color = GarrerixColors.garrerixWhite,
                fontSize = 75.sp,
                style = NumberStyle,
            )
        }

        // This full-size overlay pins the flavor Surface to bottom center, which lands it in the
        // gap the arcs leave open.
        Box(
            modifier =
                Modifier
                    .fillMaxSize(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // A tap only raises the flag. The menu's hide callback is the only place that clears
            // it again.
            Surface(onClick = { setShowMenu(true) }) {
                Column(
                    modifier =
                        Modifier
                            .wrapContentWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Label(text = stringResource(R.string.flavor).uppercase())
                    Row(
                        modifier = Modifier.padding(start = 20.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Currently selected flavor
                        Header(selectedPelletFlavor, color = Color.White, type = HeaderType.H4, numLines = 1)

                        // Dropdown icon to indicate more options
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowDown,
                            contentDescription = stringResource(R.string.select_pellet_flavor),
                            tint = Color.White,
                        )
                    }
                }
            }
        }
    }
    // The state setter runs before the preference write, so the header shows the new flavor on the
    // next composition. The stored value is what the keyed `remember` reads back when the gauge is
    // next created for this grill.
    PelletSelectionMenu(
        title = stringResource(R.string.pellet_selection),
        options = options,
        selectedFlavor = selectedPelletFlavor,
        selectFlavor = { option ->
            // Update the selected flavor and persist it for this grill
            setSelectedPelletFlavor(option)
            Preferences.updatePelletFlavorSelection(grillUUID, option)
        },
        show = showMenu,
        hide = { setShowMenu(false) },
    )
}

/**
 * Previews the gauge in landscape at a level of 80, which draws a white arc of 216 degrees.
 */
@Preview(device = "spec:parent=pixel_5,orientation=landscape")
@Composable
fun CustomerCircularProgressBarPreview() {
    GarrerixTheme {
        PelletGauge(
            level = 80f,
            grillUUID = "",
        )
    }
}
