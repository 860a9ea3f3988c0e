package com.landevo.app.grill.control.dashboard.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.landevo.app.grill.control.dashboard.Probe

@Preview
@Composable
private fun ProbeWidgetPreview() {
    ProbeWidget(
        "thingName",
        listOf(Probe(uuid = "uuid", name = "p0", temperature = 55, setPoint = 90, connected = true, girth = 100)),
        true,
        "uuid",
        true
    )
}
