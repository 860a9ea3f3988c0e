/*
 * Renders ProbeWidget in the Compose preview with sample data: one Bluetooth probe with getTemp
 * 55, setTemp 90 and batterLevel 100.
 */
package com.landevo.app.grill.control.dashboard.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.landevo.app.grill.control.dashboard.Probe

@Preview
@Composable
private fun ProbeWidgetPreview() {
    // The fourth argument matches that single probe's uuid.
    ProbeWidget(
        "thingName",
        listOf(Probe(uuid = "uuid", displayName = "p0", getTemp = 55, setTemp = 90, isBluetooth = true, batterLevel = 100)),
        true,
        "uuid",
        true
    )
}
