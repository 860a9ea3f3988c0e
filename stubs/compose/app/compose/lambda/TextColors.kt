// Stand-in for Jetpack Compose material3 (a plain renderer): ButtonColors built from colours or packed colour
// values, under the name app.compose.lambda.TextColors.
package app.compose.lambda

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

private fun colorOf(x: Any?): Color = when (x) {
    is Color -> x
    is Long -> if (x == 0L) Color.Transparent else A0.s_2(x)
    else -> Color.Unspecified
}

/** ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) */
fun TextColors(containerColor: Any?, contentColor: Any?, disabledContainerColor: Any?, disabledContentColor: Any?): ButtonColors =
    ButtonColors(colorOf(containerColor), colorOf(contentColor), colorOf(disabledContainerColor), colorOf(disabledContentColor))
