package com.landevo.app.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import com.landevo.app.compose.Header
import com.landevo.app.compose.HeaderType

/**
 * Shows a square image with a darkening gradient, its title and a call-to-action button centred on
 * top. Tapping the button passes data.deeplink to onClick unchanged, even when it is the default
 * empty string.
 */
@Composable
fun ImageButtonCard(data: ImageCtaCardData, onClick: (url: String) -> Unit) {
    // The image box fills the width at aspect ratio 1, so its height equals its width; screen
    // width is used as the gradient's end on the assumption that the card spans the screen.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // the gradient spans the entire height of the image
    val gradient = Brush.verticalGradient(
        listOf(Color.Transparent, Color.Black.copy(alpha = 0.4f)),
        startY = 0f,
        endY = with(LocalDensity.current) { screenWidth.toPx() }
    )
    // display things from top to bottom, first we have the image, next we have a column with our text / button
    // topLeft allows us to easily overlay things
    Box(contentAlignment = Alignment.TopStart) {
        // This box contains our image and the gradient BG over the image
        Box(Modifier
            .fillMaxWidth()
            .aspectRatio(1f),
            contentAlignment = Alignment.Center
        ) {
            // fillBounds will set all of the constraints equal to the bounds of the layout
            SubcomposeAsyncImage(model = data.image.uri, contentDescription = data.image.accessibilityLabel, Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
            // we draw a rect on top of the image and set it to the gradient brush
            Box(Modifier.fillMaxSize().background(gradient))
            // this column contains our header and button
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 20dp bottom padding keeps the title off the button below it.
                Header(
                    data.title,
                    Modifier.padding(bottom = 20.dp),
                    color = Color.White,
                    align = TextAlign.Center,
                    type = HeaderType.H2
                )
                // The button takes 65% of the column width and stays centred by the column's
                // horizontal alignment.
                UnstyledButton(onClick = { onClick(data.deeplink) }, modifier = Modifier.fillMaxWidth(0.65f), border = BorderStroke(1.dp, Color.White), content = {
                    Header(
                        data.ctaText, modifier = Modifier.padding(20.dp), color = Color.White, type = HeaderType.H5)
                })
            }

        }
    }

}
