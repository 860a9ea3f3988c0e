/*
 * Renders the dashboard card for a "make now" cook from state flows on DashboardViewModel and its
 * makeNowViewModel. The card appears only while the cook is running and the grill status is not
 * ERROR. Before the start command is sent, it shows an ignite prompt, a close button and a start
 * button. Once the command is sent, it shows the current step (when one exists) and a stop button
 * that opens a confirmation dialog. Confirming that dialog, like the close button, calls remove()
 * on the make-now model.
 */
package com.landevo.app.grill.control.dashboard.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.landevo.app.R as RR
import com.landevo.app.compose.Header
import com.landevo.app.compose.HeaderType
import com.landevo.app.compose.Label
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.compose.components.GarrerixDialog
import com.landevo.app.grill.control.dashboard.DashboardViewModel
import com.landevo.app.grill.model.GrillStatus

private const val IGNORE_TIME_AFTER_CLICK = 3L

@Composable
fun MakeNow(viewModel: DashboardViewModel) {
    // Remembered across recompositions, so the dialog stays open until it is confirmed or
    // dismissed; it is not saved across configuration changes.
    val cancelDialogOpen = remember { mutableStateOf(false) }
    // Each collectAsState subscribes to its flow, so any emission, such as a new step or a status
    // change, recomposes the card.
    val isConnected = viewModel.isConnected.collectAsState()
    val makeNowViewModel = viewModel.makeNowViewModel
    val status = viewModel.status.collectAsState()
    val isRunning = makeNowViewModel.isRunning.collectAsState()
    val displayStep = makeNowViewModel.displayStep.collectAsState()
    val recipeTitle = makeNowViewModel.recipeTitle.collectAsState()
    val isCommandSent = makeNowViewModel.isStartCommandSent.collectAsState()
    // The cook counts as running once the start command has been sent
    val cookIsRunning = isCommandSent.value

    // The early return also skips the dialog at the bottom, but cancelDialogOpen is remembered
    // above it. If the card hides while the dialog is open and later shows again, the dialog
    // reappears.
    if (!isRunning.value || status.value == GrillStatus.ERROR) return

    DashboardSection(
        isConnected = isConnected.value,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            Column(
                modifier = Modifier
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Header(
                    text = stringResource(RR.string.custom_make_now),
                    type = HeaderType.H5,
                    color = GarrerixColors.garrerixWhite,
                )

                Column {
                    // There are three outcomes: sent with step "3" shows the "Step" label beside
                    // "3"; sent with an empty step shows nothing here; not sent shows the ignite
                    // prompt.
                    if (cookIsRunning && displayStep.value.isNotEmpty()) {
                        Row(
                            modifier = Modifier,
                            verticalAlignment = Alignment.Bottom,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Label(
                                text = stringResource(RR.string.step_header_step),
                                modifier = Modifier.padding(end = 8.dp)
                            )

                            Header(
                                text = displayStep.value,
                                type = HeaderType.H4,
                                color = GarrerixColors.garrerixWhite
                            )
                        }
                    } else if (!cookIsRunning) {
                        Label(
                            text = stringResource(RR.string.ignite_grill_to_begin_cook)
                        )
                    }

                    // The title is kept to one line within 60% of the row width, which leaves room
                    // for the button column on the right.
                    if (recipeTitle.value.isNotEmpty()) {
                        Label(
                            text = recipeTitle.value,
                            modifier = Modifier.fillMaxWidth(0.6f),
                            maxLines = 1
                        )
                    }
                }
            }

            // Before the cook starts, this column holds the close button and the action button,
            // and SpaceBetween pins them to the top and bottom. Afterwards only the button
            // remains, aligned to the bottom.
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = if (cookIsRunning) Arrangement.Bottom else Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.End,
            ) {
                // The close button exists only before the start command is sent. After that, the
                // only way to remove the cook is the stop dialog.
                if (!cookIsRunning) {
                    IconButton(
                        onClick = { makeNowViewModel.remove() },
                        modifier = Modifier.size(24.dp),
                        content = { Icon(Icons.Default.Close, contentDescription = null) },
                    )
                }

                // The click reads isCommandSent when it happens, so one button serves both roles.
                // start() does not switch the label itself; the button becomes "stop" only after
                // isStartCommandSent emits true.
                Button(
                    onClick = {
                        if (isCommandSent.value) {
                            cancelDialogOpen.value = true
                        } else {
                            makeNowViewModel.start()
                        }
                    },
                    modifier = if (isCommandSent.value) Modifier.border(
                        width = 1.dp,
                        color = GarrerixColors.garrerixWhite.copy(alpha = 0.6f),
                        shape = RoundedCornerShape(80.dp)
                    ) else Modifier,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (isCommandSent.value) Color.Transparent else GarrerixColors.garrerixWhite,
                        contentColor = if (isCommandSent.value) GarrerixColors.garrerixWhite else Color.Black.copy(
                            alpha = 0.6f
                        )
                    ),
                ) {
                    Header(
                        text = stringResource(
                            if (isCommandSent.value) {
                                RR.string.stop
                            } else {
                                RR.string.start_cook_label
                            }
                        ),
                        type = HeaderType.H6
                    )
                }
            }
        }
    }

    // The dialog is drawn outside DashboardSection. Confirming removes the cook and closes the
    // dialog, while dismissing only closes it and the cook keeps going.
    if (cancelDialogOpen.value) {
        GarrerixDialog(
            title = stringResource(id = RR.string.cook_stop_title),
            description = stringResource(id = RR.string.cook_stop_message),
            buttonOneText = stringResource(id = RR.string.cook_stop_button),
            onClick1 = {
                makeNowViewModel.remove()
                cancelDialogOpen.value = false
            },
            onDismissRequest = { cancelDialogOpen.value = false }
        )
    }
}

// PREVIEWS

@Preview
@Composable
@Suppress("FunctionNaming")
private fun MakeNowPreview() = GarrerixTheme {

}
