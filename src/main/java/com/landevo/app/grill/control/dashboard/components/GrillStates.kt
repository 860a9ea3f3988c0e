/*
 * Shows the grill's current state as an image area above a centred title and description, all read
 * from flows that DashboardViewModel exposes. The image area stacks two layers in one Box: a fixed
 * base image or, failing that, a shutdown timer gauge, and over it an optional image set whose
 * frames a coroutine steps through. The frame index and the animation both restart whenever the
 * state's title changes.
 */
package com.landevo.app.grill.control.dashboard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.landevo.app.compose.Header
import com.landevo.app.compose.HeaderType
import com.landevo.app.compose.Paragraph2
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.grill.control.dashboard.DashboardViewModel
import com.landevo.app.grill.model.GrillStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun GrillStates(viewModel: DashboardViewModel) {
    val state by viewModel.state.collectAsState()
    val status by viewModel.status.collectAsState()
    val systemTimer by viewModel.systemTimer.collectAsState()

    val systemTimerLength by viewModel.systemTimerLength.collectAsState()
    // Keyed on the title, so each new state begins at frame 0 instead of an index left over from a
    // longer set.
    var imageSetIndex by remember(state?.title) { mutableIntStateOf(0) }

    // Cycle through the image set frames while this state is shown
    LaunchedEffect(state?.title) {
        // Read once when the effect starts; the loop only restarts when the title changes, not
        // when the set alone changes.
        val setSize = state?.imageSet?.size ?: 0
        // Sets of zero, one or two frames never animate, so a set of one or two stays on frame 0.
        while (isActive && setSize > 2) {
            // Modulo wraps the index back to the start: a set of 3 shows frames 0, 1, 2, 0 and so
            // on, one step every 750 ms.
            imageSetIndex = (imageSetIndex + 1) % setSize
            delay(750)
        }
    }

    Column(
        modifier = Modifier.width(247.dp).padding(bottom = 64.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both layers align TopStart, so the image set frame is drawn on top of the base image or
        // gauge.
        Box(contentAlignment = Alignment.TopStart) {
            state?.baseImage?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = state?.contentDescription,
                    modifier = Modifier.width(224.dp).height(224.dp),
                    contentScale = ContentScale.Crop
                )
            } ?: run {
                // Only cool-down and shutdown show the gauge; any other status leaves this layer
                // empty when there is no base image.
                when(status) {
                    GrillStatus.COOL_DOWN,
                    GrillStatus.SHUTDOWN -> {
                        Box(modifier = Modifier.fillMaxSize().padding(bottom = 64.dp),contentAlignment = Alignment.TopStart) {
                            Box(modifier = Modifier.fillMaxWidth().height(224.dp), contentAlignment = Alignment.Center){
                                // The gauge receives the timer value and its total length from the
                                // view model's flows.
                                ShutdownTimerGauge( systemTimer, systemTimerLength )
                            }
                        }
                    }
                    else -> { }
                }
            }

            // The index comes from the counter above, which a title change resets.
            state?.imageSet?.let {
                Image(
                    painter = painterResource(it[imageSetIndex]),
                    contentDescription = state?.contentDescription,
                    modifier = Modifier.width(224.dp).height(224.dp),
                    contentScale = ContentScale.Crop
                )
            }
        }

        Header(
            text = state?.title ?: "",
            modifier = Modifier.padding(bottom = 16.dp).fillMaxWidth(),
            color = GarrerixColors.garrerixWhite,
            align = TextAlign.Center,
            type = HeaderType.H3
            )
        Paragraph2(
            text = state?.description ?: "",
            color = GarrerixColors.garrerixWhite.copy(alpha = 0.6f),
            align = TextAlign.Center)
    }
}

@Preview
@Composable
fun PreviewGrillStates(){
    GarrerixTheme {
        // viewModel() builds the view model through the default factory, outside any real screen.
        GrillStates(viewModel())
    }
}
