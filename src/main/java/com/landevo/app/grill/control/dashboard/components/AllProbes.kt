package com.landevo.app.grill.control.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.landevo.app.R
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.Header
import com.landevo.app.compose.HeaderType
import com.landevo.app.compose.components.FullScreenModalBottomSheet
import com.landevo.app.grill.control.dashboard.DashboardViewModel

/**
 * Every connected probe of the grill, one card each, in a full-screen sheet over the dashboard.
 * Closing the sheet calls toggleVisibility(false).
 */
@Composable
fun AllProbes(vm: DashboardViewModel, isShowing: Boolean, toggleVisibility: (Boolean) -> Unit) {
    val probes by vm.probes.collectAsState()
    val grill by vm.grill.collectAsState()
    val thingName by vm.thingName.collectAsState()
    val isConnected by vm.isConnected.collectAsState()
    FullScreenModalBottomSheet(show = isShowing, onDismissRequest = { toggleVisibility(false) }, tag = "AllProbes") {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(GarrerixColors.surface600)
                .padding(horizontal = 24.dp)
                .padding(top = 70.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Header(text = stringResource(R.string.dashboard_probes_title), type = HeaderType.H4, color = GarrerixColors.garrerixWhite)
            probes.forEach { probe ->
                ProbeWidget(thingName, probes, grill.canSetProbeTemp, probe.uuid, isConnected)
            }
        }
    }
}
