/*
 * Draws a thin progress bar: a full-width, 5dp-high track with a filled bar on top whose width is
 * the given fraction of the track's width.
 */
package com.landevo.app.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.landevo.app.compose.GarrerixColors

@Composable
fun HorizontalProgress(
    progress: Float,
    trackColor: Color = Color.White.copy(alpha = 0.3f),
    progressColor: Color = GarrerixColors.garrerixWhite,
    shape: RoundedCornerShape = RoundedCornerShape(8.dp),
) {
    // BoxWithConstraints exposes the track's measured maxWidth, so the fill can be sized relative
    // to it.
    BoxWithConstraints(
        Modifier
            .fillMaxWidth()
            .background(trackColor, shape)
            .height(5.dp)
    ) {
        // Worked example: on a 300dp track, a progress of 0.25 gives a 75dp fill.
        val progressWidth = maxWidth * progress
        // The fill takes the track's full height and shares its shape. It is anchored at the start
        // edge, so it grows from left to right in left-to-right layouts.
        Box(
            Modifier
                .fillMaxHeight()
                .width(progressWidth)
                .background(progressColor, shape)
                .align(Alignment.CenterStart)
        )
    }
}
