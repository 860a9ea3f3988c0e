/*
 * Draws a full-width card with 33 dp rounded corners around caller content. While connected it
 * paints a solid background, white when selected and the caller's color otherwise, and passes
 * clicks through. While disconnected it shows a shimmer in the caller's color, hides the content
 * and ignores clicks.
 */
package com.landevo.app.grill.control.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.compose.modifiers.conditional
import com.landevo.app.compose.modifiers.shimmerEffect

@Composable
fun DashboardSection(
    modifier: Modifier = Modifier,
    color: Color = Color.Black.copy(alpha = 0.6f),
    isSelected: Boolean = false,
    isConnected: Boolean = true,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The shimmer uses this shape; the background, clip and border each build an equal 33 dp
    // shape, so a radius change must be made in all four.
    val shape = RoundedCornerShape(33.dp)

    // The Surface stays clickable when disconnected, but the lambda drops the click, so onClick
    // runs only while connected.
    Surface(
        onClick = { if (isConnected) onClick.invoke() },
        modifier =
            modifier
                .conditional(isConnected) {
                    background(
                        color =
                            if (isSelected && isConnected) {
                                GarrerixColors.garrerixWhite
                            } else {
                                color
                            },
                        RoundedCornerShape(33.dp),
                    )
                }.conditional(!isConnected) {
                    // The shimmer sweeps from the color to half its alpha and back, for example
                    // black at 0.6 down to 0.3.
                    shimmerEffect(listOf(color, color.copy(alpha = 0.5f), color), shape)
                }.clip(RoundedCornerShape(33.dp))
                .border(width = 1.dp, color = Color.Unspecified, shape = RoundedCornerShape(33.dp))
                .fillMaxWidth(),
    ) {
        // Setting alpha instead of leaving out the content keeps the children measured, so the
        // shimmering card keeps its connected size.
        Column(
            modifier =
                Modifier
                    .padding(20.dp)
                    .graphicsLayer {
                        // Hide the content while the grill is disconnected
                        if (!isConnected) alpha = 0f
                    },
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            content.invoke()
        }
    }
}

@Preview
@Composable
fun PreviewDashboardSection() {
    GarrerixTheme {
        // Empty content with default arguments shows a connected, unselected card: 40 dp of
        // padding on black at 60% alpha.
        DashboardSection(onClick = {}) {}
    }
}
