/*
 * Shows a tappable rounded card for a grill error, with an icon, a title and an optional one-line
 * description, and opens a dialog with the full details when tapped. One remembered boolean drives
 * both parts: tapping the card sets it, and every dialog button and dismissal clears it. When the
 * error has a learn-more link, the dialog gets a second button that closes it and passes the link
 * to the view model's web view toggle.
 */
package com.landevo.app.grill.control.dashboard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.landevo.app.R
import com.landevo.app.compose.GarrerixColors
import com.landevo.app.compose.GarrerixTheme
import com.landevo.app.compose.components.GarrerixDialog
import com.landevo.app.compose.spMedium
import com.landevo.app.grill.model.GrillErrors
import com.landevo.app.landing.LandingViewModel

@Composable
fun ErrorPill(
    error: GrillErrors,
    model: LandingViewModel?
) {
    // Starts false, so the dialog is hidden on first composition; remember keeps the flag across
    // recompositions of this pill.
    var showDetails by remember { mutableStateOf(value = false) }
    val shape = RoundedCornerShape(30.dp)
    val title = stringResource(error.titleResId)
    // Null when the error has no description resource; the card then shows only the title and the
    // dialog receives an empty string.
    val description = error.descriptionResId?.let { stringResource(it) }
    Surface(
        onClick = { showDetails = true },
        shape = shape
    ) {
        // The white fill uses the same 30dp rounding as the Surface shape, so its corners line up
        // with the clickable area.
        Row (
            modifier = Modifier
                .background(
                    color = GarrerixColors.garrerixWhite,
                    shape = RoundedCornerShape(30.dp)
                )
                .padding(20.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ){
            Image(
                painter = painterResource(id = R.drawable.exclamation_point),
                contentDescription = stringResource(id = R.string.error),
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(24.dp)
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(start = 5.dp)
            ) {
                Text(
                    text = title, fontSize = 14.sp, color = GarrerixColors.text500,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(spMedium),
                    lineHeight = 21.sp,
                    textAlign = TextAlign.Center
                )
                description?.let {
                    // Limited to one ellipsized line to keep the pill compact; the dialog shows
                    // the full description.
                    Text(
                        text = it, fontSize = 14.sp,
                        color = GarrerixColors.text300,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(spMedium),
                        lineHeight = 21.sp,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
    // The dialog exists only while the flag is true, so clearing the flag from any handler removes
    // it.
    if (showDetails) {
        GarrerixDialog(
            title = title,
            titleAlign = TextAlign.Start,
            description = description ?: "",
            descriptionAlign = TextAlign.Start,
            buttonOneText = stringResource(id = R.string.okay),
            buttonTwoText = if (error.learnMoreLink != null) stringResource(error.ctaText) else null,
            onClick2 = error.learnMoreLink?.let { learnMoreUrl ->
                {
                    // The dialog is closed before the link is opened; with a null model or a null
                    // toggleWebView, the safe calls skip opening and the button only closes the
                    // dialog.
                    showDetails = false
                    model?.toggleWebView?.invoke(learnMoreUrl)
                }
            },
            onClick1 = {
               showDetails = false
            },
            onDismissRequest = {
               showDetails = false
            }
        )
    }
}

@Preview(name = "Error Pill")
@Composable
fun PreviewErrorPill() {
    GarrerixTheme {
        // The null model means the learn-more button in this preview only closes the dialog.
        ErrorPill(
            error = GrillErrors.HIGH_TEMP,
            model = null
        )
    }
}
