// Stand-in for the material icons under the made-up name b_2 (package L7): E() is the connectivity (Wi-Fi) icon.
package L7

import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    private val wifi = ImageVector("Wifi")

    @JvmStatic fun E(): ImageVector = wifi
}
