/*
 * Draws a 488dp hero header: a cropped background image, a black gradient that fades in once the
 * image loads, and white subtitle, title and description text stacked at the bottom. The image's
 * onSuccess callback sets isImageLoaded, and that flag controls whether the gradient is shown.
 * Tapping the surface or the transparent button calls viewModel.onVideoClicked, but only when
 * hero.video exists and its url is not the empty string.
 */
package com.landevo.app.grill.grill_care.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import com.landevo.app.compose.H3
import com.landevo.app.compose.H5
import com.landevo.app.compose.Paragraph2
import com.landevo.app.grill.grill_care.ZendaTraViewModel
import com.landevo.app.network.graphql.model.ZendaTraHero

@Composable
fun ZendaTraViewHeader(
    hero: ZendaTraHero,
    viewModel: ZendaTraViewModel,
    modifier: Modifier = Modifier
) {
    // The header height and the gradient geometry both come from this one value.
    val height = 488.dp

    // Brush.verticalGradient works in pixels, so the full 488dp height is converted here. At
    // density 2.0 that is 976px, so the gradient starts near 325px and ends at 976px.
    val halfHeightSize = with(LocalDensity.current) { height.toPx() }

    // The top third stays clear, and the bottom darkens toward black so the white text stays
    // readable over the image.
    val gradient = Brush.verticalGradient(
        colors = listOf(Color.Transparent, Color.Black),
        startY = (halfHeightSize / 3),
        endY = halfHeightSize
    )

    // remember keeps this flag across recompositions. It starts false again if the header leaves
    // composition.
    var isImageLoaded by remember { mutableStateOf(false) }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Without a video the tap does nothing. A video whose url is null still passes this check,
        // because null is not equal to "".
        Surface(
            onClick = { if(hero.video != null && hero.video?.url != "") viewModel.onVideoClicked() else {} },
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
        ) {
            // The loading slot is empty, so nothing is drawn until the image arrives.
            SubcomposeAsyncImage(
                model = hero.image?.url,
                contentDescription = hero.image?.accessibilityLabel,
                modifier = Modifier.fillMaxSize(),
                loading = {
                },
                onSuccess = { isImageLoaded = true },
                contentScale = ContentScale.Crop
            )

            // If the image load fails, isImageLoaded stays false and the gradient never appears.
            AnimatedVisibility(visible = isImageLoaded, enter = fadeIn()) {
                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(brush = gradient))
            }

            // fillMaxHeight together with Arrangement.Bottom pushes the text block to the bottom
            // edge, inset by 25dp.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(25.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // This uses the same video check as the surface. With all colors transparent and
                // no content, the button takes no visible space beyond its minimum size.
                if(hero.video != null && hero.video?.url != "") Button(
                    onClick = viewModel::onVideoClicked,
                    modifier = Modifier.clip(RoundedCornerShape(100)),
                    colors = ButtonColors(
                        containerColor = Color.Transparent,
                        contentColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                        disabledContentColor = Color.Transparent
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {

                }
                H5(
                    text = hero.subtitle,
                    modifier = Modifier.padding(vertical = 20.dp),
                    color = Color.White
                )

                H3(
                    text = hero.title,
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color.White
                )

                // The fixed 250dp width makes long descriptions wrap onto several lines.
                Paragraph2(
                    text = hero.description,
                    modifier = Modifier.width(250.dp),
                    color = Color.White
                )
            }
        }
    }
}
