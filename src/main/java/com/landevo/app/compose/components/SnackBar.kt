/*
 * Shows the messages held by a SnackBarViewModel as a modal dialog styled as a snackbar. The
 * title, body, icon, button text and action flows are collected as Compose state. A launched
 * effect hands a combined message to a SnackbarHostState and clears the model once it returns. The
 * host then draws each snackbar from the live state values rather than from the message string.
 * The order matters: clearModel runs only after showSnackbar has finished suspending.
 */
package com.landevo.app.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.landevo.app.compose.Header
import com.landevo.app.compose.HeaderType
import com.landevo.app.compose.GarrerixColors
import timber.log.Timber

@Composable
fun ShowSnackBar(viewModel: SnackBarViewModel) {

    // collectAsState triggers a recomposition on every emission, and the dialog body below reads
    // these values live.
    val title = viewModel.title.collectAsState()
    val body = viewModel.body.collectAsState()
    val icon = viewModel.icon.collectAsState()
    val buttonText = viewModel.buttonText.collectAsState()
    val action = viewModel.action.collectAsState()

    // remember keeps the same host state across recompositions, so a snackbar that is showing is
    // not lost when a flow emits.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on title and body only. A change to either cancels the running effect and restarts it
    // with the new pair, while icon or button changes alone show nothing.
    LaunchedEffect(title.value, body.value) {
        if (title.value.isNotEmpty() || body.value.isNotEmpty()) {
            Timber.d("Toast: ${title.value} ${body.value}")
            // This call suspends until the snackbar is dismissed or its duration runs out. The
            // passed string only triggers the display, since the content below renders title and
            // body separately.
            snackbarHostState.showSnackbar(title.value + " " + body.value)
            // Runs only after showSnackbar returns, that is, after a tap dismissed the snackbar or
            // its time elapsed.
            viewModel.clearModel()
        }
    }
    // Back press and outside taps are disabled, so tapping the row or the timeout is the only way
    // this dialog goes away.
    SnackbarHost(snackbarHostState) { data: SnackbarData ->
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
            ),
        ) {
            // The outer fillMaxWidth(.9f) sets the card to 90% of the dialog width. The padding
            // sits inside the clickable area, so the whole card including its margin dismisses on
            // tap.
            Row(
                modifier = Modifier
                    .graphicsLayer {
                        shadowElevation = 5.0f
                        shape = RoundedCornerShape(20.dp)
                    }
                    .fillMaxWidth(.9f)
                    .clickable { data.dismiss() }
                    .wrapContentHeight()
                    .defaultMinSize(minHeight = 50.dp)
                    .padding(15.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is a drawable resource id
                icon.value?.let { iconRes ->
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                    )
                }
                Column(
                    verticalArrangement = Arrangement.Center,
                ) {
                    // An empty title or body simply omits that line, so a body-only message
                    // renders just the text.
                    if (title.value.isNotEmpty()) {
                        Header(
                            text = title.value,
                            color = GarrerixColors.garrerixWhite,
                            type = HeaderType.H5,
                        )
                    }
                    if (body.value.isNotEmpty()) {
                        Text(
                            text = body.value,
                            fontWeight = FontWeight.Medium,
                            color = GarrerixColors.garrerixWhite,
                        )
                    }
                }
                // The button appears only with non-empty text. A null action makes its tap a
                // no-op, and it does not dismiss the snackbar.
                if (buttonText.value.isNotEmpty()) {
                    Button(onClick = { action.value?.invoke() }) {
                        Header(
                            text = buttonText.value,
                            color = GarrerixColors.garrerixWhite,
                            type = HeaderType.H5,
                        )
                    }
                }
            }
        }
    }

}
