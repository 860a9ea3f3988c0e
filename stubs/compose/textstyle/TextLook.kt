// Stand-in for Jetpack Compose UI text (a plain renderer): the TextStyle constructor in compiled form under the
// name package textstyle gives it (colour as its packed value, font size, weight and family; the rest default).
package textstyle

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

fun TextLook(
    color: Long, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Int,
    lineHeight: Long, defaults: Int,
): TextStyle = TextStyle(color = A0.s_2(color), fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily)
