// Stand-in for Jetpack Compose material icons (a plain renderer): Icons.Filled.Settings under the made-up name
// icons.SettingsIcon.
package icons

import androidx.compose.ui.graphics.vector.ImageVector

object SettingsIcon {
    private val icon = ImageVector("Filled.Settings")
    @JvmStatic fun get(): ImageVector = icon
}
