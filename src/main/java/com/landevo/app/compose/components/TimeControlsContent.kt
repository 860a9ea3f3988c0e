/*
 * Draws a row with the elapsed time, a seek slider and the total time, all read from the
 * secondsExpired and totalSeconds states. Dragging the slider writes the new second into
 * secondsExpired and seeks the ExoPlayer. The track is a progress bar computed from the same two
 * states, so the bar and labels follow any writer of secondsExpired. Weights 20, 60 and 20 share
 * the row's width, so on a 300dp row each text takes 60dp, padding included, and the slider takes
 * 180dp.
 */
package com.landevo.app.compose.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.exoplayer.ExoPlayer
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.roboto

internal class TimeControlsContent(
    private val secondsExpired: MutableIntState,
    private val totalSeconds: MutableIntState,
    private val exoPlayer: ExoPlayer,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(animatedVisibility: AnimatedVisibilityScope) {
        // SpaceEvenly has no spare width to share once the weighted children fill the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .weight(20F),
                text = getDurationString(secondsExpired.value),
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 16.sp,
                fontFamily = FontFamily(roboto)
            )
            // The slider value is the elapsed second rather than a fraction, ranging over
            // 0..totalSeconds. A drag to 12.7 stores 12 and seeks to 12 * 1000 = 12000 ms, since
            // seekTo takes milliseconds, so the state and the player agree on the truncated
            // second. With totalSeconds at 0 the range collapses to 0..0.
            Slider(
                modifier = Modifier.weight(60F),
                enabled = true,
                colors = SliderDefaults.colors(
                    thumbColor = MaterialTheme.colorScheme.tertiary,
                    activeTrackColor = GarrerixColors.smokedOrange,
                    activeTickColor = GarrerixColors.smokedOrange,
                    inactiveTrackColor = GarrerixColors.garrerixGray,
                    inactiveTickColor = GarrerixColors.garrerixGray,
                ),
                value = secondsExpired.value.toFloat(),
                onValueChange = {
                    secondsExpired.value = it.toInt()
                    exoPlayer.seekTo(it.toLong() * 1000)
                },
                valueRange = 0F..totalSeconds.value.toFloat(),
                thumb = {
                    SliderDefaults.Thumb(
                        thumbSize = DpSize(
                            width = 16.dp,
                            height = 16.dp
                        ),
                        interactionSource = MutableInteractionSource(),
                        enabled = true,
                        colors = SliderDefaults.colors(
                            thumbColor = MaterialTheme.colorScheme.tertiary
                        )
                    )
                },
                track = {
                    LinearProgressIndicator(
                        progress = {
                            if (totalSeconds.value > 0) {
                                // For example, 30 of 120 seconds fills 0.25 of the bar; the lambda
                                // reads both states, so the bar updates when either one changes.
                                secondsExpired.value.toFloat() / totalSeconds.value
                            } else {
                                // Without a known total, 0 is shown instead of dividing by zero.
                                0F
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        color = GarrerixColors.smokedOrange,
                        trackColor = GarrerixColors.garrerixGray,
                    )
                },
            )
            // End-aligned so the total sits at the right edge of its weighted slot, mirroring the
            // elapsed time on the left.
            Text(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .weight(20F),
                text = getDurationString(totalSeconds.value),
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 16.sp,
                fontFamily = FontFamily(roboto),
                textAlign = TextAlign.End
            )
        }
    }

}
