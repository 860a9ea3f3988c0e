/*
 * Renders a titled group of tappable link rows from a GraphQL LinkGroup model, each row showing a
 * display name at the start and a small icon at the end. Tapping a row passes that item's
 * externalLink string to the caller's onClick, so what the link opens is decided by the caller.
 * The title and the list sit in an outer column 20 dp apart, and the list ends with 40 dp of
 * bottom padding.
 */
package com.landevo.app.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.SubcomposeAsyncImage
import com.landevo.app.compose.Header
import com.landevo.app.compose.HeaderType
import com.landevo.app.compose.GarrerixColors
import app.modifiers.bottomBorder
import com.landevo.app.compose.spFamily
import com.landevo.app.network.graphql.model.LinkGroup

@Composable
fun LinkGroup(data: LinkGroup, onClick: (String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // The title is upper-cased here, so the case of the model text does not reach the header,
        // and Header is asked for a single line.
        Header(data.title.uppercase(), type = HeaderType.H4, numLines = 1)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Rows keep the order of data.items; an empty list leaves only the header and the
            // padding.
            data.items.forEach { icon ->
                Surface(
                    onClick = {
                        icon.externalLink.let {
                            // The link string is handed on unchanged.
                            onClick(it)
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // SpaceBetween puts the name at the start and the icon at the end. Row height
                    // comes from the text's 20 dp vertical padding, and a faint text500 border at
                    // 15% alpha separates the rows.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .bottomBorder(1.dp, color = GarrerixColors.text500.copy(alpha = 0.15f)),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            icon.displayName,
                            modifier = Modifier.padding(
                                vertical = 20.dp
                            ),
                            fontFamily = spFamily,
                            fontWeight = FontWeight(400),
                            color = GarrerixColors.text500,
                            fontSize = 14.sp
                        )
                        // The icon loads asynchronously from image.uri into a fixed 25 by 25 dp
                        // box, and Fit keeps its aspect ratio inside that box.
                        icon.imageContent.let { image ->
                            SubcomposeAsyncImage(
                                model = image.uri,
                                contentDescription = image.accessibilityLabel,
                                modifier = Modifier
                                    .width(25.dp)
                                    .height(25.dp),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }

            }
        }
    }
}
