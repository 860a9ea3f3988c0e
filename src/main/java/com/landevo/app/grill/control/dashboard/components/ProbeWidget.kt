/*
 * Draws a dashboard card for the probe in probes whose uuid matches probeUUID: its name, a battery
 * image and Bluetooth icon for Bluetooth probes (a green dot otherwise), and its current and goal
 * temperatures. Tapping the card either starts GrillSetProbeActivity with the grill and probe ids,
 * or, when canSetProbeTemp is false, sets a remembered flag that shows an error dialog. Every
 * field reads through a nullable probe, so with no matching probe the card still draws, using the
 * generic probe title and "--" temperatures.
 */
package com.landevo.app.grill.control.dashboard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.landevo.app.R
import com.landevo.app.compose.HeaderType
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.compose.Header
import com.landevo.app.compose.Label
import com.landevo.app.compose.UnscalableText
import com.landevo.app.compose.knockoutFeatherWeight
import com.landevo.app.compose.components.GarrerixDialog
import com.landevo.app.grill.control.dashboard.Probe
import com.landevo.app.grill.control.GrillSetProbeActivity

@Composable fun ProbeWidget(
    thingName: String,
    probes: List<Probe>,
    canSetProbeTemp: Boolean,
    probeUUID: String,
    isConnected: Boolean
) {
    val context = LocalContext.current
    // find returns the first probe with this uuid, or null when none matches. A null probe is
    // handled at every use below rather than skipping the card.
    val probe = probes.find { it.uuid == probeUUID }
    // remember keeps the flag across recompositions. The click handler sets it to true, and both
    // exits of the dialog set it back to false.
    val showErrorDialog = remember { mutableStateOf(false) }

    DashboardSection(
        onClick = {
            if (canSetProbeTemp) {
                // The probe extra comes from the matched probe, not from probeUUID. So when no
                // probe matches, the activity receives an empty probe id along with the grill id.
                context.startActivity(android.content.Intent(context, GrillSetProbeActivity::class.java)
                    .putExtra(GrillSetProbeActivity.EXTRA_GRILL_UUID, thingName)
                    .putExtra(GrillSetProbeActivity.EXTRA_PROBE_UUID, probe?.uuid ?: ""))
            } else {
                // The flag changes only in the denied case; the dialog itself is composed below,
                // outside the card.
                showErrorDialog.value = true
            }
        },
        isConnected = isConnected,
        modifier = Modifier.fillMaxSize()) {
        // Probe ID Row
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Header and battery icon
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Header(
                    probe?.displayName ?: stringResource(R.string.grill_state_probe),
                    color = GarrerixColors.garrerixWhite,
                    type = HeaderType.H5
                )
                // The battery image is drawn only when the probe exists, is Bluetooth, and has a
                // non-null batterLevel. batterLevel is passed to painterResource as a drawable
                // resource id.
                probe?.let {
                    if (it.isBluetooth) {
                        val batteryPainter = it.batterLevel?.let { level -> painterResource(level) }
                        if (batteryPainter != null) {
                            Image(batteryPainter, stringResource(R.string.accessibility_probe_battery_icon), modifier = Modifier.width(18.dp))
                        }
                    }
                }
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(top = 2.dp)
            ) {
                Label(stringResource(R.string.probe_on).uppercase())
                // The comparison with true makes a null probe take the else branch, so a missing
                // probe shows the 8dp green dot.
                if (probe?.isBluetooth == true) {
                    Icon(
                        painter = painterResource(R.drawable.ic_iconbluetoothprobe),
                        contentDescription = stringResource(R.string.bluetooth_icon_description),
                        modifier = Modifier.padding(bottom = 2.dp),
                        tint = GarrerixColors.garrerixWhite
                    )
                } else {
                    Box(Modifier.padding(start = 4.dp)) {
                        Box(
                            modifier = Modifier.size(8.dp).background(Color.Green, shape = CircleShape)
                        )
                    }
                }
            }
        }
        // A spacer with no content, so its height is just the padding. It is 0dp for a Bluetooth
        // probe, whose header column may already hold the battery image, and 18dp for any other
        // probe or none.
        Box(Modifier.padding(bottom = if (probe != null && probe.isBluetooth == true) 0.dp else 18.dp))

        // Temperature Info Row
        Row(
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Current Temp
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1.6f),
            ) {
                // Shows the probe's getTemp followed by a degree sign. When there is no probe it
                // shows "--°" instead.
                UnscalableText(
                    text = ("${probe?.getTemp ?: "--"}°").uppercase(),
                    fontSizeDp = 56,
                    style = TextStyle(
                        fontWeight = FontWeight(355),
                        fontFamily = FontFamily(knockoutFeatherWeight)
                    ),
                    modifier = Modifier.wrapContentWidth(Alignment.Start),
                    color = GarrerixColors.garrerixWhite,
                    maxLines = 1
                )
                Label(stringResource(R.string.grill_state_current), maxLines = 1)
            }

            // Goal Temp
            val validTemp = (probe?.setTemp ?: 0) > 0 // Check if set temp is valid (positive)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1.0f),
            ) {
                // When validTemp is false this shows "--°" in white at 0.6 alpha.
                UnscalableText(
                    text = ("${if (validTemp) probe?.setTemp else "--"}°").uppercase(),
                    style = TextStyle(
                        fontWeight = FontWeight(355),
                        fontFamily = FontFamily(knockoutFeatherWeight)
                    ),
                    color = if (validTemp) GarrerixColors.garrerixWhite else GarrerixColors.garrerixWhite.copy(alpha = 0.6f),
                    maxLines = 1,
                    fontSizeDp = 28
                )
                Label(stringResource(R.string.grill_state_goal), maxLines = 1)
            }
        }
    }

    // Error Dialog
    if (showErrorDialog.value) {
        // Both the close button and the dismiss request clear the flag, which removes the dialog
        // on the next recomposition.
        GarrerixDialog(
            title = stringResource(R.string.set_probe_failure),
            description = stringResource(R.string.set_probe_not_allowed_disconnected),
            buttonOneText = stringResource(R.string.close),
            onClick1 =  { showErrorDialog.value = false },
            onDismissRequest =  { showErrorDialog.value = false }
        )
    }
}

@Preview
@Preview(widthDp = 360, heightDp = 726)
@Composable private fun PreviewProbeWidget() {
    GarrerixTheme {

    }
}
