/*
 * Draws one grill as a rounded card that can be tapped, with an image, a one-line title, an
 * optional menu button and an info line. The connection state sets both the look and the
 * behaviour. A disconnected card is drawn at half opacity and ignores taps. A tap on a connected
 * card first passes thingName to GrillCache and then calls openGrillControl. The preview shows a
 * connected, online card.
 */
package com.landevo.app.grill.list.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.compose.modifiers.conditional
import com.landevo.app.grill.model.GrillCache
import com.landevo.app.grill.model.GrillErrors

/**
 * Holds no state of its own. All content and both callbacks come from the caller, so what is shown
 * only changes when the caller recomposes it with new values.
 */
@Composable
fun GrillListItem(
    imageUrl: String,
    contentDescription: String,
    grillTitle: String,
    infoText: String,
    isOnline: Boolean,
    isRunning: Boolean,
    thingName: String,
    errors: List<GrillErrors>,
    isConnected: Boolean,
    showMenu: Boolean = true,
    openZendaTra: () -> Unit = {},
    openGrillControl: () -> Unit = {}
) {

    Box {

        Surface(
            onClick = {
                if (isConnected) {
                    // Runs before openGrillControl, so GrillCache already holds this thingName
                    // when the callback fires.
                    GrillCache.updateIllestGrill(thingName)
                    openGrillControl()
                }
            },
            modifier = Modifier
                .conditional(isConnected) {
                    background(
                        if (isOnline) {
                            Color.White
                        } else {
                            GarrerixColors.text500.copy(alpha = 0.05f)
                        },
                        RoundedCornerShape(24.dp)
                    )
                }
                .conditional(!isConnected) {
                    // A disconnected card gets a 10% text500 outline with the same 24dp corners as
                    // the Surface shape.
                    border(
                        1.dp,
                        GarrerixColors.text500.copy(alpha = 0.1f),
                        RoundedCornerShape(24.dp)
                    )
                }
                .height(108.dp),
            shape = RoundedCornerShape(24.dp)
        ) {
            Row(
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxWidth()
                    .graphicsLayer {
                        // The alpha sits on the Row's graphics layer, so the image and the text
                        // are dimmed together. The Surface's own background and border are drawn
                        // outside this layer and stay at full opacity.
                        alpha = if (isConnected.not()) 0.5f else 1f
                    },
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Image
                Box(
                    modifier = Modifier.width(80.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // ContentScale.Inside only scales the image down, never up. So a small image
                    // stays at its own size inside the 80dp-wide, 50dp-high area.
                    SubcomposeAsyncImage(
                        imageUrl,
                        contentDescription = contentDescription,
                        modifier = Modifier.height(50.dp),
                        contentScale = ContentScale.Inside
                    )
                }
                // Text
                BoxWithConstraints {
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // weight(1f) gives the title whatever width the menu button leaves,
                            // and longer titles are cut with an ellipsis on a single line.
                            Text(
                                text = grillTitle,
                                modifier = Modifier.weight(1f),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                            if (showMenu) {
                                // openZendaTra defaults to an empty lambda, so the button does
                                // nothing unless the caller supplies a handler.
                                IconButton(onClick = openZendaTra) {
                                    Icon(Icons.Default.MoreVert, contentDescription = null)
                                }
                            }
                        }
                        Text(text = infoText)
                    }
                }
            }
        }

    }
}

@Composable
@Preview(showBackground = true)
private fun PreviewGrillListItem() {
    GarrerixTheme {
        GrillListItem(
            imageUrl = "",
            contentDescription = "Grill",
            grillTitle = "My Grill",
            infoText = "Idle",
            isOnline = true,
            isRunning = false,
            thingName = "grill-0001",
            errors = emptyList(),
            isConnected = true
        )
    }
}
