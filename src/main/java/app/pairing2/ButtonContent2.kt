/*
 * Renders a button's text in one of three looks chosen by variant: 0 and 1 give padded, full-width
 * H5 text capped at three lines, differing in color and in 0 passing textAlign 1, while any other
 * value falls back to card-style text with scaled padding.
 */
package app.pairing2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.markdown.AppColors
import app.markdown.AppTextStyle
import app.markdown.TypographyStyles
import modifiers.scaledDp

@Composable
fun ButtonContent2(text: String, variant: Int) { when (variant) {
    0 -> TypographyStyles.StyledText(text, Modifier.padding(horizontal = 40.dp, vertical = 10.dp).fillMaxWidth(), color = AppColors.outlinedContent, maxLines = 3, style = AppTextStyle.H5, textAlign = 1)
    1 -> TypographyStyles.StyledText(text, Modifier.padding(horizontal = 40.dp, vertical = 10.dp).fillMaxWidth(), color = AppColors.buttonText, maxLines = 3, style = AppTextStyle.H5)
    else -> TypographyStyles.CardText(text, modifier = Modifier.padding(scaledDp(16)), color = AppColors.text)
}
}
