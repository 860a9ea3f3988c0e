/*
 * Draws a 60dp-tall rounded card showing one grill's live state, built from the many state flows
 * of GrillPlayerViewModel. Each flow is collected into Compose state, so any emission recomposes
 * the card. The content is layered over a background that follows the grill temperature. On the
 * left are an optional grill image, the title, rotating error text and progress bars. On the right
 * is one status slot showing a spinner, a shutdown countdown or the rolling temperature. Tapping
 * the card passes the grill's thingName to onClick, and a preview renders the card from a default
 * Device.
 */
package com.landevo.app.grill.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil3.compose.SubcomposeAsyncImage

import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.compose.components.CircularSpinner
import com.landevo.app.compose.components.ErrorRotator
import com.landevo.app.compose.components.HorizontalProgress
import com.landevo.app.compose.components.NumericRoller
import com.landevo.app.compose.components.TextTransition
import com.landevo.app.grill.control.dashboard.components.ShutdownTimerContainer
import com.landevo.app.grill.control.dashboard.components.ShutdownTimerProgress
import com.landevo.app.grill.control.dashboard.components.TemperatureBackground
import com.landevo.app.grill.control.dashboard.components.TemperatureBackgroundViewModel
import com.landevo.app.grill.model.Grill
import com.landevo.app.network.graphql.model.Device

@Composable
fun GrillPlayer(
    viewModel: GrillPlayerViewModel,
    temperatureBackgroundViewModel: TemperatureBackgroundViewModel,
    onClick: (name: String) -> Unit = {}
) {
    // collectAsState with no initial value works on StateFlow, so every value starts from the
    // flow's current value. Each subscription lives as long as this composition.
    val grillModel = viewModel.grillModel.collectAsState()
    val grillImageUrl = viewModel.grillImageUrl.collectAsState()
    val grillTemp = viewModel.grillTemp.collectAsState()
    val timerStart = viewModel.systemTimerStart.collectAsState()
    // The start and length values are passed unchanged to both shutdown components, which decide
    // how to turn them into a countdown.
    val timerEnd = viewModel.systemTimerLength.collectAsState()
    val isShutdown = viewModel.isShutdown.collectAsState()
    val isKeepWarm = viewModel.isKeepWarm.collectAsState()
    val isReconnecting = viewModel.isReconnecting.collectAsState()
    val hideTemp = viewModel.hideTemp.collectAsState()
    val title = viewModel.title.collectAsState()
    val description = viewModel.description.collectAsState()
    val progress = viewModel.progress.collectAsState()
    val icon = viewModel.icon.collectAsState()
    val isPulsing = viewModel.isPulsing.collectAsState()

    // When the grill model is null, the image simply gets no content description.
    val grillDescription = grillModel.value?.description

    // The shadow sits on the outer Box and uses the same 16dp corner shape as the Surface, so it
    // follows the rounded outline instead of a square one.
    Box(
        modifier = Modifier.shadow(
            elevation = 3.dp, shape = RoundedCornerShape(16.dp)
        ), contentAlignment = Alignment.TopStart
    ) {
        // thingName is read when the click happens rather than at composition, so a grill swapped
        // into the view model after composing is still reported correctly.
        Surface(
            onClick = {
                onClick(viewModel.grill.thingName)
            },
            tonalElevation = 50.dp,
            shadowElevation = 50.dp,
            modifier = Modifier
                .background(
                    GarrerixColors.surface600, RoundedCornerShape(16.dp)
                )
                .clip(RoundedCornerShape(16.dp))
                .height(60.dp),
        ) {
            // A Material3 Surface places its children in a Box, so this background and the Row
            // below overlap, with the Row drawn on top.
            TemperatureBackground(
                grillTemp.value, false, temperatureBackgroundViewModel
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When the URL is empty, the image box is left out entirely and the text column
                // moves to the left padding. With 8dp vertical padding, the image is at most 44dp
                // tall within the 60dp card.
                if (grillImageUrl.value.isNotEmpty()) Box(
                    modifier = Modifier.height(60.dp).padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    SubcomposeAsyncImage(
                        model = grillImageUrl.value,
                        contentDescription = grillDescription,
                        modifier = Modifier.fillMaxHeight(),
                        contentScale = ContentScale.Inside,
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weights 3 and 1 split the space left after the image. For example, 200dp of
                    // free width gives 150dp for text and 50dp for the status slot.
                    Column(
                        modifier = Modifier.weight(3f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title is passed as the transition's key, so a new title animates in
                        // while equal values leave the text unchanged.
                        TextTransition(title.value) {
                            Text(
                                text = title.value,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                        ErrorRotator(description.value)
                        // While shutting down with an empty description, both the shutdown bar and
                        // the general progress bar can appear, one stacked above the other.
                        if (isShutdown.value) {
                            Box(
                                modifier = Modifier.padding(top = 5.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                ShutdownTimerProgress(timerStart.value, timerEnd.value)
                            }
                        }
                        // Progress is only shown while there are no errors to rotate through
                        if (description.value.isNullOrEmpty()) {
                            // A null progress draws nothing. Inside run, this@run is the non-null
                            // progress value passed to the bar.
                            progress.value?.run {
                                Box(
                                    modifier = Modifier.padding(top = 5.dp),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    HorizontalProgress(
                                        progress = this@run
                                    )
                                }
                            }
                        }
                    }
                    Box(
                        Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The order of these checks sets the priority: reconnecting beats
                        // shutdown, which beats temperature. In keep-warm mode, or when hideTemp
                        // is set, the slot stays empty.
                        if (isReconnecting.value) {
                            CircularSpinner(
                                Modifier
                                    .size(30.dp)
                                    .align(Alignment.CenterEnd)
                            )
                        } else if (isShutdown.value) {
                            // Only the formatted time text is used; the other two lambda values
                            // are ignored.
                            ShutdownTimerContainer(timerStart.value, timerEnd.value) { timeText, _, _ ->
                                Text(
                                    text = timeText.toString(),
                                    modifier = Modifier.align(Alignment.CenterEnd)
                                )
                            }
                        } else if (!isKeepWarm.value && !hideTemp.value) {
                            // The temperature is turned into a string so each character can roll
                            // on its own, and the degree sign is supplied as a separate suffix.
                            NumericRoller(
                                "${grillTemp.value.temp}",
                                Modifier.align(Alignment.CenterEnd),
                                "\u00b0"
                            ) { digit ->
                                Text(text = digit.toString())
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
@Preview
private fun GrillPlayerPreview() {
    // A Grill built from a default Device gives the preview a view model without any live data
    // source.
    val viewModel =
        GrillPlayerViewModel(
            Grill(
                Device()
            )
        )
    val temperatureBackgroundViewModel = TemperatureBackgroundViewModel()
    // The card is wrapped in the app theme so the preview's Text and Surface pick up the same
    // styling as the running app.
    GarrerixTheme {
        GrillPlayer(
            viewModel,
            temperatureBackgroundViewModel
        )
    }
}
