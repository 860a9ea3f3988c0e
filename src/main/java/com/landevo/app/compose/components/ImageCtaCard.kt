/*
 * Renders a tappable card with a square remote image above a title, and hands the card's data back
 * to the caller when it is tapped. ImageCtaCard reads the image URL, its accessibility label and
 * the title from the data object, and the preview builds one sample card inside the app theme.
 */
package com.landevo.app.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil3.compose.SubcomposeAsyncImage

import com.landevo.app.compose.Paragraph2
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.network.graphql.model.Asset

@Composable
fun ImageCtaCard(
    data: ImageCtaCardData,
    onClick: (data: ImageCtaCardData) -> Unit,
) {
    // The whole Surface is the click target, and the callback gets the same data object that was
    // drawn, so a caller with several cards can tell which one was tapped.
    Surface(
        onClick = { onClick.invoke(data) },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Padding comes before aspectRatio, so the 16dp gap sits outside the square and
                // the image itself stays 1:1. Crop fills that square and trims the overflow, so a
                // 1080x1920 image loses part of its top and bottom.
                SubcomposeAsyncImage(
                    model = data.image.url,
                    contentDescription = data.image.accessibilityLabel,
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .aspectRatio(1f)
                        .fillMaxWidth(),
                    contentScale = ContentScale.Crop,
                )
                Paragraph2(text = data.title)
            }
        }
    )
}

@Preview
@Composable
fun ImageCtaCardPreview() {
    GarrerixTheme {
        // The preview only needs a title and an Asset with a URL and label, and its click handler
        // does nothing.
        ImageCtaCard(
            data = ImageCtaCardData(
                title = "Section KickerItem 3 image",
                image = Asset(
                    url = "https://picsum.photos/1080/1080?random=26",
                    accessibilityLabel = "Label"
                )
            ),
            onClick = { }
        )
    }
}
