// Stand-in for Jetpack Compose material3 (a plain renderer): ButtonDefaults in compiled form under the name
// app.compose.lambda.ThemeDefaults; colours are kept, nothing is drawn.
package app.compose.lambda

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.graphics.Color

object ThemeDefaults {
    /** ButtonDefaults.ContentPadding */
    @JvmField val contentPadding: androidx.compose.foundation.layout.s0_2 = androidx.compose.foundation.layout.s0_2(24f, 8f, 24f, 8f)

    private fun colorOf(x: Any?): Color = when (x) {
        is Color -> x
        is Long -> if (x == 0L) Color.Unspecified else A0.s_2(x)
        else -> Color.Unspecified
    }

    /** ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor) */
    @JvmStatic
    fun buttonColors(containerColor: Any?, contentColor: Any?, disabledContainerColor: Any?, composer: Any?, defaults: Int): ButtonColors =
        ButtonColors(colorOf(containerColor), colorOf(contentColor), colorOf(disabledContainerColor), Color.Unspecified)

    /** ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor), under the name colors */
    @JvmStatic
    fun colors(containerColor: Any?, contentColor: Any?, disabledContainerColor: Any?, composer: Any?, defaults: Int): ButtonColors =
        buttonColors(containerColor, contentColor, disabledContainerColor, composer, defaults)

    /** ButtonDefaults.outlinedButtonColors(contentColor) */
    @JvmStatic
    fun outlinedButtonColors(contentColor: Any?, composer: Any?): ButtonColors =
        ButtonColors(Color.Transparent, colorOf(contentColor), Color.Transparent, Color.Unspecified)
}
