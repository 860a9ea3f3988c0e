// Stand-in for Jetpack Compose UI's TextStyle constructor in compiled form under the made-up name d1.N_2 (colour as
// its packed value, font size, weight, family, letter spacing, font style, line height, defaults mask). The renderer
// keeps the colour and size.
package d1

import A0.s_2
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

fun N_2(
    color: Long, fontSize: Any?, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long, fontStyle: Int, lineHeight: Long,
    defaults: Int,
): TextStyle = TextStyle(color = s_2(color), fontSize = fontSize as? TextUnit ?: TextUnit.Unspecified)
