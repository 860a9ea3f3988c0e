/*
 * Renders a vertical list of two full-width tappable rows, grill care and maintenance then
 * settings, each calling the callback the caller passes in. LinkList lays out the column and hands
 * each row to ListButton, which draws a string resource as single-line white text inside a
 * clickable Surface. Only the first row gets a translucent bottom divider, which separates the two
 * rows.
 */
package com.landevo.app.grill.control.dashboard.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import app.modifiers.bottomBorder
import com.landevo.app.compose.spMedium

@Composable
fun LinkList(onZendaTraClick: () -> Unit, onSettingsClick: () -> Unit) {
    // The two padding calls stack: the first adds 20dp on the left and right, the second adds 40dp
    // below, and its zero sides add nothing.
    Column(
        modifier =
        Modifier
            .padding(horizontal = 20.dp, vertical = 0.dp)
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ListButton(R.string.grill_care_maintenance, onZendaTraClick, bottomBorder = true)
        // The last row passes false, so no divider is drawn under the end of the list.
        ListButton(R.string.settings, onSettingsClick, bottomBorder = false)
    }
}

@Composable
private fun ListButton(
    @StringRes text: Int,
    onClick: () -> Unit = {},
    bottomBorder: Boolean = false,
) {
    // When bottomBorder is false the border gets zero width and an unspecified color, so both
    // cases go through the same modifier chain.
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().bottomBorder(
            width = if (bottomBorder) { 1.dp } else { 0.dp },
            color = if (bottomBorder) { GarrerixColors.garrerixWhite.copy(alpha = 0.25f) } else { Color.Unspecified },
        ),
        shape = RoundedCornerShape(0.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Long labels are cut to one line with an ellipsis instead of wrapping.
            Text(
                text = stringResource(text),
                color = GarrerixColors.garrerixWhite,
                fontSize = 14.sp,
                fontFamily = FontFamily(spMedium),
                lineHeight = 1.6.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Used only for preview, with no-op callbacks and wrapped in the app theme.
 */
@Preview
@Composable
private fun PreviewLinkList() {
    GarrerixTheme {
        LinkList(
            onZendaTraClick = {},
            onSettingsClick = {},
        )
    }
}
