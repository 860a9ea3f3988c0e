// Stand-in for Jetpack Compose UI platform locals (a plain renderer) under the made-up names
// app.compose.platform.PlatformLocals (clipboard is LocalClipboardManager) and ClipboardAccess (ClipboardManager).
package app.compose.platform

import androidx.compose.ui.platform.LocalClipboardManager

typealias ClipboardAccess = androidx.compose.ui.platform.ClipboardManager

object PlatformLocals {
    @JvmField val clipboard = LocalClipboardManager
}
