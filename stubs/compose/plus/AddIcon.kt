// Stand-in for Jetpack Compose material icons (a plain renderer): Icons.Filled.Add under the made-up name plus.AddIcon.
package plus

import androidx.compose.ui.graphics.vector.ImageVector

object AddIcon {
    private val icon = ImageVector("Filled.Add")
    @JvmStatic fun get(): ImageVector = icon
}
