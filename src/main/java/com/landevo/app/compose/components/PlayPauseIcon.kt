/*
 * Shows a pause icon while isVideoPlaying is true and a play icon otherwise. Reading the state
 * during composition makes the image recompose whenever the flag changes.
 */
package com.landevo.app.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.landevo.app.R

class PlayPauseIcon(
    private val isVideoPlaying: MutableState<Boolean>
) {
    @Composable
    fun RowScope.Content() {
        // The icon and its content description come from the same flag, so a screen reader
        // announces the same action the icon shows.
        Image(
            painterResource(
                id = if (isVideoPlaying.value) R.drawable.ic_pause else R.drawable.ic_play),
            contentDescription = stringResource(
                id = if (isVideoPlaying.value) R.string.video_pause_button else R.string.video_play_button
            )
        )
    }
}
