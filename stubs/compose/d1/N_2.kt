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

/** TextStyle under the made-up name N_2 as a type the files hand on (its compiled constructor is the function above); b is its colour. */
open class N_2(@JvmField val color: Long = 0L) {
    fun b(): Long = color
}
