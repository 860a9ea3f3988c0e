/*
 * Renders the dashboard's accessory area from a DashboardViewModel. It collects six view-model
 * flows as Compose state, so any emission recomposes this section. An induction cooktop panel
 * animates in above the main row only when the cooktop state reports shouldShow; a null cooktop
 * keeps it hidden. The row holds the timer and probe widgets at equal weight, and its intrinsic
 * max height plus each box's fillMaxHeight give both columns the taller child's height.
 */
package com.landevo.app.grill.control.dashboard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landevo.app.grill.control.dashboard.DashboardViewModel

/**
 * Section containing timer, probe, and induction cooktop widgets.
 * Timer and probe widgets are displayed side by side (50/50 split).
 * Row height is the intrinsic maximum height of its children.
 */
@Composable
fun AccessorySection(
    viewModel: DashboardViewModel,
) {
    // The connection flag is passed to both the cooktop panel and the probe widget, and it keeps
    // the probe widget visible while disconnected.
    val isBluetoothConnected by viewModel.isConnected.collectAsState()
    val grill by viewModel.grill.collectAsState()
    val primaryProbe by viewModel.primaryProbe.collectAsState()
    val inductionCookTop by viewModel.inductionCookTop.collectAsState()
    val thingName by viewModel.thingName.collectAsState()
    val probes by viewModel.probes.collectAsState()

    // Column with the induction cooktop section above the main widgets
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Induction cooktop section
        VisibilityAnimation(
            visible = inductionCookTop?.shouldShow == true
        ) {
            // The padding sits inside the animated block, so the 12dp gap disappears together with
            // the panel.
            Box(modifier = Modifier.padding(bottom = 12.dp)) {
                InductionCookTopSection(inductionCookTop, isBluetoothConnected)
            }
        }

        // Both boxes weigh 1f, so after the 12dp spacing a 360dp-wide row gives each box 174dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 30.dp)
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
            ) {
                // Timer receives the whole view model rather than values collected here.
                Timer(viewModel)
            }

            // This box stays in the layout even when the probe widget is hidden, so the timer
            // still keeps only half the width.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
            ) {
                // Show probe widget when there's an active probe OR when disconnected (empty probe state)
                VisibilityAnimation(
                    visible = primaryProbe != null || !isBluetoothConnected,
                ) {
                    // With no primary probe, which happens while disconnected, the uuid falls back
                    // to a blank id.
                    ProbeWidget(
                        thingName = thingName,
                        probes = probes,
                        canSetProbeTemp = grill.canSetProbeTemp,
                        probeUUID = primaryProbe?.uuid ?: "",
                        isConnected = isBluetoothConnected,
                    )
                }
            }
        }
    }
}
