// Stand-in for Jetpack Compose material icons (a plain renderer): Icons.AutoMirrored.Filled.ArrowForward under the
// made-up name icons.AppIcons.startCookIcon.
package icons

import androidx.compose.ui.graphics.vector.ImageVector

object AppIcons {
    private val startCook = ImageVector("AutoMirrored.Filled.ArrowForward")
    @JvmStatic fun startCookIcon(): ImageVector = startCook
}
