/*
 * Two composables hand text, modifier, colour and line limit straight to Material Text and differ
 * only in font size: 28 sp for T1, 16 sp for T2.
 */
package app.markdown

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** The large title style. */
@Composable
fun T1(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, maxLines: Int = Int.MAX_VALUE) {
    // Color.Unspecified makes Text use the style's colour, and maxLines of Int.MAX_VALUE puts no
    // limit on the lines.
    Text(text = text, modifier = modifier, color = color, fontSize = 28.sp, maxLines = maxLines)
}

/** The body style under a T1 title. */
@Composable
fun T2(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, maxLines: Int = Int.MAX_VALUE) {
    // The defaults match T1's, so T1 and T2 differ only in size.
    Text(text = text, modifier = modifier, color = color, fontSize = 16.sp, maxLines = maxLines)
}
