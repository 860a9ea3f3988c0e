/*
 * Draws the dashboard's top bar as Compose UI, reading status, display name and connection state
 * from the view model. Each value is collected from a StateFlow, so any new emission recomposes
 * the header. A close button sits at the left edge, layered in the same box as a centered title
 * row. That row shows a small status-colored dot, only while connected, followed by a one-line
 * name.
 */
package com.landevo.app.grill.control.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.landevo.app.R
import com.landevo.app.compose.Header
import com.landevo.app.compose.HeaderType
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.grill.control.dashboard.DashboardViewModel
import com.landevo.app.grill.model.GrillStatus

@Composable
fun DashboardHeader(
    viewModel : DashboardViewModel,
    onClose : () -> Unit = {}
) {
    // collectAsState subscribes for as long as this composable is in composition, and each new
    // status value redraws the dot's color and fill.
    val status = viewModel.status.collectAsState()
    val displayName = viewModel.displayName.collectAsState()
    val isConnected = viewModel.isConnected.collectAsState()

    // Offline or unknown dalvetro show the status light as a hollow ring: the border keeps the
    // status color but the fill is dropped.
    val showEmpty = (status.value == GrillStatus.OFFLINE) || (status.value== GrillStatus.UNKNOWN)

    // The Box layers its children, so the close button and the title area overlap, and CenterStart
    // pins the button to the left, centered vertically.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
        IconButton(
            onClick = onClose, content = {
                Icon(
                    painter = painterResource(id = R.drawable.grill_dashboard__x_circle),
                    contentDescription = "back",
                    tint = GarrerixColors.garrerixWhite
                )
            }
        )

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // At 75% width and centered, a 400dp-wide header gives the title 300dp, from 50dp to
            // 350dp, which keeps centered text clear of the left edge where the button sits.
            Box(
                modifier = Modifier
                    .fillMaxWidth(.75f)
                    .align(Alignment.Center), contentAlignment = Alignment.Center
            ) { // Make this take up 75% of the width
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // When disconnected, the dot is left out entirely, and the name still
                        // keeps its 8dp start padding.
                        if(isConnected.value){
                            // RoundedCornerShape(100) sets 100% corners, which turns the 8dp
                            // square into a circle. The border always uses the status color, so a
                            // transparent fill still shows as a colored ring.
                            Box(modifier = Modifier
                                .size(8.dp)
                                .background(
                                    if (showEmpty) {
                                        Color.Transparent
                                    } else {
                                        colorResource(id = status.value.getColorResId)
                                    }, RoundedCornerShape(100)
                                )
                                .border(
                                    1.dp,
                                    colorResource(id = status.value.getColorResId),
                                    RoundedCornerShape(100)
                                ))
                            // Status Light
                        }
                        // numLines = 1 limits the display name to a single line.
                        Header(
                            text = displayName.value,
                            modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                            color = GarrerixColors.garrerixWhite,
                            align = TextAlign.Center,
                            type = HeaderType.H3,
                            numLines = 1,
                            false
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun DashboardHeaderPreview() {
   // The preview builds its own view model, passing an empty trailing lambda, so the header shows
   // whatever initial values that view model's flows hold.
   val viewModel = DashboardViewModel() { }
    GarrerixTheme {
        DashboardHeader(viewModel)
    }
}
