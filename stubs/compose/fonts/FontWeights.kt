// Stand-in for Jetpack Compose UI text (a plain renderer): font weights under the names package fonts gives them.
package fonts

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField val REGULAR: FontWeight = FontWeight.Normal
    @JvmField val medium: FontWeight = FontWeight.Medium
    @JvmField val bold: FontWeight = FontWeight.Bold
}
