/*
 * Draws one tappable list row: a fixed-size thumbnail on the left, an uppercase type label above a
 * title, and a right-pointing caret. The thumbnail loads the image from the URL in `data.image`
 * and adds a play icon on top only when `data.video` has a non-empty URL. A tap anywhere on the
 * row calls the `onClick` callback. A preview puts three rows in a column, with a 1 dp divider
 * between rows.
 */
package com.landevo.app.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.SubcomposeAsyncImage
import com.landevo.app.R
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.compose.spRegular
import com.landevo.app.network.graphql.model.Asset

/**
 * The Surface wraps the whole row, so a tap on the thumbnail, text or caret fires the same
 * onClick, and `deeplink` is not read here.
 */
@Composable
fun RowCard(data: RowCardData, onClick: () -> Unit) {

    Surface(
        onClick = onClick, modifier = Modifier
            .fillMaxWidth()
    ) {
        Row (
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A Box stacks its children in order, so the play icon is drawn over the thumbnail in
            // a fixed 75×55 dp area.
            Box(
                modifier = Modifier
                    .width(75.dp)
                    .height(55.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // FillBounds stretches the image to exactly 75×55 dp without cropping, so a source
                // image with another aspect ratio looks distorted.
                SubcomposeAsyncImage(
                    model = data.image.url,
                    contentDescription = data.image.accessibilityLabel,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                )
                // The 12 dp padding on every side shrinks the icon's area to 51×31 dp (75−24 by
                // 55−24), centred over the thumbnail.
                if(data.video.url.isNotEmpty()) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_play),
                        contentDescription = stringResource(id = R.string.video_play_button),
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(12.dp))
                }
            }
            // This is the outer Row's only weighted child, so it takes all the width left after
            // the 75 dp box, whatever the weight value is.
            Row (modifier = Modifier
                .weight(4f),
                verticalAlignment = Alignment.CenterVertically){
                // The weights 4 and 1 split the inner row 4:1 between text and caret, so 250 dp of
                // width gives 200 dp for text and 50 dp for the caret.
                Column(
                    modifier = Modifier
                        .weight(4f)
                        .padding(horizontal = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Kotlin's uppercase() does not depend on the device locale, so "Video"
                    // becomes "VIDEO". The 16.8 sp line height is 1.4 × 12 sp.
                    Text(
                        text = data.type.uppercase(),
                        color = GarrerixColors.text300,
                        fontSize = 12.sp,
                        fontFamily = FontFamily(spRegular),
                        letterSpacing = 0.24.sp, // 2% letter space
                        lineHeight = 16.8.sp
                    )

                    // The 22.4 sp line height is 1.6 × 14 sp, the same ratio the label's 16.8 sp
                    // is to its 12 sp size.
                    Text(
                        text = data.title,
                        color = GarrerixColors.text500,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(spRegular),
                        lineHeight = 22.4.sp
                    )
                }
                // CenterEnd pushes the caret to the right edge of its one-fifth share rather than
                // centring it there.
                Image(
                    painter = painterResource(id = R.drawable.ic_caret_right),
                    contentDescription = stringResource(id = R.string.open_menu),
                    modifier = Modifier
                        .weight(1f),
                    alignment = Alignment.CenterEnd
                )
            }
        }
    }
}

/**
 * The white background with showBackground makes the rows and dividers visible in the preview
 * pane.
 */
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
fun RowCardPreview() {
    // The theme wraps the rows so that Surface and Text pick up the app's styling.
    GarrerixTheme {
        Column(modifier = Modifier.fillMaxWidth()) {
            RowCard(
                data = RowCardData(
                    title = "Tips",
                    image = Asset(url = "https://cdn.example/files/recipe-salmon.jpg",
                        accessibilityLabel = "Salmon"),
                    video = Asset(),
                    deeplink = "",
                    type = "Video"
                ),
                onClick = {})
            // The divider is drawn at 1 dp high and gets its colour from a background modifier.
            Divider(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = GarrerixColors.surface100))

            RowCard(
                data = RowCardData(
                    title = "Make Pellets",
                    image = Asset(
                        url = "https://cdn.example/files/pellets.jpg",
                        accessibilityLabel = "Pellets"),
                    video = Asset(),
                    deeplink = "",
                    type = "Article"
                ),
                onClick = {}
            )
            Divider(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = GarrerixColors.surface100))

            RowCard(
                data = RowCardData(
                    title = "Outdoor Taco Night",
                    image = Asset(url = "https://cdn.example/files/recipe-taco-night.jpg",
                        accessibilityLabel = "Tacos"),
                    video = Asset(),
                    deeplink = "",
                    type = "Recipe"
                ),
                onClick = {}
            )
        }
    }
}
