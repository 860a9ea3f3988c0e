/*
 * Dashboard card that shows how many grill probes are connected and opens more detail on tap. It
 * collects the view model's connection flag and probe list as Compose state, so the card
 * recomposes whenever either flow emits. While disconnected it shows a shimmer placeholder, hides
 * its text and ignores taps. Once connected it draws a translucent rounded background and passes
 * clicks to the caller.
 */
package com.landevo.app.grill.control.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.landevo.app.R
import com.landevo.app.compose.Header
import com.landevo.app.compose.HeaderType
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.compose.modifiers.conditional
import com.landevo.app.compose.modifiers.shimmerEffect
import com.landevo.app.grill.control.dashboard.DashboardViewModel

@Composable
fun Probes(
    viewModel: DashboardViewModel,
    onClick: () -> Unit
) {
    val isConnected by viewModel.isConnected.collectAsState()
    val probes by viewModel.probes.collectAsState()

    // One 60% black tint feeds both the solid background and the shimmer, so both states share the
    // same base shade.
    val color = Color.Black.copy(alpha = 0.6f)
    // The two conditional calls take opposite flags, isConnected and !isConnected, so the
    // connection state picks between the solid background and the shimmer.
    val outerModifier = Modifier
        .fillMaxWidth()
        .conditional(isConnected) {
            background(
                color = color,
                shape = RoundedCornerShape(20.dp)
            )
        }
        .conditional(!isConnected) {
            // The shimmer gradient runs from black at alpha 0.6 to 0.5 and back to 0.6, because
            // copy sets alpha to 0.5 rather than scaling it.
            shimmerEffect(
                colors = listOf(
                    color,
                    color.copy(alpha = 0.5f),
                    color
                ),
                shape = RoundedCornerShape(20.dp)
            )
        }

    // The Surface stays clickable, but the tap reaches onClick only when connected.
    Surface(
        onClick = {
            if (isConnected) {
                onClick()
            }
        },
        modifier = outerModifier,
        shape = RoundedCornerShape(20.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
                .graphicsLayer {
                    // Alpha 0 hides the headers while still laying them out, so the placeholder
                    // keeps the connected card's height.
                    if (!isConnected) {
                        alpha = 0f
                    }
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Header(
                text = stringResource(R.string.connected_probes).uppercase(),
                color = GarrerixColors.garrerixWhite,
                type = HeaderType.H4
            )
            // Shows the list size, so three probes render as "3".
            Header(
                text = probes.size.toString(),
                color = GarrerixColors.garrerixWhite,
                type = HeaderType.H4
            )
        }
    }
}

@Composable
@PreviewLightDark
private fun PreviewProbes() {
    GarrerixTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

        }
    }
}
