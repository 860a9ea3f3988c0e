/*
 * Draws a button or chip label as one Material Text; the caller may set colour and alignment, and
 * the colour defaults to the theme's button text.
 */
package theme

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.markdown.AppColors

/** The text of a button or chip. */
@Composable
fun ButtonText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppColors.buttonText,
    textAlign: TextAlign? = null,
) {
    // Size and weight are fixed, so every button label is 16 sp semibold.
    Text(text = text, modifier = modifier, color = color, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, textAlign = textAlign)
}
