/*
 * Returns composable lambdas for two grill rows: one draws a highlighted rounded card with a
 * placeholder icon, a title and an optional subtitle, and the other shows a one-line name with a
 * check icon when two strings are equal. Each lambda captures its strings when built, so new text
 * needs a new lambda.
 */
package app.ui.content2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.Check
import app.markdown.AppColors
import app.markdown.AppTextStyle
import app.markdown.TypographyStyles
import com.landevo.app.R

/**
 * Background comes before padding in the chain, so the 20 dp padding lies inside the highlighted
 * rounded shape.
 */
internal fun GrillListItemContent(title: String, subtitle: String?): @Composable () -> Unit =
    {
        Row(
            modifier = Modifier
                .background(AppColors.highlight, RoundedCornerShape(30.dp))
                .padding(20.dp)
                .fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 12 dp end padding plus the column's 5 dp start padding leaves a 17 dp gap
            // between the 24 dp icon and the text.
            Image(
                painter = painterResource(R.drawable.ic_grill_accordion_placeholder),
                contentDescription = stringResource(R.string.grill_accordion_placeholder_description),
                modifier = Modifier.padding(end = 12.dp).size(24.dp),
            )
            Column(modifier = Modifier.padding(start = 5.dp)) {
                // The title is capped at three lines.
                theme.StyledText(
                    title,
                    color = AppColors.primaryText,
                    maxLines = 3,
                    fontSize = 14,
                )
                // A null subtitle skips the second text and its 4 dp top gap entirely.
                if (subtitle != null) {
                    theme.StyledText(
                        subtitle,
                        modifier = Modifier.padding(top = 4.dp),
                        color = AppColors.secondaryText,
                        maxLines = 3,
                        fontSize = 14,
                    )
                }
            }
        }
    }

internal fun GrillNameRow(cardTitle: String, cardSubtitle: String): @Composable () -> Unit =
    {
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The name is limited to a single line.
            theme.StyledText(
                text = cardTitle,
                color = A0.s_2.d,
                style = AppTextStyle.H3,
                maxLines = 1,
            )
            // Marks the row whose name matches the current one
            if (cardSubtitle == cardTitle) {
                // Shown only on exact, case-sensitive equality of the two strings.
                androidx.compose.material3.Icon(
                    androidx.compose.material.icons.Icons.Filled.Check,
                    "Check",
                    tint = A0.s_2.d,
                )
            }
        }
    }
